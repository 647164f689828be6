package d.a.b.a;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter engine's activity, which no registry serves: on create it makes an
 * engine and hands it to the hook a(FlutterEngine), where subclasses configure it.
 */
public class d_2 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(new FlutterEngine(this));
    }

    public void a(FlutterEngine flutterEngine) {
    }
}
