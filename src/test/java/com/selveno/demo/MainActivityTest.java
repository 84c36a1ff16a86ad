/*
 * Starts MainActivity after StandIns.install and drives it by tapping tiles in the menu's
 * RecyclerView, checking the fragment in R.id.fragment and the intents started. It covers both
 * navigation paths: a fragment tile followed by Back, and a link tile. The link tile runs only
 * after a recreation, so the restored menu is tested as well.
 */
package com.selveno.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.fragments.MainListFragment;
import com.selveno.demo.fragments.SensorFragment;
import com.selveno.demo.ui.LinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A tile must be laid out, or findViewHolderForAdapterPosition returns null; idling the main
     * looper lets the committed fragment transaction run before the caller looks at the container.
     */
    private static void tap(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsMenuAndNavigatesAlsoAfterRecreation() {
        StandIns.install();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Positions 5 and 6 below depend on this tile order: 5 opens SensorFragment, 6 the
        // software link.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainListFragment);

        // A fragment tile replaces the container and goes on the back stack; Back returns.
        tap(activity, 5);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof SensorFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainListFragment);

        // A link tile opens the link with ACTION_VIEW, also from the menu restored by a recreation.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, 6);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(LinkHelper.getSoftwareLink()), intent.getData());
    }
}
