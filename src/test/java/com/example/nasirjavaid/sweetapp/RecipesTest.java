/*
 * Tests against the database that the first launch copies from the assets: the launcher's list, a
 * row without a picture, opening a recipe and adding it to favourites. Every test expects list
 * position p to show sweetTable's row with id p+1, so the asset rows' ids must run from 1 in list
 * order. Expected values are read through Screens.column rather than written as literals.
 */
package com.example.nasirjavaid.sweetapp;

import static com.example.nasirjavaid.sweetapp.Screens.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher's list, a recipe's details and adding it to the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

    @Test
    public void firstStartCopiesTheDatabaseAndListsEveryRecipe() {
        selection launcher = Screens.launch();

        // The file is opened read-only at the path the app copies to; openDatabase would fail if
        // the copy had not run.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(launcher.getDatabasePath("sweetDB.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        long count = DatabaseUtils.queryNumEntries(db, "sweetTable");
        db.close();
        assertTrue(count >= 4);
        RecyclerView list = launcher.findViewById(R.id.Recyclerview);
        assertEquals(count, list.getAdapter().getItemCount());
        // Each row is scrolled into view before it is read. Position p must show id p+1's Name and
        // have some picture.
        for (int position = 0; position < count; position++) {
            RecyclerView.ViewHolder row = Screens.row(list, position);
            assertEquals(column("Name", position + 1), ((TextView) row.itemView.findViewById(R.id.tvName_ticket)).getText().toString());
            assertNotNull(((ImageView) row.itemView.findViewById(R.id.ivInTicket)).getDrawable());
        }
    }

    @Test
    public void aRowReusedForARecipeWithoutAPictureShowsNone() {
        Screens.launch();
        // The first launch copies the database. Row 5's picture is cleared afterwards, and a
        // second launch builds a list that reads the changed row.
        Screens.clearPicture(5);
        RecyclerView list = Screens.launch().findViewById(R.id.Recyclerview);

        RecyclerView.ViewHolder row = Screens.row(list, 0);
        // Binding position 4 (id 5) into the holder that showed position 0 checks that a reused
        // row with no picture ends up with no drawable rather than keeping the previous recipe's.
        list.getAdapter().bindViewHolder(row, 4);

        assertEquals(column("Name", 5), ((TextView) row.itemView.findViewById(R.id.tvName_ticket)).getText().toString());
        assertNull(((ImageView) row.itemView.findViewById(R.id.ivInTicket)).getDrawable());
    }

    @Test
    public void tappingARowShowsThatRecipe() throws Exception {
        selection launcher = Screens.launch();
        // Any ad left ready is dropped, so the tap starts the details screen at once instead of
        // waiting for ad callbacks.
        Screens.dropReadyAd();

        // Position 2 is the third row, so the details screen must get id 3.
        Screens.row(launcher.findViewById(R.id.Recyclerview), 2).itemView.performClick();
        recipe_details details = (recipe_details) Screens.follow(launcher);

        assertEquals(3, details.getIntent().getIntExtra("id", -1));
        assertEquals(column("Name", 3), details.Name.getText().toString());
        assertEquals(column("Ingredients", 3), details.Ingredients.getText().toString());
        assertEquals(column("Method", 3), details.Method.getText().toString());
        assertEquals(column("CookTime", 3), details.cooktime.getText().toString());
        assertNotNull(details.ImageShow.getDrawable());
    }

    @Test
    public void addButtonMarksTheRecipeAsFavourite() {
        // The launcher is started only so that the database is copied before the details screen
        // opens it.
        Screens.launch();
        recipe_details details = Screens.start(recipe_details.class, new Intent(Screens.app(), recipe_details.class).putExtra("id", 2));

        details.findViewById(R.id.add_fav_btn).performClick();

        // Only recipe 2's Fav flag becomes "1"; recipe 1 stays "0".
        assertEquals("1", column("Fav", 2));
        assertEquals("0", column("Fav", 1));
        assertEquals("Recipe Added to Favourites", ShadowToast.getTextOfLatestToast());
    }
}
