/*
 * Builds a single-choice dialog over one renderer's tracks and applies the pick to a
 * DefaultTrackSelector. showSelectionDialog lists the first entry and then each track the renderer
 * fully handles, choosing which entry starts checked from the current override. The click handler
 * either runs selectFirst or enables the renderer and pins one track, then reports the label
 * through onSelected. firstLabel, isFirstEntryOff, selectFirst and onSelected are the hooks a
 * subclass changes. The two index lists are cleared and refilled on each call and read later by
 * the click handler, so entry positions and list positions must stay in step.
 */
package com.alsavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.trackselection.TrackSelection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A single-choice dialog over the playable tracks of one renderer: the first entry ("Auto")
 * clears the renderer's override, any other entry pins that track with a SelectionOverride. The
 * chosen label goes to the listener. Video tracks are labelled by height ("720p"), others by
 * language.
 */
public class TrackSelectionHelper {

    /** Gets the label of the chosen entry, "Auto" for the default selection. */
    public interface TrackSelected {
        void onTrackSelected(String value);
    }

    /**
     * Protected so a subclass can disable the renderer or clear overrides in its own selectFirst.
     */
    protected final DefaultTrackSelector selector;
    /**
     * May be null when a subclass overrides onSelected, the only method that reads it.
     */
    private final TrackSelected trackSelected;
    /** Parallel lists: the group and track index of each entry after the first. */
    private final List<Integer> groupIndexes = new ArrayList<>();
    /**
     * Dialog entry i (i >= 1) maps to groupIndexes.get(i - 1) and trackIndexes.get(i - 1); both
     * lists grow together in the loop below.
     */
    private final List<Integer> trackIndexes = new ArrayList<>();

    public TrackSelectionHelper(DefaultTrackSelector selector, TrackSelection.Factory adaptiveTrackSelectionFactory,
                                TrackSelected trackSelected) {
        this.selector = selector;
        this.trackSelected = trackSelected;
    }

    public void showSelectionDialog(Activity activity, CharSequence title, MappedTrackInfo trackInfo,
                                    final int rendererIndex, View anchor) {
        final TrackGroupArray trackGroups = trackInfo.getTrackGroups(rendererIndex);
        final List<String> labels = new ArrayList<>();
        // Entry 0 is always the first-label entry, so track entries start at index 1.
        labels.add(firstLabel(rendererIndex));
        groupIndexes.clear();
        trackIndexes.clear();
        // The current override, if any, decides which entry starts checked; with none, entry 0 is
        // checked.
        DefaultTrackSelector.SelectionOverride override = selector.getSelectionOverride(rendererIndex, trackGroups);
        int checked = 0;
        for (int group = 0; group < trackGroups.length; group++) {
            TrackGroup trackGroup = trackGroups.get(group);
            for (int track = 0; track < trackGroup.length; track++) {
                // Tracks the renderer cannot fully handle take no entry and no slot in the index
                // lists.
                if (trackInfo.getTrackFormatSupport(rendererIndex, group, track) != RendererCapabilities.FORMAT_HANDLED) {
                    continue;
                }
                // labels.size() before the add is the index this track's entry will take: with an
                // override on group 0 track 2 and every track playable, checked becomes 3. If the
                // override holds several tracks, the last match wins.
                if (override != null && override.groupIndex == group && override.containsTrack(track)) {
                    checked = labels.size();
                }
                groupIndexes.add(group);
                trackIndexes.add(track);
                // The position passed in is the entry's own index, so unnamed tracks read "Track
                // 1", "Track 2" and so on.
                labels.add(buildLabel(trackGroup.getFormat(track), labels.size()));
            }
        }
        // When the first entry means off but the renderer is enabled without an override, the
        // first real track is shown checked instead of off.
        if (checked == 0 && isFirstEntryOff(rendererIndex) && !selector.getRendererDisabled(rendererIndex) && labels.size() > 1) {
            checked = 1;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(labels.toArray(new String[0]), checked, (dialog, which) -> {
                    if (which == 0) {
                        selectFirst(rendererIndex);
                    } else {
                        // Enabling first matters after a selectFirst that disabled the renderer;
                        // an override on a disabled renderer would select nothing.
                        selector.setRendererDisabled(rendererIndex, false);
                        selector.setSelectionOverride(rendererIndex, trackGroups,
                                new DefaultTrackSelector.SelectionOverride(groupIndexes.get(which - 1), trackIndexes.get(which - 1)));
                    }
                    // Runs after the selector change, so the listener sees the new selection
                    // already applied.
                    onSelected(labels.get(which), rendererIndex);
                    dialog.dismiss();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }

    protected String firstLabel(int rendererIndex) {
        return "Auto";
    }

    /** Whether the first entry turns the renderer off (then some track is on while it is enabled). */
    protected boolean isFirstEntryOff(int rendererIndex) {
        return false;
    }

    protected void selectFirst(int rendererIndex) {
        selector.setRendererDisabled(rendererIndex, false);
        selector.clearSelectionOverrides(rendererIndex);
    }

    protected void onSelected(String label, int rendererIndex) {
        trackSelected.onTrackSelected(label);
    }

    static String buildLabel(Format format, int position) {
        // A format with both dimensions known counts as video: height 720 gives "720p".
        if (format.height != Format.NO_VALUE && format.width != Format.NO_VALUE) {
            return format.height + "p";
        }
        // "und" is the undetermined language code, which has no useful display name.
        if (!TextUtils.isEmpty(format.language) && !"und".equals(format.language)) {
            return new Locale(format.language).getDisplayLanguage();
        }
        // Fallback for tracks with neither size nor language.
        return "Track " + position;
    }
}
