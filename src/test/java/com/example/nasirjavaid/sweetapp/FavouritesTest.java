/*
 * Each test starts from a fresh launcher, marks recipes 2 and 4 as favourites in the copied
 * database, opens the favourites screen through the launcher's button and then inspects its list.
 * Rows follow favourite order: position 0 is recipe 2 and position 1 is recipe 4. Expected texts
 * are read straight from sweetTable through Screens.column, so the checks hold whatever the asset
 * database contains.
 */
package com.example.nasirjavaid.sweetapp;

import static com.example.nasirjavaid.sweetapp.Screens.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The favourites list that the launcher opens, removing from it and a favourite's details.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private favourites screen;
    private RecyclerView list;

    /** Recipes 2 and 4 are favourites; the launcher's button opens the list. */
    @Before
    public void openFavourites() throws Exception {
        selection launcher = Screens.launch();
        // This second helper works on the same database file as the launcher's. Favourites must be
        // marked before the click, because the favourites screen reads them when it starts.
        DbHelper dbHelper = new DbHelper(launcher);
        dbHelper.favrecipe(2);
        dbHelper.favrecipe(4);
        launcher.findViewById(R.id.favouritesButton).performClick();
        screen = (favourites) Screens.follow(launcher);
        list = screen.findViewById(R.id.Recyclerview_Fav);
    }

    /**
     * Returns the text of the TextView with this id inside the row's item view.
     */
    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsExactlyTheFavourites() {
        assertEquals(2, list.getAdapter().getItemCount());
        int[] ids = {2, 4};
        for (int position = 0; position < ids.length; position++) {
            RecyclerView.ViewHolder row = Screens.row(list, position);
            // Both the name and the cook time must match sweetTable exactly for the recipe at that
            // position.
            assertEquals(column("Name", ids[position]), text(row, R.id.tvName_ticket_fav));
            assertEquals(column("CookTime", ids[position]), text(row, R.id.CookTimeIn_fav_ticket));
        }
    }

    @Test
    public void aRowReusedForAFavouriteWithoutAPictureShowsNone() {
        // The picture is cleared after the set-up screen already built its rows, so a new
        // favourites screen is started to read the changed row.
        Screens.clearPicture(4);
        RecyclerView list = Screens.start(favourites.class, new Intent(screen, favourites.class)).findViewById(R.id.Recyclerview_Fav);

        RecyclerView.ViewHolder row = Screens.row(list, 0);
        // Row 0 was bound to recipe 2, which has a picture. Rebinding the same holder to position
        // 1 (recipe 4, now with no picture) checks that the old image does not stay in the reused
        // row.
        list.getAdapter().bindViewHolder(row, 1);

        assertEquals(column("Name", 4), text(row, R.id.tvName_ticket_fav));
        assertNull(((ImageView) row.itemView.findViewById(R.id.ivInTicket_fav)).getDrawable());
    }

    @Test
    public void removeTakesTheRowOffAndClearsFav() {
        Screens.row(list, 0).itemView.findViewById(R.id.removeButton).performClick();
        // Idling lets any list update queued by the removal run before the count and rows are
        // read.
        Screens.idle();

        assertEquals("Recipe Removed", ShadowToast.getTextOfLatestToast());
        // Fav is stored as text, so it reads back as "0" or "1". Only the removed recipe's flag
        // changes.
        assertEquals("0", column("Fav", 2));
        assertEquals("1", column("Fav", 4));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(column("Name", 4), text(Screens.row(list, 0), R.id.tvName_ticket_fav));
    }

    @Test
    public void tappingARowShowsThatFavourite() throws Exception {
        // Position 1 is recipe 4, so the started Fav_Details must receive id 4 and show that row's
        // columns.
        Screens.row(list, 1).itemView.performClick();
        Fav_Details details = (Fav_Details) Screens.follow(screen);

        assertEquals(4, details.getIntent().getIntExtra("id", -1));
        assertEquals(column("Name", 4), details.Name.getText().toString());
        assertEquals(column("Ingredients", 4), details.Ingredients.getText().toString());
        assertEquals(column("Method", 4), details.Method.getText().toString());
        assertEquals(column("CookTime", 4), details.cooktime.getText().toString());
        assertNotNull(details.ImageShow.getDrawable());
    }
}
