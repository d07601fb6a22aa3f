/*
 * Binds audio feed posts into RecyclerView rows, showing the poster photo, title, HTML
 * description, thumbnail, date and counts of likes, comments and shares. The constructor builds
 * the reaction set and two maps between reaction icon ids and numeric reaction types.
 * onBindViewHolder reads each item's stored type to set the like button, and the reaction listener
 * maps the chosen icon back to a type. It then redraws the count through updateLikesUI, sends the
 * type through the presenter and records it on the item. All rows share currentlyPlayingPosition
 * for playback, and sharing goes through createAudioShareUri and then buildAudioDeepLink, which
 * shortens the link before opening the share sheet.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.amrdeveloper.reactbutton.Reaction;
import com.bumptech.glide.Glide;
import com.alsavio.audioplayer.MusicService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.FResponse;
import com.dallevan.model.Song;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.fragment.CommentBottomSheet;
import com.dallevan.views.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads dataList by adapter position and indexes songs by that same position when playback starts,
 * so both lists must stay in the same order and be at least as long as each other for the rows
 * shown.
 */
public class AudioFeedAdapter extends RecyclerView.Adapter<AudioFeedAdapter.ViewHolder> {
 private ArrayList<FResponse> dataList;
    private ArrayList<Song> songs;
    private Context context;
    public Reaction likeReaction;
    public Reaction loveReaction;
    public Reaction hahaReaction;
    public Reaction sadReaction;
    public Reaction lovelyReaction;
    /**
     * Static, so every new adapter replaces the instance all adapters see. Its feed_like icon
     * differs from like_emoji, which keeps it a separate key in reactionMapping.
     */
    public static Reaction noLikeReaction;
    private Activity activity;
    /**
     * Keys are drawable resource ids, because the reaction the button reports is looked up by its
     * icon id. Each reaction needs its own drawable, or a later put would overwrite an earlier
     * type.
     */
    public Map<Integer, Integer> reactionMapping = new HashMap<>();
    /**
     * Inverse of reactionMapping: stored type (0 to 5) to the Reaction shown on the button. Type 0
     * is the no-like state.
     */
    public Map<Integer, Reaction> reverseReactionMapping = new HashMap<>();
    ISocialMediaPresenter iSocialMediaPresenter;
    private FragmentManager fragmentManager;
    /**
     * Adapter position of the row whose audio was started from this list, or -1 when none is. Only
     * that row is drawn with the pause icon.
     */
    private int currentlyPlayingPosition = -1;

