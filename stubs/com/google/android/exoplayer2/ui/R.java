// Stand-in for ExoPlayer 2.9's generated ui.R (with this app's fork names), written for this app: the values are the app's own resources.
package com.google.android.exoplayer2.ui;

/**
 * The names the app and these UI stand-ins look up through ExoPlayer's R. The resources are the
 * app's (its layouts declare the ids), so every field is the app's R value of the same name.
 */
public final class R {

    private R() {
    }

    public static final class id {
        public static final int background_layout = com.dallevan.R.id.background_layout;
        public static final int exo_duration = com.dallevan.R.id.exo_duration;
        public static final int exo_exitfullscreen = com.dallevan.R.id.exo_exitfullscreen;
        public static final int exo_fullscreen = com.dallevan.R.id.exo_fullscreen;
        public static final int exo_live = com.dallevan.R.id.exo_live;
        public static final int exo_live_bullet = com.dallevan.R.id.exo_live_bullet;
        public static final int exo_pause = com.dallevan.R.id.exo_pause;
        public static final int exo_play = com.dallevan.R.id.exo_play;
        public static final int exo_position = com.dallevan.R.id.exo_position;
        public static final int exo_progress = com.dallevan.R.id.exo_progress;
        public static final int exo_subtitles = com.dallevan.R.id.exo_subtitles;
        public static final int forward_lay = com.dallevan.R.id.forward_lay;
        public static final int frwd_image = com.dallevan.R.id.frwd_image;
        public static final int previewFrameLayout = com.dallevan.R.id.previewFrameLayout;
        public static final int rewind_lay = com.dallevan.R.id.rewind_lay;
        public static final int rwd_image = com.dallevan.R.id.rwd_image;
        public static final int seekLay = com.dallevan.R.id.seekLay;
        public static final int text_Forward = com.dallevan.R.id.text_Forward;
        public static final int text_Rewind = com.dallevan.R.id.text_Rewind;
        public static final int thumbnail_imageview = com.dallevan.R.id.thumbnail_imageview;

        private id() {
        }
    }

    public static final class drawable {
        public static final int exo_controls_pause = com.dallevan.R.drawable.exo_controls_pause;
        public static final int exo_controls_play = com.dallevan.R.drawable.exo_controls_play;
        public static final int exo_icon_pause = com.dallevan.R.drawable.exo_icon_pause;
        public static final int exo_icon_play = com.dallevan.R.drawable.exo_icon_play;
        public static final int exo_icon_stop = com.dallevan.R.drawable.exo_icon_stop;
        public static final int pause = com.dallevan.R.drawable.pause;
        public static final int play = com.dallevan.R.drawable.play;
        public static final int replay = com.dallevan.R.drawable.replay;

        private drawable() {
        }
    }

    public static final class layout {
        /** The controls a PlayerControlView (and so every PlayerView) inflates. */
        public static final int exo_playback_control_view = com.dallevan.R.layout.exo_playback_control_view;

        private layout() {
        }
    }
}
