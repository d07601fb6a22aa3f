package com.alsavio;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallevan.R;
import com.dallevan.model.SubtitleList;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

/**
 * PlayerFragmentLive (the app's inline ExoPlayer fragment) that also reports playback to a
 * SeekPercentageUpddateListener: the same view-count windows as PlayerPlaylistActivity (50 once
 * per entry into 10-30 %, 100 once per entry into 60-80 %, checkForStopPlayer at the end) and the
 * watched position when the player stops. A video that isn't live shows its elapsed time, not the live marker.
 */
public class PlayerFragment extends PlayerFragmentLive {

    /** The detail page's player callbacks; the same three as PlayerPlaylistActivity's. */
    public interface FullScreenInterface extends PlayerPlaylistActivity.FullScreenInterface {
    }

    public interface SeekPercentageUpddateListener {
        void updateSeekPercent(int percent);

        /** Seconds: where to resume (0 once finished), the video, where watching began, where it ended. */
        void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition);

        void checkForStopPlayer();
    }

    private SeekPercentageUpddateListener seekListener;
    private boolean isLive;

    private final Handler seekHandler = new Handler(Looper.getMainLooper());
    private boolean isInSeekWindow;
    private boolean isStopReported;
    private final Runnable seekCheck = new Runnable() {
        @Override
        public void run() {
            checkSeekPercent();
            seekHandler.postDelayed(this, 1000);
        }
    };

    /**
     * The first fourteen arguments are PlayerFragmentLive's. listener gets the seek reports and,
     * when it also implements PlayerFragmentLive.FullScreenInterface, the full-screen callbacks.
     * The callers' other arguments (text, a reference and the trailing flags and numbers) are not
     * read by this player.
     */
    public static Fragment newInstance(String uri, String actionView, int isDemo, int videoReferenceId, String videoTitle,
                                       String imageUrl, String videoCreatedDate, boolean restartDownload, int isPremium,
                                       String videoDesc, String baseurl, List<SubtitleList> subtitlesList, boolean isLive,
                                       List<MediaQueueItem> queueItems, String extraText, Object extraReference,
                                       SeekPercentageUpddateListener listener, Object... extras) {
        PlayerFragmentLive.newInstance(uri, actionView, isDemo, videoReferenceId, videoTitle, imageUrl, videoCreatedDate,
                restartDownload, isPremium, videoDesc, baseurl, subtitlesList, isLive, queueItems,
                listener instanceof PlayerFragmentLive.FullScreenInterface ? (PlayerFragmentLive.FullScreenInterface) listener : null);
        PlayerFragment fragment = new PlayerFragment();
        fragment.seekListener = listener;
        fragment.isLive = isLive;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isLive) {
            view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_live).setVisibility(View.GONE);
            view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_live_bullet).setVisibility(View.GONE);
            view.findViewById(com.google.android.exoplayer2.ui.R.id.exo_position).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        seekHandler.removeCallbacks(seekCheck);
        seekHandler.post(seekCheck);
    }

    @Override
    public void onPause() {
        seekHandler.removeCallbacks(seekCheck);
        super.onPause();
    }

    /** Reports the position before PlayerFragmentLive releases the player. */
    @Override
    public void onStop() {
        Player player = currentPlayer();
        if (player != null && seekListener != null && player.getDuration() > 0) {
            long position = player.getCurrentPosition();
            double end = position / 1000.0;
            seekListener.updateSeekPosition(position >= player.getDuration() ? 0.0 : end, videoId, 0.0, end);
        }
        super.onStop();
    }

    private void checkSeekPercent() {
        Player player = currentPlayer();
        if (player == null || seekListener == null || player.getDuration() <= 0) {
            return;
        }
        long playedPercent = player.getCurrentPosition() * 100 / player.getDuration();
        if (playedPercent > 9 && playedPercent < 31) {
            if (!isInSeekWindow) {
                seekListener.updateSeekPercent(50);
            }
            isInSeekWindow = true;
        } else if (playedPercent > 59 && playedPercent < 81) {
            if (!isInSeekWindow) {
                seekListener.updateSeekPercent(100);
            }
            isInSeekWindow = true;
        } else {
            if (playedPercent >= 100 && !isStopReported) {
                seekListener.checkForStopPlayer();
            }
            isStopReported = playedPercent >= 100;
            isInSeekWindow = false;
        }
    }

    private Player currentPlayer() {
        View view = getView();
        PlayerView playerView = view == null ? null : view.findViewById(R.id.player_view);
        return playerView == null ? null : playerView.getPlayer();
    }
}
