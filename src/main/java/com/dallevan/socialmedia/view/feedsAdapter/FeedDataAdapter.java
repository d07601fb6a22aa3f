package com.dallevan.socialmedia.view.feedsAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.FResponse;
import com.dallevan.model.Song;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.fragment.CommentBottomSheet;
import com.dallevan.socialmedia.view.fragment.MyWebClient;
import com.dallevan.socialmedia.view.fragment.PhotoActivity;
import com.dallevan.socialmedia.view.fragment.PhotoLevel2Fragment;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The mixed post feed (and the post search results). Every post shows its header, text, likes
 * (reactions), comments and share; below that its media by post_asset_type_id: 1 video (an inline
 * player, or the embed page in a WebView when is_embed is 1), 2 audio, 3 a photo album, anything
 * else text only. Premium media is gated for unsubscribed users.
 */
public class FeedDataAdapter extends RecyclerView.Adapter<FeedDataAdapter.YourViewHolder> {
    private static final int POST_VIDEO = 1;
    private static final int POST_AUDIO = 2;
    private static final int POST_PHOTO = 3;

    /**
     * The screen showing the feed. MyWebClient uses it for the embed page's full-screen request, so
     * the newest adapter's activity is the one used.
     */
    public static Activity activity;

    private final Context context;
    private final Activity hostActivity;
    private final List<FResponse> dataList;
    private final ISocialMediaPresenter iSocialMediaPresenter;
    private final FragmentManager fragmentManager;
    /**
     * 1 for the search screen, whose first result may open its comments (isComment).
     */
    private final int type;
    private int isComment;
    /**
     * Rows the list has been told about, so a list emptied by the caller is redrawn in full.
     */
    private int shownCount;
    private final FeedReactions reactions;

    public FeedDataAdapter(Context context, Activity activity, List<FResponse> dataList, ISocialMediaView iSocialMediaView, FragmentManager fragmentManager) {
        this(context, activity, dataList, iSocialMediaView, fragmentManager, 0, 0);
    }

    /**
     * dataList is kept, not copied: the caller pages on its size and clears it for a new search.
     */
    public FeedDataAdapter(Context context, Activity activity, List<FResponse> dataList, ISocialMediaView iSocialMediaView, FragmentManager fragmentManager, int type, int isComment) {
        this.context = context;
        FeedDataAdapter.activity = activity;
        this.hostActivity = activity;
        this.dataList = dataList != null ? dataList : new ArrayList<>();
        this.iSocialMediaPresenter = new ISocialMediaPresenter(iSocialMediaView);
        this.fragmentManager = fragmentManager;
        this.type = type;
        this.isComment = isComment;
        this.shownCount = this.dataList.size();
        this.reactions = new FeedReactions(activity);
    }

    /**
     * Appends a page. The caller may pass the adapter's own list (cached posts shown first), which
     * is then only redrawn, as is a list the caller has emptied since (a first page or a new search).
     */
    public void addItems(List<FResponse> items) {
        boolean appended = items != dataList && dataList.size() == shownCount;
        if (items != dataList && items != null) {
            dataList.addAll(items);
        }
        int added = dataList.size() - shownCount;
        if (added > 0 && appended) {
            notifyItemRangeInserted(shownCount, added);
        } else {
            notifyDataSetChanged();
        }
        shownCount = dataList.size();
    }

    public List<FResponse> getDataList() {
        return dataList;
    }

    /**
     * 1 opens the comments of the first result when it is shown; a typed search resets it to 0.
     */
    public void updateIsComment(int isComment) {
        this.isComment = isComment;
    }

