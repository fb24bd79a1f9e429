/*
 * Shared helpers for the tests. Screens are started with Robolectric's buildActivity(...).setup(),
 * which takes an activity through create, start and resume, and then the main looper is idled so
 * posted work runs before a test looks. The database helpers open sweetDB.db at the path the app
 * copies it to and close it after each call. AdPermission's counter and the ad service of the
 * AppLovin stub's single instance are static and outlive a test, so setAdCounter and dropReadyAd
 * put them in a known state.
 */
package com.example.nasirjavaid.sweetapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Starts the app's screens for the tests as Android would, and reads its database directly.
 */
final class Screens {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task already queued on the main looper, such as the stub dialog's posted ad
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher that the manifest names. */
    static selection launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launch intent comes from the package manager, so this fails if the manifest's
        // launcher activity is not selection.
        assertEquals(selection.class.getName(), intent.getComponent().getClassName());
        selection launcher = Robolectric.buildActivity(selection.class, intent).setup().get();
        idle();
        return launcher;
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that {@code from} asked for last, with its intent. */
    static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second follow gets the
        // next start or fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        // The class named in the intent is started with that same intent, so its extras reach the
        // new screen.
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The row's view holder, scrolled into view. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the list scrolls
        // and idles first; otherwise the call would return null.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** One column of sweetTable, for the row with this id. */
    static String column(String name, int id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("sweetDB.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The column name is pasted into the SQL because placeholders only bind values; the id
        // goes through a placeholder. A missing row gives null.
        try (Cursor cursor = db.rawQuery("SELECT " + name + " FROM sweetTable WHERE id = ?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // The connection is closed in finally, even when the query throws.
            db.close();
        }
    }

    /** Empties the Images column of the row with this id. */
    static void clearPicture(int id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("sweetDB.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE sweetTable SET Images = NULL WHERE id = ?", new Object[]{id});
        db.close();
    }

    /** Sets AdPermission's shared counter, which outlives each test. */
    static void setAdCounter(int value) throws Exception {
        Field counter = AdPermission.class.getDeclaredField("ad_counter");
        counter.setAccessible(true);
        // The field is static, so setInt takes null as the object; the value takes effect at the
        // next permission check.
        counter.setInt(null, value);
    }

    /** Takes any ad that an earlier test left ready. */
    static void dropReadyAd() {
        // The returned ad is ignored; all that matters is that no ad is left ready.
        AppLovinSdk.getInstance(app()).getAdService().takeReadyAd();
    }
}
