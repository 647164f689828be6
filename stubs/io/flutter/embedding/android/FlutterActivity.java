package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter engine's activity, which no registry serves: on create it makes an
 * engine and hands it to the hook configureFlutterEngine, where subclasses configure it.
 */
public class FlutterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine(new FlutterEngine(this));
    }

    /**
     * Empty here, while Flutter's version registers the generated plugins.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }
}
