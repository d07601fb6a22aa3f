// Stand-in for ExoPlayer 2.9's DefaultBandwidthMeter, written for this app.
package com.google.android.exoplayer2.upstream;

/** Measures nothing in this stand-in: adaptive selection starts on the stream's first variant. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
}
