// Stand-in for ExoPlayer 2.9's MappingTrackSelector, written for this app.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.List;

/** Maps each track group to the renderer of its type, then lets a subclass choose. */
public abstract class MappingTrackSelector extends TrackSelector {

    /** Which groups each renderer got. */
    public static final class MappedTrackInfo {

        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 1;
        public static final int RENDERER_SUPPORT_EXCEEDS_CAPABILITIES_TRACKS = 2;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        /** The number of renderers. */
        public final int length;
        private final int[] rendererTrackTypes;
        private final TrackGroupArray[] rendererTrackGroups;
        private final TrackGroupArray unmappedTrackGroups;

        MappedTrackInfo(int[] rendererTrackTypes, TrackGroupArray[] rendererTrackGroups,
                        TrackGroupArray unmappedTrackGroups) {
            this.rendererTrackTypes = rendererTrackTypes;
            this.rendererTrackGroups = rendererTrackGroups;
            this.unmappedTrackGroups = unmappedTrackGroups;
            this.length = rendererTrackTypes.length;
        }

        public int getRendererType(int rendererIndex) {
            return rendererTrackTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }

        public TrackGroupArray getUnmappedTrackGroups() {
            return unmappedTrackGroups;
        }

        /** The stand-in renders every track it maps, so mapped tracks are playable. */
        public int getRendererSupport(int rendererIndex) {
            return rendererTrackGroups[rendererIndex].length == 0 ? RENDERER_SUPPORT_NO_TRACKS
                    : RENDERER_SUPPORT_PLAYABLE_TRACKS;
        }

        public int getTrackTypeRendererSupport(int trackType) {
            int best = RENDERER_SUPPORT_NO_TRACKS;
            for (int i = 0; i < length; i++) {
                if (rendererTrackTypes[i] == trackType) {
                    best = Math.max(best, getRendererSupport(i));
                }
            }
            return best;
        }

        public int getTrackFormatSupport(int rendererIndex, int groupIndex, int trackIndex) {
            // Every track counts as handled here, unlike ExoPlayer, which returns the renderer's
            // own reported support; only the index lookup can fail.
            rendererTrackGroups[rendererIndex].get(groupIndex).getFormat(trackIndex);
            return RendererCapabilities.FORMAT_HANDLED;
        }
    }

    private MappedTrackInfo currentMappedTrackInfo;

    /** Null until the player has tracks. */
    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    @Override
    public final TrackSelectionArray selectTracks(int[] rendererTrackTypes, TrackGroupArray trackGroups) {
        List<List<TrackGroup>> perRenderer = new ArrayList<>();
        for (int i = 0; i < rendererTrackTypes.length; i++) {
            perRenderer.add(new ArrayList<TrackGroup>());
        }
        List<TrackGroup> unmapped = new ArrayList<>();
        for (int g = 0; g < trackGroups.length; g++) {
            TrackGroup group = trackGroups.get(g);
            // Here a group goes to the first renderer whose type matches its first format's MIME
            // type; ExoPlayer asks each renderer's capabilities instead.
            int type = trackTypeOf(group.getFormat(0).sampleMimeType);
            int renderer = C.INDEX_UNSET;
            for (int r = 0; r < rendererTrackTypes.length; r++) {
                if (rendererTrackTypes[r] == type) {
                    renderer = r;
                    break;
                }
            }
            (renderer == C.INDEX_UNSET ? unmapped : perRenderer.get(renderer)).add(group);
        }
        TrackGroupArray[] rendererGroups = new TrackGroupArray[rendererTrackTypes.length];
        for (int r = 0; r < rendererGroups.length; r++) {
            rendererGroups[r] = new TrackGroupArray(perRenderer.get(r).toArray(new TrackGroup[0]));
        }
        MappedTrackInfo info = new MappedTrackInfo(rendererTrackTypes.clone(), rendererGroups,
                new TrackGroupArray(unmapped.toArray(new TrackGroup[0])));
        TrackSelection[] selections = selectTracks(info);
        // Set as soon as tracks are chosen; ExoPlayer sets it only when the selection is
        // activated.
        currentMappedTrackInfo = info;
        return new TrackSelectionArray(selections);
    }

    /** One selection (or null) per renderer of the mapped info. */
    protected abstract TrackSelection[] selectTracks(MappedTrackInfo mappedTrackInfo);

    private static int trackTypeOf(String mimeType) {
        if (MimeTypes.isVideo(mimeType)) {
            return C.TRACK_TYPE_VIDEO;
        } else if (MimeTypes.isAudio(mimeType)) {
            return C.TRACK_TYPE_AUDIO;
        } else if (MimeTypes.isText(mimeType)) {
            return C.TRACK_TYPE_TEXT;
        }
        return C.TRACK_TYPE_UNKNOWN;
    }
}
