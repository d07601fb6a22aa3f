/*
 * Drives a RecyclerView that shows one post header row followed by one row per photo of a photo
 * collection, each row with reaction, comment and share controls. The constructor writes the
 * context, activity, fragment manager, a new presenter and the reaction set into static fields, so
 * both holder classes, the popup helper and the link helpers read whatever the most recently built
 * adapter stored. Adapter position 0 binds the collection's post through PostViewHolder, and
 * position k binds photo k-1 through PhotoViewHolder. When a row binds a non-null item, reaction
 * changes go to the presenter's sendLike with a content type (1 for the post, 2 for a photo), and
 * comment taps open a CommentBottomSheet with the same type. A short dynamic link is also
 * requested for sharing and stored on the item when it arrives.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amrdeveloper.reactbutton.ReactButton;
import com.amrdeveloper.reactbutton.Reaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.PhotoCollection;
import com.dallevan.model.PhotoData;
import com.dallevan.model.Post;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.fragment.CommentBottomSheet;
import com.dallevan.socialmedia.view.fragment.PhotoLevel2Fragment;
import com.dallevan.views.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ImageLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every construction overwrites it and all instances share it. PostViewHolder is a
     * static nested class and can reach outer state only through static fields like this one.
     */
    private static Context context;
    /**
     * Supplies string resources, the popup inflater and the lifecycle owner for the short-link
     * listeners; it is also shared statically.
     */
    private static Activity activity;

    /**
     * Photo rows in display order. Index i is shown at adapter position i + 1, because position 0
     * holds the post header.
     */
    private ArrayList<PhotoData> photoList;
    private static final int VIEW_TYPE_POST = 0;
    private static final int VIEW_TYPE_PHOTO = 1;

    /**
     * Rebuilt by every constructor call. The five offered reactions, plus noLikeReaction as the
     * unselected state, live in static scope next to the two mappings below.
     */
    public static Reaction likeReaction, loveReaction, lovelyReaction;
    public static Reaction noLikeReaction;
    public static Reaction hahaReaction;
    public static Reaction sadReaction;

    private PhotoCollection photoCollection;
    /**
     * Maps a reaction's icon drawable id to the numeric like type sent to the presenter. Keying by
     * icon keeps likeReaction and noLikeReaction apart even though both use the same label.
     */
    public static Map<Integer, Integer> reactionMapping = new HashMap<>();
    /**
     * Inverse of reactionMapping, used on bind to turn a stored like type back into the Reaction
     * the button should show.
     */
    public static Map<Integer, Reaction> reverseReactionMapping = new HashMap<>();
    /**
     * Static, so every holder sends likes through the presenter of the latest adapter, whichever
     * adapter bound it.
     */
    public static ISocialMediaPresenter iSocialMediaPresenter;

    public static FragmentManager fragmentManager;
    /**
     * Carried into PhotoViewHolder.bind on every photo row.
     */
    private int image_detail;

    public ImageLevel2Adapter(Context mContext, Activity activity, PhotoCollection data, FragmentManager fragmentManager, ISocialMediaView iSocialMediaView, int image_detail) {
        this.context = mContext;
        this.activity = activity;
        this.image_detail = image_detail;
        this.photoCollection = data;
        this.fragmentManager = fragmentManager;
        // A fresh presenter wraps the given view and replaces any earlier adapter's presenter for
        // all holders.
        this.iSocialMediaPresenter = new ISocialMediaPresenter(iSocialMediaView);
        // The list from getData must be an ArrayList at runtime, or the cast throws
        // ClassCastException. A null collection yields an empty photo list.
        this.photoList = data != null ? (ArrayList<PhotoData>) data.getData() : new ArrayList<>();
        // Reactions are built from the activity's resources, so the activity must be non-null
        // here.
        likeReaction = new Reaction(activity.getResources().getString(R.string.Like), "#FFFFFF", R.drawable.like_emoji);
        noLikeReaction = new Reaction(activity.getResources().getString(R.string.Like), "#FFFFFF", R.drawable.feed_like);
        loveReaction = new Reaction(activity.getResources().getString(R.string.Love), "#ED5167", R.drawable.heart_emoji);
        hahaReaction = new Reaction(activity.getResources().getString(R.string.Haha), "#FFD96A", R.drawable.happy_emoji);
        sadReaction = new Reaction(activity.getResources().getString(R.string.Sad), "#FFD96A", R.drawable.sad_emoji);
        lovelyReaction = new Reaction(activity.getResources().getString(R.string.Lovely), "#FFD96A", R.drawable.love_emoji);
        // Has to run after the six reactions exist, because the mappings read their icon ids.
        initializeReactions();
    }

    /**
     * Assigns like types: like 1, love 2, haha 3, lovely 4, sad 5, and 0 for no reaction. For
     * example, the haha icon maps to 3, and 3 maps back to hahaReaction when a stored like is
     * restored. Later constructions overwrite the same keys, so the maps do not grow.
     */
    private void initializeReactions() {
        reactionMapping.put(likeReaction.getReactIconId(), 1);
        reactionMapping.put(loveReaction.getReactIconId(), 2);
        reactionMapping.put(hahaReaction.getReactIconId(), 3);
        reactionMapping.put(sadReaction.getReactIconId(), 5);
        reactionMapping.put(lovelyReaction.getReactIconId(), 4);
        reactionMapping.put(noLikeReaction.getReactIconId(), 0);
        reverseReactionMapping.put(1, likeReaction);
        reverseReactionMapping.put(2, loveReaction);
        reverseReactionMapping.put(3, hahaReaction);
        reverseReactionMapping.put(4, lovelyReaction);
        reverseReactionMapping.put(5, sadReaction);
        reverseReactionMapping.put(0, noLikeReaction);
    }

    /**
     * Replaces every photo row and redraws the whole list, since any position may now hold a
     * different photo. The header stays at position 0.
     */
    public void updateData(ArrayList<PhotoData> newData) {
        if (photoList != null)
            photoList.clear();
        else
            photoList = new ArrayList<>();
        // newData must be non-null, or addAll throws NullPointerException.
        photoList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * Appends photos after the existing ones and reports the range using the list size before
     * appending. With 4 photos and 3 new ones, the call is notifyItemRangeInserted(4, 3).
     */
    public void addData(ArrayList<PhotoData> newData) {
        if (photoList == null) photoList = new ArrayList<>();
        int startPosition = photoList.size();
        photoList.addAll(newData);
        notifyItemRangeInserted(startPosition, newData.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("ImageLevel2Adapter", "onCreateViewHolder: viewType " + viewType);

        // Inflates with the static context rather than the parent's context.
        LayoutInflater inflater = LayoutInflater.from(context);
        // viewType comes from getItemViewType, so only position 0 gets the post layout and every
        // other position gets the photo layout.
        if (viewType == VIEW_TYPE_POST) {
            View view = inflater.inflate(R.layout.item_collage_image, parent, false);
            return new PostViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_collage_image_2, parent, false);
            return new PhotoViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Log.d("ImageLevel2Adapter", "onBindViewHolder: position " + position);
        // The casts below rely on getItemViewType returning VIEW_TYPE_POST only for position 0, so
        // the holder type always matches the branch.
        if (position == 0) {
            Post post = photoCollection.getPost();
            ((PostViewHolder) holder).bind(post);
        } else {
            // Subtracting one skips the header: adapter position 3 shows photoList index 2.
            PhotoData photo = photoList.get(position - 1);
            ((PhotoViewHolder) holder).bind(photo, photoCollection.getPost(), image_detail);
        }
    }

    @Override
    public int getItemCount() {
        // One row per photo plus the header, so 3 photos give 4 rows and an empty list still gives
        // the header row. A null list gives 0 rows.
        int totalCount = (photoList != null ? (photoList.size() + 1) : 0);
        Log.d("ImageLevel2Adapter", "getItemCount: total count " + totalCount);
        return photoList != null ? (photoList.size() + 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_POST; // The first item is for the post
        } else {
            return VIEW_TYPE_PHOTO; // Items after the first are for photos
        }
    }

    /**
     * Binds the post header row. Because this class is static, it reads context, activity,
     * reactions, presenter and fragment manager through the outer static fields.
     */
    static class PostViewHolder extends RecyclerView.ViewHolder {
        TextView feedHeading, share_post;
        ExpandableTextView feedDescription;
        TextView feedDate;
        TextView likeNumber;
        TextView commentNumber;
        TextView shareNumber;
        TextView viewNumber;
        TextView comment;
        ReactButton likeButton;
        ImageView profile_pic;

        PostViewHolder(View itemView) {
            super(itemView);
            feedHeading = itemView.findViewById(R.id.feed_heading);
            feedDescription = itemView.findViewById(R.id.feed_description);
            feedDate = itemView.findViewById(R.id.feed_date);
            likeNumber = itemView.findViewById(R.id.like_number);
            commentNumber = itemView.findViewById(R.id.comments_number);
            shareNumber = itemView.findViewById(R.id.share_number);
            viewNumber = itemView.findViewById(R.id.video_views_number);
            comment = itemView.findViewById(R.id.feed_comment);
            likeButton = itemView.findViewById(R.id.like_button);
            // noLikeReaction is the button's idle state, shown whenever no reaction is selected.
            likeButton.setDefaultReaction(noLikeReaction);
            share_post = itemView.findViewById(R.id.share_post);
            profile_pic = (ImageView) itemView.findViewById(R.id.admin_image_view);

        }

        void bind(Post post) {
            if (post != null) {
                // Without a profile photo no load starts, and the image view keeps whatever it
                // currently shows.
                if (post.getProfilePhoto() != null) {
                    Glide.with(context)
                            .load(post.getProfilePhoto())
                            .into(profile_pic);
                }
                feedHeading.setText(post.getTitle());
                feedDescription.setText(post.getDescription());
                feedDate.setText(post.getPostTime());
                likeNumber.setText(String.valueOf(post.getLike().getTotal()));
                // Hidden when nobody has reacted, so a zero count never appears.
                likeNumber.setVisibility(post.getLike().getTotal() > 0 ? View.VISIBLE : View.GONE);
                // If the viewer has reacted, the count excludes their own reaction and names them
                // separately. A total of 5 shows "4 " plus the and_you string, and a total of 1
                // shows only the you string.
                if (post.getIsLike().getStatus()) {
                    int total_like = post.getLike().getTotal() - 1;
                    if (total_like > 0)
                        likeNumber.setText(total_like + " " + activity.getResources().getString(R.string.and_you));
                    else
                        likeNumber.setText(activity.getResources().getString(R.string.you));
                }
                // Type 1 makes the popup read its breakdown from the post, and the photo argument
                // is null.
                likeNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCustomPopup(v, null, post, 1);
                    }
                });
                commentNumber.setText(post.getComment() + " " + activity.getResources().getString(R.string.comments) + " ");
                shareNumber.setText(post.getShare() + " " + activity.getResources().getString(R.string.share));
                // Reset on every bind, so the button always offers the same five reactions in this
                // order.
                likeButton.setReactions(likeReaction, loveReaction, hahaReaction, sadReaction, lovelyReaction);
                // The listener is detached before the stored reaction is restored and attached
                // again at the end of bind. The restore step therefore runs with no listener from
                // an earlier bind attached.
                likeButton.setOnReactionChangeListener(null);
                if (post.getIsLike().getStatus()) {
                    int likeType = post.getIsLike().getLikeType();
                    // An unknown like type has no entry, so the button falls back to entry 0,
                    // which is noLikeReaction.
                    Reaction likeReaction = reverseReactionMapping.get(likeType);
                    likeButton.setCurrentReaction(likeReaction != null ? likeReaction : reverseReactionMapping.get(0));
                } else {
                    likeButton.setCurrentReaction(noLikeReaction);
                }
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 1 with the post id opens comments for the post rather than for a
                        // photo.
                        CommentBottomSheet bottomSheet = new CommentBottomSheet(post.getId(), 1);
                        bottomSheet.show(fragmentManager, "commentBottomSheet");
                    }
                });
                commentNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentBottomSheet bottomSheet = new CommentBottomSheet(post.getId(), 1);
                        bottomSheet.show(fragmentManager, "commentBottomSheet");
                    }
                });
                // Builds the web link the dynamic link points to, from the post's slug and id.
                Uri shareUri = createImageShareUri(post.getSlug(), activity, post.getId() + "");
                // Without a thumbnail, an empty string becomes the social preview image URL.
                if (post.getThumbnailImage() != null)
                    buildAudioDeepLink(shareUri, activity, post.getThumbnailImage(), post.getTitle(), "", post);
                else {
                    buildAudioDeepLink(shareUri, activity, "", post.getTitle(), "", post);
                }
                share_post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shares whatever short link the asynchronous callback in
                        // buildAudioDeepLink has stored on the post by the time of the tap.
                        Utils.ImageShareIntent(post.getShortLink(), post.getTitle(), activity);
                    }
                });
                // Attached last, so only reaction changes made after bind finishes reach the
                // presenter.
                likeButton.setOnReactionChangeListener(new ReactButton.OnReactionChangeListener() {
                    @Override
                    public void onReactionChange(Reaction reaction) {

                        // Converts the chosen reaction's icon id to its like type. A value of 0
                        // means the viewer switched back to noLikeReaction.
                        int reactionValue = reactionMapping.get(reaction.getReactIconId());
                        // Both branches compute the displayed count the same way, and in the else
                        // branch the value sent is 0, equal to reactionValue. They differ only in
                        // which path the UI text takes inside updateLikesUI.
                        if (reactionValue != 0) {
                            if (post.getIsLike().getStatus()) {
                                // Subtracting one removes the viewer's previous reaction from the
                                // total. With a prior like and a total of 5, this gives 4, shown
                                // as "4 " plus and_you for a new reaction or as plain "4" when the
                                // reaction is cleared.
                                int total_like = post.getLike().getTotal() - 1;
                                updateLikesUI(reactionValue, total_like);
                            } else updateLikesUI(reactionValue, post.getLike().getTotal());
                            // Sends the context, content type 1, the post id as a string and the
                            // like type.
                            iSocialMediaPresenter.sendLike(context, 1, String.valueOf(post.getId()), reactionValue);
                        } else {
                            if (post.getIsLike().getStatus()) {
                                int total_like = post.getLike().getTotal() - 1;
                                updateLikesUI(reactionValue, total_like);
                            } else updateLikesUI(reactionValue, post.getLike().getTotal());
                            iSocialMediaPresenter.sendLike(context, 1, String.valueOf(post.getId()), 0);
                        }
                        // The post keeps the new reaction and its total, so a rebind shows them.
                        post.getIsLike().react(reactionValue, post.getLike());

                    }
                });
            }

        }

        /**
         * total_like counts only other people's reactions. With a reaction set, the text names the
         * viewer: 3 gives "3 " plus and_you, and 0 gives the you string. With no reaction, the
         * text shows the bare count, or the view is hidden when that count is 0.
         */
        private void updateLikesUI(int reactionValue, int total_like) {
            if (reactionValue != 0) {
                Log.d("like", "updateLikesUI: reaction value is not null");

                likeNumber.setVisibility(View.VISIBLE);
                if (total_like > 0) {
                    String count = String.valueOf(total_like);
                    likeNumber.setText(count + " " + activity.getResources().getString(R.string.and_you));
                } else {
                    likeNumber.setText(activity.getResources().getString(R.string.you));
                }
            } else {
                Log.d("like", "updateLikesUI: reaction value is null");

                likeNumber.setVisibility(View.VISIBLE);
                if (total_like > 0) {
                    String count = String.valueOf(total_like);
                    likeNumber.setText(count);
                } else {
                    likeNumber.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Binds one photo row. As an inner class it reaches this adapter's photoList for the
     * full-screen intent, along with the shared static fields.
     */
    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, profile_pic;
        TextView likeNumber;
        TextView commentNumber;
        TextView shareNumber;
        TextView viewNumber;
        TextView share_feed;
        TextView comment;
        ReactButton likeButton;
        /**
         * The Glide target of the load currently bound to this holder, kept so the next bind can
         * clear it.
         */
        CustomTarget<Bitmap> imageTarget;

        PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thumbnail);
            likeNumber = itemView.findViewById(R.id.like_number);
            commentNumber = itemView.findViewById(R.id.comments_number);
            shareNumber = itemView.findViewById(R.id.share_number);
            viewNumber = itemView.findViewById(R.id.video_views_number);
            comment = itemView.findViewById(R.id.feed_comment);
            likeButton = itemView.findViewById(R.id.like_button);
            likeButton.setDefaultReaction(noLikeReaction);
            share_feed = itemView.findViewById(R.id.share_feed);
        }

        // Method to adjust the layout of ImageView according to the aspect ratio
        private void adjustImageViewLayout(ImageView imageView, float aspectRatio) {
            // Deferred with post so it runs after layout, when the parent's width has been
            // measured rather than still 0.
            imageView.post(() -> {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                int parentWidth = ((View) imageView.getParent()).getWidth(); // Get parent width
                int parentHeight = ((View) imageView.getParent()).getHeight(); // Get parent height
                // Adjust ImageView dimensions based on the aspect ratio
                if (aspectRatio > 1) {
                    // Horizontal image: Fill full width, adjust height to maintain aspect ratio
                    params.width = parentWidth;
                    // Height is width divided by ratio. A 1200x800 bitmap has a ratio of 1.5, so a
                    // 1080-pixel-wide parent gives a height of 720.
                    params.height = (int) (parentWidth / aspectRatio); // Adjust height according to aspect ratio
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (aspectRatio < 1) {
                    // Vertical image: Fill full width, adjust height to maintain aspect ratio
                    params.width = parentWidth;
                    // The same formula makes portrait images taller than wide. An 800x1200 bitmap
                    // has a ratio of about 0.667, so a 1080-pixel-wide parent gives a height of
                    // about 1620.
                    params.height = (int) (parentWidth / aspectRatio); // Adjust height according to aspect ratio
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    // Square image: Fill width and make the height equal to it
                    params.width = parentWidth;
                    // A ratio of exactly 1 gives a square view as wide as the parent.
                    params.height = parentWidth; // Adjust height to make it square
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                // Apply the updated layout parameters
                imageView.setLayoutParams(params);
            });
        }


        /**
         * Loads the photo with its size-dependent layout, restores the reaction state and wires
         * the popup, full-screen, share, comment and reaction actions for this row.
         */
        void bind(PhotoData photo, Post post, int image_detail) {
            if (photo != null) {


                // Load image with Glide and calculate aspect ratio
                if (imageTarget != null)
                    Glide.with(context).clear(imageTarget);
                // Clearing the previous target first cancels any load still pending for the photo
                // this holder showed before it was recycled. That bitmap therefore cannot land in
                // the new row.
                imageTarget = Glide.with(context)
                        .asBitmap()
                        .load(photo.getPhotoUrl())
                        .into(new CustomTarget<Bitmap>() {
                            // The ratio is pixel width over height, taken from the decoded bitmap.
                            // The bitmap is set first, and the size adjustment runs later on the
                            // view's message queue.
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Calculate aspect ratio
                                float aspectRatio = (float) resource.getWidth() / resource.getHeight();
                                System.out.println("Aspect Ratio: " + aspectRatio);
                                // Set the image in the ImageView
                                imageView.setImageBitmap(resource);

                                // Adjust the size of the ImageView based on aspect ratio
                                adjustImageViewLayout(imageView, aspectRatio);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Glide calls this when the target is cleared, as at the start of
                                // the next bind. Swapping in the placeholder stops the view from
                                // holding the released bitmap.
                                imageView.setImageDrawable(placeholder);
                            }
                        });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole photo list and converts the adapter position to a list
                        // index, so a tap on row 3 passes 2. The post id and type 2 go along with
                        // them, and the position is read at tap time.
                        Intent intent = new Intent(context, PhotoLevel2Fragment.class);
                        intent.putExtra("image_list", photoList);
                        intent.putExtra("position", getAdapterPosition() - 1);
                        intent.putExtra("type", 2);
                        intent.putExtra("id", post.getId());
                        context.startActivity(intent);
                    }
                });
                // Same counting rule as the header: once the viewer has reacted, their own
                // reaction is shown as the you text instead of being counted.
                likeNumber.setText(String.valueOf(photo.getLike().getTotal()));
                likeNumber.setVisibility(photo.getLike().getTotal() > 0 ? View.VISIBLE : View.GONE);
                if (photo.getIsLike().getStatus()) {
                    int total_like = photo.getLike().getTotal() - 1;
                    if (total_like > 0)
                        likeNumber.setText(total_like + " " + activity.getResources().getString(R.string.and_you));
                    else
                        likeNumber.setText(activity.getResources().getString(R.string.you));
                }
                commentNumber.setText(photo.getComment() + " " + activity.getResources().getString(R.string.comments));
                shareNumber.setText(" " + photo.getShare() + " " + activity.getResources().getString(R.string.share));
                likeButton.setReactions(likeReaction, loveReaction, hahaReaction, sadReaction, lovelyReaction);
                // Detached while the stored reaction is restored and reattached at the end of
                // bind, as in the post row.
                likeButton.setOnReactionChangeListener(null);
                if (photo.getIsLike().getStatus()) {
                    int likeType = photo.getIsLike().getLikeType();
                    Reaction likeReaction = reverseReactionMapping.get(likeType);
                    // An unmapped like type falls back to noLikeReaction.
                    likeButton.setCurrentReaction(likeReaction != null ? likeReaction : reverseReactionMapping.get(0));
                } else {
                    likeButton.setCurrentReaction(noLikeReaction);
                }
                likeNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 makes the popup read its breakdown from this photo, and the post
                        // argument is null.
                        showCustomPopup(v, photo, null, 2);
                    }
                });
                // The post id becomes the link's imageId, and the photo id becomes its
                // imageDetailId.
                Uri shareUri = createImageDetailShareUri(photo.getSlug(), activity, post.getId() + "", photo.getId() + "");
                // The photo's own URL serves as the social preview image, and the post title as
                // the preview title.
                buildPhotoDeepLink(shareUri, activity, photo.getPhotoUrl(), post.getTitle(), "", photo);
                share_feed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Until the asynchronous short-link request has stored a link on the
                        // photo, a tap does nothing.
                        if (photo.getShortLink() != null)
                            Utils.ImageShareIntent(photo.getShortLink().toString(), post.getTitle(), activity);
                    }
                });
                comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 2 with the photo id opens comments for this photo.
                        CommentBottomSheet bottomSheet = new CommentBottomSheet(photo.getId(), 2);
                        bottomSheet.show(fragmentManager, "commentBottomSheet");
                    }
                });
                commentNumber.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentBottomSheet bottomSheet = new CommentBottomSheet(photo.getId(), 2);
                        bottomSheet.show(fragmentManager, "commentBottomSheet");
                    }
                });
                likeButton.setOnReactionChangeListener(new ReactButton.OnReactionChangeListener() {
                    @Override
                    public void onReactionChange(Reaction reaction) {
                        // Kept as an Integer. An icon id missing from the mapping yields null,
                        // which takes the else branch and is sent and stored as 0.
                        Integer reactionValue = reactionMapping.get(reaction.getReactIconId());
                        if (reactionValue != null) {
                            if (photo.getIsLike().getStatus()) {
                                int total_like = photo.getLike().getTotal() - 1;
                                updateLikesUI(reactionValue, total_like);
                            } else updateLikesUI(reactionValue, photo.getLike().getTotal());
                            // Sends content type 2 with the photo id as a string.
                            iSocialMediaPresenter.sendLike(context, 2, String.valueOf(photo.getId()), reactionValue);
                        } else {
                            if (photo.getIsLike().getStatus()) {
                                int total_like = photo.getLike().getTotal() - 1;
                                updateLikesUI(reactionValue, total_like);
                            } else updateLikesUI(reactionValue, photo.getLike().getTotal());
                            iSocialMediaPresenter.sendLike(context, 2, String.valueOf(photo.getId()), 0);
                        }
                        // The photo keeps the new reaction and its total, so a rebind shows them.
                        photo.getIsLike().react(reactionValue != null ? reactionValue : 0, photo.getLike());
                    }
                });
            }

        }

        /**
         * Counterpart of the post row's method that accepts null and treats it as 0. A reaction
         * with 2 other likes shows "2 " plus and_you, and no reaction with 0 others hides the
         * view.
         */
        private void updateLikesUI(Integer reactionValue, Integer total_like) {
            int reaction = reactionValue != null ? reactionValue.intValue() : 0;
            int likeCount = total_like != null ? total_like.intValue() : 0;
            if (reaction != 0) {
                likeNumber.setVisibility(View.VISIBLE);
                if (likeCount > 0) {
                    String count = String.valueOf(likeCount);
                    likeNumber.setText(count + " " + activity.getResources().getString(R.string.and_you));
                } else {
                    likeNumber.setText(activity.getResources().getString(R.string.you));
                }
            } else {
                likeNumber.setVisibility(View.VISIBLE);
                if (likeCount > 0) {
                    String count = String.valueOf(likeCount);
                    likeNumber.setText(count);
                } else {
                    likeNumber.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Shows a reaction breakdown next to the tapped count. Type 1 reads from the post, and any
     * other type reads from the photo. A new view is inflated on every call, so views hidden here
     * are not hidden in the next popup.
     */
    private static void showCustomPopup(View anchorView, PhotoData photo, Post post, int type) {
        // Get the LayoutInflater
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate the custom layout
        View popupView = inflater.inflate(R.layout.custom_like_dialog, null);

        // Measure the popup view to get its dimensions
        popupView.measure(0, 0);
        // measure(0, 0) passes unspecified size specs, so the view reports its natural height,
        // which the caller uses to centre the popup vertically on the anchor.
        int popupHeight = popupView.getMeasuredHeight();

        // Create the PopupWindow
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        TextView no_of_like = (TextView) popupView.findViewById(R.id.no_of_like);
        TextView like_counts = popupView.findViewById(R.id.like_counts);
        TextView love_counts = popupView.findViewById(R.id.love_counts);
        TextView hearts_counts = popupView.findViewById(R.id.hearts_counts);
        TextView happy_counts = popupView.findViewById(R.id.happy_counts);
        TextView sad_counts = popupView.findViewById(R.id.sad_counts);
        // When the total is 0, all five count views are hidden and no_of_like keeps its layout
        // text.
        if (type == 1) {
            if (post != null && post.getLike() != null) {
                if (post.getLike().getTotal() != 0) {
                    // Shows the total after the fixed prefix, so a total of 7 gives "ALL 7".
                    no_of_like.setText(String.format("ALL %d", post.getLike().getTotal()));
                    // Maps thumb to like_counts, love to love_counts, heart to hearts_counts,
                    // smile to happy_counts and sad to sad_counts. Each zero count is hidden.
                    updateLikeCount(like_counts, post.getLike().getThumb());
                    updateLikeCount(love_counts, post.getLike().getLove());
                    updateLikeCount(hearts_counts, post.getLike().getHeart());
                    updateLikeCount(happy_counts, post.getLike().getSmile());
                    updateLikeCount(sad_counts, post.getLike().getSad());
                } else {
                    like_counts.setVisibility(View.GONE);
                    love_counts.setVisibility(View.GONE);
                    hearts_counts.setVisibility(View.GONE);
                    happy_counts.setVisibility(View.GONE);
                    sad_counts.setVisibility(View.GONE);
                }
            }
        } else if (photo != null && photo.getLike() != null) {
            // Same breakdown as the post branch, read from the photo's like totals.
            if (photo.getLike().getTotal() != 0) {
                no_of_like.setText(String.format("ALL %d", photo.getLike().getTotal()));
                updateLikeCount(like_counts, photo.getLike().getThumb());
                updateLikeCount(love_counts, photo.getLike().getLove());
                updateLikeCount(hearts_counts, photo.getLike().getHeart());
                updateLikeCount(happy_counts, photo.getLike().getSmile());
                updateLikeCount(sad_counts, photo.getLike().getSad());
            } else {
                like_counts.setVisibility(View.GONE);
                love_counts.setVisibility(View.GONE);
                hearts_counts.setVisibility(View.GONE);
                happy_counts.setVisibility(View.GONE);
                sad_counts.setVisibility(View.GONE);
            }
        }
        // Retrieve the x and y coordinates of the anchor view
        int[] anchorLocation = new int[2];
        // Uses screen coordinates, which is what showAtLocation with NO_GRAVITY expects.
        anchorView.getLocationOnScreen(anchorLocation);
        int anchorX = anchorLocation[0];
        int anchorY = anchorLocation[1];

        // Show the popup near the anchor view
        int xOffset = 20;
        // Centres the popup on the anchor's top edge. An anchor at y 900 with a popup height of
        // 400 gives 700.
        int yOffset_ = anchorY - popupHeight / 2;

        // With NO_GRAVITY, both offsets are absolute screen positions, so the popup always sits 20
        // pixels from the left edge whatever the anchor's x.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xOffset, yOffset_);
    }

    /**
     * Non-zero counts are written as text, and zero counts hide the view. Nothing makes a view
     * visible again, which the freshly inflated popup does not need.
     */
    private static void updateLikeCount(TextView likeTextView, int count) {
        if (count != 0) {
            likeTextView.setText(String.valueOf(count));
        } else {
            likeTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a long Firebase dynamic link that wraps deepLink, with the Android package, the iOS
     * bundle and store id from resources, and the social preview title, image and description. It
     * then asks Firebase to shorten that link and stores the result on the post. The call returns
     * at once, before the short link exists.
     */
    public static void buildAudioDeepLink(Uri deepLink, final Activity activity, String imageUrl, String title, String description, Post item) {
        String dynamicLinksDomain = activity.getString(R.string.dynamic_links_domain);
        DynamicLink builtDynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setImageUrl(Uri.parse(imageUrl))
                                .setDescription(description)
                                .build())
                .buildDynamicLink();
        // The shortening request is asynchronous. Because the listener is registered with the
        // activity, Play Services removes it when the activity stops. On failure, the post's short
        // link is left unchanged.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(builtDynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // getResult is read only after isSuccessful, so a failed task is never
                        // unwrapped.
                        if (task.isSuccessful()) {
                            // Short link created
                            item.setShortLink(task.getResult().getShortLink().toString());
                        }
                    }
                });
    }

    /**
     * Same two-step long-to-short link build as buildAudioDeepLink, but the short link is stored
     * on a PhotoData. Each photo bind starts a new request.
     */
    public static void buildPhotoDeepLink(Uri deepLink, final Activity activity, String imageUrl, String title, String description, PhotoData item) {
        String dynamicLinksDomain = activity.getString(R.string.dynamic_links_domain);
        DynamicLink builtDynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan")
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setImageUrl(Uri.parse(imageUrl))
                                .setDescription(description)
                                .build())
                .buildDynamicLink();
        // Asynchronous and tied to the activity as above. Only a successful result updates the
        // photo, which is when its share button starts working.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(builtDynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            item.setShortLink(task.getResult().getShortLink().toString());
                        }
                    }
                });
    }

    public static Uri createImageShareUri(String webSeriesSlug, Activity activity, String videoId) {
        // Define the URI builder
        Uri.Builder builder = new Uri.Builder();

        // Set the scheme and authority for the URI
        builder.scheme(activity.getString(R.string.share_http))
                .authority("media-share.example")
                .appendPath("image") // Add the path for images
                .appendPath(webSeriesSlug) // Append the slug
                .appendQueryParameter("imageId", videoId); // Add image ID as a query parameter

        // Build the URI
        return builder.build();
    }

    /**
     * Builds the photo-level link with path image_detail/<slug>, followed by imageId and then
     * imageDetailId. In this adapter these carry the post id and the photo id.
     */
    public static Uri createImageDetailShareUri(String webSeriesSlug, Activity activity, String image_id, String image_detail_id) {
        // Define the URI builder
        Uri.Builder builder = new Uri.Builder();

        // Set the scheme and authority for the URI
        builder.scheme(activity.getString(R.string.share_http))
                .authority("media-share.example")
                .appendPath("image_detail") // Add the path for image details
                .appendPath(webSeriesSlug) // Append the slug
                .appendQueryParameter("imageId", image_id)
                .appendQueryParameter("imageDetailId", image_detail_id); // Add image detail ID as a query parameter

        // Build the URI
        return builder.build();
    }

}
