/*
 * Shows a list of FavModel favourites in fav_ticket rows inside a RecyclerView. Tapping a row
 * starts Fav_Details with the recipe id under the extra "id". Tapping the remove button clears Fav
 * in the database through DbHelper.NonFavrecipe, removes the item from the same list the adapter
 * was given, and refreshes every row.
 */
package com.example.nasirjavaid.sweetapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.ViewHolder>{
    /**
     * The constructor replaces this empty list with the caller's list by reference, so removals
     * here also change the caller's list.
     */
    private List<FavModel> favModels = new ArrayList<>();
    private Context context;
    public FavAdapter(Context context, List<FavModel> favModels)
    {
        this.context=context;
        this.favModels=favModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mview = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_ticket,parent, false);
        return new ViewHolder(mview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        final FavModel model= favModels.get(position);

        holder.tvnameTicketFav.setText(model.getName());
        holder.cooktimeFaveTicket.setText(model.getCooktime());
        try{
            // A failure to decode an image is caught and ignored, which leaves the row without a
            // picture.
            byte[] image=model.getImage();
            // A null image clears the ImageView, so a reused row keeps no earlier picture.
            if (image!=null){
                Bitmap img= BitmapFactory.decodeByteArray(image, 0, image.length);
                holder.ivTicketFav.setImageBitmap(img);
            } else {
                holder.ivTicketFav.setImageDrawable(null);
            }
        }catch (Exception e)
        {

        }
        // position is the index captured at bind time; notifyDataSetChanged rebinds the visible
        // rows, so each listener then holds the updated index.
        holder.btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final FavModel model1 = favModels.get(position);
                Toast.makeText(context,"Recipe Removed",Toast.LENGTH_SHORT).show();
                // Creates a new helper on each click; it reuses the file at the static DB_PATH.
                DbHelper dbHelper =new DbHelper(context);
                dbHelper.NonFavrecipe(model1.getId());
                favModels.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return favModels.size();

    }

    /**
     * Registers itself as the click listener on the whole row, while the remove button has its own
     * listener set in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView tvnameTicketFav;
        Button btn_remove;
        public ImageView ivTicketFav;
        public TextView cooktimeFaveTicket;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivTicketFav=itemView.findViewById(R.id.ivInTicket_fav);
            tvnameTicketFav=itemView.findViewById(R.id.tvName_ticket_fav);
            cooktimeFaveTicket=itemView.findViewById(R.id.CookTimeIn_fav_ticket);
            btn_remove = itemView.findViewById(R.id.removeButton);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            try{
                // Reads the position at tap time; a NO_POSITION value of -1 makes get throw, and
                // that exception is caught and printed.
                int adapterposition = this.getAdapterPosition();
                FavModel model= favModels.get(adapterposition);
                Intent fdetail = new Intent(context, Fav_Details.class);
                fdetail.putExtra("id", model.getId());
                context.startActivity(fdetail);
            }catch (Exception e)
            {
                e.printStackTrace();

            }

        }
    }
}
