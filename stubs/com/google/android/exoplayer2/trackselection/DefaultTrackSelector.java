// Stand-in for ExoPlayer 2.9's DefaultTrackSelector, written for this app.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the first group of each video and audio renderer, text only when a track is marked
 * default or forced, unless an override or a disabled renderer says otherwise.
 */
public class DefaultTrackSelector extends MappingTrackSelector {

    /** Chosen tracks of one group. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;
        public final int length;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
            this.length = tracks.length;
            Arrays.sort(this.tracks);
        }

        public boolean containsTrack(int track) {
            for (int t : tracks) {
                if (t == track) {
                    return true;
                }
            }
            return false;
        }
    }

    private final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private final SparseArray<Map<TrackGroupArray, SelectionOverride>> overrides = new SparseArray<>();
    private final SparseBooleanArray disabledRenderers = new SparseBooleanArray();

    public DefaultTrackSelector() {
        this(null);
    }

    public DefaultTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public final synchronized void setSelectionOverride(int rendererIndex, TrackGroupArray groups,
                                                       SelectionOverride override) {
        Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
        if (map == null) {
            map = new HashMap<>();
            overrides.put(rendererIndex, map);
        }
        map.put(groups, override);
        invalidate();
    }

    public final synchronized boolean hasSelectionOverride(int rendererIndex, TrackGroupArray groups) {
        Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
        return map != null && map.containsKey(groups);
    }

    public final synchronized SelectionOverride getSelectionOverride(int rendererIndex, TrackGroupArray groups) {
        Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
        return map == null ? null : map.get(groups);
    }

    public final synchronized void clearSelectionOverride(int rendererIndex, TrackGroupArray groups) {
        Map<TrackGroupArray, SelectionOverride> map = overrides.get(rendererIndex);
        if (map != null && map.remove(groups) != null) {
            invalidate();
        }
    }

    public final synchronized void clearSelectionOverrides(int rendererIndex) {
        if (overrides.get(rendererIndex) != null) {
            overrides.remove(rendererIndex);
            invalidate();
        }
    }

    public final synchronized void clearSelectionOverrides() {
        overrides.clear();
        invalidate();
    }

    public final synchronized void setRendererDisabled(int rendererIndex, boolean disabled) {
        if (disabledRenderers.get(rendererIndex) != disabled) {
            disabledRenderers.put(rendererIndex, disabled);
            invalidate();
        }
    }

    public final synchronized boolean getRendererDisabled(int rendererIndex) {
        return disabledRenderers.get(rendererIndex);
    }

    @Override
    protected synchronized TrackSelection[] selectTracks(MappedTrackInfo info) {
        TrackSelection[] selections = new TrackSelection[info.length];
        for (int r = 0; r < info.length; r++) {
            TrackGroupArray groups = info.getTrackGroups(r);
            if (disabledRenderers.get(r) || groups.length == 0) {
                continue;
            }
            SelectionOverride override = getSelectionOverride(r, groups);
            if (override != null) {
                if (override.groupIndex < groups.length && override.length > 0) {
                    selections[r] = select(groups.get(override.groupIndex), override.tracks);
                }
                continue;
            }
            // Text is picked only by the default or forced flag here. The library's selector also
            // weighs renderer support and preferred languages.
            if (info.getRendererType(r) == C.TRACK_TYPE_TEXT) {
                selections[r] = selectFlaggedText(groups);
                continue;
            }
            // Only the first group is used, and its tracks are not checked against renderer
            // capabilities. The library's selector picks among supported tracks of every group.
            TrackGroup group = groups.get(0);
            int[] all = new int[group.length];
            for (int i = 0; i < all.length; i++) {
                all[i] = i;
            }
            selections[r] = select(group, all);
        }
        return selections;
    }

    private TrackSelection select(TrackGroup group, int[] tracks) {
        if (tracks.length > 1 && adaptiveTrackSelectionFactory != null) {
            return adaptiveTrackSelectionFactory.createTrackSelection(group, tracks);
        }
        return new FixedTrackSelection(group, tracks[0]);
    }

    private static TrackSelection selectFlaggedText(TrackGroupArray groups) {
        for (int g = 0; g < groups.length; g++) {
            TrackGroup group = groups.get(g);
            for (int t = 0; t < group.length; t++) {
                if ((group.getFormat(t).selectionFlags & (C.SELECTION_FLAG_DEFAULT | C.SELECTION_FLAG_FORCED)) != 0) {
                    return new FixedTrackSelection(group, t);
                }
            }
        }
        return null;
    }
}