    @NonNull
    @Override
    public YourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feeds_container_layout, parent, false);
        return new YourViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull YourViewHolder holder, int position) {
        FResponse item = dataList.get(position);

        if (item.getProfilePhoto() != null) {
            Glide.with(context).load(item.getProfilePhoto()).into(holder.profilePic);
        }
        holder.feedHeading.setText(item.getTitle());
        holder.feedDate.setText(item.getPostTime());
        if (item.getDescription() != null) {
            holder.feedDescription.setVisibility(View.VISIBLE);
            holder.feedDescription.setText(HtmlCompat.fromHtml(item.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            holder.feedDescription.setVisibility(View.GONE);
        }
        holder.commentNumber.setText(count(item.getComment()) + "  " + hostActivity.getResources().getString(R.string.comments));
        holder.shareNumber.setText(" " + item.getShare() + "  " + hostActivity.getResources().getString(R.string.share));
        holder.videoViewsNumber.setVisibility(View.GONE);
        reactions.bind(holder.likeButton, holder.likeNumber, item, iSocialMediaPresenter, context);
        bindMedia(holder, item);

        holder.comment.setOnClickListener(v -> openComments(item));
        holder.feedShare.setOnClickListener(v -> share(item));

        // A post opened from a comment notification shows its comments once.
        if (type == 1 && isComment == 1 && position == 0) {
            isComment = 0;
            openComments(item);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onViewRecycled(@NonNull YourViewHolder holder) {
        super.onViewRecycled(holder);
        // The player is kept (the screen may still hold this holder as its current one) but
        // stopped, and the embed page is unloaded.
        if (holder.exoPlayer != null) {
            holder.exoPlayer.setPlayWhenReady(false);
        }
        holder.webYoutubeView.loadUrl("about:blank");
    }

    private void openComments(FResponse item) {
        CommentBottomSheet commentBottomSheet = new CommentBottomSheet(item.getId(), 1);
        commentBottomSheet.show(fragmentManager, "commentBottomSheet");
    }

    private static int count(Integer value) {
        return value == null ? 0 : value;
    }

    public static int postType(FResponse item) {
        return item.getPostAssetTypeId() == null ? 0 : item.getPostAssetTypeId();
    }

    public static boolean isLocked(FResponse item) {
        boolean premium = (item.getIsPremium() != null && item.getIsPremium() == 1)
                || (item.getAsset() != null && item.getAsset().getIsPremium() == 1);
        return premium && AppController.getIntegerPreferences("is_subscribed", 0) == 0;
    }

    /**
     * The asset's playlist, which is also what the feed screen reads for a row's player.
     */
    private static String videoUrl(FResponse item) {
        return item.getAsset() != null ? item.getAsset().getHlsPlaylistUrl() : null;
    }

    private static String embedUrl(FResponse item) {
        if (item.getAsset() != null && item.getAsset().getEmbedUrl() != null) {
            return item.getAsset().getEmbedUrl();
        }
        return item.getEmbedUrl();
    }

    public static String imageOf(FResponse item) {
        if (item.getThumbnailImage() != null && !item.getThumbnailImage().isEmpty()) {
            return item.getThumbnailImage();
        }
        if (item.getAsset() != null) {
            if (item.getAsset().getThumbnailImage() != null) {
                return item.getAsset().getThumbnailImage();
            }
            return item.getAsset().getPosterImage();
        }
        return item.getPosterImage();
    }

    private void bindMedia(YourViewHolder holder, FResponse item) {
        holder.feedTypeContainer.setVisibility(View.VISIBLE);
        holder.thumbnailLayout.setVisibility(View.GONE);
        holder.exoPlayerView.setVisibility(View.GONE);
        holder.exoProgressBar.setVisibility(View.GONE);
        holder.audioLayout.setVisibility(View.GONE);
        holder.soloImage.setVisibility(View.GONE);
        holder.webYoutubeView.setVisibility(View.GONE);
        holder.subscribeText.setVisibility(View.GONE);
        holder.feedTap.setVisibility(View.GONE);
        holder.feedShare.setVisibility(View.VISIBLE);
        if (holder.exoPlayer != null) {
            holder.exoPlayer.setPlayWhenReady(false);
        }

        int postType = postType(item);
        if (postType == POST_VIDEO && item.getIsEmbed() == 1 && embedUrl(item) != null) {
            holder.webYoutubeView.setVisibility(View.VISIBLE);
            holder.webYoutubeView.getSettings().setJavaScriptEnabled(true);
            // MyWebClient reaches the screen through the static field; this row's screen is
            // the one that must handle its full-screen request.
            FeedDataAdapter.activity = hostActivity;
            holder.webYoutubeView.setWebChromeClient(new MyWebClient(item));
            holder.webYoutubeView.loadUrl(embedUrl(item));
        } else if (postType == POST_VIDEO && videoUrl(item) != null) {
            holder.thumbnailLayout.setVisibility(View.VISIBLE);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            holder.playPauseVideo.setVisibility(View.VISIBLE);
            holder.playPauseVideo.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
            Glide.with(context).load(imageOf(item)).into(holder.thumbnailImage);
            if (isLocked(item)) {
                holder.subscribeText.setVisibility(View.VISIBLE);
                holder.playPauseVideo.setOnClickListener(v -> openSubscription());
            } else {
                holder.exoPlayerView.setVisibility(View.VISIBLE);
                // A player this holder already has is moved to the new post without playing.
                if (holder.exoPlayer != null && holder.exoPlayer.getPlaybackState() != Player.STATE_IDLE) {
                    holder.initializeExoPlayer(videoUrl(item));
                }
                holder.playPauseVideo.setOnClickListener(v -> holder.togglePlay(videoUrl(item)));
            }
        } else if (postType == POST_AUDIO) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            holder.feedTap.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageOf(item)).into(holder.audioImage);
            holder.playPauseAudio.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
            holder.playPauseAudio.setOnClickListener(v -> {
                if (isLocked(item)) {
                    openSubscription();
                } else if (item.getAsset() != null && item.getAsset().getId() != null) {
                    List<Song> songs = new ArrayList<>();
                    songs.add(songOf(item));
                    AppController.playSongIndex(hostActivity, 0, songs);
                }
            });
            holder.feedTap.setOnClickListener(v -> {
                if (item.getAsset() != null && item.getAsset().getId() != null) {
                    Song song = songOf(item);
                    Utils.showAlbumPopupOptions(hostActivity, song, Integer.parseInt(song.getId()), false, null, "", holder.getAdapterPosition(), false);
                }
            });
        } else if (postType == POST_PHOTO) {
            holder.soloImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageOf(item)).into(holder.soloImage);
            holder.soloImage.setOnClickListener(v -> {
                Intent intent = new Intent(hostActivity, PhotoActivity.class);
                intent.putExtra("id", item.getId());
                hostActivity.startActivity(intent);
            });
        } else {
            holder.feedTypeContainer.setVisibility(View.GONE);
            holder.feedShare.setVisibility(View.GONE);
        }
    }

    private void openSubscription() {
        Intent subscription = new Intent(hostActivity, SubscriptionActivity.class);
        subscription.putExtra("title", hostActivity.getString(R.string.subscription_details));
        hostActivity.startActivity(subscription);
    }

    public static Song songOf(FResponse item) {
        Song song = new Song();
        song.setUserId(AppController.getIntegerPreferences("user_id", 0));
        song.setId(String.valueOf(item.getAsset().getId()));
        song.setFilePath(item.getAsset().getThumbnailImage());
        song.setAudioUrl(item.getAsset().getHlsPlaylistUrl());
        song.setName(item.getAsset().getAudioTitle());
        song.setDuration(item.getAsset().getAudioDuration());
        song.setAudioSlug(item.getAsset().getSlug());
        song.setAlbumId(item.getAsset().getAlbumId());
        song.setArtist(item.getAsset().getArtistName());
        return song;
    }

    /**
     * Audio and video posts share a link to their asset, photo posts a link to the post's album;
     * text posts have no share.
     */
    private void share(FResponse item) {
        int postType = postType(item);
        if (postType == POST_AUDIO && item.getAsset() != null && item.getAsset().getId() != null) {
            Song song = songOf(item);
            Uri uri = AudioFeedAdapter.createAudioShareUri(song.getAlbumId() + "", song.getAudioSlug(), hostActivity, song.getId());
            AudioFeedAdapter.buildAudioDeepLink(uri, hostActivity, imageOf(item) != null ? imageOf(item) : "", song.getName(), "", item);
        } else if (postType == POST_VIDEO && item.getAsset() != null && item.getAsset().getId() != null) {
            Uri uri = Utils.createShareUri(String.valueOf(item.getAsset().getId()), item.getAsset().getSlug(), hostActivity);
            Utils.buildDeepLink(uri, hostActivity, imageOf(item) != null ? imageOf(item) : "", item.getTitle(), "");
        } else if (postType == POST_PHOTO) {
            Uri uri = PhotoLevel2Fragment.createImageDetailShareUri(item.getSlug(), hostActivity, String.valueOf(item.getId()), "");
            Utils.buildDeepLink(uri, hostActivity, imageOf(item) != null ? imageOf(item) : "", item.getTitle(), "");
        }
    }

    /**
     * A feed row's inline video: its player, the player view, the thumbnail with the play button
     * over it, and the buffering bar. The question answers' rows use it too.
     */
    public static class PlayerHolder extends RecyclerView.ViewHolder {
        /**
         * Created on demand (by the screen's visibility pass or a tap on play) and kept for the
         * holder's life; the screen pauses and releases it.
         */
        public SimpleExoPlayer exoPlayer;
        private String preparedUrl;
        protected final ImageView thumbnailImage;
        protected final ImageView playPauseVideo;
        protected final PlayerView exoPlayerView;
        protected final ProgressBar exoProgressBar;

        public PlayerHolder(View itemView) {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            playPauseVideo = itemView.findViewById(R.id.play_pause_video);
            exoPlayerView = itemView.findViewById(R.id.exoPlayerView);
            exoProgressBar = itemView.findViewById(R.id.exo_progress_bar);
        }

        /**
         * Makes a new player for this row and puts it on the row's player view. A player the row
         * had is released first.
         */
        public void initializeExoPlayerInstance(Context context) {
            if (exoPlayer != null) {
                exoPlayer.release();
            }
            exoPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
            preparedUrl = null;
            exoPlayerView.setPlayer(exoPlayer);
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    exoProgressBar.setVisibility(playWhenReady && playbackState == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                    if (playbackState == Player.STATE_ENDED) {
                        thumbnailImage.setVisibility(View.VISIBLE);
                        playPauseVideo.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                    }
                }
            });
        }

        /**
         * Prepares the HLS playlist without starting it; the same url is not prepared twice.
         */
        public void initializeExoPlayer(String hlsPlaylistUrl) {
            if (exoPlayer == null || hlsPlaylistUrl == null || hlsPlaylistUrl.equals(preparedUrl)) {
                return;
            }
            preparedUrl = hlsPlaylistUrl;
            HlsMediaSource mediaSource = new HlsMediaSource.Factory(((AppController) itemView.getContext().getApplicationContext()).buildDataSourceFactory())
                    .createMediaSource(Uri.parse(hlsPlaylistUrl));
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.prepare(mediaSource);
        }

        /**
         * Play or pause from the row's button. A missing or released player is made again for url.
         */
        protected void togglePlay(String url) {
            if (exoPlayer == null || exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                initializeExoPlayerInstance(itemView.getContext());
                initializeExoPlayer(url);
            }
            boolean play = !exoPlayer.getPlayWhenReady() || exoPlayer.getPlaybackState() == Player.STATE_ENDED;
            if (play && exoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                exoPlayer.seekTo(0);
            }
            exoPlayer.setPlayWhenReady(play);
            thumbnailImage.setVisibility(play ? View.GONE : View.VISIBLE);
            playPauseVideo.setImageResource(play ? com.google.android.exoplayer2.ui.R.drawable.pause : com.google.android.exoplayer2.ui.R.drawable.play);
        }
    }

    public class YourViewHolder extends PlayerHolder {

        ImageView profilePic;
        TextView feedHeading;
        TextView feedDate;
        ExpandableTextView feedDescription;
        TextView likeNumber;
        TextView commentNumber;
        TextView shareNumber;
        TextView videoViewsNumber;
        TextView comment;
        TextView feedShare;
        ReactButton likeButton;
        View feedTypeContainer;
        View thumbnailLayout;
        View audioLayout;
        ImageView audioImage;
        ImageView playPauseAudio;
        ImageView feedTap;
        ImageView soloImage;
        WebView webYoutubeView;
        TextView subscribeText;

        public YourViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.admin_image_view);
            feedHeading = itemView.findViewById(R.id.feed_heading);
            feedDate = itemView.findViewById(R.id.feed_date);
            feedDescription = itemView.findViewById(R.id.feed_description);
            likeNumber = itemView.findViewById(R.id.like_number);
            commentNumber = itemView.findViewById(R.id.comments_number);
            shareNumber = itemView.findViewById(R.id.share_number);
            videoViewsNumber = itemView.findViewById(R.id.video_views_number);
            comment = itemView.findViewById(R.id.feed_comment);
            feedShare = itemView.findViewById(R.id.feed_share);
            likeButton = itemView.findViewById(R.id.like_button);
            feedTypeContainer = itemView.findViewById(R.id.feed_type_container);
            thumbnailLayout = itemView.findViewById(R.id.feed_thumbnail_layout);
            audioLayout = itemView.findViewById(R.id.feed_Audio_layout);
            audioImage = itemView.findViewById(R.id.audio_image);
            playPauseAudio = itemView.findViewById(R.id.play_pause_audio);
            feedTap = itemView.findViewById(R.id.feed_tap);
            soloImage = itemView.findViewById(R.id.solo_image);
            webYoutubeView = itemView.findViewById(R.id.web_youtube_view);
            subscribeText = itemView.findViewById(R.id.is_subscribe_text);
            itemView.findViewById(R.id.video_view_feed).setVisibility(View.GONE);
            itemView.findViewById(R.id.recyclerView).setVisibility(View.GONE);
            itemView.findViewById(R.id.video_progress_bar).setVisibility(View.GONE);
            itemView.findViewById(R.id.feed_text).setVisibility(View.GONE);

            reactions.setUp(likeButton);
        }

        /**
         * True when this row shows an inline player (an unlocked, non-embedded video post).
         */
        public boolean isPlayerVisible() {
            return exoPlayerView.getVisibility() == View.VISIBLE;
        }
    }
}
