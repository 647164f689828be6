package com.example.flutter_app;

import d.a.b.a.d_2;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * Activity whose engine is configured via the overridden hook a(FlutterEngine).
 */
public class MainActivity extends d_2 {
  @Override
    public void a(FlutterEngine flutterEngine) {
        // Registers every generated plugin with this engine before Dart code uses them.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}
