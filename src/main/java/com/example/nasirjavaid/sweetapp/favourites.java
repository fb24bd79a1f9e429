/*
 * Lists every favourite recipe. All FavModel rows from DbHelper are copied into the list that
 * backs a FavAdapter in a vertical RecyclerView. Back navigation may first show an interstitial
 * ad. When the ad is hidden, the shared ad is reloaded and back is handled again. Screen views and
 * stops are reported to analytics.
 */
package com.example.nasirjavaid.sweetapp;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

public class favourites extends AppCompatActivity  {
    private RecyclerView recyclerView;
    DbHelper dbHelper;
    private RecyclerView.Adapter adapter;
    private List<FavModel> favModels;
    Toolbar toolbar;
    Tracker mTracker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);
        setTitle("Favourite Recipes");
        this.getActionBar();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AnalyticsApplication analyticsApplication=(AnalyticsApplication) getApplication();
        mTracker=analyticsApplication.getDefaultTracker();

        dbHelper= new DbHelper(getApplicationContext());
        // Called before getAllFav so the database exists before it is queried.
        dbHelper.createDatabase();

        recyclerView= findViewById(R.id.Recyclerview_Fav);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list instance, so rows added below appear once the adapter
        // is notified.
        favModels=new ArrayList<>();
        adapter= new FavAdapter(this,favModels);
        recyclerView.setAdapter(adapter);
        // The adapter is notified after each row is added; an empty result leaves the list with no
        // items.
        for (FavModel model:dbHelper.getAllFav()){
            favModels.add(model);
            adapter.notifyDataSetChanged();
        }
    }


   @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up acts like back, so it goes through the ad check in onBackPressed; true is returned
        // for every item.
        if (item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return true;
    }
    @Override
    protected void onStart() {
        try {
            mTracker.setScreenName("Favourites");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        }
        catch (Exception e){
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

        // A new dialog is created on each back press, and readiness is checked on that dialog.
        final AppLovinInterstitialAdDialog interstitialAd=AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this),this);

        if(interstitialAd.isAdReadyToDisplay())
        {
            // The shared ad held in selection.loadedAd is what gets rendered.
            interstitialAd.showAndRender(selection.loadedAd);
            interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {
                    // A replacement ad is loaded for the next use, then back is processed again;
                    // that call repeats the readiness check and calls super.onBackPressed when no
                    // ad is ready.
                    selection.loadAdd(favourites.this);
                    onBackPressed();


                }
            });
        }
        else
        {
            super.onBackPressed();
        }

    }

}
