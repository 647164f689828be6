package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the registrant that the Flutter tool generates, which no registry serves: this
 * program has no plugins to register, so it only keeps the engines it was handed.
 */
public final class GeneratedPluginRegistrant {
    public static final List<FlutterEngine> registeredEngines = new ArrayList<>();

    public static void registerWith(FlutterEngine flutterEngine) {
        // Flutter's generated registrant adds plugins instead of keeping engines.
        registeredEngines.add(flutterEngine);
    }
}
