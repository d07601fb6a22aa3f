/*
 * Shows each FResponse as one row of a shared feed layout: a written answer with a like button, or
 * a post or video with comments, share and a media area. Binding fills the header, then the
 * actions, then the media. Which actions show depends on whether the item has an asset and on the
 * post type from FeedDataAdapter. Likes the user sets go into the adapter-wide likedAnswers map
 * and are sent through the presenter, so a rebound row shows the latest choice rather than the
 * server's. Each holder keeps one player across binds, paused on rebind and on recycle.
 */
package com.dallevan.llm.answer.presenter;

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
import androidx.fragment.app.FragmentActivity;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.llm.answer.view.ILLMSearchResultView;
import com.dallevan.model.FResponse;
import com.dallevan.model.Song;
import com.dallevan.socialmedia.view.feedsAdapter.FeedDataAdapter;
import com.dallevan.socialmedia.view.fragment.CommentBottomSheet;
import com.dallevan.socialmedia.view.fragment.PhotoActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers to a question, typed by media: the written answer (with its like), and the posts
 * and videos it points to (video with an inline player, audio, photo album). Premium media is
 * gated for unsubscribed users. Every row is a YourViewHolder; a row's player is made when the
 * row is bound and prepared without playing.
 */
public class LLMAnswerAdapter extends RecyclerView.Adapter<LLMAnswerAdapter.YourViewHolder> {
    /**
     * Codes compared with FeedDataAdapter.postType; any other code, or a video without a URL,
     * hides the whole media area.
     */
    private static final int POST_VIDEO = 1;
    private static final int POST_AUDIO = 2;
    private static final int POST_PHOTO = 3;

    private final Context context;
    private final Activity activity;
    private final List<FResponse> dataList;
    private final LLMSearchResultPresenter presenter;
    /**
     * Like state the user set on answers here, by answer id, so a redrawn row keeps it.
     */
    private final Map<Integer, Boolean> likedAnswers = new HashMap<>();

    public LLMAnswerAdapter(Context context, Activity activity, ArrayList<FResponse> dataList, ILLMSearchResultView view) {
        this.context = context;
        this.activity = activity;
        // A null list becomes an empty one, so getItemCount never fails; a given list is kept by
        // reference, not copied.
        this.dataList = dataList != null ? dataList : new ArrayList<>();
        this.presenter = new LLMSearchResultPresenter(view);
    }

