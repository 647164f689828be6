package com.telrerix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrerix.app.BrowserActivityOffline;
import com.telrerix.app.R;
import com.telrerix.app.online.LinkItem;

import java.io.InputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineFragmentTest {
    private static final String ASSETS = "file:///android_asset/";
    private final MainScreen screen = new MainScreen();

    @After
    public void stopServer() throws Exception {
        screen.server.shutdown();
    }

    private RecyclerView list() {
        return screen.offline.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Builds a fresh row through the list's adapter and reads its subtitle, so the row need not be
     * on screen.
     */
    private String subtitle(int position) {
        return ((TextView) MainScreen.row(list(), position).findViewById(R.id.subtitleTextView)).getText().toString();
    }

    /** Opens a bundled file the way the WebView and Glide do for a file:///android_asset/ URL. */
    private static void assertBundled(String url) throws Exception {
        assertTrue(url, url.startsWith(ASSETS));
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length()))) {
            assertTrue(url, in.read() != -1);
        }
    }

    @Test
    public void listsTheTwentyNineBundledPagesByGroup() throws Exception {
        screen.start();
        assertEquals(29, list().getAdapter().getItemCount());
        // Glide draws the row's icon from the assets: India's is green
        ImageView icon = MainScreen.row(list(), 12).findViewById(R.id.iconImageView);
        // Glide decodes off the main thread, so the test pumps the main looper until the drawable
        // arrives.
        MainScreen.await(() -> icon.getDrawable() != null);
        assertEquals(Color.rgb(30, 140, 60), ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(24, 24));
        assertEquals("Places in Odisha-1", subtitle(0));
        assertEquals("Odisha GK-8", subtitle(10));
        // The leading space is part of the stored subtitle and must be kept for this to match.
        assertEquals(" Indian Symbols", subtitle(11));
        assertEquals("India GK-8", subtitle(21));
        assertEquals("World GK-1", subtitle(22));
        assertEquals("World GK-7", subtitle(28));
        for (int i = 0; i < 29; i++) {
            LinkItem item = screen.offline.linkItems.get(i);
            // Indices 0 to 10 are the eleven Odisha pages, 11 to 21 the eleven India pages and 22
            // to 28 the seven World pages, 29 in all.
            String group = i < 11 ? "odisha.png" : i < 22 ? "india.png" : "world.png";
            assertEquals(ASSETS + group, item.getIcon());
            assertBundled(item.getIcon());
            assertBundled(item.getLink());
            assertEquals("inside", item.getType());
        }
    }

    @Test
    public void tappingARowOpensItsPageInTheOfflineBrowser() throws Exception {
        screen.start();
        // Row 11 is the first India item, whose page is indiasymbols.html.
        MainScreen.row(list(), 11).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivityOffline.class.getName(), opened.getComponent().getClassName());
        assertEquals(ASSETS + "indiasymbols.html", opened.getStringExtra("url"));
        assertEquals(screen.offline.linkItems.get(11).getTitle(), opened.getStringExtra("title"));
        assertBundled(opened.getStringExtra("url"));
    }
}
