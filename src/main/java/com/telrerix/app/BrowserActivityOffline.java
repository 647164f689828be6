/*
 * Loads a page in a JavaScript-enabled WebView that keeps navigation inside itself, by default a
 * bundled asset, with the title and address taken from the Intent's "title" and "url" extras. It
 * uses the same AdsManager banner and interstitial and the same exit counting as the online
 * browser. Its counter lives in separate "countOffline" preferences and offers an ad every second
 * exit. The "Android" bridge appends text pairs to the favorites list in "MyPreferences", the same
 * store the online browser writes.
 */
package com.telrerix.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BrowserActivityOffline extends AppCompatActivity {
    private WebView webView;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Exits per interstitial. With 2, stored counts go from 1 to 2, then at 2 they reset to 1 and
     * the ad shows if ready, so every second exit offers one.
     */
    private int adsAfter = 2;
    TextView title;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_offline);

        // Find WebView in the layout
        webView = findViewById(R.id.webView);

        // Configure WebView
        configureWebView();
        AdsManager.bannerAds(this, findViewById(R.id.banner));
        AdsManager.loadInterstitialAd(this);

        // A separate file from the online browser's "count", so the two screens keep independent
        // counters.
        preferences = getSharedPreferences("countOffline",MODE_PRIVATE);
        editor = preferences.edit();

        title = findViewById(R.id.titleBrowser);
        // Load your desired URL
        Bundle extra = getIntent().getExtras();
        // getExtras must be non-null; a missing "url" falls back to a bundled asset page.
        String url = extra.getString("url","file:///android_asset/null.html");
        String mTitle = extra.getString("title","Browser");
        title.setText(mTitle);
        JavaScriptInterface jsi = new  JavaScriptInterface(this);

        // Registered before loadWebPage, so the first page already sees the "Android" object.
        webView.addJavascriptInterface(jsi, "Android");
        loadWebPage(url);
        Log.d("HHSHHS","URL - "+url);

        findViewById(R.id.backBtn).setOnClickListener(v -> {
            int count = preferences.getInt("count",1);
            if (count>=adsAfter){
                if (AdsManager.isAdLoaded()){
                    AdsManager.showCountAds();
                }
                // The counter resets even if no ad was ready, so the next chance comes only after
                // another full cycle.
                editor.putInt("count",1);
                editor.apply();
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
     * A plain WebViewClient makes links open inside this WebView instead of handing them to an
     * external browser.
     */
    private void configureWebView() {
        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // Set up a WebViewClient to handle page navigation
        webView.setWebViewClient(new WebViewClient());
    }

    private void loadWebPage(String url) {
        webView.loadUrl(url);
    }

    /**
     * Same exact, case-sensitive two-field match as the online browser's version; this copy is the
     * one this file's bridge calls.
     */
    public static boolean isPairInList(List<FavPair> currentPairs, String originalText, String translatedText) {
        for (FavPair pair : currentPairs) {
            if (pair.getOriginalText().equals(originalText) && pair.getTranslatedText().equals(translatedText)) {
                return true; // The pair is already in the list
            }
        }
        return false; // The pair is not in the list
    }

    /**
     * Back walks the WebView history first; once none remains, it counts the exit by the
     * every-second rule and closes.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()){
            webView.goBack();
        }else {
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

    /**
     * Page bridge whose methods run on a WebView background thread, so toasts are posted with
     * runOnUiThread.
     */
    public static class JavaScriptInterface {
        private final Activity context;

        public JavaScriptInterface(Activity context) {
            this.context = context;
        }

        @JavascriptInterface
        public void sendFavoriteDataToAndroid(String originalText, String translatedText) {

            // Empty strings are rejected; a pair equal in both texts to a stored one is reported
            // as already saved instead of added again.
            if (!originalText.isEmpty() && !translatedText.isEmpty()) {
                try {
                    Log.d("OriginalText",originalText);
                    Log.d("TranslatedText",translatedText);
                    // Loads the full list, appends to it and writes it back whole under
                    // "favoritePairs".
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
         * A missing key yields "[]", so the first save starts from an empty list.
         */
        private static List<FavPair> getFavorites(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", MODE_PRIVATE);
            String json = sharedPreferences.getString("favoritePairs", "[]");
            Type type = new TypeToken<List<FavPair>>() {}.getType();
            return new Gson().fromJson(json, type);
        }

        private void saveFavorites(Context context, List<FavPair> favoritePairs) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("MyPreferences", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            String json = new Gson().toJson(favoritePairs);
            editor.putString("favoritePairs", json);
            editor.apply();
        }


    }
}
