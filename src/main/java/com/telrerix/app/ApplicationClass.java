/*
 * Initialises the ad and push-notification SDKs once per process, before any activity runs:
 * Facebook Audience Network data-processing options, AppLovin with MAX mediation, and OneSignal
 * with verbose logging, followed by a notification-permission prompt.
 */
package com.telrerix.app;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Passes an empty options array, so no data-processing option is requested.
        AdSettings.setDataProcessingOptions(new String[]{});
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, configuration -> {
        } );


        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this,getString(R.string.one_signal_app_Id));
        OneSignal.getNotifications().requestPermission(true, Continue.with(r -> {
            if (r.isSuccess()) {
                if (r.getData()) {
                    // we have permission!
                }

                else {
                    // notifications permission declined
                }
            }
        }));
    }
}
