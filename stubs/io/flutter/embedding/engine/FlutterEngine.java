package io.flutter.embedding.engine;

import android.content.Context;

/**
 * Stand-in for the Flutter engine, which no registry serves: it runs no Dart code and only
 * stands for one engine made for a context.
 */
public class FlutterEngine {
    /**
     * The context is ignored; Flutter's constructor starts the native engine.
     */
    public FlutterEngine(Context context) {
    }
}
