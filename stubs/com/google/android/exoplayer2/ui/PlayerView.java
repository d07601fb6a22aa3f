// Stand-in for ExoPlayer 2.9's PlayerView, written for this app.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * A player's screen: a black video area (nothing is decoded), the subtitle view ({@code
 * exo_subtitles}) and a {@link PlayerControlView} on top. A touch shows or hides the controls;
 * they stay shown while the player is idle, ended or paused.
 */
public class PlayerView extends FrameLayout {

    private final View shutterView;
    private final SubtitleView subtitleView;
    private final PlayerControlView controller;
    private final ComponentListener componentListener = new ComponentListener();
    private Player player;
    private boolean useController = true;
    private int controllerShowTimeoutMs = PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches FrameLayout here, so XML attributes such as use_controller or
     * show_timeout change nothing, unlike ExoPlayer's PlayerView, which reads them in its
     * constructor.
     */
    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewGroup.LayoutParams match = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shutterView = new View(context);
        shutterView.setBackgroundColor(Color.BLACK);
        addView(shutterView, match);
        subtitleView = new SubtitleView(context);
        subtitleView.setId(R.id.exo_subtitles);
        addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new PlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.hide();
        setClickable(true);
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player == player) {
            return;
        }
        if (this.player != null) {
            this.player.removeListener(componentListener);
        }
        this.player = player;
        // Only the state listener is attached to the player here; ExoPlayer's PlayerView also
        // gives the player its video surface and routes the player's text output into the
        // SubtitleView.
        if (player != null) {
            player.addListener(componentListener);
        }
        if (useController) {
            controller.setPlayer(player);
        }
        maybeShowController(false);
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    public boolean getUseController() {
        return useController;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        if (controller.isVisible()) {
            showController();
        }
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        controller.setVisibilityListener(listener);
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void showController() {
        showController(shouldShowControllerIndefinitely());
    }

    public void hideController() {
        controller.hide();
    }

    public boolean isControllerVisible() {
        return controller.isVisible();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        toggleControllerVisibility();
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /** Shows hidden controls, hides shown ones. */
    protected void toggleControllerVisibility() {
        if (!useController || player == null) {
            return;
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            maybeShowController(true);
        }
    }

    private void showController(boolean indefinitely) {
        if (!useController) {
            return;
        }
        controller.setShowTimeoutMs(indefinitely ? 0 : controllerShowTimeoutMs);
        controller.show();
    }

    private void maybeShowController(boolean forced) {
        if (!useController || player == null) {
            return;
        }
        boolean wasShowingIndefinitely = controller.isVisible() && controller.getShowTimeoutMs() <= 0;
        boolean indefinitely = shouldShowControllerIndefinitely();
        if (forced || wasShowingIndefinitely || indefinitely) {
            showController(indefinitely);
        }
    }

    /**
     * This stub has no auto-show setting, so idle, ended or paused players always keep the
     * controls up; ExoPlayer's PlayerView does so only while controllerAutoShow is on.
     */
    private boolean shouldShowControllerIndefinitely() {
        if (player == null) {
            return true;
        }
        int state = player.getPlaybackState();
        return state == Player.STATE_IDLE || state == Player.STATE_ENDED || !player.getPlayWhenReady();
    }

    private final class ComponentListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            maybeShowController(false);
        }
    }
}
