/*
 * Binds the mini player's views to the activity's MediaControllerCompat. onConnected takes the
 * controller, paints its current metadata and state, then registers mCallback, which forwards
 * later changes to the private onMetadataChanged and onPlaybackStateChanged. The buttons send
 * transport controls through whichever controller the activity holds at click time, so they work
 * whether or not a callback is registered. onStop and onDestroyView unregister from the controller
 * recorded in mController, and onDestroyView also drops the binding. Every view update checks the
 * binding first, so late callbacks and art fetches after that point are ignored.
 */
package com.alsavio.audioplayer.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alsavio.PlayerAudioActivity;
import com.alsavio.audioplayer.AlbumArtCache;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.utils.LogHelper;
import com.dallevan.R;
import com.dallevan.databinding.FragmentPlaybackBinding;

/**
 * The mini player at the bottom of every BaseActivity (layout fragment_playback): art, title,
 * artist, previous, play/pause, next and close. A tap on the song opens PlayerAudioActivity; close
 * stops playback. It is a platform Fragment because BaseActivity finds it through
 * getFragmentManager(). BaseActivity calls onConnected once the activity has a media controller.
 */
public class PlaybackControlsFragment extends Fragment {

    /**
     * The 24-character class name is longer than the 17 characters allowed after the "audio_"
     * prefix, so it is cut to its first 16 and the tag is "audio_PlaybackControls".
     */
    private static final String TAG = LogHelper.makeLogTag(PlaybackControlsFragment.class);

    /**
     * Null before onCreateView and after onDestroyView; every view update and onConnected check
     * it.
     */
    private FragmentPlaybackBinding binding;
    /**
     * URL of the art last asked for, used to skip refetching the same art and to drop fetch
     * results that belong to an older song.
     */
    private String mArtUrl;
    /**
     * The controller that mCallback is registered on, kept so unregister removes it from that
     * controller even if the activity has since been given another.
     */
    private MediaControllerCompat mController;

    /**
     * One callback instance is reused, so registering and unregistering always refer to the same
     * object.
     */
    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            LogHelper.d(TAG, "Received playback state change to state ", state);
            PlaybackControlsFragment.this.onPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Null metadata leaves the last shown song on screen.
            if (metadata == null) {
                return;
            }
            LogHelper.d(TAG, "Received metadata state change to mediaId=",
                    metadata.getDescription().getMediaId(),
                    " song=", metadata.getDescription().getTitle());
            PlaybackControlsFragment.this.onMetadataChanged(metadata);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPlaybackBinding.inflate(inflater, container, false);

