/*
 * Robolectric tests of the ad and analytics paths. Each ad test sets AdPermission's shared counter
 * to 2 through Screens, so that an ad load is allowed. It then triggers a navigation and checks
 * that the move completes only after the main looper is idled, which is where the stub dialog
 * posts its displayed and hidden callbacks. The stub ad service keeps its ready ad across tests,
 * so a test that needs no ad drops it first. The last test reads the screen-view lines that the
 * stub Tracker logs under the "Analytics" tag.
 */
package com.example.nasirjavaid.sweetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial ads on the way into and out of screens, and the screen views sent to analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsAndAnalyticsTest {

    /**
     * Builds the intent recipe_details reads its recipe from, with the sweetTable id under the
     * "id" extra. Ids start at 1, matching RecipesTest, where list position p shows id p+1.
     */
    private static Intent recipe(int id) {
        return new Intent(Screens.app(), recipe_details.class).putExtra("id", id);
    }

    @Test
    public void rowTapShowsTheReadyAdThenOpensTheRecipe() throws Exception {
        // RulesTest shows that counter 2 makes the next permission true, so the launcher's
        // onCreate loads an ad and the stub service holds it as ready.
        Screens.setAdCounter(2);
        selection launcher = Screens.launch();
        RecyclerView.ViewHolder row = Screens.row(launcher.findViewById(R.id.Recyclerview), 1);

        row.itemView.performClick();
        // Because an ad is ready, the tap must not start the details screen yet; the start waits
        // for the ad's callbacks, which only run on idle().
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        Screens.idle();

        // Position 1 is the second row, so the started screen must carry recipe id 2.
        recipe_details details = (recipe_details) Screens.follow(launcher);
        assertEquals(2, details.recipeId);
    }

    @Test
    public void leavingRecipeDetailsWaitsForAReadyAdOnly() throws Exception {
        Screens.setAdCounter(2);
        recipe_details withAd = Screens.start(recipe_details.class, recipe(1));
        // The up button (android.R.id.home) goes the same way as back here. With an ad ready, the
        // screen keeps running until idle() delivers the ad's hidden callback.
        shadowOf(withAd).clickMenuItem(android.R.id.home);
        assertFalse(withAd.isFinishing());
        Screens.idle();
        assertTrue(withAd.isFinishing());

        Screens.setAdCounter(3);
        // With the counter at 3 and the leftover ad taken away, no ad is ready when back is
        // pressed, so the screen must finish without idling.
        Screens.dropReadyAd();
        recipe_details withoutAd = Screens.start(recipe_details.class, recipe(1));
        withoutAd.onBackPressed();
        assertTrue(withoutAd.isFinishing());
    }

    @Test
    public void backOnFavouritesShowsTheReadyAdThenCloses() throws Exception {
        Screens.setAdCounter(2);
        selection launcher = Screens.launch();
        launcher.findViewById(R.id.favouritesButton).performClick();
        Activity screen = Screens.follow(launcher);

        // Back is delayed only while an ad is ready; the launch with counter 2 left one.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        Screens.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachScreenSendsItsScreenViewThroughTheAppTracker() {
        // getDefaultTracker returns the application's single tracker. Each screen's mTracker must
        // be that same object, compared by identity.
        Tracker tracker = ((AnalyticsApplication) Screens.app()).getDefaultTracker();
        assertSame(tracker, Screens.start(recipe_details.class, recipe(1)).mTracker);
        assertSame(tracker, Screens.start(favourites.class, new Intent()).mTracker);
        assertSame(tracker, Screens.start(Fav_Details.class, new Intent().putExtra("id", 1)).mTracker);

        List<String> screenViews = new ArrayList<>();
        // Log lines come back in the order they were written, so index 0 to 2 match the three
        // starts above. Each line's cd= part is the screen name that screen set, and t= comes from
        // the stub ScreenViewBuilder.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            screenViews.add(item.msg);
        }
        assertEquals(3, screenViews.size());
        assertTrue(screenViews.get(0), screenViews.get(0).contains("cd=Recipe details t=screenview"));
        assertTrue(screenViews.get(1), screenViews.get(1).contains("cd=Favourites t=screenview"));
        assertTrue(screenViews.get(2), screenViews.get(2).contains("cd=Fav Detail t=screenview"));
    }
}
