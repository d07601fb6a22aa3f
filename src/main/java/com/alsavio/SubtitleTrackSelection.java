package com.alsavio;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;

/**
 * The track dialog for subtitles (renderer 2) and audio (renderer 1). For subtitles the first
 * entry ("None") turns the renderer off; for audio it is "Auto". The chosen label goes to onAudioSelected for the audio renderer and to
 * onSubtitleSelected otherwise.
 */
public class SubtitleTrackSelection extends TrackSelectionHelper {

    private static final int AUDIO_RENDERER_INDEX = 1;

    public interface SubtitleSelected {
        void onSubtitleSelected(String trackValue);

        void onAudioSelected(String trackValue);
    }

    private final SubtitleSelected subtitleSelected;

    public SubtitleTrackSelection(DefaultTrackSelector selector, TrackSelection.Factory adaptiveTrackSelectionFactory,
                                  SubtitleSelected subtitleSelected) {
        super(selector, adaptiveTrackSelectionFactory, null);
        this.subtitleSelected = subtitleSelected;
    }

    @Override
    protected String firstLabel(int rendererIndex) {
        return rendererIndex == AUDIO_RENDERER_INDEX ? super.firstLabel(rendererIndex) : "None";
    }

    @Override
    protected boolean isFirstEntryOff(int rendererIndex) {
        return rendererIndex != AUDIO_RENDERER_INDEX;
    }

    @Override
    protected void selectFirst(int rendererIndex) {
        if (rendererIndex == AUDIO_RENDERER_INDEX) {
            super.selectFirst(rendererIndex);
            return;
        }
        selector.clearSelectionOverrides(rendererIndex);
        selector.setRendererDisabled(rendererIndex, true);
    }

    @Override
    protected void onSelected(String label, int rendererIndex) {
        if (rendererIndex == AUDIO_RENDERER_INDEX) {
            subtitleSelected.onAudioSelected(label);
        } else {
            subtitleSelected.onSubtitleSelected(label);
        }
    }
}
