/*
 * Shows one saved favourite recipe. It reads an int "id" from the launching intent, looks up the
 * matching FavModel through DbHelper, and fills the name, ingredients, method, cook-time and image
 * views from it. Analytics are tied to the lifecycle: a screen view is sent in onStart and the
 * stop is reported in onStop.
 */
package com.example.nasirjavaid.sweetapp;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Fav_Details extends AppCompatActivity {
    TextView Name,Ingredients,Method,cooktime;
    ImageView ImageShow;
    DbHelper dbHelper;
    private Bundle extras;
    Tracker mTracker;
    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav__details);
        setTitle("");
        // Tints the status bar. With the layout flags set two lines below, the content is laid out
        // underneath the status bar.
        getWindow().setStatusBarColor(Color.parseColor("#20111111"));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);



        // The cast requires the manifest's application class to be AnalyticsApplication; any other
        // class throws ClassCastException here.
        AnalyticsApplication analyticsApplication=(AnalyticsApplication) getApplication();
        mTracker=analyticsApplication.getDefaultTracker();

        dbHelper= new DbHelper(this);
        extras=getIntent().getExtras();


        dbHelper= new DbHelper(this);
        extras=getIntent().getExtras();
        Name=findViewById (R.id.tvName_details_fav);
        Ingredients=findViewById(R.id.tvInDetails_Ingredients_fav);
        Method=findViewById(R.id.tvInDetails_Method_fav);
        ImageShow=findViewById(R.id.ivIndetails_fav);
        cooktime=findViewById(R.id.tvCookTime_fav);



        // With no extras, nothing is looked up and every view keeps its layout default.
        if (extras!=null){
            // Bundle.getInt returns 0 when "id" is absent, so a missing key queries id 0.
            int RecipeId=extras.getInt("id");

            FavModel model=dbHelper.getFavouriteRecipeid(RecipeId);
            if (model!=null) {
                // Any exception while filling views is caught and dropped, so views set before it
                // keep their text and later ones stay at defaults.
                try {

                    Ingredients.setText(model.getIngredients());
                    Method.setText(model.getMethod());
                    Name.setText(model.getName());
                    cooktime.setText(model.getCooktime());

                    // show image

                    byte[] image=model.getImage();
                    if (image!=null){
                        // decodeByteArray returns null for bytes that are not a decodable image,
                        // and the ImageView is then left empty.
                        Bitmap bitmap=BitmapFactory.decodeByteArray(image,0,image.length);
                        ImageShow.setImageBitmap(bitmap);
                    }

                }catch (Exception e){}
            }



        }



    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home (up) item acts, but true is returned for every item, so all menu
        // selections count as handled here.
        if (item.getItemId()==android.R.id.home)
        {
            onBackPressed();

        }
        return true;
    }
    @Override
    protected void onStart() {
try {
    // The screen name is set on the shared tracker before the hit is built, so the view is
    // attributed to this screen.
    mTracker.setScreenName("Fav Detail");
    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
}
    catch (Exception e)
    {
        e.printStackTrace();
    }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        try{
            GoogleAnalytics.getInstance(this).reportActivityStop(this);
        }
        catch (Exception e)
        {e.printStackTrace();}

    }

}
