// Stand-in for ExoPlayer 2.9's PriorityTaskManager (a type; the app passes null), written for this app.
package com.google.android.exoplayer2.util;

public final class PriorityTaskManager {
}
