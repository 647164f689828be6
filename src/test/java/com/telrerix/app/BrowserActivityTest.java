/*
 * Exercises BrowserActivity opened from the online list's first row, an inside item served by the
 * local content server. The tests cover page loading and the progress bar, the history buttons,
 * the close counter in the count preferences, downloads through DownloadManager, the JavaScript
 * bridge that saves favourite pairs, and the banner and interstitial from AdsManager. Each test
 * starts a fresh MainScreen beforehand and shuts its server down afterwards.
 */
package com.telrerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.telrerix.app.fragment.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private final MainScreen screen = new MainScreen();

    @Before
    public void startApp() throws Exception {
        screen.start();
    }

    @After
    public void stopServer() throws Exception {
        screen.server.shutdown();
    }

    /** Opens the online page's first row, an "inside" item, as LinkAdapter starts it. */
    private BrowserActivity open() throws Exception {
        return Robolectric.buildActivity(BrowserActivity.class, MainScreen.tap(screen.online, 0)).setup().get();
    }

    private static int closes() {
        // The counter lives in the count file under the key count, and reads as 1 until a close
        // writes it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).getInt("count", 1);
    }

    @Test
    public void loadsThePageAndMovesInItsHistory() throws Exception {
        BrowserActivity browser = open();
        WebView web = browser.findViewById(R.id.webView);
        // The WebView loads the intent's url extra, taken from the first served item.
        assertEquals("https://news.example/odisha", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals("Odisha News", ((TextView) browser.findViewById(R.id.titleBrowser)).getText().toString());

        ProgressBar progress = browser.findViewById(R.id.progressBar);
        // Calls the chrome client directly, as the WebView would while loading; at 40 the bar is
        // visible and holds that value.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100 the bar is hidden but keeps its place in the layout: INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, progress.getVisibility());

        MainScreen.walkHistory(browser, "https://news.example/odisha", "https://news.example/odisha/today");
        // The back press inside walkHistory that finishes the browser is the first close, moving
        // the count from 1 to 2.
        assertEquals(2, closes());
    }

    @Test
    public void closeCountsAndEveryThirdAsksForTheInterstitial() throws Exception {
        // Preferences persist across the four opens within this test. From the default of 1, the
        // closes write 2, then 3; the third close resets the count to 1, and the fourth writes 2.
        for (int expected : new int[]{2, 3, 1, 2}) {
            BrowserActivity browser = open();
            browser.findViewById(R.id.backBtn).performClick();
            assertTrue(browser.isFinishing());
            assertEquals(expected, closes());
        }
    }

    @Test
    public void aDownloadGoesToTheDownloadManager() throws Exception {
        BrowserActivity browser = open();
        WebView web = browser.findViewById(R.id.webView);
        // The arguments are url, user agent, content disposition, MIME type and length, in the
        // order DownloadListener declares them.
        shadowOf(web).getDownloadListener().onDownloadStart("https://news.example/files/report.pdf",
                "Mozilla/5.0", "attachment; filename=report.pdf", "application/pdf", 1024);
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) browser.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(Uri.parse("https://news.example/files/report.pdf"), shadowOf(request).getUri());
        assertEquals("application/pdf", shadowOf(request).getMimeType());
        // The request keeps the URL and MIME type as given, with report.pdf as its title.
        assertEquals("report.pdf", shadowOf(request).getTitle());
    }

    @Test
    public void favouritesAreSavedOnceAndSharedWithTheOfflineBrowser() throws Exception {
        BrowserActivity browser = open();
        // The bridge is the object registered on the WebView under the name Android, the name page
        // scripts use to call it.
        BrowserActivity.JavaScriptInterface bridge = (BrowserActivity.JavaScriptInterface)
                shadowOf((WebView) browser.findViewById(R.id.webView)).getJavascriptInterface("Android");
        SharedPreferences saved = browser.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        bridge.sendFavoriteDataToAndroid("namaskar", "hello");
        assertEquals("Added To Favorite!", ShadowToast.getTextOfLatestToast());
        // Gson writes the stored list as a JSON array with originalText before translatedText, the
        // order of FavPair's fields.
        assertEquals("[{\"originalText\":\"namaskar\",\"translatedText\":\"hello\"}]", saved.getString("favoritePairs", null));

        bridge.sendFavoriteDataToAndroid("namaskar", "hello");
        assertEquals("Already Saved!", ShadowToast.getTextOfLatestToast());
        // An empty text on either side is refused with its own toast, and nothing is added to the
        // stored list.
        bridge.sendFavoriteDataToAndroid("", "hello");
        assertEquals("Empty Txt Can't be Saved !", ShadowToast.getTextOfLatestToast());
        bridge.sendFavoriteDataToAndroid("namaskar", "");
        assertEquals("Empty Txt Can't be Saved !", ShadowToast.getTextOfLatestToast());

        // a pair counts as saved only when both texts match
        bridge.sendFavoriteDataToAndroid("namaskar", "greetings");
        assertEquals("Added To Favorite!", ShadowToast.getTextOfLatestToast());

        // The offline browser reads and writes the same MyPreferences entry, so the pair saved
        // online counts as a duplicate there.
        BrowserActivityOffline offline = Robolectric.buildActivity(BrowserActivityOffline.class,
                MainScreen.tap(screen.offline, 0)).setup().get();
        BrowserActivityOffline.JavaScriptInterface offlineBridge = (BrowserActivityOffline.JavaScriptInterface)
                shadowOf((WebView) offline.findViewById(R.id.webView)).getJavascriptInterface("Android");
        offlineBridge.sendFavoriteDataToAndroid("namaskar", "hello");
        assertEquals("Already Saved!", ShadowToast.getTextOfLatestToast());
        offlineBridge.sendFavoriteDataToAndroid("dhanyabad", "thanks");
        // New pairs are appended in the order they are saved, after the two pairs saved online.
        assertEquals("[{\"originalText\":\"namaskar\",\"translatedText\":\"hello\"},"
                + "{\"originalText\":\"namaskar\",\"translatedText\":\"greetings\"},"
                + "{\"originalText\":\"dhanyabad\",\"translatedText\":\"thanks\"}]", saved.getString("favoritePairs", null));
    }

    @Test
    public void eachBrowserGetsABannerAndLoadsAnInterstitial() throws Exception {
        BrowserActivity browser = open();
        ViewGroup banner = browser.findViewById(R.id.banner);
        // The banner container starts hidden but already holds a MaxAdView as its first child.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof MaxAdView);
        MaxInterstitialAd first = AdsManager.interstitialAd;
        assertEquals(browser.getString(R.string.interstitial_ad), first.getAdUnitId());
        // AdsManager keeps the interstitial in a static field, and the ad is not loaded right
        // after the browser is created.
        assertFalse(AdsManager.isAdLoaded());

        BrowserActivityOffline offline = Robolectric.buildActivity(BrowserActivityOffline.class,
                MainScreen.tap(screen.offline, 0)).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.banner).getVisibility());
        // Opening another browser replaces the static interstitial with a new object instead of
        // reusing the first.
        assertNotSame(first, AdsManager.interstitialAd);
    }
}
