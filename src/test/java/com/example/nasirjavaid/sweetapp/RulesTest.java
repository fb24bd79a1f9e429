/*
 * Checks the rules the other tests rely on. It pins the exact sequence AdPermission gives starting
 * from counter 2. It checks that DbHelper returns null or an empty list for missing rows and that
 * its file survives a second createDatabase. It also checks that recipe_details opened with no id,
 * or with an unknown id, leaves its views empty.
 */
package com.example.nasirjavaid.sweetapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules and error paths that the jobs rest on: when ads may load, the database's edge cases
 * and a details screen with no recipe to show.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void adPermissionAlternatesThenRepeatsAFiveStepCycle() throws Exception {
        Screens.setAdCounter(2);
        boolean[] given = new boolean[14];
        for (int i = 0; i < given.length; i++) {
            // Fourteen separate instances still follow one sequence, so the answer depends on the
            // shared counter alone. From 2 it gives true, false, true, false, then repeats false,
            // true, false, true, false.
            given[i] = new AdPermission().ad_getPermission();
        }
        assertArrayEquals(new boolean[]{true, false, true, false,
                false, true, false, true, false,
                false, true, false, true, false}, given);
    }

    @Test
    public void databaseGivesNothingForMissingRowsAndKeepsItsFileOnALaterStart() {
        DbHelper dbHelper = new DbHelper(Screens.app());
        dbHelper.createDatabase();
        // No row has id 999, so each lookup gives null instead of throwing.
        assertNull(dbHelper.getRecipi(999));
        assertNull(dbHelper.getFavouriteRecipeid(999));
        assertTrue(dbHelper.getAllFav().isEmpty());

        // The favourite is marked through the first helper. The second createDatabase must not
        // copy the assets over the existing file, so the new helper still sees id 3 as the only
        // favourite.
        dbHelper.favrecipe(3);
        DbHelper later = new DbHelper(Screens.app());
        later.createDatabase();
        assertEquals(1, later.getAllFav().size());
        assertEquals(3, later.getAllFav().get(0).getId());
    }

    @Test
    public void recipeDetailsWithoutARecipeKeepsTheLayoutsViews() {
        new DbHelper(Screens.app()).createDatabase();
        // First no extra at all, then an id with no row; both must leave every text empty and no
        // image.
        Intent[] intents = {new Intent(), new Intent().putExtra("id", 999)};
        for (Intent intent : intents) {
            recipe_details details = Screens.start(recipe_details.class, intent);
            assertEquals("", details.Name.getText().toString());
            assertEquals("", details.Ingredients.getText().toString());
            assertEquals("", details.Method.getText().toString());
            assertEquals("", details.cooktime.getText().toString());
            assertNull(details.ImageShow.getDrawable());
        }
    }
}
