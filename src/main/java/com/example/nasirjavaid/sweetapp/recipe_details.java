/*
 * Shows one recipe by the id in the launching intent, filled from DbHelper.getRecipi. A button
 * passes that id to favrecipe and shows a toast. On create, an ad is preloaded and one
 * interstitial dialog is kept for the screen's lifetime. Back shows that ad when ready and
 * finishes after it is hidden; otherwise it navigates back normally. Screen views and stops are
 * reported to analytics.
 */
package com.example.nasirjavaid.sweetapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.varunest.sparkbutton.SparkButton;

public class recipe_details extends AppCompatActivity{
    TextView Name,Ingredients,Method,cooktime;
    ImageView ImageShow;
    DbHelper dbHelper;
    private Bundle extras;
    int recipeId;
    Button favButon;
    SparkButton btn_spark_button;
    Context context;
    AppLovinInterstitialAdDialog interstitialAd;
    Tracker mTracker;


    /**
     * setStatusBarColor exists only from API 21 (Lollipop), which is why onCreate carries this
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_details);
        setTitle("");

        // The ad is loaded early so it has a chance to be ready by the time back is pressed.
        selection.loadAdd(this);
        // This dialog is stored in a field and reused by onBackPressed rather than being
        // recreated.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this),this);


        getWindow().setStatusBarColor(Color.parseColor("#30111111"));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        AnalyticsApplication analyticsApplication=(AnalyticsApplication) getApplication();
        mTracker=analyticsApplication.getDefaultTracker();



        dbHelper= new DbHelper(this);
        extras=getIntent().getExtras();

        Ingredients=findViewById(R.id.tvInDetails_Ingredients);
        Name=findViewById(R.id.tvName_details);
        cooktime=findViewById(R.id.tvCookTime);
        Method=findViewById(R.id.tvInDetails_Method);
        ImageShow=findViewById(R.id.ivIndetails);
        favButon=findViewById(R.id.add_fav_btn);

        // The listener reads recipeId at click time. The field is assigned a few lines below, and
        // clicks only arrive after onCreate returns. Without extras, the id stays 0 and 0 is
        // passed on.
        favButon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelper.favrecipe(recipeId);
                Toast.makeText(getApplicationContext(),"Recipe Added to Favourites",Toast.LENGTH_SHORT).show();
            }
        });

        if (extras!=null){
            // getInt yields 0 when "id" is missing.
            recipeId =extras.getInt("id");

            MyModel model=dbHelper.getRecipi(recipeId);
            if (model!=null) {
                // Exceptions while filling views are swallowed, leaving any views not yet filled
                // at their layout defaults.
                try {

                    Ingredients.setText(model.getIngredients());
                    Method.setText(model.getMethod());
                    Name.setText(model.getName());
                    Name.setShadowLayer(10,10,10,Color.BLACK);
                    cooktime.setText(model.getCooktime());
                    // show image

                    byte[] image=model.getImage();
                    if (image!=null){
                        Bitmap bitmap=BitmapFactory.decodeByteArray(image,0,image.length);
                        ImageShow.setImageBitmap(bitmap);
                    }

                }catch (Exception e){}
            }



        }



    }
    /**
     * Returns the recipeId field set in onCreate, whatever argument is passed.
     */
    public int getidrecipeDetails(int RecipeId)
    {
        return recipeId ;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up goes through onBackPressed, so it also gets the ad check; every item reports as
        // handled.
        if (item.getItemId()==android.R.id.home)
        {
            onBackPressed();

        }
        return true;
    }

    @Override
    protected void onStart() {

        try {
            mTracker.setScreenName("Recipe details");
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

    @Override
    public void onBackPressed() {


        // Uses the dialog created in onCreate; whether an ad shows depends on the load started
        // there.
        if (interstitialAd.isAdReadyToDisplay())
        {
            interstitialAd.showAndRender(selection.loadedAd);
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // Loads the next ad, then closes this screen with finish() instead of
                    // re-running back handling.
                    selection.loadAdd(recipe_details.this);
                    finish();
                }
            });
        }
        else
        {
            // No ad is ready, so the default back behaviour closes the activity.
            super.onBackPressed();
        }




    }
}