    /**
     * Returns the live list, so a caller that changes it must also notify the adapter.
     */
    public List<FResponse> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public YourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves every row and the media kind is chosen in bind, so one holder can show
        // a video and later a photo.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_answer_layout, parent, false);
        return new YourViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YourViewHolder holder, int position) {
        holder.bind(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onViewRecycled(@NonNull YourViewHolder holder) {
        // Only pauses; the player stays with the holder and is reused when the holder is bound
        // again.
        super.onViewRecycled(holder);
        if (holder.exoPlayer != null) {
            holder.exoPlayer.setPlayWhenReady(false);
        }
    }

    /**
     * The asset's HLS URL wins over the item's own; null when both are null, which bindMedia
     * treats as no video.
     */
    private static String videoUrl(FResponse item) {
        if (item.getAsset() != null && item.getAsset().getHlsPlaylistUrl() != null) {
            return item.getAsset().getHlsPlaylistUrl();
        }
        return item.getHlsPlaylistUrl();
    }

    private void openSubscription() {
        Intent subscription = new Intent(activity, SubscriptionActivity.class);
        subscription.putExtra("title", activity.getString(R.string.subscription_details));
        activity.startActivity(subscription);
    }

    public class YourViewHolder extends FeedDataAdapter.PlayerHolder {
        /**
         * Set only in bindMedia, for an unlocked video with a URL; read by isPlayerVisible.
         */
        private boolean playable;

        ImageView profilePic;
        TextView feedHeading;
        TextView feedDate;
        ExpandableTextView feedDescription;
        View likeDetailLayout;
        ImageView likeButton;
        TextView likeNumber;
        TextView commentNumber;
        TextView comment;
        TextView feedShare;
        TextView shareNumber;
        View feedTypeContainer;
        View thumbnailLayout;
        View audioLayout;
        ImageView audioImage;
        ImageView playPauseAudio;
        TextView audioTitle;
        ImageView soloImage;
        TextView subscribeText;

        public YourViewHolder(View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.admin_image_view);
            feedHeading = itemView.findViewById(R.id.feed_heading);
            feedDate = itemView.findViewById(R.id.feed_date);
            feedDescription = itemView.findViewById(R.id.feed_description);
            likeDetailLayout = itemView.findViewById(R.id.like_detail_layout);
            likeButton = itemView.findViewById(R.id.like_button);
            likeNumber = itemView.findViewById(R.id.like_number);
            commentNumber = itemView.findViewById(R.id.comments_number);
            comment = itemView.findViewById(R.id.feed_comment);
            feedShare = itemView.findViewById(R.id.feed_share);
            shareNumber = itemView.findViewById(R.id.share_number);
            feedTypeContainer = itemView.findViewById(R.id.feed_type_container);
            thumbnailLayout = itemView.findViewById(R.id.feed_thumbnail_layout);
            audioLayout = itemView.findViewById(R.id.feed_Audio_layout);
            audioImage = itemView.findViewById(R.id.audio_image);
            playPauseAudio = itemView.findViewById(R.id.play_pause_audio);
            audioTitle = itemView.findViewById(R.id.audio_tt);
            soloImage = itemView.findViewById(R.id.solo_image);
            subscribeText = itemView.findViewById(R.id.is_subscribe_text);
            // Feed parts this list never uses are hidden once per holder, because bind never shows
            // them again.
            itemView.findViewById(R.id.seekBar1).setVisibility(View.GONE);
            itemView.findViewById(R.id.video_view_feed).setVisibility(View.GONE);
            itemView.findViewById(R.id.recyclerView).setVisibility(View.GONE);
            itemView.findViewById(R.id.video_progress_bar).setVisibility(View.GONE);
            itemView.findViewById(R.id.web_youtube_view).setVisibility(View.GONE);
            itemView.findViewById(R.id.feed_text).setVisibility(View.GONE);
            itemView.findViewById(R.id.feed_tap).setVisibility(View.GONE);
            itemView.findViewById(R.id.video_views_number).setVisibility(View.GONE);
        }

        @SuppressLint("SetTextI18n")
        void bind(FResponse item) {
            if (item.getProfilePhoto() != null) {
                Glide.with(context).load(item.getProfilePhoto()).into(profilePic);
            }
            feedHeading.setText(item.getTitle());
            feedDate.setText(item.getPostTime());
            // A null description hides the view; otherwise its HTML is rendered in legacy mode.
            if (item.getDescription() != null) {
                feedDescription.setVisibility(View.VISIBLE);
                feedDescription.setText(HtmlCompat.fromHtml(item.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                feedDescription.setVisibility(View.GONE);
            }
            // bindActions runs before bindMedia; both reset every view they touch, so no state
            // from an earlier item remains.
            bindActions(item);
            bindMedia(item);
        }

        /**
         * The written answer can be liked (like_answer); posts and videos have comments and share.
         */
        private void bindActions(FResponse item) {
            // A row is a written answer when it has no asset and is not a video; a photo-type item
            // without an asset still gets the like button.
            boolean answer = item.getAsset() == null && FeedDataAdapter.postType(item) != POST_VIDEO;
            likeDetailLayout.setVisibility(answer ? View.VISIBLE : View.GONE);
            comment.setVisibility(answer ? View.GONE : View.VISIBLE);
            commentNumber.setVisibility(answer ? View.GONE : View.VISIBLE);
            feedShare.setVisibility(answer ? View.GONE : View.VISIBLE);
            // The share count stays hidden in every case.
            shareNumber.setVisibility(View.GONE);
            if (answer) {
                // A missing like or isLike object counts as not liked with a total of 0.
                boolean serverLiked = item.getIsLike() != null && item.getIsLike().getStatus();
                int serverTotal = item.getLike() != null ? item.getLike().getTotal() : 0;
                // The server total includes the user's own like when serverLiked.
                int others = serverLiked ? serverTotal - 1 : serverTotal;
                // A like set in this adapter overrides the server state for that answer id.
                Boolean override = likedAnswers.get(item.getId());
                showLike(override != null ? override : serverLiked, others);
                likeButton.setOnClickListener(v -> {
                    // Reads the map at tap time, not the bind-time value, so taps alternate:
                    // server liked with total 5 gives others 4; the first tap unlikes and shows 4,
                    // the second likes and shows 5.
                    Boolean current = likedAnswers.get(item.getId());
                    boolean nowLiked = !(current != null ? current : serverLiked);
                    likedAnswers.put(item.getId(), nowLiked);
                    showLike(nowLiked, others);
                    // The row updates before the request is sent, and no result is awaited here; 1
                    // means liked and 0 unliked.
                    presenter.sendLike(context, String.valueOf(item.getId()), nowLiked ? 1 : 0);
                });
            } else {
                // A null comment count shows as 0.
                int comments = item.getComment() == null ? 0 : item.getComment();
                commentNumber.setText(comments + "  " + activity.getResources().getString(R.string.comments));
                // The activity must be a FragmentActivity, or this cast throws when the comment
                // button is tapped.
                comment.setOnClickListener(v -> new CommentBottomSheet(item.getId(), 1)
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), "commentBottomSheet"));
                feedShare.setOnClickListener(v -> share(item));
            }
        }

        /**
         * others is the like count without the user's own like.
         */
        private void showLike(boolean liked, int others) {
            // Clamping keeps the count at zero or more: server liked with total 0 gives others -1,
            // so 0 when unliked and 1 when liked.
            int total = Math.max(0, others) + (liked ? 1 : 0);
            likeButton.setImageResource(liked ? R.drawable.like_emoji : R.drawable.feed_like);
            // A zero total hides the number but still sets its text.
            likeNumber.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            likeNumber.setText(String.valueOf(total));
        }

        private void bindMedia(FResponse item) {
            // Everything media-related is reset first, since this holder may have shown another
            // media kind before.
            playable = false;
            if (exoPlayer != null) {
                // Stops any video left playing from the item this holder showed before.
                exoPlayer.setPlayWhenReady(false);
            }
            feedTypeContainer.setVisibility(View.VISIBLE);
            thumbnailLayout.setVisibility(View.GONE);
            exoPlayerView.setVisibility(View.GONE);
            exoProgressBar.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
            soloImage.setVisibility(View.GONE);
            subscribeText.setVisibility(View.GONE);

            int postType = FeedDataAdapter.postType(item);
            if (postType == POST_VIDEO && videoUrl(item) != null) {
                thumbnailLayout.setVisibility(View.VISIBLE);
                thumbnailImage.setVisibility(View.VISIBLE);
                playPauseVideo.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
                Glide.with(context).load(FeedDataAdapter.imageOf(item)).into(thumbnailImage);
                // A locked video shows its thumbnail and the subscribe text, but the player view
                // stays hidden and playable stays false; the play tap opens the subscription
                // screen.
                if (FeedDataAdapter.isLocked(item)) {
                    subscribeText.setVisibility(View.VISIBLE);
                    playPauseVideo.setOnClickListener(v -> openSubscription());
                } else {
                    exoPlayerView.setVisibility(View.VISIBLE);
                    playable = true;
                    // The player is made only once per holder; later binds reuse it and only load
                    // the new URL.
                    if (exoPlayer == null) {
                        initializeExoPlayerInstance(itemView.getContext());
                    }
                    initializeExoPlayer(videoUrl(item));
                    // The URL is computed again at tap time from the bound item.
                    playPauseVideo.setOnClickListener(v -> togglePlay(videoUrl(item)));
                }
            } else if (postType == POST_AUDIO && item.getAsset() != null && item.getAsset().getId() != null) {
                audioLayout.setVisibility(View.VISIBLE);
                audioTitle.setText(item.getAsset().getAudioTitle());
                Glide.with(context).load(FeedDataAdapter.imageOf(item)).into(audioImage);
                playPauseAudio.setOnClickListener(v -> {
                    if (FeedDataAdapter.isLocked(item)) {
                        openSubscription();
                    } else {
                        // Plays the item as a one-song queue starting at index 0.
                        List<Song> songs = new ArrayList<>();
                        songs.add(FeedDataAdapter.songOf(item));
                        AppController.playSongIndex(activity, 0, songs);
                    }
                });
            } else if (postType == POST_PHOTO) {
                soloImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(FeedDataAdapter.imageOf(item)).into(soloImage);
                // The photo screen receives only the item id.
                soloImage.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    intent.putExtra("id", item.getId());
                    activity.startActivity(intent);
                });
            } else {
                // Nothing to show, so the media area collapses entirely.
                feedTypeContainer.setVisibility(View.GONE);
            }
        }

        private void share(FResponse item) {
            // Without an asset id there is no link to build, so the tap does nothing.
            if (item.getAsset() == null || item.getAsset().getId() == null) {
                return;
            }
            // A missing image becomes an empty string before the link is built.
            String image = FeedDataAdapter.imageOf(item) != null ? FeedDataAdapter.imageOf(item) : "";
            if (FeedDataAdapter.postType(item) == POST_AUDIO) {
                // Audio links use the album id, slug and asset id, with the audio title; other
                // posts use the asset id and slug, with the item title.
                Uri uri = Utils.createAudioShareUri(item.getAsset().getAlbumId() + "", item.getAsset().getSlug(), activity, String.valueOf(item.getAsset().getId()));
                Utils.buildAudioDeepLink(uri, activity, image, item.getAsset().getAudioTitle(), "");
            } else {
                Uri uri = Utils.createShareUri(String.valueOf(item.getAsset().getId()), item.getAsset().getSlug(), activity);
                Utils.buildDeepLink(uri, activity, image, item.getTitle(), "");
            }
        }

        /**
         * True while this row shows a playable video; its player then exists.
         */
        public boolean isPlayerVisible() {
            // All three must hold: a playable video was bound, the player exists, and its view is
            // shown; a locked video fails the first check.
            return playable && exoPlayer != null && exoPlayerView.getVisibility() == View.VISIBLE;
        }
    }
}
