package com.telrerix.app.online;

import android.app.Activity;

import com.telrerix.app.BrowserActivityOffline;

/**
 * The bundled pages' adapter: "inside" items open in the offline browser.
 */
public class LinkAdapterOffline extends LinkAdapter {
    @Override
    protected Class<? extends Activity> browserActivity() {
        // Only the activity class differs; binding and the external branch are inherited as they
        // are.
        return BrowserActivityOffline.class;
    }
}