        binding.playPause.setEnabled(true);
        binding.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaControllerCompat controller = getController();
                // Decides from the controller's state at click time, not from the icon shown; with
                // no controller or no state the tap does nothing.
                PlaybackStateCompat state = controller == null ? null : controller.getPlaybackState();
                if (state == null) {
                    return;
                }
                // Playing or buffering pauses; any other state, such as paused, stopped or none,
                // asks to play. onPlaybackStateChanged maps the same two states to the pause icon,
                // so the icon and the action agree.
                switch (state.getState()) {
                    case PlaybackStateCompat.STATE_PLAYING: // fall through
                    case PlaybackStateCompat.STATE_BUFFERING:
                        controller.getTransportControls().pause();
                        break;
                    default:
                        controller.getTransportControls().play();
                        break;
                }
            }
        });
        binding.prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaControllerCompat controller = getController();
                if (controller != null) {
                    controller.getTransportControls().skipToPrevious();
                }
            }
        });
        binding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaControllerCompat controller = getController();
                if (controller != null) {
                    controller.getTransportControls().skipToNext();
                }
            }
        });
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is null once the fragment is detached, and stopPlay needs it as a
                // context.
                if (getActivity() != null) {
                    MusicService.stopPlay(getActivity());
                }
            }
        });
        binding.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, PlayerAudioActivity.class);
                // If PlayerAudioActivity is already on top of the task it is reused rather than
                // stacked a second time.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.d(TAG, "fragment.onStart");
        // Re-registers after onStop; when the activity has no controller yet, nothing is
        // registered here.
        if (getController() != null) {
            onConnected();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.d(TAG, "fragment.onStop");
        // Stops updates while hidden; onStart registers again and repaints the current state.
        unregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before the binding is dropped; unregister does nothing when onStop already
        // did it.
        unregister();
        binding = null;
    }

    /**
     * Follows the activity's controller: shows its current song and state and listens for
     * changes. Calling it again moves the listener to the activity's current controller.
     */
    public void onConnected() {
        MediaControllerCompat controller = getController();
        LogHelper.d(TAG, "onConnected, mediaController==null? ", controller == null);
        // Without a view there is nothing to paint, so no callback is registered either.
        if (controller == null || binding == null) {
            return;
        }
        // Removing the old registration first keeps a single registration even when both onStart
        // and BaseActivity call this.
        unregister();
        mController = controller;
        // The current values are painted before registering, because the callback reports only
        // later changes.
        onMetadataChanged(controller.getMetadata());
        onPlaybackStateChanged(controller.getPlaybackState());
        controller.registerCallback(mCallback);
    }

    private void unregister() {
        if (mController != null) {
            mController.unregisterCallback(mCallback);
            mController = null;
        }
    }

    private MediaControllerCompat getController() {
        Activity activity = getActivity();
        // Null when the fragment is detached or the activity has no controller set.
        return activity == null ? null : MediaControllerCompat.getMediaController(activity);
    }

    private void onMetadataChanged(MediaMetadataCompat metadata) {
        if (binding == null || metadata == null) {
            return;
        }
        MediaDescriptionCompat description = metadata.getDescription();
        binding.title.setText(description.getTitle());
        binding.title.setSelected(true);
        binding.artist.setText(description.getSubtitle());
        // Jingles cannot be skipped.
        int skipVisibility = metadata.getLong("__IS_JINGLE__") == 1 ? View.INVISIBLE : View.VISIBLE;
        // getLong gives 0 for a missing key, so ordinary tracks keep the buttons; INVISIBLE keeps
        // their space so the row does not shift.
        binding.prev.setVisibility(skipVisibility);
        binding.next.setVisibility(skipVisibility);

        String artUrl = description.getIconUri() == null ? null : description.getIconUri().toString();
        // With no art, mArtUrl is cleared so that the next art URL, even the one shown before, is
        // loaded again.
        if (artUrl == null) {
            mArtUrl = null;
            binding.albumArt.setImageResource(R.mipmap.ic_launcher);
            return;
        }
        // Metadata updates for the song whose art is already shown do not refetch it.
        if (artUrl.equals(mArtUrl)) {
            return;
        }
        mArtUrl = artUrl;
        AlbumArtCache cache = AlbumArtCache.getInstance();
        // Looks in the cache first, then falls back to the bitmap carried in the description.
        Bitmap art = cache.getIconImage(artUrl);
        if (art == null) {
            art = description.getIconBitmap();
        }
        if (art != null) {
            binding.albumArt.setImageBitmap(art);
            return;
        }
        // The placeholder stays until the asynchronous fetch returns.
        binding.albumArt.setImageResource(R.mipmap.ic_launcher);
        // Example: art A is still fetching when song B with art B arrives; mArtUrl becomes B, so
        // A's late result fails the equals check and is dropped.
        cache.fetch(getActivity(), artUrl, new AlbumArtCache.FetchListener() {
            @Override
            public void onFetched(String artUrl, Bitmap bitmap, Bitmap icon) {
                // A newer item may have replaced the one this art belongs to.
                if (binding != null && artUrl.equals(mArtUrl) && icon != null) {
                    binding.albumArt.setImageBitmap(icon);
                }
            }
        });
    }

    private void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (binding == null || state == null) {
            return;
        }
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
            case PlaybackStateCompat.STATE_BUFFERING:
                binding.playPause.setImageResource(R.drawable.uamp_ic_pause_white_24dp);
                break;
            default:
                binding.playPause.setImageResource(R.drawable.uamp_ic_play_arrow_white_24dp);
                break;
        }
    }
}
