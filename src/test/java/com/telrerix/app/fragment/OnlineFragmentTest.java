/*
 * Runs OnlineFragment against the local content server. It checks the served items shown as a list
 * or a two-column grid, and refresh through the refresh button with its toast. It checks a refresh
 * answered with an error status or after the activity is destroyed, a refresh without a view,
 * reloads and warnings driven by connectivity broadcasts, and the intents a tapped row starts.
 */
package com.telrerix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerix.app.BrowserActivity;
import com.telrerix.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineFragmentTest {
    private final MainScreen screen = new MainScreen();

    @After
    public void stopServer() throws Exception {
        screen.server.shutdown();
    }

    private RecyclerView list() {
        return screen.online.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Waits for the first list to arrive, then binds each row through the adapter and reads it as
     * title | subtitle.
     */
    private List<String> rows() throws Exception {
        MainScreen.await(() -> list().getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            View row = MainScreen.row(list(), i);
            rows.add(((TextView) row.findViewById(R.id.titleTextView)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.subtitleTextView)).getText());
        }
        return rows;
    }

    /**
     * The three items of stubs/links.json, in the order the server sends them.
     */
    private static final List<String> SERVED = Arrays.asList(
            "Odisha News | Daily news from Odisha",
            "India Quiz | General knowledge of India",
            "World Atlas | Opens in the phone's browser");

    @Test
    public void showsTheServersItemsInOrderAsAList() throws Exception {
        screen.start();
        assertEquals(SERVED, rows());
        assertFalse(list().getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void gridSettingTrueShowsTwoColumns() throws Exception {
        // Set before start so that the fragment-created callback writes it into the fragment
        // before the fragment's view is made.
        screen.onlineGrid = "true";
        screen.start();
        assertEquals(SERVED, rows());
        assertEquals(2, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
    }

    @Test
    public void anErrorStatusLeavesTheListAsItWas() throws Exception {
        screen.start();
        assertEquals(SERVED, rows());
        // From here on, the dispatcher answers every request with 500.
        screen.status = 500;
        screen.online.requireView().findViewById(R.id.refMenu).performClick();
        // A dropped answer leaves nothing to wait for, so awaitAnswers waits for the second
        // request and then runs whatever its answer queued.
        screen.awaitAnswers(2);
        assertEquals(SERVED, rows());
        assertNotEquals("refreshed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshReloadsTheListAndSaysSo() throws Exception {
        screen.start();
        assertEquals(SERVED, rows());
        screen.online.requireView().findViewById(R.id.refMenu).performClick();
        MainScreen.await(() -> "refreshed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, screen.server.getRequestCount());
        assertEquals(SERVED, rows());
    }

    @Test
    public void aRefreshAnsweredAfterTheScreenIsLeftIsDropped() throws Exception {
        screen.start();
        assertEquals(SERVED, rows());
        screen.online.requireView().findViewById(R.id.refMenu).performClick();
        // The activity is destroyed while the refresh is still in flight, and the late answer must
        // show no toast.
        screen.controller.pause().stop().destroy();
        screen.awaitAnswers(2);
        assertNotEquals("refreshed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshBeforeAnyViewIsAnError() throws Exception {
        screen.start();
        OnlineFragment noView = new OnlineFragment();
        // The fragment is added but held at CREATED; the test relies on it having no view when
        // refreshData runs.
        screen.activity.getSupportFragmentManager().beginTransaction()
                .add(noView, "noView").setMaxLifecycle(noView, Lifecycle.State.CREATED).commitNow();
        noView.refreshData();
        assertEquals("Refresh error!", ShadowToast.getTextOfLatestToast());
        // The count stays at the one request made by start, so a refresh without a view sends
        // nothing.
        assertEquals(1, screen.server.getRequestCount());
    }

    @Test
    public void connectivityBroadcastsReloadOrWarn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the default network to restore later; setting null then stands for having no
        // connection at start.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.start();
        assertEquals("No Internet Available!", ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With a network present, the broadcast triggers a reload: a second server request and the
        // refreshed! toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainScreen.await(() -> "refreshed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, screen.server.getRequestCount());

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Only runs the queued main-thread tasks, since there is no answer to wait for.
        MainScreen.await(() -> true);
        assertEquals("No Internet Available!", ShadowToast.getTextOfLatestToast());
        // Still two requests: a broadcast without a network shows a warning but does not fetch.
        assertEquals(2, screen.server.getRequestCount());
    }

    @Test
    public void tappingARowOpensItInTheRightBrowser() throws Exception {
        screen.start();
        assertEquals(SERVED, rows());
        // Row 1 is an inside item, so its intent names BrowserActivity and carries the url and
        // title extras.
        MainScreen.row(list(), 1).performClick();
        Intent inside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), inside.getComponent().getClassName());
        assertEquals("https://quiz.example/india", inside.getStringExtra("url"));
        assertEquals("India Quiz", inside.getStringExtra("title"));

        MainScreen.row(list(), 2).performClick();
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(Uri.parse("https://atlas.example/world"), outside.getData());
        // Row 2 has another type, so its intent is an implicit ACTION_VIEW with no component.
        assertTrue(outside.getComponent() == null);
    }
}
