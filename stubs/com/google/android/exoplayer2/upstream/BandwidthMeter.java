// Stand-in for ExoPlayer 2.9's BandwidthMeter (a type the track selection takes), written for this app.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
