// Stand-in for the Flutter embedding's FlutterActivity, in its plainest form: an Activity (no Flutter engine or Dart code runs here).
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
