/*
 * Keeps a single SimpleExoPlayer on the application object, so any component that can reach the
 * Application can read or replace it.
 */
package com.dallevan;

import android.app.Application;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class MyApplication extends Application  {

  private SimpleExoPlayer player;

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
