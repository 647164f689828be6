/*
 * Checks that the application class named in the manifest sets up AppLovin with the max mediation
 * provider. It also checks that OneSignal is initialised with the app id from the string
 * resources, reading that id back from OneSignal's config store.
 */
package com.telrerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.onesignal.OneSignal;
import com.onesignal.core.internal.config.ConfigModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {
    @Test
    public void theManifestsApplicationSetsUpAdsAndPush() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationClass);
        assertEquals("max", AppLovinSdk.getInstance(app).getMediationProvider());
        assertTrue(OneSignal.isInitialized());
        // Compares against the resource value, so the test follows whatever id the build's strings
        // hold.
        assertEquals(app.getString(R.string.one_signal_app_Id),
                OneSignal.INSTANCE.getServices().getService(ConfigModelStore.class).getModel().getAppId());
    }
}
