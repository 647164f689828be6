package com.example.flutter_app;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Activity whose engine is configured via the overridden hook configureFlutterEngine(FlutterEngine).
 */
public class MainActivity extends FlutterActivity {
  @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // Registers every generated plugin with this engine before Dart code uses them.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}
