/*
 * Drives BrowserActivityOffline the way a tap on the first offline row opens it. It checks the
 * bundled asset page, JavaScript, the title, history navigation and the close counter kept in the
 * countOffline preferences.
 */
package com.telrerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrerix.app.fragment.MainScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityOfflineTest {
    /**
     * Holds the local content server and the started main screen; its offline page supplies the
     * intent.
     */
    private final MainScreen screen = new MainScreen();

    @After
    public void stopServer() throws Exception {
        screen.server.shutdown();
    }

    private static int closes() {
        // A missing count reads as 1, so a fresh start begins there and the first close writes 2.
        return RuntimeEnvironment.getApplication().getSharedPreferences("countOffline", Context.MODE_PRIVATE).getInt("count", 1);
    }

    @Test
    public void showsTheBundledPageMovesInItsHistoryAndCountsCloses() throws Exception {
        screen.start();
        Intent opened = MainScreen.tap(screen.offline, 0);
        BrowserActivityOffline browser = Robolectric.buildActivity(BrowserActivityOffline.class, opened).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        assertEquals("file:///android_asset/odianames.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(opened.getStringExtra("title"), ((TextView) browser.findViewById(R.id.titleBrowser)).getText().toString());

        // walkHistory ends with a second back press that finishes the browser; that counts as the
        // first close and moves the count from 1 to 2.
        MainScreen.walkHistory(browser, "file:///android_asset/odianames.html", "file:///android_asset/odiaperson1.html");
        assertEquals(2, closes());

        // every 2nd close resets the count and asks for the interstitial, shown only when ready
        browser = Robolectric.buildActivity(BrowserActivityOffline.class, opened).setup().get();
        // The count is at 2, so this is the second close and the count returns to 1.
        browser.findViewById(R.id.backBtn).performClick();
        assertTrue(browser.isFinishing());
        assertEquals(1, closes());
    }
}
