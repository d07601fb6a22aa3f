// Stand-in for ExoPlayer 2.9's DefaultLoadControl, written for this app.
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
