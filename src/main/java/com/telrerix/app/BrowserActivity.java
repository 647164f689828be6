/*
 * Shows a web page in a WebView, taking the address and toolbar title from the starting Intent's
 * "url" and "title" extras, with a banner and a preloaded interstitial from AdsManager. Each exit
 * advances a counter in the "count" preferences, so the interstitial is offered every third exit.
 * Downloads go through DownloadManager, with a storage permission request first on Android 10 and
 * lower. Pages can call Android.sendFavoriteDataToAndroid to append a text pair to a JSON list in
 * "MyPreferences", the store the offline browser also uses.
 */
package com.telrerix.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.lang.reflect.Type;
import java.util.List;

public class BrowserActivity extends AppCompatActivity {
    /**
     * Holds the "count" file that keeps the exit counter across launches of this screen.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private WebView webView;
    /**
     * Number of exits per interstitial; the stored counter runs from 1 up to this value and then
     * resets to 1.
     */
    private int adsAfter = 3;
    private ProgressBar progressBar;

    @SuppressLint({"SetJavaScriptEnabled", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // Find WebView in the layout
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // The bridge is registered before configureWebView loads the first page, so the "Android"
        // object is already present in that page's JavaScript.
        JavaScriptInterface jsi = new  JavaScriptInterface(this);
        webView.addJavascriptInterface(jsi, "Android");
        // Configure WebView
        configureWebView();
        // The banner goes into the R.id.banner container, which AdsManager makes visible once an
        // ad loads.
        AdsManager.bannerAds(this,findViewById(R.id.banner));
        // Loads a fresh interstitial into the shared static slot, replacing one loaded by an
        // earlier screen.
        AdsManager.loadInterstitialAd(this);

        // The starting Intent must carry an extras bundle; without one getExtras returns null and
        // the next line throws.
        Bundle extra = getIntent().getExtras();
        String title = extra.getString("title","Browser");
        TextView titleBrowser = findViewById(R.id.titleBrowser);
        titleBrowser.setText(title);

        preferences = getSharedPreferences("count",MODE_PRIVATE);
        editor = preferences.edit();
        findViewById(R.id.backBtn).setOnClickListener(v -> {
            // A missing key counts as 1. With adsAfter 3, stored 1 becomes 2, then 2 becomes 3,
            // and at 3 the counter resets to 1 and the ad shows if ready.
            int count = preferences.getInt("count",1);
            if (count>=adsAfter){
                editor.putInt("count",1);
                // The reset happens even when no ad is ready, so a missed ad waits a full new
                // cycle instead of being retried on the next exit.
                editor.apply();
                if (AdsManager.isAdLoaded()){
                    AdsManager.showCountAds();
                }
            }else {
                editor.putInt("count",count+1);
                editor.apply();
            }
            finish();
        });
        findViewById(R.id.backwordBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()){
                    webView.goBack();
                }
            }
        });
        findViewById(R.id.farwordBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()){
                    webView.goForward();
                }
            }
        });
    }
    /**
     * System back first walks the WebView history. Only when no earlier page remains does it count
     * the exit by the every-third rule and close; here the ad is shown before the reset.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            int count = preferences.getInt("count",1);
            if (count>=adsAfter){
                if (AdsManager.isAdLoaded()){
                    AdsManager.showCountAds();
                }
                editor.putInt("count",1);
                editor.apply();
            }else {
                editor.putInt("count",count+1);
                editor.apply();
            }
            super.onBackPressed();
        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        // Content the WebView decides to download instead of render is passed to downloadFile with
        // its URL, user agent, Content-Disposition, MIME type and length.
        webView.setDownloadListener(this::downloadFile);

        // Set up a WebChromeClient to handle various browser features
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // Show or hide the ProgressBar based on the loading progress
                if (newProgress == 100) {
                    // INVISIBLE keeps the bar's layout space; onPageFinished later sets GONE,
                    // which frees it.
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Set up a WebViewClient to handle page navigation
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hide the ProgressBar when the page has finished loading
                progressBar.setVisibility(View.GONE);
            }
        });

        String url = getIntent().getExtras().getString("url","https://www.google.com");
        loadWebPage(url);
    }

    private void loadWebPage(String url) {
        webView.loadUrl(url);
    }
    /**
     * Builds and queues a DownloadManager request. On API 29 and lower it first requests
     * WRITE_EXTERNAL_STORAGE through Dexter before saving to the public Downloads folder. On newer
     * versions it enqueues directly. Both branches build the same request.
     */
    private void downloadFile(String reqUrl, String reqUserAgent, String reqContentDisposition, String reqMimeType, long contentLength) {
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.Q){
            Dexter.withContext(getApplicationContext())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {

                            try {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(reqUrl));
                        // Copies the WebView's cookies for this URL, so a download behind a
                        // logged-in session is fetched with that session.
                        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(reqUrl));
                        request.setMimeType(reqMimeType);
                        request.addRequestHeader("User-Agent", reqUserAgent);
                        request.setDescription("Downloading File...");
                        // The name is guessed from the URL, Content-Disposition and MIME type; the
                        // same call names the saved file below, so the title and the file name
                        // match.
                        request.setTitle(URLUtil.guessFileName(reqUrl, reqContentDisposition, reqMimeType));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(reqUrl, reqContentDisposition, reqMimeType));
                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        if (downloadManager!=null){
                            downloadManager.enqueue(request);
                        }
                        Toast.makeText(BrowserActivity.this, "Downloading...", Toast.LENGTH_LONG).show();
                            }catch (Exception e){
                                Toast.makeText(BrowserActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            Toast.makeText(BrowserActivity.this, "Need Permission To Download File!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {

                        }
                    }).check();
        }
        else {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(reqUrl));
                request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(reqUrl));
                request.setMimeType(reqMimeType);
                request.addRequestHeader("User-Agent", reqUserAgent);
                request.setDescription("Downloading File...");
                request.setTitle(URLUtil.guessFileName(reqUrl, reqContentDisposition, reqMimeType));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(reqUrl, reqContentDisposition, reqMimeType));
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                if (downloadManager!=null){
                    downloadManager.enqueue(request);
                }
                Toast.makeText(BrowserActivity.this, "Downloading...", Toast.LENGTH_LONG).show();
            }catch (Exception e){
                Toast.makeText(BrowserActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Bridge object exposed to page JavaScript as "Android". Being static, it holds only the
     * Activity passed in, which it uses for preferences and toasts.
     */
    public static  class JavaScriptInterface {
        private final Activity context;

        public JavaScriptInterface(Activity context) {
           this.context = context;
        }

        /**
         * Page JavaScript calls this on a WebView background thread, so every toast is posted
         * through runOnUiThread. Both strings must be non-empty, and the pair is added only if no
         * stored entry matches both strings.
         */
        @JavascriptInterface
        public void sendFavoriteDataToAndroid(String originalText, String translatedText) {

            if (!originalText.isEmpty() && !translatedText.isEmpty()) {
                try {
                    Log.d("OriginalText",originalText);
                    Log.d("TranslatedText",translatedText);
                    // Read-modify-write of the whole list: it is loaded, appended to and saved
                    // back in one piece.
                    List<FavPair> currentPairs = getFavorites(context);
                    boolean isAlreadyAdded = isPairInList(currentPairs, originalText, translatedText);

                    if (isAlreadyAdded) {
                        context.runOnUiThread(() -> Toast.makeText(context, "Already Saved!", Toast.LENGTH_SHORT).show());
                    } else {
                        FavPair pair = new FavPair(originalText, translatedText);
                        currentPairs.add(pair);
                        saveFavorites(context, currentPairs);
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Added To Favorite!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Log.d("ERRORTHUS","Error: "+e.getMessage());
                    context.runOnUiThread(() -> Toast.makeText(context, "Failed "+e.getMessage(), Toast.LENGTH_SHORT).show());
                }
            } else {
                context.runOnUiThread(() -> Toast.makeText(context, "Empty Txt Can't be Saved !", Toast.LENGTH_SHORT).show());
            }


        }

        /**
         * The "[]" default makes the first call return an empty list. The TypeToken keeps the
         * FavPair element type, so Gson builds FavPair objects.
         */
        private static List<FavPair> getFavorites(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", MODE_PRIVATE);
            String json = sharedPreferences.getString("favoritePairs", "[]");
            Type type = new TypeToken<List<FavPair>>() {}.getType();
            return new Gson().fromJson(json, type);
        }

        /**
         * Overwrites the whole favoritePairs entry with the serialized list; apply writes to disk
         * asynchronously, while reads in the process see the change at once.
         */
        private void saveFavorites(Context context, List<FavPair> favoritePairs) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String json = new Gson().toJson(favoritePairs);
            editor.putString("favoritePairs", json);
            editor.apply();
        }


    }

    /**
     * Linear scan; a pair counts as present only when both texts match with case-sensitive equals.
     * For example, ("Hi","X") does not match a stored ("hi","X").
     */
    public static boolean isPairInList(List<FavPair> currentPairs, String originalText, String translatedText) {
        for (FavPair pair : currentPairs) {
            if (pair.getOriginalText().equals(originalText) && pair.getTranslatedText().equals(translatedText)) {
                return true; // The pair is already in the list
            }
        }
        return false; // The pair is not in the list
    }



}
