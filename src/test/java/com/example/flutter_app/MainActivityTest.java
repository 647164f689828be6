/*
 * Checks that launching this package's MainActivity through Robolectric adds exactly one entry to
 * GeneratedPluginRegistrant.registeredEngines. The static list is cleared first, so entries added
 * elsewhere are not counted.
 */
package com.example.flutter_app;

import static org.junit.Assert.assertEquals;

import io.flutter.plugins.GeneratedPluginRegistrant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theEnginesActivityHandsItsEngineToTheRegistrant() {
        GeneratedPluginRegistrant.registeredEngines.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, GeneratedPluginRegistrant.registeredEngines.size());
    }
}
