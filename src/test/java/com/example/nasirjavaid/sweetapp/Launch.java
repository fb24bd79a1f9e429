/*
 * Runs the app under Robolectric and prints what its first screen shows. It starts the launcher
 * and adds its title and every visible, non-empty text to a LinkedHashSet, which keeps first-seen
 * order and drops repeats. The recipe list only lays out the rows in view, so the loop scrolls one
 * screen height at a time, idles, and collects again until the list cannot move further down.
 */
package com.example.nasirjavaid.sweetapp;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's start under Robolectric, not a test: `mvn -q test -Dtest=Launch`. It starts the
 * launcher activity that the manifest names, with the manifest's Application, as Android would,
 * and prints the texts that its screen shows, scrolling the recipe list to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Activity activity = Screens.launch();

        Set<String> texts = new LinkedHashSet<>();
        texts.add(activity.getTitle().toString());
        collect(activity.getWindow().getDecorView(), texts);
        RecyclerView list = activity.findViewById(R.id.Recyclerview);
        while (list.canScrollVertically(1)) {
            // Scrolling by the list's own height moves to the next screenful; idle() then lets the
            // new rows be laid out before collect reads them.
            list.scrollBy(0, list.getHeight());
            Screens.idle();
            collect(list, texts);
        }
        for (String text : texts) {
            System.out.println(text);
        }
    }

    /**
     * A depth-first walk over the view tree; views that are not shown and empty texts are skipped.
     */
    private static void collect(View view, Set<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
