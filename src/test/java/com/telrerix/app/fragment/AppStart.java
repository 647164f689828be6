package com.telrerix.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrerix.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on Robolectric, its host here: launches the manifest's launcher activity with
 * the local content server and prints what the main screen shows. Run it with
 * {@code mvn -B test -Dtest=AppStart}; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // start() also points the online page at the local server and waits for its first request.
        MainScreen screen = new MainScreen().start();
        ViewPager pager = screen.activity.findViewById(R.id.viewPager);
        Fragment[] pages = {screen.online, screen.offline};
        for (int page = 0; page < pages.length; page++) {
            RecyclerView list = pages[page].requireView().findViewById(R.id.recyclerView);
            // A page's adapter may still be null right after start, so each page is awaited before
            // its rows are read.
            MainScreen.await(() -> list.getAdapter() != null);
            System.out.println("== " + pager.getAdapter().getPageTitle(page) + " ==");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // Rows are made through the adapter directly, so every item prints, not only the
                // ones laid out.
                View row = MainScreen.row(list, i);
                System.out.println(((TextView) row.findViewById(R.id.titleTextView)).getText() + " | "
                        + ((TextView) row.findViewById(R.id.subtitleTextView)).getText());
            }
        }
        // This class has no @After, so the server is shut down here.
        screen.server.shutdown();
    }
}
