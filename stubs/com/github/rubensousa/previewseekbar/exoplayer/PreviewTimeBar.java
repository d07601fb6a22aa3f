// Stand-in for previewseekbar-exoplayer's PreviewTimeBar (on previewseekbar 3.1.1's PreviewBar), written for this app.
package com.github.rubensousa.previewseekbar.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.github.rubensousa.previewseekbar.PreviewBar;
import com.github.rubensousa.previewseekbar.PreviewLoader;
import com.github.rubensousa.previewseekbar.animator.PreviewAnimator;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A time bar that, while the user scrubs, shows a preview frame (the layout's {@code
 * previewFrameLayout}, or one attached) above the scrubber and asks its loader for the preview of
 * the scrubbed position.
 */
public class PreviewTimeBar extends DefaultTimeBar implements PreviewBar {

    private final List<PreviewBar.OnScrubListener> scrubListeners = new ArrayList<>();
    private final List<PreviewBar.OnPreviewVisibilityListener> visibilityListeners = new ArrayList<>();
    private FrameLayout previewView;
    private PreviewLoader previewLoader;
    /**
     * Null until set, so show and hide only switch visibility; the library's PreviewTimeBar starts
     * with a default animator.
     */
    private PreviewAnimator animator;
    private boolean animationEnabled = true;
    private boolean previewEnabled = true;
    private boolean autoHidePreview = true;
    private boolean showingPreview;
    private boolean userScrubbing;

    public PreviewTimeBar(Context context) {
        this(context, null);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only DefaultTimeBar reads the XML attributes here; the library's PreviewTimeBar also
        // reads its own preview attributes, such as the frame layout to use and whether to
        // animate.
        super(context, attrs, defStyleAttr);
        addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                userScrubbing = true;
                for (PreviewBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubStart(PreviewTimeBar.this);
                }
                showPreview();
                movePreview(position);
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                movePreview(position);
                for (PreviewBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubMove(PreviewTimeBar.this, (int) position, true);
                }
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                userScrubbing = false;
                if (autoHidePreview) {
                    hidePreview();
                }
                for (PreviewBar.OnScrubListener listener : new ArrayList<>(scrubListeners)) {
                    listener.onScrubStop(PreviewTimeBar.this);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (previewView == null) {
            View root = getRootView();
            View frame = root == null ? null : root.findViewById(R.id.previewFrameLayout);
            if (frame instanceof FrameLayout) {
                attachPreviewView((FrameLayout) frame);
            }
        }
    }

    @Override
    public int getProgress() {
        return (int) getPosition();
    }

    @Override
    public int getMax() {
        long duration = getDuration();
        return duration == C.TIME_UNSET ? 0 : (int) duration;
    }

    @Override
    public int getThumbOffset() {
        return getScrubberRadius();
    }

    @Override
    public boolean isShowingPreview() {
        return showingPreview;
    }

    @Override
    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    @Override
    public void setPreviewEnabled(boolean enabled) {
        previewEnabled = enabled;
        if (!enabled) {
            hidePreview();
        }
    }

    @Override
    public void showPreview() {
        if (showingPreview || !previewEnabled || previewView == null) {
            return;
        }
        if (animationEnabled && animator != null) {
            animator.show(previewView, this);
        } else {
            previewView.setVisibility(VISIBLE);
        }
        showingPreview = true;
        notifyVisibility(true);
    }

    @Override
    public void hidePreview() {
        if (!showingPreview || previewView == null) {
            return;
        }
        if (animationEnabled && animator != null) {
            animator.hide(previewView, this);
        } else {
            previewView.setVisibility(INVISIBLE);
        }
        showingPreview = false;
        notifyVisibility(false);
    }

    @Override
    public void setAutoHidePreview(boolean autoHide) {
        autoHidePreview = autoHide;
    }

    @Override
    public void setPreviewAnimator(PreviewAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void setPreviewAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    @Override
    public void setPreviewLoader(PreviewLoader previewLoader) {
        this.previewLoader = previewLoader;
    }

    @Override
    public void setPreviewThumbTint(int color) {
        setScrubberColor(color);
    }

    @Override
    public void setPreviewThumbTintResource(int colorResource) {
        setPreviewThumbTint(getResources().getColor(colorResource, getContext().getTheme()));
    }

    @Override
    public void attachPreviewView(FrameLayout previewView) {
        this.previewView = previewView;
        if (!showingPreview) {
            previewView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void addOnScrubListener(PreviewBar.OnScrubListener listener) {
        if (!scrubListeners.contains(listener)) {
            scrubListeners.add(listener);
        }
    }

    @Override
    public void removeOnScrubListener(PreviewBar.OnScrubListener listener) {
        scrubListeners.remove(listener);
    }

    @Override
    public void addOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        if (!visibilityListeners.contains(listener)) {
            visibilityListeners.add(listener);
        }
    }

    @Override
    public void removeOnPreviewVisibilityListener(PreviewBar.OnPreviewVisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    /** Centres the preview over the scrubbed position and loads its preview. */
    private void movePreview(long position) {
        if (previewView == null || !showingPreview) {
            return;
        }
        int max = getMax();
        if (max > 0) {
            float fraction = Math.max(0f, Math.min(1f, position / (float) max));
            int barStart = getPaddingLeft() + getThumbOffset();
            int barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * getThumbOffset();
            float thumbX = getX() + barStart + fraction * barWidth;
            View parent = (View) previewView.getParent();
            int parentWidth = parent == null ? Integer.MAX_VALUE : parent.getWidth();
            float x = thumbX - previewView.getWidth() / 2f;
            previewView.setX(Math.max(0, Math.min(x, parentWidth - previewView.getWidth())));
            if (animationEnabled && animator != null) {
                animator.move(previewView, this);
            }
        }
        if (previewLoader != null) {
            previewLoader.loadPreview(position, max);
        }
    }

    private void notifyVisibility(boolean visible) {
        for (PreviewBar.OnPreviewVisibilityListener listener : new ArrayList<>(visibilityListeners)) {
            listener.onVisibilityChanged(this, visible);
        }
    }
}
