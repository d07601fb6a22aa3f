// Stand-in for ExoPlayer 2.9's LoadControl (a type the factory takes), written for this app.
package com.google.android.exoplayer2;

public interface LoadControl {
}