    public AudioFeedAdapter(Activity activity, Context context, ArrayList<FResponse> dataList, ArrayList<Song> songs, ISocialMediaView iSocialMediaView , FragmentManager fragmentManager) {
        this.dataList = dataList;
        this.songs = songs;
        // Each adapter makes its own presenter around the given view. All like requests from this
        // list go through it.
        this.iSocialMediaPresenter=new ISocialMediaPresenter(iSocialMediaView);
        this.activity = activity;
        // context belongs to this adapter instance. The Glide calls
        // and sendLike use this value.
        this.context=context;
        this.fragmentManager =fragmentManager;
        // Each reaction takes its label from string resources, a hex text colour and an emoji
        // drawable. The drawable id also serves as the lookup key below.
        likeReaction = new Reaction(activity.getResources().getString(R.string.Like),"#FFFFFF", R.drawable.like_emoji);
        noLikeReaction=new Reaction(activity.getResources().getString(R.string.Like),"#FFFFFF", R.drawable.feed_like);
        loveReaction = new Reaction(activity.getResources().getString(R.string.Love),"#ED5167", R.drawable.heart_emoji);
        hahaReaction = new Reaction(activity.getResources().getString(R.string.Haha),"#FFD96A", R.drawable.happy_emoji);
        sadReaction = new Reaction(activity.getResources().getString(R.string.Sad),"#FFD96A", R.drawable.sad_emoji);
        lovelyReaction=new Reaction(activity.getResources().getString(R.string.Lovely),"#FFD96A", R.drawable.love_emoji);

        // Map reactions to their corresponding types
        reactionMapping.put(likeReaction.getReactIconId(), 1);
        reactionMapping.put(loveReaction.getReactIconId(), 2);
        reactionMapping.put(hahaReaction.getReactIconId(), 3);
        // Sad maps to 5 and lovely to 4, so types follow this table rather than the order the
        // reactions are declared in.
        reactionMapping.put(sadReaction.getReactIconId(), 5);
        reactionMapping.put(lovelyReaction.getReactIconId(), 4);
        reactionMapping.put(noLikeReaction.getReactIconId(),0);
        reverseReactionMapping.put(0,noLikeReaction);
        reverseReactionMapping.put(1, likeReaction);
        reverseReactionMapping.put(2, loveReaction);
        reverseReactionMapping.put(3, hahaReaction);
        reverseReactionMapping.put(5, sadReaction);
        reverseReactionMapping.put(4, lovelyReaction);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feeds_container_layout, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AudioFeedAdapter.ViewHolder holder, int position) {
        FResponse item = dataList.get(position);
        if (item.getProfilePhoto()!= null) {
            Glide.with(context).load(item.getProfilePhoto())
                    .into(holder.profile_pic);
        }
        holder.feedHeading.setText(item.getTitle());
        // Produces text such as "3  comments". The count is concatenated as it comes from the
        // item.
        holder.commentNumber.setText(item.getComment() + "  " + activity.getResources().getString(R.string.comments));
        holder.shareNumber.setText(" " + item.getShare() + "  " + activity.getResources().getString(R.string.share));
        if(item.getDescription()!=null){
            holder.feedDescription.setVisibility(View.VISIBLE);
            holder.feedDescription.setText(HtmlCompat.fromHtml(item.getDescription(),HtmlCompat.FROM_HTML_MODE_LEGACY));
        }else{
            holder.feedDescription.setVisibility(View.GONE);
        }
        // The post's own thumbnail wins. Otherwise the asset's thumbnail is used only when it is
        // non-null and not empty.
        if(item.getThumbnailImage()!=null && item!=null){
            Glide.with(context).load(item.getThumbnailImage()).into(holder.audio_thumb);
        }else if(item.getAsset()!=null && item.getAsset().getThumbnailImage()!=null &&!item.getAsset().getThumbnailImage().isEmpty()){
            Glide.with(context).load(item.getAsset().getThumbnailImage()).into(holder.audio_thumb);
        }
        holder.feedDate.setText(item.getPostTime());
        // The like count is hidden when the total is 0. With the user's own like it reads "N and
        // you", where N is the total less the user's own like, or just "you" when N is 0.
        holder.likeNumber.setVisibility(item.getLike().getTotal() > 0 ? View.VISIBLE : View.GONE);
        if (item.getLike().getTotal() > 0) {
            if (item.getIsLike().getStatus()) {
                int others = item.getLike().getTotal() - 1;
                holder.likeNumber.setText(others > 0 ? others + " " + activity.getResources().getString(R.string.and_you) : activity.getResources().getString(R.string.you));

            } else {
                holder.likeNumber.setText(String.valueOf(item.getLike().getTotal()));
            }
        }
        // Clears the listener left from this holder's previous binding before the stored reaction
        // is applied. A new listener is attached at the end of binding.
        holder.likeButton.setOnReactionChangeListener(null);
        if (item.getIsLike().getStatus()) {
            int intValue = item.getIsLike().getLikeType();
            Log.d("like", "onBindViewHolder: change like button " + intValue);
            // A type with no entry in reverseReactionMapping falls back to the type 0 reaction, so
            // the button still shows the plain like icon.
            Reaction reaction= reverseReactionMapping.get(intValue);
            if (reaction != null) {
                holder.likeButton.setCurrentReaction(reaction);
            } else {
                Log.d("like", "onBindViewHolder: Reaction is null for type " + intValue);
                holder.likeButton.setCurrentReaction(reverseReactionMapping.get(0));

            }
        } else {
            Log.d("like", "onBindViewHolder: default");
            holder.likeButton.setCurrentReaction(reverseReactionMapping.get(0));
        }

        // Update play/pause button
        if (position == currentlyPlayingPosition) {
            holder.play_pause_button.setImageResource(com.google.android.exoplayer2.ui.R.drawable.pause);
        } else {
            holder.play_pause_button.setImageResource(com.google.android.exoplayer2.ui.R.drawable.play);
        }

        // Handle play/pause button clicks
        holder.play_pause_button.setOnClickListener(v -> {
            // The position is the one captured when this row was bound. Tapping the playing row
            // stops the service and clears the marker. Any other row starts playback at that index
            // in songs. notifyDataSetChanged then rebinds every row, so the row that was playing
            // goes back to the play icon.
            if (currentlyPlayingPosition == position) {
                MusicService.stopPlay(activity);
                currentlyPlayingPosition = -1;
            } else {
                    AppController.playSongIndex(activity,position,songs);
                currentlyPlayingPosition = position;
            }
            notifyDataSetChanged();
        });

        holder.comment.setOnClickListener(v -> {
            // Opens the comment sheet for this post's id through the adapter's fragment manager.
            CommentBottomSheet commentBottomSheet = new CommentBottomSheet(item.getId(),1);
            commentBottomSheet.show(fragmentManager, "commentBottomSheet");
        });

        // The share listener is set only when the post has an asset with an id. Otherwise it is
        // cleared, so a recycled row cannot share the asset of the item it showed before.
        if (item.getAsset() != null && item.getAsset().getId() != null) {
            Song song= new Song();
            // The user id comes from preferences, with 0 when none is stored.
            song.setUserId(AppController.getIntegerPreferences("user_id",0));
            song.setId(String.valueOf(item.getAsset().getId()));
            song.setFilePath(item.getAsset().getThumbnailImage());
            song.setAudioUrl(item.getAsset().getHlsPlaylistUrl());
            song.setName(item.getAsset().getAudioTitle());
            song.setDuration(item.getAsset().getAudioDuration());
            song.setAudioSlug(item.getAsset().getSlug());
            song.setAlbumId(item.getAsset().getAlbumId());
            song.setArtist(item.getAsset().getArtistName());

            holder.feed_share.setOnClickListener(v -> {
                // For the preview image, the post thumbnail comes first, then the asset's audio
                // thumbnail, then an empty string.
                Uri uri = createAudioShareUri(song.getAlbumId()+"", song.getAudioSlug(), activity,song.getId());
                if(item.getThumbnailImage()!=null){
                    buildAudioDeepLink(uri, activity, item.getThumbnailImage(), song.getName(), "",item);
                }else if(item.getAsset().getAudioThumbnail()!=null){
                    buildAudioDeepLink(uri, activity, item.getAsset().getAudioThumbnail(), song.getName(), "", item);
                }else{
                    buildAudioDeepLink(uri, activity,"", song.getName(), "",item);
                }
            });
        } else {
            holder.feed_share.setOnClickListener(null);
        }


        // Builds the same Song as the share path, but at tap time. A post without an asset id
        // ignores the tap. The id string is parsed back to an int for the album options popup.
        holder.feed_tap.setOnClickListener(v -> {
            if (item.getAsset() != null && item.getAsset().getId() != null) {
                Song song= new Song();
                song.setUserId(AppController.getIntegerPreferences("user_id",0));
                song.setId(String.valueOf(item.getAsset().getId()));
                song.setFilePath(item.getAsset().getThumbnailImage());
                song.setAudioUrl(item.getAsset().getHlsPlaylistUrl());
                song.setName(item.getAsset().getAudioTitle());
                song.setDuration(item.getAsset().getAudioDuration());
                song.setAudioSlug(item.getAsset().getSlug());
                song.setAlbumId(item.getAsset().getAlbumId());
                song.setArtist(item.getAsset().getArtistName());
                Utils.showAlbumPopupOptions(activity,song , Integer.parseInt(song.getId()), false,null,"",position,false);
            }
        });


        holder.likeButton.setOnReactionChangeListener(new ReactButton.OnReactionChangeListener() {
            @Override
            public void onReactionChange(Reaction reaction) {
                Log.d("like", "Selected reaction: " + reaction.getReactText());
                // The reported reaction is turned back into a type through its icon id.
                Integer reactionValue = reactionMapping.get(reaction.getReactIconId());
                if (reactionValue == 0) {
                    // No reaction selected
                    if (item.getIsLike().getStatus()) {
                        int newTotal = item.getLike().getTotal() - 1;
                        updateLikesUI(reactionValue, holder, newTotal);
                    } else {
                        updateLikesUI(reactionValue, holder, item.getLike().getTotal());
                    }
                    // The request uses the post id at the position captured at bind time, with the
                    // new type, where 0 means the reaction was removed.
                    iSocialMediaPresenter.sendLike(context, 1, dataList.get(position).getId().toString(), reactionValue);
                    Log.e("like", "Reaction value for " + reaction.getReactText() + " is null");
                } else {
                    Log.d("like", "onReactionChange: call api");
                    // The stored total counts the item's last reaction, so when the item was
                    // liked one is taken off. For example, a total of 5 with a prior like shows
                    // "4 and you" after a new reaction, or "4" after removal.
                    if (item.getIsLike().getStatus()) {
                        int newTotal = item.getLike().getTotal() - 1;
                        updateLikesUI(reactionValue, holder, newTotal);
                    } else {
                        updateLikesUI(reactionValue, holder, item.getLike().getTotal());
                    }
                    iSocialMediaPresenter.sendLike(context, 1, dataList.get(position).getId().toString(), reactionValue);
                }
                // The item keeps the new reaction and its total, so a rebind shows them.
                item.getIsLike().react(reactionValue, item.getLike());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows dataList only. songs is not consulted here.
        return dataList.size();
    }

    /**
     * Looks up each view once when the row is created. feedOption and feed_tap hold the same view,
     * as do profile_pic and feed_logo. The audio block is forced visible and the view count hidden
     * for every row of this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView popular;
        TextView video_views_number;
        TextView title;
        ImageView thumbnail;
        ImageView feedOption;
        ImageView profile_pic;
        TextView feedDate;
        TextView feedHeading;
        TextView likeNumber;
        TextView dataNumber;
        TextView commentNumber;
        TextView shareNumber;
        ExpandableTextView feedDescription;
        TextView comment;
        TextView feed_share;
        ReactButton likeButton;
        ConstraintLayout like_comment_share;
        ConstraintLayout audioLayout;
        ImageView play_pause_button;
        ImageView feed_tap;
        ImageView audio_thumb;
        ImageView feed_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            audioLayout=itemView.findViewById(R.id.feed_Audio_layout);
            feedDate = itemView.findViewById(R.id.feed_date);
            feedHeading = itemView.findViewById(R.id.feed_heading);
            likeNumber = itemView.findViewById(R.id.like_number);
            dataNumber = itemView.findViewById(R.id.data_number);
            commentNumber = itemView.findViewById(R.id.comments_number);
            shareNumber = itemView.findViewById(R.id.share_number);
            feedDescription = itemView.findViewById(R.id.feed_description);
            likeButton = itemView.findViewById(R.id.like_button);
            comment = itemView.findViewById(R.id.feed_comment);
            popular = itemView.findViewById(R.id.most_popular_title);
            title = itemView.findViewById(R.id.video_title);
            like_comment_share = itemView.findViewById(R.id.like_detail_layout);
            feedOption = itemView.findViewById(R.id.feed_tap);
            feed_share = itemView.findViewById(R.id.feed_share);
            thumbnail=itemView.findViewById(R.id.thumbnail);
            play_pause_button=itemView.findViewById(R.id.play_pause_audio);
            feed_logo=itemView.findViewById(R.id.admin_image_view);
            audioLayout.setVisibility(View.VISIBLE);
            audio_thumb=itemView.findViewById(R.id.audio_image);
            feed_tap=itemView.findViewById(R.id.feed_tap);
            profile_pic=itemView.findViewById(R.id.admin_image_view);
            video_views_number=itemView.findViewById(R.id.video_views_number);
            video_views_number.setVisibility(View.GONE);

            // Uses the outer adapter's reactions, which is why the holder is an inner class. The
            // default reaction is what the button shows when nothing is chosen.
            likeButton.setReactions(likeReaction, loveReaction, hahaReaction, sadReaction, lovelyReaction);
            likeButton.setDefaultReaction(noLikeReaction);

        }
    }

    /**
     * total_like is the count of other users' reactions, not counting this user's. With a non-zero
     * type, 4 gives "4 and you" and 0 gives "you". With type 0, 4 gives "4" and 0 hides the count.
     */
    private void updateLikesUI(int reactionValue, AudioFeedAdapter.ViewHolder holder, int total_like) {
        // Handle no reaction (int value 0)
        if (reactionValue != 0) {
            Log.d("like", "updateLikesUI: reaction value is not null");
            holder.likeNumber.setVisibility(View.VISIBLE);
            if (total_like > 0) {
                String s = String.valueOf(total_like);
                holder.likeNumber.setText(s + " " + activity.getResources().getString(R.string.and_you));
            } else {
                holder.likeNumber.setText(activity.getResources().getString(R.string.you));
            }
        } else {
            Log.d("like", "updateLikesUI: reaction value is null");
            holder.likeNumber.setVisibility(View.VISIBLE);
            if (total_like > 0) {
                String s = String.valueOf(total_like);
                holder.likeNumber.setText(s);
            } else {
                holder.likeNumber.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds a web URI with the scheme from resources, the fixed host, the path /audio/<slug> and
     * two query values. For slug "x", album "7" and audio "12" the path is /audio/x and the query
     * is videoId=7&audioId=12.
     */
    public static Uri createAudioShareUri(String albumId, String webSeriesSlug, Activity activity, String audioId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(activity.getString(R.string.share_http))
                .authority("audio-share.example")
                .appendPath("audio")
                .appendPath(webSeriesSlug)
                .appendQueryParameter("videoId", albumId)
                .appendQueryParameter("audioId", audioId);
        return builder.build();
    }

    /**
     * Works in two steps. It first builds a long dynamic link carrying the Android package, the
     * iOS bundle and store id, and a social preview title, image and description. It then asks
     * Firebase to shorten that link asynchronously.
     */
    public static void buildAudioDeepLink(Uri deepLink, final Activity activity, String audioString, String AudioTitle, String AudioDescription, FResponse item) {
        String domain = activity.getString(R.string.dynamic_links_domain);
        DynamicLink deepLinkContent = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(domain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(AudioTitle)
                                .setImageUrl(Uri.parse(audioString))
                                .setDescription(AudioDescription)
                                .build())
                .buildDynamicLink();

        // The listener is registered against the activity, so the Tasks API drops the callback
        // once that activity stops. A failed shortening ends here, and no share sheet opens.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(deepLinkContent.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Shares the short link, titled with the asset's audio title. In this
                            // adapter the share click is wired only when the post has an asset.
                            Utils.shareIntent(task.getResult().getShortLink().toString(),item.getAsset().getAudioTitle(),activity);
                        }
                    }
                });
    }
}
