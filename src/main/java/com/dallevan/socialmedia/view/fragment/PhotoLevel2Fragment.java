/*
 * Shows a list of photos full screen in a swipeable pager and keeps the counter, like count,
 * reaction button, comment/share line and share link in step with the page on screen. The photo
 * list, start index, paging type and album id come from the launching intent, and the list is
 * handed to SliderAdapter. Landing on the last page asks the presenter for the next page of either
 * the photo feed or an album. The presenter answers through the ISocialMediaView callbacks, which
 * append to the same list. Reactions are sent through the presenter and recorded on the photo
 * locally. The download icon fetches the bitmap on one background thread and saves it to the
 * gallery on the main thread.
 */
package com.dallevan.socialmedia.view.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.amrdeveloper.reactbutton.ReactButton;
import com.amrdeveloper.reactbutton.Reaction;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoData;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.SliderAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * An activity, not a fragment, that implements ISocialMediaView so the presenter created in
 * onCreate can report results back to it; only the two photo-page callbacks and onApiFailure act
 * on them.
 */
public class PhotoLevel2Fragment extends AppCompatActivity implements ISocialMediaView {
    /**
     * The same list object is passed to SliderAdapter and later grown in place by the paging
     * callbacks, each followed by notifyDataSetChanged.
     */
    ArrayList<PhotoData> photoData;
    private ViewPager2 viewPager;
    TextView tvPosition;
    private int position = 0;
    TextView no_of_like;
    TextView comment;
    TextView share_feed;
    TextView image_data;
    private SliderAdapter sliderAdapter;
    ReactButton like_button;
    ISocialMediaPresenter iSocialMediaPresenter;
    ImageView back_button;
    private ImageView downloadImageView;
    private ExecutorService executorService;
    /**
     * Index of the page on screen; every click handler reads the photo at this index, and it is
     * written only in updatePositionText.
     */
    int get_position = 0;
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Set when a page request starts so repeated visits to the last page do not stack requests.
     */
    private boolean isLoading = false;
    /**
     * 1 pages the photo feed, 2 pages the album id_2; any other value means no further pages are
     * requested.
     */
    private int type = 0;
    /**
     * Starts at 1, so the first request made while swiping asks for page 2; onApiFailure steps it
     * back.
     */
    private int currentPage = 1;
    /**
     * Album id from the "id" extra (0 if absent); it is also the imageId query parameter of every
     * share link built here.
     */
    int id_2;
    /**
     * Keyed by reaction icon resource id, so the lookup works only while each reaction uses a
     * distinct drawable; values are the like types sent to the server.
     */
    public Map<Integer, Integer> reactionMapping = new HashMap<>();
    public Map<Integer, Reaction> reverseReactionMapping = new HashMap<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_photo_level2);
        iSocialMediaPresenter = new ISocialMediaPresenter(this);
        viewPager = findViewById(R.id.viewPager);
        tvPosition = findViewById(R.id.tv_position);
        no_of_like = findViewById(R.id.like_number);
        image_data = findViewById(R.id.data_number);
        comment = findViewById(R.id.feed_comment);
        like_button = findViewById(R.id.like_button);
        back_button = findViewById(R.id.photo_back_button);
        share_feed = findViewById(R.id.share_feed);
        downloadImageView = findViewById(R.id.downloadImageView);

        // Each reaction is text, a hex colour and an icon; defaultReaction uses its own icon so it
        // maps to type 0 and stands for no reaction.
        Reaction like = new Reaction(getResources().getString(R.string.Like), "#FFFFFF", R.drawable.like_emoji);
        Reaction love = new Reaction(getResources().getString(R.string.Love), "#ED5167", R.drawable.heart_emoji);
        Reaction happy = new Reaction(getResources().getString(R.string.Haha), "#FFD96A", R.drawable.happy_emoji);
        Reaction sad = new Reaction(getResources().getString(R.string.Sad), "#FFD96A", R.drawable.sad_emoji);
        Reaction lovely = new Reaction(getResources().getString(R.string.Lovely), "#FFD96A", R.drawable.love_emoji);
        Reaction defaultReaction = new Reaction(getResources().getString(R.string.Like), "#FFFFFF", R.drawable.feed_like);

        // Only the five real reactions can be picked; the default is not among them.
        like_button.setReactions(like, love, happy, sad, lovely);

        reactionMapping.put(like.getReactIconId(), 1);
        reactionMapping.put(love.getReactIconId(), 2);
        reactionMapping.put(happy.getReactIconId(), 3);
        reactionMapping.put(sad.getReactIconId(), 5);
        reactionMapping.put(lovely.getReactIconId(), 4);
        reactionMapping.put(defaultReaction.getReactIconId(), 0);

        // Map like types to Reaction objects for reverse lookup
        reverseReactionMapping.put(0, defaultReaction);
        reverseReactionMapping.put(1, like);
        reverseReactionMapping.put(2, love);
        reverseReactionMapping.put(3, happy);
        reverseReactionMapping.put(4, lovely);
        reverseReactionMapping.put(5, sad);

        // Set the default reaction
        like_button.setDefaultReaction(defaultReaction);

        // Type and id default to 0 and position to the first photo when the extras are missing.
        photoData = (ArrayList<PhotoData>) getIntent().getSerializableExtra("image_list");
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0); // Get position from intent
        id_2 = getIntent().getIntExtra("id", 0);
        // The orientation is passed so the adapter can lay out pages for it;
        // onConfigurationChanged updates it later.
        int orientation = getResources().getConfiguration().orientation;
        sliderAdapter = new SliderAdapter(this, photoData, orientation);
        viewPager.setAdapter(sliderAdapter);
        // False jumps straight to the start photo without a scroll animation; the callback below
        // is not registered yet, so updatePositionText is called by hand to fill in the start
        // page.
        viewPager.setCurrentItem(position, false);
        updatePositionText(position);

        // Disable ViewPager swipe on pinch
        viewPager.getChildAt(0).setOnTouchListener((v, event) -> {
            if (event.getPointerCount() > 1) {
                viewPager.setUserInputEnabled(false);
                return true;
            }
            viewPager.setUserInputEnabled(true);
            return false;
        });

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Moves get_position to the new page and refreshes all the per-photo views and its
                // share link.
                updatePositionText(position);
                // Paging starts only on the last page and only while no request is pending.
                // isLoading is cleared by a response that brings data or by a failed call (which
                // steps the page back), so an empty page or a type other than 1 or 2 leaves it set
                // and stops further requests.
                if (position == photoData.size() - 1 && !isLoading) {
                    isLoading = true;
                    currentPage++;
                    if (type == 1) {
                        iSocialMediaPresenter.getPhotoFeeds(PhotoLevel2Fragment.this, currentPage);
                    } else if (type == 2) {
                        iSocialMediaPresenter.getPhotoOffAlbum(PhotoLevel2Fragment.this, id_2, currentPage);
                    }
                }
            }
        });

        comment.setOnClickListener(view -> {
            // Opens the comment sheet for the photo currently on screen.
            new CommentBottomSheet(photoData.get(get_position).getId(), 2).show(getSupportFragmentManager(), "commentBottomSheet");
        });
        // get_position already equals the start position here, because updatePositionText ran
        // above.
        Uri webLink = PhotoLevel2Fragment.createImageDetailShareUri(photoData.get(get_position).getSlug(), this, "" + id_2, "" + photoData.get(get_position).getId());
        // An empty title or the literal "blank title" is replaced by a string resource for the
        // link preview.
        if (!photoData.get(get_position).getPhotoTitle().isEmpty() && !photoData.get(get_position).getPhotoTitle().equals("blank title")) {
            buildPhotoDeepLink(webLink, this, photoData.get(get_position).getPhotoUrl(),
                    photoData.get(get_position).getPhotoTitle(), "",
                    photoData.get(get_position));
        } else {
            buildPhotoDeepLink(webLink, this, photoData.get(get_position).getPhotoUrl(),
                    getString(R.string.kripalu_nidhi_photo_share), "",
                    photoData.get(get_position));
        }

        // The short link is filled in asynchronously by buildPhotoDeepLink, so sharing uses
        // whatever link that photo holds at the moment of the tap.
        share_feed.setOnClickListener(view -> {
            if (!photoData.get(get_position).getPhotoTitle().isEmpty() && !photoData.get(get_position).getPhotoTitle().equals("blank title")) {
                Utils.ImageShareIntent(photoData.get(get_position).getShortLink(), photoData.get(get_position).getPhotoTitle(), PhotoLevel2Fragment.this);
            } else {
                Utils.ImageShareIntent(photoData.get(get_position).getShortLink(), getString(R.string.kripalu_nidhi_photo_share), PhotoLevel2Fragment.this);
            }
        });

        back_button.setOnClickListener(view -> {
            onBackPressed();
        });

        // A one-element array holds the most recently downloaded bitmap.
        final Bitmap[] image = {null};

        // One worker thread runs downloads one at a time in tap order; the handler brings each
        // result back to the main thread for saving and its toast.
        executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        downloadImageView.setOnClickListener(view -> {
            executorService.execute(() -> {
               // get_position is read when the task runs, so a swipe before the task starts
               // changes which photo is fetched.
               image[0] = mLoad(photoData.get(get_position).getPhotoUrl());
               final Bitmap loaded = image[0];
               handler.post(() -> {
                   // mLoad yields null for a bad URL, a failed connection or undecodable data, and
                   // then nothing is saved.
                   if (loaded != null){
                       mSaveMediaToStorage(loaded);
                   }
               });
            });
        });

        like_button.setOnReactionChangeListener(reaction -> {
            Log.d("ReactionSelected", "Selected reaction: " + reaction.getReactText());
            Integer reactId = reactionMapping.get(reaction.getReactIconId());

            // If the photo was already liked, its stored total includes this user, so one is
            // removed to get the count of others; e.g. total 5 gives 4, shown as "4 and you" for a
            // reaction or "4" for type 0.
            if (photoData.get(get_position).getIsLike().getStatus()) {
                int like_number = photoData.get(get_position).getLike().getTotal();
                int not_liked = like_number - 1;

                updateLikesUI(reactId, not_liked);

            } else {
                updateLikesUI(reactId, photoData.get(get_position).getLike().getTotal());
            }
            // The like type sent is the one mapped from the chosen icon, with the photo id as a
            // string.
            iSocialMediaPresenter.sendLike(PhotoLevel2Fragment.this, 2, photoData.get(get_position).getId().toString(), reactId);
            Log.d("ReactionSelected", "onReactionChange: " + reactId);
            // The photo keeps the new reaction and its total, so paging back to it shows them.
            photoData.get(get_position).getIsLike().react(reactId, photoData.get(get_position).getLike());
        });
    }

    /**
     * Example: position 0 with 12 photos shows "1 of 12"; the method also records the index,
     * requests a share link and redraws counts and reaction for that photo.
     */
    private void updatePositionText(int position) {
        String positionText = (position + 1) + " of " + photoData.size();
        get_position = position;
        tvPosition.setText(positionText);
        Uri webLink2 = createImageDetailShareUri(photoData.get(get_position).getSlug(), this, "" + id_2, "" + photoData.get(get_position).getId());
        if (!photoData.get(get_position).getPhotoTitle().isEmpty() && !photoData.get(get_position).getPhotoTitle().equals("blank title")) {
            buildPhotoDeepLink(webLink2, this, photoData.get(get_position).getPhotoUrl(),
                    photoData.get(get_position).getPhotoTitle(), "",
                    photoData.get(get_position));
        } else {
            buildPhotoDeepLink(webLink2, this, photoData.get(get_position).getPhotoUrl(),
                    getString(R.string.kripalu_nidhi_photo_share), "",
                    photoData.get(get_position));
        }

        boolean isLiked = photoData.get(position).getIsLike().getStatus();

        // A total of "0" hides the like count; otherwise the raw total is shown until the liked
        // branch below rewrites it.
        String like = String.valueOf(photoData.get(get_position).getLike().getTotal());
        String comment = photoData.get(get_position).getComment().toString();
        String share = photoData.get(get_position).getShare().toString();

        if (like != null && !like.isEmpty() && !like.equals("0")) {
            no_of_like.setVisibility(View.VISIBLE);
            no_of_like.setText(like);
        } else {
            no_of_like.setVisibility(View.GONE);
        }

        // For a liked photo the text counts others plus "you": a total of 3 shows "2" with the
        // and-you string, and a total of 1 shows only the you string.
        if (isLiked) {
            Log.d("pic", "updatePositionText: liked type" + photoData.get(position).getIsLike().getLikeType());
            int likeType = photoData.get(position).getIsLike().getLikeType();
            like_button.setCurrentReaction(reverseReactionMapping.get(likeType));

            int otherLikes = photoData.get(position).getLike().getTotal() - 1;

            if (otherLikes > 0) {
                no_of_like.setText(otherLikes + " " + getResources().getString(R.string.and_you));
            } else {
                no_of_like.setText(getResources().getString(R.string.you));
            }
        } else {
            Log.d("pic", "updatePositionText: not liked type" + photoData.get(position).getIsLike().getLikeType());
            // Type 0 is the default reaction, so an unliked photo shows the plain like icon.
            like_button.setCurrentReaction(reverseReactionMapping.get(0));
        }

        // Visibility follows the comment count: at "0" the line is hidden, and the share check
        // below only rewrites the same text without showing it again.
        if (comment != null && !comment.isEmpty() && !comment.equals("0")) {
            image_data.setVisibility(View.VISIBLE);
            image_data.setText(comment + " " + getString(R.string.comments) + " " + share + " " + getString(R.string.share));
        } else {
            image_data.setVisibility(View.GONE);
        }
        if (share != null && !share.isEmpty()) {
            image_data.setText(comment + " " + getString(R.string.comments) + " " + share + " " + getString(R.string.share));
        } else {
            image_data.setVisibility(View.GONE);
        }

    }

    /**
     * noOfLikes is the count of other users; e.g. reactId 2 with 4 shows "4" and the and-you
     * string, while reactId 0 with 0 hides the count.
     */
    private void updateLikesUI(Integer reactId, int noOfLikes) {

        if (reactId != 0) {
            // User liked the post
            no_of_like.setVisibility(View.VISIBLE);
            if (noOfLikes > 0) {
                String like = String.valueOf(noOfLikes);
                no_of_like.setText(like + " " + getResources().getString(R.string.and_you));
            } else {
                no_of_like.setText(getResources().getString(R.string.you));
            }
        } else {
            // User unliked the post
            no_of_like.setVisibility(View.VISIBLE);
            if (noOfLikes > 0) {
                String like = String.valueOf(noOfLikes);
                no_of_like.setText(like);
            } else {
                no_of_like.setVisibility(View.GONE);
            }

        }
    }

    public void onPhotosPaginated(ArrayList<PhotoData> photoDataList) {

    }

    /**
     * New photos are appended only when the page has photo data and album data; otherwise
     * isLoading stays set.
     */
    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> photoFeedResponse, int currentPage) {
        if (photoFeedResponse != null) {
            if (photoFeedResponse.body().getResponse().getPhoto().getData() != null && !photoFeedResponse.body().getResponse().getPhoto().getData().isEmpty() &&
                    photoFeedResponse.body().getResponse().getAlbum().getData() != null) {
                photoData.addAll(photoFeedResponse.body().getResponse().getPhoto().getData());
                sliderAdapter.notifyDataSetChanged();
                isLoading = false;
            }
        }
    }

    /**
     * isLoading is cleared before any check, so after an empty or missing album page the next
     * visit to the last page can request again.
     */
    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> photoBaseResponse, int i) {
        isLoading = false;
        if (photoBaseResponse != null){
            if (photoBaseResponse.body().getResponse().getData() != null){
                ArrayList<PhotoData> photoData1 = photoBaseResponse.body().getResponse().getData();
                photoData.addAll(photoData1);
                sliderAdapter.notifyDataSetChanged();
                isLoading = false;
            }
        }
    }

    /**
     * The remaining view callbacks are left empty on this screen.
     */
    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int currentPage) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> videoResponseResponse, int currentPage) {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> feedResponse) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> userResponse) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> seeAllAlbumResponse, int currentPage) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> commentResponseModelResponse, int page) {

    }

    /**
     * apiCode is not checked, so any failure reported while a page load is pending rolls it back;
     * e.g. a failed page 3 returns currentPage to 2, and the next last-page visit asks for 3
     * again.
     */
    @Override
    public void onApiFailure(String errorMessage, int apiCode) {
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
    }

    /**
     * Runs on the executor thread; a null URL gives no connection and a null result. The
     * connection is wrapped for performance monitoring, and the streams are closed before the
     * finally block disconnects.
     */
    private Bitmap mLoad(String string){
        URL url = mStringToURL(string);
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) (url != null
                    ? FirebasePerfUrlConnection.instrument(url.openConnection()) : null);
            if (connection != null) {
                connection.connect();
                try (InputStream inputStream = connection.getInputStream();
                     BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
                    return BitmapFactory.decodeStream(bufferedInputStream);
                } finally {
                    connection.disconnect();
                }
            }
        } catch (IOException e){
            e.printStackTrace();
            // Called from a background thread; toasts must be shown on the main thread
            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show());
        }
        return null;
    }

    /**
     * Runs on the main thread after a download; the file name is the current time in milliseconds
     * plus ".jpg", written as JPEG at quality 100.
     */
    private void mSaveMediaToStorage(Bitmap bitmap) {
        String filename = System.currentTimeMillis() + ".jpg";
        try {
            OutputStream output;
            // From Android Q the image is inserted through MediaStore under the Pictures relative
            // path; older versions write a file straight into the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                output = imageUri != null ? getContentResolver().openOutputStream(imageUri) : null;
            } else {
                String imagesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                File image = new File(imagesDirectory, filename);
                output = new FileOutputStream(image);
            }

            // A failed MediaStore insert leaves output null, and then no file is written and no
            // toast is shown.
            if (output != null){
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.close();
                Toast.makeText(this, "Saved to Gallery", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a malformed string, which mLoad treats as no connection.
     */
    private URL mStringToURL(String string){
        try {
            return new URL(string);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a long dynamic link with the Android package, iOS bundle and store id, and preview
     * tags, using audioString as the preview image URL and audioTitle as the title. It then asks
     * for a short version, and on success stores it on the given PhotoData; on failure the stored
     * link is left as it was. Because the listener is registered against the activity, it is
     * dropped when the activity stops.
     */
    public static void buildPhotoDeepLink(@NonNull Uri deepLink, Activity context, String audioString, String audioTitle, String audioDescription, PhotoData photoData) {
        String dynamicLinksDomain = context.getString(R.string.dynamic_links_domain);

        // Set dynamic link parameters.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomain)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(new DynamicLink.IosParameters.Builder(context.getString(R.string.ios_bundle))
                        .setAppStoreId(context.getString(R.string.ios_store_id))
                        .build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(audioTitle)
                        .setImageUrl(Uri.parse(audioString))
                        .setDescription(audioDescription)
                        .build())
                .buildDynamicLink();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            photoData.setShortLink(task.getResult().getShortLink().toString());
                        }
                    }
                });
    }

    public static Uri createImageDetailShareUri(final String webSeriesSlug, final @NonNull Activity context,
                                                String audioId, String audioDetailId) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(context.getString(R.string.share_http))
                .authority("share.example")
                .appendPath("image_detail")
                .appendPath(webSeriesSlug)
                .appendQueryParameter("imageId", audioId)
                .appendQueryParameter("imageDetailId", audioDetailId);
        return builder.build();
    }

    @Override
    protected void onDestroy() {
        // shutdown lets an already queued download finish but accepts no new ones.
        if (executorService != null) {
            executorService.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When this callback runs, the adapter gets the new orientation and redraws every page.
        int orientation = newConfig.orientation;
        sliderAdapter.setOrientation(orientation);
        sliderAdapter.notifyDataSetChanged();
    }

}
