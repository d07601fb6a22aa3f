/*
 * Each post row keeps one ExoPlayer for its lifetime. A bind calls bindVideo, which creates the
 * player once, prepares the row's HLS url through prepare and leaves playback to the player
 * controls. A rebind to the same url is skipped through preparedUrl, so the loaded media is kept;
 * a different url prepares a new source on the same player. Rebinding and recycling only pause,
 * and release happens only when newPlayer replaces a player. One presenter and one FeedReactions
 * serve every post row, and premium checks read the stored is_subscribed preference at each bind.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.FResponse;
import com.dallevan.model.MostPopular;
import com.dallevan.shorts.model.ShortVideoBinder;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.fragment.CommentBottomSheet;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The video feed: row 0 is the most popular video (PostViewHolder), then one row per video post
 * (YourViewHolder, post i - 1 at row i). Each row has its own inline player, made when the row is
 * bound and prepared without playing; the player's controls start it. Embedded posts play in a
 * YouTube view. Premium videos are gated for unsubscribed users.
 */
public class VideoFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only row 0 gets the popular type, even when mostPopulars is empty; PostViewHolder.bind then
     * collapses that row.
     */
    private static final int VIEW_TYPE_POPULAR = 0;
    private static final int VIEW_TYPE_POST = 1;

    private final Context context;
    private final Activity activity;
    /**
     * The caller's list itself is kept when it is not null, so posts the feed screen appends show
     * up here; getDataList hands back this same object.
     */
    private final List<FResponse> dataList;
    private final List<MostPopular> mostPopulars;
    private final ISocialMediaPresenter iSocialMediaPresenter;
    private final FragmentManager fragmentManager;
    /**
     * A single instance serves every post row: setUp runs once per holder when it is created, and
     * bind runs on every bind.
     */
    private final FeedReactions reactions;

    public VideoFeedAdapter(Context context, Activity activity, List<FResponse> dataList, ISocialMediaView iSocialMediaView, FragmentManager fragmentManager, List<MostPopular> mostPopulars) {
        this.context = context;
        this.activity = activity;
        // A null list becomes empty, so getItemCount is at least 1 and the popular row always
        // exists.
        this.dataList = dataList != null ? dataList : new ArrayList<>();
        this.mostPopulars = mostPopulars != null ? mostPopulars : new ArrayList<>();
        this.iSocialMediaPresenter = new ISocialMediaPresenter(iSocialMediaView);
        this.fragmentManager = fragmentManager;
        this.reactions = new FeedReactions(activity);

        // The feed screen announces a new page by list index (old size, added). Row numbers are one
        // higher, so the last row is then still showing the post it had before; it is redrawn.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Example: with 10 posts, the screen appends 5 and announces (10, 5). Since 10 + 5
                // equals the new size of 15, row 15 is redrawn with post 14. Inserts that do not
                // end at the list end are left alone.
                if (positionStart + itemCount == VideoFeedAdapter.this.dataList.size()) {
                    notifyItemChanged(VideoFeedAdapter.this.dataList.size());
                }
            }
        });
    }

    public List<FResponse> getDataList() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? VIEW_TYPE_POPULAR : VIEW_TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_POPULAR) {
            return new PostViewHolder(inflater.inflate(R.layout.popular_video_layout, parent, false));
        }
        return new YourViewHolder(inflater.inflate(R.layout.item_video_feed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. Row 0 gets the first popular entry or null; row 3, for
        // example, shows dataList.get(2).
        if (holder instanceof PostViewHolder) {
            ((PostViewHolder) holder).bind(mostPopulars.isEmpty() ? null : mostPopulars.get(0));
        } else {
            ((YourViewHolder) holder).bind(dataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the popular row, so an empty feed still has one row.
        return dataList.size() + 1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only YourViewHolder and PostViewHolder are ever created, so every other holder is cast
        // to PostViewHolder. The player is paused, not released, and is reused when the holder is
        // bound again.
        SimpleExoPlayer player = holder instanceof YourViewHolder ? ((YourViewHolder) holder).exoPlayer
                : ((PostViewHolder) holder).exoPlayer;
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    private void openSubscription() {
        Intent subscription = new Intent(activity, SubscriptionActivity.class);
        subscription.putExtra("title", activity.getString(R.string.subscription_details));
        activity.startActivity(subscription);
    }

    private static boolean notSubscribed() {
        // A missing preference reads as 0, so a user with no stored flag is treated as not
        // subscribed.
        return AppController.getIntegerPreferences("is_subscribed", 0) == 0;
    }

    /**
     * A new player for the given view, released first if the holder had one.
     */
    private SimpleExoPlayer newPlayer(Context context, SimpleExoPlayer old, PlayerView playerView) {
        // Releasing the old player first means a holder never keeps two live players.
        if (old != null) {
            old.release();
        }
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        playerView.setPlayer(player);
        return player;
    }

    private void prepare(SimpleExoPlayer player, String hlsPlaylistUrl) {
        // The activity's application must be an AppController, since the data source factory is
        // taken from it.
        HlsMediaSource mediaSource = new HlsMediaSource.Factory(((AppController) activity.getApplication()).buildDataSourceFactory())
                .createMediaSource(Uri.parse(hlsPlaylistUrl));
        // Clearing playWhenReady before prepare makes preparing load the media without starting
        // it.
        player.setPlayWhenReady(false);
        player.prepare(mediaSource);
    }

    /**
     * Row 0: the most popular video with its counts. With no popular video the row is empty.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {
        /**
         * Stays null until the first playable bind, and is kept across rebinds.
         */
        public SimpleExoPlayer exoPlayer;
        /**
         * The url last prepared on exoPlayer; it is null while the player has nothing prepared.
         */
        private String preparedUrl;
        /**
         * True only when the current bind has an unlocked video with an HLS url; the play button
         * does nothing otherwise.
         */
        private boolean playable;
        PlayerView exoPlayerView;
        View exoPlayerViewCardView;
        ImageView thumbnailImage;
        ImageView playPauseVideo;
        TextView videoTitle;
        TextView likeNumber;
        TextView commentsNumber;
        TextView shareNumber;
        TextView videoViewsNumber;

        public PostViewHolder(View itemView) {
            super(itemView);
            exoPlayerView = itemView.findViewById(R.id.exoPlayerView);
            exoPlayerViewCardView = itemView.findViewById(R.id.exoPlayerViewCardView);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            playPauseVideo = itemView.findViewById(R.id.play_pause_video);
            videoTitle = itemView.findViewById(R.id.video_title);
            likeNumber = itemView.findViewById(R.id.like_number);
            commentsNumber = itemView.findViewById(R.id.comments_number);
            shareNumber = itemView.findViewById(R.id.share_number);
            videoViewsNumber = itemView.findViewById(R.id.video_views_number);
        }

        @SuppressLint("SetTextI18n")
        void bind(MostPopular popular) {
            // The holder may have been playing an earlier bind, so state is reset and playback
            // paused before anything else.
            playable = false;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
            if (popular == null) {
                itemView.setVisibility(View.GONE);
                // Setting the height to 0 along with GONE makes the empty row take no space; a
                // later bind with data restores WRAP_CONTENT.
                itemView.getLayoutParams().height = 0;
                return;
            }
            itemView.setVisibility(View.VISIBLE);
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videoTitle.setText(popular.getTitle());
            likeNumber.setText(String.valueOf(popular.getLikeCount()));
            commentsNumber.setText(popular.getComment_count() + "  " + activity.getResources().getString(R.string.comments));
            // The share count is never shown in this row.
            shareNumber.setVisibility(View.GONE);
            videoViewsNumber.setText(String.valueOf(popular.getViewCount()));
            // The thumbnail and play icon are reset on each bind, since the last bind may have
            // left the pause icon showing.
            thumbnailImage.setVisibility(View.VISIBLE);
            playPauseVideo.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
            // When there is no thumbnail, the poster image is used.
            Glide.with(context).load(popular.getThumbnailImage() != null ? popular.getThumbnailImage() : popular.getPosterImage()).into(thumbnailImage);

            // A premium video for a user without a subscription gets no player view, playable
            // stays false, and the button opens the subscription screen.
            if (popular.getIsPremium() == 1 && notSubscribed()) {
                exoPlayerView.setVisibility(View.GONE);
                playPauseVideo.setOnClickListener(v -> openSubscription());
                return;
            }
            exoPlayerView.setVisibility(View.VISIBLE);
            // With no url the player view is still shown, but playable stays false, so taps are
            // ignored.
            if (popular.getHlsPlaylistUrl() != null) {
                playable = true;
                initializeExoPlayer(popular.getHlsPlaylistUrl());
            }
            playPauseVideo.setOnClickListener(v -> {
                if (!playable) {
                    return;
                }
                // An idle player has nothing to play. Clearing preparedUrl makes the check in
                // initializeExoPlayer keep the same player and prepare the url again.
                if (exoPlayer.getPlaybackState() == Player.STATE_IDLE) {
                    preparedUrl = null;
                    initializeExoPlayer(popular.getHlsPlaylistUrl());
                }
                // Each tap flips playWhenReady. The thumbnail is hidden while the video plays and
                // the icon shows the next action.
                boolean play = !exoPlayer.getPlayWhenReady();
                exoPlayer.setPlayWhenReady(play);
                thumbnailImage.setVisibility(play ? View.GONE : View.VISIBLE);
                playPauseVideo.setImageResource(play ? com.google.android.exoplayer2.ui.R.drawable.pause : com.google.android.exoplayer2.ui.R.drawable.play);
            });
        }

        /**
         * Prepares the url on this row's player (a new one if it has none or it was released).
         */
        private void initializeExoPlayer(String hlsPlaylistUrl) {
            // The && binds tighter than ||: a new player is made when there is none, or when it is
            // idle while a url is recorded as prepared.
            if (exoPlayer == null || exoPlayer.getPlaybackState() == Player.STATE_IDLE && preparedUrl != null) {
                exoPlayer = newPlayer(itemView.getContext(), exoPlayer, exoPlayerView);
                preparedUrl = null;
            }
            // If the same url is already prepared, nothing is prepared again, so a rebind keeps
            // the loaded media.
            if (!hlsPlaylistUrl.equals(preparedUrl)) {
                preparedUrl = hlsPlaylistUrl;
                prepare(exoPlayer, hlsPlaylistUrl);
            }
        }

        /**
         * True while this row shows a playable video; its player then exists.
         */
        public boolean isPlayerVisible() {
            return playable && exoPlayer != null && exoPlayerView.getVisibility() == View.VISIBLE;
        }
    }

    /**
     * One video post: header, text, reactions, comments, share (the more icon) and the video.
     */
    public class YourViewHolder extends RecyclerView.ViewHolder {
        public SimpleExoPlayer exoPlayer;
        private String preparedUrl;
        private boolean playable;
        ImageView profilePic;
        TextView feedHeading;
        TextView feedDate;
        TextView feedDescription;
        TextView likeNumber;
        TextView dataNumber;
        TextView comment;
        ImageView feedTap;
        ReactButton likeButton;
        PlayerView exoPlayerView;
        YouTubePlayerView youTubePlayerView;
        /**
         * Set only once the YouTube view reports ready, in the callback of cueYoutube.
         */
        private com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer;
        /**
         * The last video id asked for; it lets a rebind to the same id skip cueing again.
         */
        private String cuedVideoId;

        public YourViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.admin_image_view);
            feedHeading = itemView.findViewById(R.id.feed_heading);
            feedDate = itemView.findViewById(R.id.feed_date);
            feedDescription = itemView.findViewById(R.id.feed_description);
            likeNumber = itemView.findViewById(R.id.like_number);
            dataNumber = itemView.findViewById(R.id.data_number);
            comment = itemView.findViewById(R.id.feed_comment);
            feedTap = itemView.findViewById(R.id.feed_tap);
            likeButton = itemView.findViewById(R.id.like_button);
            exoPlayerView = itemView.findViewById(R.id.exoPlayerView);
            youTubePlayerView = itemView.findViewById(R.id.youtube_player_view);
            // These title views from the layout are hidden in post rows.
            itemView.findViewById(R.id.video_title).setVisibility(View.GONE);
            itemView.findViewById(R.id.most_popular_title).setVisibility(View.GONE);
            // The like button is set up once per holder; each bind only attaches the post's data
            // to it.
            reactions.setUp(likeButton);
        }

        @SuppressLint("SetTextI18n")
        void bind(FResponse item) {
            if (item.getProfilePhoto() != null) {
                Glide.with(context).load(item.getProfilePhoto()).into(profilePic);
            }
            feedHeading.setText(item.getTitle());
            feedDate.setText(item.getPostTime());
            if (item.getDescription() != null) {
                feedDescription.setVisibility(View.VISIBLE);
                // Descriptions are rendered as HTML in legacy mode; a null description hides the
                // view.
                feedDescription.setText(HtmlCompat.fromHtml(item.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                feedDescription.setVisibility(View.GONE);
            }
            // A null comment count is shown as 0.
            int comments = item.getComment() == null ? 0 : item.getComment();
            dataNumber.setText(comments + "  " + activity.getResources().getString(R.string.comments));
            comment.setOnClickListener(v -> new CommentBottomSheet(item.getId(), 1).show(fragmentManager, "commentBottomSheet"));
            feedTap.setOnClickListener(v -> share(item));
            reactions.bind(likeButton, likeNumber, item, iSocialMediaPresenter, context);
            bindVideo(item);
        }

        private void bindVideo(FResponse item) {
            playable = false;
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
            // The asset's embed url takes precedence over the post's own.
            String embedUrl = item.getAsset() != null && item.getAsset().getEmbedUrl() != null ? item.getAsset().getEmbedUrl() : item.getEmbedUrl();
            // The post is locked when the user is not subscribed and either the post or its asset
            // has the premium flag set to 1.
            boolean locked = notSubscribed() && ((item.getIsPremium() != null && item.getIsPremium() == 1)
                    || (item.getAsset() != null && item.getAsset().getIsPremium() == 1));
            if (item.getIsEmbed() == 1 && embedUrl != null) {
                exoPlayerView.setVisibility(View.GONE);
                youTubePlayerView.setVisibility(View.VISIBLE);
                // When no id comes out of the url, cueYoutube returns with nothing cued.
                cueYoutube(ShortVideoBinder.youtubeVideoId(embedUrl));
                return;
            }
            // Leaving the YouTube path pauses any ready YouTube player this holder used before.
            if (youTubePlayer != null) {
                youTubePlayer.pause();
            }
            youTubePlayerView.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.VISIBLE);
            // The asset's HLS url takes precedence over the post's own.
            String url = item.getAsset() != null && item.getAsset().getHlsPlaylistUrl() != null ? item.getAsset().getHlsPlaylistUrl() : item.getHlsPlaylistUrl();
            // When the url is missing but the post is not locked, the listener is cleared and the
            // view stays empty; exoPlayer is only detached here, not released.
            if (locked || url == null) {
                // No player: a tap asks for a subscription instead.
                exoPlayerView.setUseController(false);
                exoPlayerView.setPlayer(null);
                exoPlayerView.setOnClickListener(locked ? v -> openSubscription() : null);
                return;
            }
            // The controller is restored and the subscription listener removed, since an earlier
            // bind may have gated this view.
            exoPlayerView.setUseController(true);
            exoPlayerView.setOnClickListener(null);
            playable = true;
            if (exoPlayer == null) {
                initializeExoPlayerInstance(itemView.getContext());
            }
            initializeExoPlayer(url);
            // The player is attached again because the gated path may have detached it.
            exoPlayerView.setPlayer(exoPlayer);
        }

        private void cueYoutube(String videoId) {
            // A null id or the id already cued is skipped, so rebinding the same video does not
            // cue it again.
            if (videoId == null || videoId.equals(cuedVideoId)) {
                return;
            }
            cuedVideoId = videoId;
            youTubePlayerView.getYouTubePlayerWhenReady(player -> {
                youTubePlayer = player;
                // cuedVideoId is read when the callback runs, so if several ids are requested
                // before the player is ready, the last one is cued.
                player.cueVideo(cuedVideoId, 0f);
            });
        }

        /**
         * Audio and video posts share the link of their asset (shorts with the shorts link).
         */
        private void share(FResponse item) {
            // Without an asset id there is nothing to link to, and the tap does nothing.
            if (item.getAsset() == null || item.getAsset().getId() == null) {
                return;
            }
            String id = String.valueOf(item.getAsset().getId());
            // An asset with the shorts flag set to 1 gets the shorts link; any other asset gets
            // the regular one.
            Uri uri = item.getAsset().getIsShorts() == 1 ? Utils.createShortShareUri(id, item.getAsset().getSlug(), activity)
                    : Utils.createShareUri(id, item.getAsset().getSlug(), activity);
            // The post's thumbnail takes precedence over the asset's, and an empty string is
            // passed when neither exists.
            String image = item.getThumbnailImage() != null ? item.getThumbnailImage() : item.getAsset().getThumbnailImage();
            Utils.buildDeepLink(uri, activity, image != null ? image : "", item.getTitle(), "");
        }

        /**
         * Makes a new player for this row and puts it on the row's player view.
         */
        public void initializeExoPlayerInstance(Context context) {
            // newPlayer releases the previous player. Clearing preparedUrl makes the next
            // initializeExoPlayer prepare its url.
            exoPlayer = newPlayer(context, exoPlayer, exoPlayerView);
            preparedUrl = null;
        }

        /**
         * Prepares the HLS playlist without starting it; a released player is made again.
         */
        public void initializeExoPlayer(String hlsPlaylistUrl) {
            if (hlsPlaylistUrl == null) {
                return;
            }
            // This is the same check as in PostViewHolder: a new player is made when there is
            // none, or when it is idle while a url is recorded as prepared.
            if (exoPlayer == null || exoPlayer.getPlaybackState() == Player.STATE_IDLE && preparedUrl != null) {
                initializeExoPlayerInstance(itemView.getContext());
            }
            if (!hlsPlaylistUrl.equals(preparedUrl)) {
                preparedUrl = hlsPlaylistUrl;
                prepare(exoPlayer, hlsPlaylistUrl);
            }
        }

        /**
         * True while this row shows a playable video; its player then exists.
         */
        public boolean isPlayerVisible() {
            return playable && exoPlayer != null && exoPlayerView.getVisibility() == View.VISIBLE;
        }
    }
}
