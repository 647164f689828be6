package com.telrerix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrerix.app.MainActivity;
import com.telrerix.app.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app from its launcher intent on Robolectric, with OnlineFragment's BASE_URL pointed
 * at a local content server that serves stubs/links.json.
 */
public class MainScreen {
    static {
        // Retrofit picks its platform by the VM's name: on Android ("Dalvik") it delivers callbacks on
        // the main thread, as OnlineFragment expects. Robolectric runs on a JVM, so it is told once.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Loading the class runs Retrofit's one-time platform lookup while the name reads
            // Dalvik. Later changes to the property no longer affect it.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            // The real name is restored at once, so other code that reads it sees the JVM.
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * There is one server per MainScreen, and each user must shut it down.
     */
    public final MockWebServer server = new MockWebServer();
    /** The status the server answers with; anything but 200 sends no list. */
    public volatile int status = 200;
    /** When set, replaces the online page's grid setting before its view is made. */
    public String onlineGrid;
    public ActivityController<? extends MainActivity> controller;
    public MainActivity activity;
    public OnlineFragment online;
    public OfflineFragment offline;

    public MainScreen() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any status other than 200 is returned as it is. At 200, any path other than
                // /links.json gets 404.
                if (status != 200 || !"/links.json".equals(request.getPath())) {
                    return new MockResponse().setResponseCode(status == 200 ? 404 : status);
                }
                try {
                    return new MockResponse().setHeader("Content-Type", "application/json")
                            .setBody(new String(Files.readAllBytes(Paths.get("stubs/links.json")), "UTF-8"));
                } catch (IOException e) {
                    // A missing or unreadable stub is answered with 500.
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
    }

    /** Starts the launcher activity, as Android does, and waits for the online list's first answer. */
    public MainScreen start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher is used, so whichever MainActivity subclass it names is the one
        // that starts.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher is not a MainActivity.
        Class<? extends MainActivity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class);
        controller = Robolectric.buildActivity(main, launch);
        // Registered before setup, and for this manager only, so BASE_URL and grid are replaced
        // when the fragment is created, before its view exists.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
                if (f instanceof OnlineFragment) {
                    online = (OnlineFragment) f;
                    // server.url("/") ends in a slash, as the base URL requires.
                    online.BASE_URL = server.url("/").toString();
                    if (onlineGrid != null) {
                        online.grid = onlineGrid;
                    }
                } else if (f instanceof OfflineFragment) {
                    offline = (OfflineFragment) f;
                }
            }
        }, false);
        activity = controller.setup().get();
        // This waits for the first request only, not for its answer. Callers that read rows also
        // await the adapter.
        await(() -> server.getRequestCount() > 0);
        return this;
    }

    /** Runs the main thread's tasks until the condition holds, for up to ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 1000 rounds of a 10 ms sleep give the ten seconds. Idling between rounds runs tasks
        // posted from the server's thread.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs anything posted after the last check. A timeout passes silently and
        // leaves the caller's assert to fail.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the server has had the given number of requests, then gives the last answer time
     * to reach the main thread and runs it there: for answers that the screen drops, which leave
     * nothing to wait for.
     */
    public void awaitAnswers(int requests) throws InterruptedException {
        await(() -> server.getRequestCount() == requests);
        // The fixed 500 ms covers the gap between the server counting a request and the answer
        // being posted to the main thread.
        Thread.sleep(500);
        // An always-true condition just idles the main looper once.
        await(() -> true);
    }

    /** Taps a row of a page's list and returns the intent that the tap started. */
    public static Intent tap(Fragment page, int position) throws InterruptedException {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getAdapter() != null);
        row(list, position).performClick();
        // Returns null if the tap started nothing. Each call also removes that intent from
        // Robolectric's queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row view that the list's own adapter makes and binds for a position. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates the holder with the item's own view type and binds it, so the click listener
        // from onBindViewHolder is attached.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Back and Forward move in a browser's page history; system back goes back a page before it closes. */
    public static void walkHistory(Activity browser, String first, String second) {
        WebView web = browser.findViewById(R.id.webView);
        // These two entries leave the WebView's history on the second page.
        shadowOf(web).pushEntryToHistory(first);
        shadowOf(web).pushEntryToHistory(second);
        browser.findViewById(R.id.backwordBtn).performClick();
        assertEquals(first, web.getUrl());
        browser.findViewById(R.id.farwordBtn).performClick();
        assertEquals(second, web.getUrl());

        // The first back goes back one page. The second, with no history left, finishes the
        // activity.
        browser.onBackPressed();
        assertEquals(first, web.getUrl());
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }
}
