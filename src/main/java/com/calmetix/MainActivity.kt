package com.calmetix

import io.flutter.embedding.android.FlutterActivity

/**
 * The Flutter host activity, opened from the audio notification. The engine it would run, with
 * its plug-ins, is not part of this build.
 */
class MainActivity : FlutterActivity()
