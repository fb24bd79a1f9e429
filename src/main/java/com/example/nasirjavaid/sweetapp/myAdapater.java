/*
 * RecyclerView adapter for the recipe list. Each MyModel row is bound to a view inflated from
 * R.layout.ticket, showing the name with a shadow and the image decoded from its bytes. Tapping a
 * row opens recipe_details with the row's id under "id". If an interstitial ad is ready, it is
 * shown first and the screen opens only after the ad is hidden.
 */
package com.example.nasirjavaid.sweetapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.List;

public class myAdapater extends RecyclerView.Adapter<myAdapater.ViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, so the caller must notify
     * the adapter after changing that list.
     */
    private List<MyModel> myModels = new ArrayList<>();
    private Context context;
    public myAdapater(Context context, List<MyModel> myModels) {
        this.context = context;
        this.myModels = myModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ticket,viewGroup,false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        MyModel temp = myModels.get(position);
        viewHolder.tvnameTicket.setText(temp.getName());
        // Black shadow with blur radius 10, offset 10 pixels right and 10 down.
        viewHolder.tvnameTicket.setShadowLayer(10,10,10, Color.BLACK);

        try {
            byte[] image=temp.getImage();
            // Holders are reused, so the else branch clears the image; without it, a row with no
            // image would show the previous row's picture.
            if (image!=null){
                Bitmap bitmap=BitmapFactory.decodeByteArray(image,0,image.length);
               viewHolder.ivTicket.setImageBitmap(bitmap);
            } else {
                viewHolder.ivTicket.setImageDrawable(null);
            }
        }
        catch (Exception e){}

    }

    @Override
    public int getItemCount() {

        return myModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView ivTicket;
        public TextView tvnameTicket;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTicket = itemView.findViewById(R.id.ivInTicket);
            tvnameTicket=itemView.findViewById(R.id.tvName_ticket);
            // The holder is its own click listener, so each tap reaches onClick with this holder's
            // current adapter position.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {


            // Readiness is checked on a dialog created from the adapter's context on each tap.
            final AppLovinInterstitialAdDialog interstitialAd=AppLovinInterstitialAd.create(AppLovinSdk.getInstance(context),context);
            if(interstitialAd.isAdReadyToDisplay())
            {
                interstitialAd.showAndRender(selection.loadedAd);
                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {

                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        // A replacement ad is loaded before navigating, so one may be ready for
                        // the next tap.
                        selection.loadAdd(context);

                        try {
                            // The position is read when the ad closes, not at tap time. If the row
                            // is gone it is NO_POSITION (-1), and the resulting exception is
                            // caught and printed.
                            int position = getAdapterPosition();
                            MyModel temp = myModels.get(position);
                            Intent intent = new Intent(context,recipe_details.class);
                            // The key "id" matches the getInt("id") lookup in recipe_details.
                            intent.putExtra("id",temp.getId());
                            context.startActivity(intent);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
            }

            else {
                try {
                    // With no ad ready, the detail screen opens at once, using the same steps as
                    // the post-ad path.
                    int position = getAdapterPosition();
                    MyModel temp = myModels.get(position);
                    Intent intent = new Intent(context,recipe_details.class);
                    intent.putExtra("id",temp.getId());
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



            }

    }
}
