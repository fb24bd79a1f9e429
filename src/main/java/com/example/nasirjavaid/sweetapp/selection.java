/*
 * Launcher screen: onCreate first asks AdPermission whether to prefetch an interstitial, then
 * makes sure the recipe database exists, fills the list from every recipe row and wires the
 * favourites button to open the favourites screen. loadAdd is static and keeps the received ad in
 * the static loadedAd, so any screen can read it without a reference to this activity. The order
 * matters: the adapter reads getAllRecipies immediately, so createDatabase must run before it or a
 * first start would find no rows.
 */
package com.example.nasirjavaid.sweetapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Launcher: lists every recipe and opens the favourites. It also loads the interstitial ad that
 * the other screens show.
 */
public class selection extends AppCompatActivity {
    // The last ad received; shown by whichever screen finds an ad ready.
    public static AppLovinAd loadedAd;
    private RecyclerView recyclerView;
    DbHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        // Whether a load is requested depends only on AdPermission's shared counter. RulesTest
        // shows that each permission check moves that counter one step, so this call also changes
        // what later checks return.
        loadAdd(this);

        // It uses the application context, so the helper does not hold on to this activity after
        // it is destroyed.
        dbHelper = new DbHelper(getApplicationContext());
        // Copies the database from the assets on first start.
        dbHelper.createDatabase();

        recyclerView = findViewById(R.id.Recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The rows are read once, here. RecipesTest expects the adapter's item count to equal
        // sweetTable's row count right after the first start.
        recyclerView.setAdapter(new myAdapater(this, dbHelper.getAllRecipies()));

        findViewById(R.id.favouritesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(selection.this, favourites.class));
            }
        });
    }

    /**
     * Loads the next interstitial only when AdPermission allows it this time.
     */
    public static void loadAdd(Context context) {
        // A fresh AdPermission is made on every call, and the answer still follows one shared
        // sequence. RulesTest gets true, false, true, false… from new instances, so the state
        // lives outside the instance.
        if (new AdPermission().ad_getPermission()) {
            AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    // Each received ad replaces the previous one, so only the latest is kept.
                    loadedAd = appLovinAd;
                }

                @Override
                public void failedToReceiveAd(int errorCode) {

                }
            });
        }
    }
}
