/*
 * Static helpers that many screens share. They cache feed, photo, album, video and popular lists
 * as Gson JSON in private SharedPreferences files, load images with Glide (most calls attach a
 * header built from string resources), build share URIs and shorten them with Firebase Dynamic
 * Links before opening a share chooser, and turn Retrofit error bodies into logout, login
 * redirects or toasts. They also build popup and bottom-sheet menus for playlists, favourites and
 * offline downloads, checking the local database first, and size grid items from the screen
 * diagonal. Some state is static and shared: the display-width helpers reuse one DisplayMetrics,
 * the two download sheets share one dialog field, and audio sharing keeps the last short link.
 * Share URIs are built first and then passed to the deep-link builders, and text truncation is
 * deferred until the TextView has been laid out.
 */
package com.dallevan.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ShareCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.alsavio.DownloadTracker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevan.R;
import com.dallevan.UserPlaylistDetatils.UsersongListAdapter;
import com.dallevan.localdb.AppDatabase;
import com.dallevan.localdb.DownloadAudio;
import com.dallevan.localdb.DownloadVideo;
import com.dallevan.login.view.LoginActivity;
import com.dallevan.model.AlbumData;
import com.dallevan.model.Asset;
import com.dallevan.model.AudioData;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Data;
import com.dallevan.model.Example2;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HomePageData;
import com.dallevan.model.MostPopular;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoData;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.Song;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.myfavourites.presenter.MyFavouritesAdapter;
import com.dallevan.playlist.view.DialogPlayList;
import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;
import com.dallevan.server.rest.RestClient;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.ReadmoreTextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

@SuppressWarnings("squid:MaximumInheritanceDepth")
public final class Utils {

    /**
     * Shared buffer that getDisplayWidth, getTileDisplayWidth and getDisplaySubCategoryWidth fill
     * before reading. When the first two receive a null activity, they compute from whatever the
     * last fill stored. Calls made from different threads would also share this one object.
     */
    static DisplayMetrics displaymetrics = new DisplayMetrics();
    /**
     * The post cache uses its own preferences file with a single key. savePostData writes that key
     * and loadPostData reads it back.
     */
    public static final String POST_PREFS_NAME = "post_cache_prefs";
    public static final String POST_DATA_KEY = "post_data";

    /**
     * Serialises the whole list into one JSON string under POST_DATA_KEY and replaces any earlier
     * value, so there is no merging with the stored list. A null context makes the call a no-op.
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * loadPostData call right after this one already sees the new list.
     */
    public static void savePostData(Context context, List<FResponse> responseList) {
        if (context != null) {
            Log.d("save_post", "savePostData: ");
            SharedPreferences sp = context.getSharedPreferences(POST_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            String postData = gson.toJson(responseList);
            editor.putString(POST_DATA_KEY, postData);
            editor.apply();
        }
    }

    /**
     * Returns a new empty list when the context is null or nothing has been saved yet. Otherwise
     * it returns whatever Gson rebuilds from the stored JSON, so an empty list saved earlier comes
     * back as an empty list rather than as the fallback.
     */
    public static ArrayList<FResponse> loadPostData(Context context) {
        if (context != null) {
            Log.d("save_post", "savePostData: ");
            SharedPreferences sp = context.getSharedPreferences(POST_PREFS_NAME, Context.MODE_PRIVATE);
            String postJsonData = sp.getString(POST_DATA_KEY, null);
            if (null != postJsonData) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime.
                // Without it Gson would build generic maps instead of FResponse objects.
                java.lang.reflect.Type type = new TypeToken<ArrayList<FResponse>>() {
                }.getType();
                return gson.fromJson(postJsonData, type);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Photo and album lists share one preferences file under two keys. savePhotoData always writes
     * both keys together.
     */
    public static final String PHOTO_PREFS_NAME = "photo_cache_prefs";
    public static final String PHOTO_DATA_KEY = "photo_data";
    public static final String ALBUM_DATA_KEY = "album_data";

    /**
     * Writes both lists in one editor batch, so both keys are replaced by the same apply(). There
     * is no way to update only one of them through this method. A null context skips the write
     * entirely.
     */
    public static void savePhotoData(Context context, List<PhotoData> photoData, List<AlbumData> albumDatas) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PHOTO_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            String photoJsonData = gson.toJson(photoData);
            String albumJsonData = gson.toJson(albumDatas);
            editor.putString(PHOTO_DATA_KEY, photoJsonData);
            editor.putString(ALBUM_DATA_KEY, albumJsonData);
            editor.apply();
        }
    }

    /**
     * The video cache file holds the video list and the most-popular list under the two keys
     * declared next to this one.
     */
    public static final String VIDEO_DATA_KEY = "video_data";
    public static final String POPULAR_DATA_KEY = "popular_data";
    public static final String VIDEO_PREFS_NAME = "video_cache_prefs";

    /**
     * Works like savePhotoData: both lists are serialised and replaced in a single apply().
     * FResponse items here are stored apart from the post cache because a different preferences
     * file is used.
     */
    public static void saveVideoData(Context context, List<FResponse> responseList, List<MostPopular> popularList) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(VIDEO_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            String videoJsonData = gson.toJson(responseList);
            String popularJsonData = gson.toJson(popularList);
            editor.putString(VIDEO_DATA_KEY, videoJsonData);
            editor.putString(POPULAR_DATA_KEY, popularJsonData);
            editor.apply();
        }
    }

    /**
     * Reads only the VIDEO_DATA_KEY entry written by saveVideoData. A null context or a missing
     * entry gives a fresh empty list.
     */
    public static List<FResponse> loadVideoData(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(VIDEO_PREFS_NAME, Context.MODE_PRIVATE);
            String postJsonData = sp.getString(VIDEO_DATA_KEY, null);
            if (null != postJsonData) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<FResponse>>() {
                }.getType();
                return gson.fromJson(postJsonData, type);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Reads the popular list that saveVideoData stored beside the video list, and returns an empty
     * list when the context is null or the key is absent.
     */
    public static List<MostPopular> loadPopularData(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(VIDEO_PREFS_NAME, Context.MODE_PRIVATE);
            String postJsonData = sp.getString(POPULAR_DATA_KEY, null);
            if (null != postJsonData) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<MostPopular>>() {
                }.getType();
                return gson.fromJson(postJsonData, type);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Counterpart to the photo half of savePhotoData. A null context or a missing key gives an
     * empty list.
     */
    public static List<PhotoData> loadPhotoData(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PHOTO_PREFS_NAME, Context.MODE_PRIVATE);
            String photoJsonData = sp.getString(PHOTO_DATA_KEY, null);
            if (null != photoJsonData) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<PhotoData>>() {
                }.getType();
                return gson.fromJson(photoJsonData, type);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Counterpart to the album half of savePhotoData, with the same empty-list fallback when the
     * context is null or nothing is stored.
     */
    public static List<AlbumData> loadAlbumData(Context context) {
        if (context != null) {
            SharedPreferences sp = context.getSharedPreferences(PHOTO_PREFS_NAME, Context.MODE_PRIVATE);
            String albumJsonData = sp.getString(ALBUM_DATA_KEY, null);
            if (null != albumJsonData) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<ArrayList<AlbumData>>() {
                }.getType();
                return gson.fromJson(albumJsonData, type);
            }
        }
        return new ArrayList<>();
    }

    public static int languageType = 0;
    /**
     * Assigned by showAlbumPopupOptions and showFeedVideoPopupOptions. Their click listeners read
     * this field when the click happens, so they dismiss whichever sheet was assigned last.
     */
    static BottomSheetDialog bottomSheetDialog;
    /**
     * Set during class initialisation from makeLogTag, which returns the simple class name.
     */
    private static final String TAG = makeLogTag(Utils.class);

    /**
     * A private constructor keeps the class from being instantiated; every member is used
     * statically.
     */
    private Utils() {
    }

    @SuppressWarnings("squid:S1148")
    public static boolean checkNetworkAndShowDialog(Context context) {
        if (!checkNetConnection(context)) {
            Logger.showLongMessage(context, context.getString(R.string.check_internet));
            return false;
        }
        return true;
    }

    /**
     * Counts a network as usable in two cases. If the active network is Wi-Fi, it counts whatever
     * its connection state. If it is mobile, it counts only while connected or connecting. Any
     * other type, or no active network at all, gives false. For example, a mobile network that is
     * disconnected returns false, while any active Wi-Fi returns true.
     */
    public static boolean checkNetConnection(final Context context) {
        if (context == null) {
            Log.e("Utils", "Context is null, cannot check network connection");
            return false;
        }
        // ConnectivityManager gives the currently active network, which is null when the device
        // has none.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                || (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnectedOrConnecting());

    }

    public static void dismissDialog() {

    }

    public static String makeLogTag(final Class<?> cls) {
        try {
            return Class.forName(cls.getName()).getSimpleName();
        } catch (ClassNotFoundException e) {
            e(TAG, e);
        }
        return null;
    }

    /**
     * Checks whether the raw position of the [MotionEvent] lies outside the bounds of the given view.
     *
     * @param ev   the [MotionEvent]
     * @param view the view to be checked
     * @return true if the touch is on or outside the view's edges, false otherwise
     */
    public static boolean isTouchInsideView(final MotionEvent ev, final View view) {
        // getLocationOnScreen writes the view's top-left corner in screen coordinates, the same
        // space as MotionEvent.getRawX and getRawY.
        final int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        // Comparisons use <= and >=, so points on the border count as outside. Example: a 50x40
        // view at screen (100,200) returns true for a raw touch at x=100 or x=150, and false for
        // (120,220).
        if (ev.getRawX() <= loc[0] || ev.getRawY() <= loc[1] || ev.getRawX() >= (loc[0] + view.getWidth())
                || ev.getRawY() >= (loc[1] + view.getHeight())) {
            return true;
        }
        return false;
    }

    /**
     * Returns a relative age string, or null when parsing fails, because the exception is caught
     * and only logged. It picks the largest unit that is still below its threshold: under 60
     * seconds, under 60 minutes, under 24 hours, and days otherwise. Example: a difference of
     * 7,500,000 ms gives 7,500 s and 125 min but 2 h, so the hours string is formatted with 2.
     */
    public static String changeTimeFormat(@NonNull String date, @NonNull Context mContext) {
        String timeAgo = null;
        try {
            // The input pattern comes from a string resource. Without an explicit Locale, parsing
            // uses the device's default locale and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mContext.getString(R.string.simple_date_format));
            Date pastDate = simpleDateFormat.parse(date);

            Date currentDate = new Date();
            // A past date gives a positive difference. A date in the future gives a negative one,
            // which falls into the seconds branch with a negative count.
            long diff = currentDate.getTime() - pastDate.getTime();
            // TimeUnit conversions truncate, so 119 seconds becomes 1 minute and 47 hours becomes
            // 1 day in the later branches.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long hours = TimeUnit.MILLISECONDS.toHours(diff);
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            if (seconds < 60) {
                timeAgo = String.format(mContext.getString(R.string.seconds_ago), seconds);
            } else if (minutes < 60) {
                timeAgo = String.format(mContext.getString(R.string.minutes_ago), minutes);
            } else if (hours < 24) {
                timeAgo = String.format(mContext.getString(R.string.hours_ago), hours);
            } else {
                timeAgo = String.format(mContext.getString(R.string.days_ago), days);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return timeAgo;
    }


    /**
     * The input must match yyyy-MM-dd HH:mm:ss, as dateFormat expects. The output is the day
     * number and short month name in the default locale. Unparsable input gives null.
     */
    public static String changeDateFormat(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM");
        return dateFormat(date, dateFormat);
    }

    /**
     * Uses the same input rules as changeDateFormat and adds a comma and the four-digit year after
     * the day and month.
     */
    public static String liveTimer(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
        return dateFormat(date, dateFormat);
    }

    /**
     * Output uses a 12-hour clock with an am/pm marker. For example, the time part 14:05:00 of the
     * input is rendered as 02:05 followed by the locale's PM marker.
     */
    public static String notificationDateFormat(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a");
        return dateFormat(date, dateFormat);
    }

    /**
     * The month comes first, then day, year and an unpadded 12-hour time. The parsing and null
     * rules are the same as the other wrappers.
     */
    public static String liveDateFormat(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy, h:mm a");
        return dateFormat(date, dateFormat);
    }

    /**
     * RoundedCornersTransformation(15, 2, ALL) rounds every corner with a 15-pixel radius and a
     * 2-pixel margin. DiskCacheStrategy.ALL caches both the original and the transformed image.
     * dontAnimate turns off the crossfade from the placeholder.
     */
    public static void glideLoadImageWithRoundedCorners(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 2,
                        RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kn_default_tn)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Builds exactly the same request as glideLoadImageWithRoundedCorners: the same radius,
     * margin, cache strategy and placeholder.
     */
    public static void glideLoadAlbumImageWithRoundedCorners(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 2,
                        RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kn_default_tn)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * BlurTransformation(5, 100) blurs with radius 5 after shrinking the bitmap by a sampling
     * factor of 100. No placeholder or disk strategy is set, so Glide's defaults apply.
     */
    public static void glideLoadBlurPosterImage(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 100)))
                .into(imageView);
    }

    /**
     * Ignores the url argument and always blurs the bundled default thumbnail, so callers get a
     * blurred placeholder-style backdrop.
     */
    public static void glideLoadBlurPosterImageDefault(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(R.drawable.kn_default_tn)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 100)))
                .into(imageView);
    }

    /**
     * Uses a smaller 10-pixel corner radius than the 15-pixel variants and sets no placeholder, so
     * the view stays empty until the image arrives.
     */
    public static void glideLoadImageCorners(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 2,
                        RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * No transformation is applied. Only the poster-shaped placeholder differs from the thumbnail
     * loaders.
     */
    public static void glideLoadPosterImage(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.kn_default_ps)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Identical to glideLoadPosterImage except that it shows the view-more background as the
     * placeholder.
     */
    public static void glideLoadSubCategoryPosterImage(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.res_viewmore_bg)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Passes the string straight to Glide without getUrlWithHeaders, so no extra header is sent.
     * This suits local file paths and plain URLs.
     */
    public static void glideLoadImageFileWithRoundedCorners(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(15, 2,
                        RoundedCornersTransformation.CornerType.ALL)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Rounds only the top two corners with an 8-pixel radius and no margin. Both branches of the
     * theme test build the same request, so the result does not depend on the theme.
     */
    public static void glideLoadImageTopCorners(final Context context, final String url, final ImageView imageView) {
        boolean currentTheme = isDarkThemeEnabled();
        if (currentTheme) {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0,
                            RoundedCornersTransformation.CornerType.TOP)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0,
                            RoundedCornersTransformation.CornerType.TOP)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        }
    }

    /**
     * Reads the dark_theme flag through AppController. The default is true, so the dark theme
     * applies until the preference is written.
     */
    public static boolean isDarkThemeEnabled() {
        return AppController.getBooleanPreference("dark_theme", true);
    }

    /**
     * Both theme branches load with full disk caching and the default thumbnail placeholder, and
     * neither applies a transformation.
     */
    public static void glideLoadImage(final Context context, final String url, final ImageView imageView) {
        boolean currentTheme = isDarkThemeEnabled();
        if (currentTheme) {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        }
    }

    /**
     * centerCrop scales the image until it fills the ImageView and crops whatever overflows,
     * unlike the fitCenter used for tiles.
     */
    public static void glideFillLoadImage(final Context context, final String url, final ImageView imageView) {
        boolean currentTheme = isDarkThemeEnabled();
        if (currentTheme) {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .centerCrop()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .centerCrop()
                    .into(imageView);
        }
    }

    /**
     * fitCenter scales the whole image to fit inside the view without cropping, which can leave
     * bands. It uses the tile-specific placeholder.
     */
    public static void glideTileLoadImage(final Context context, final String url, final ImageView imageView) {
        boolean currentTheme = isDarkThemeEnabled();
        if (currentTheme) {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tile)
                    .fitCenter()
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tile)
                    .fitCenter()
                    .into(imageView);
        }
    }

    /**
     * Issues the same request as glideLoadImage. It exists as a separate entry point for album
     * art.
     */
    public static void glideLoadAlbumImage(final Context context, final String url, final ImageView imageView) {
        boolean currentTheme = isDarkThemeEnabled();
        if (currentTheme) {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(getUrlWithHeaders(url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.kn_default_tn)
                    .into(imageView);
        }
    }

    /**
     * circleCropTransform crops the image to a circle. The profile placeholder shows while loading
     * and dontAnimate removes the fade.
     */
    public static void profileUpdate(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.img_profile)
                .into(imageView);
    }

    /**
     * Same circular crop as profileUpdate but with the comment avatar placeholder.
     */
    public static void commentPicture(final Context context, final String url, final ImageView imageView) {
        Glide.with(context)
                .load(getUrlWithHeaders(url, context))
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(R.drawable.img_comment_place_holder)
                .into(imageView);
    }

    /**
     * Wraps the URL in a GlideUrl with one header whose name and value are string resources.
     * LazyHeaders adds that header to every fetch of the URL. If construction throws (GlideUrl
     * rejects a null or empty URL), the error is logged and null is returned. Glide then treats
     * the request as one with a null model instead of fetching anything.
     */
    private static GlideUrl getUrlWithHeaders(final String url, final Context context) {
        try {
            return new GlideUrl(url, new LazyHeaders.Builder().addHeader(context.getString(R.string.s3bucket_referer_key), context.getString(R.string.s3bucket_referer_value)).build());
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Does a width measurement of the ListAdapter
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context) {

        // Both specs are UNSPECIFIED, so each row reports its natural width. A width of zero here
        // does not clamp anything.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        View itemView = null;
        int itemType = 0;
        int maxWidth = 0;
        ViewGroup viewGroup = null;

        // Returns the widest row in pixels, or 0 for an empty adapter. A recycled view is reused
        // only while consecutive rows share a view type and is reset to null when the type
        // changes, so getView never receives a view of the wrong type. A single throwaway
        // FrameLayout acts as the parent, so inflation can resolve layout params.
        final int adapterCount = listAdapter.getCount();
        for (int i1 = 0; i1 < adapterCount; i1++) {
            int positionType = listAdapter.getItemViewType(i1);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (viewGroup == null) {
                viewGroup = new FrameLayout(context);
            }
            itemView = listAdapter.getView(i1, itemView, viewGroup);
            itemView.measure(width, heightMeasureSpec);

            int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        return maxWidth;
    }


    public static void intentShare(Activity context, String slug) {
        // The two replace calls remove an api/v1/ or api/v2/ segment when the prefix contains one.
        // The slug is then appended without encoding.
        String sharePrefixUrl = "https://api.media-app.example/".replace("api/v1/", "").replace("api/v2/", "") + "video-detail/";
        String shareUrl = sharePrefixUrl + (slug);
        // ShareCompat builds an ACTION_SEND plain-text intent and shows the system chooser with
        // the share_via title.
        ShareCompat.IntentBuilder.from(context)
                .setText(shareUrl)
                .setType("text/plain")
                .setChooserTitle(R.string.share_via)
                .startChooser();
    }

    /**
     * The scheme comes from a string resource and the host is fixed. Uri.Builder encodes path
     * segments and query values, so a slug "my clip" with id "42" becomes
     * video/my%20clip?videoId=42. The result is passed to buildDeepLink.
     */
    public static Uri createShareUri(String videoIDString, String videoSlug, Activity context) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath("video")
                .appendPath(videoSlug)
                .appendQueryParameter("videoId", videoIDString);
        Uri shareUri = uriBuilder.build();
        return shareUri;
    }

    /**
     * Same as createShareUri plus isFromShortPage=true, so the receiving side can tell the link
     * came from the short-video page.
     */
    public static Uri createShortShareUri(String videoIDString, String videoSlug, Activity context) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath("video")
                .appendPath(videoSlug)
                .appendQueryParameter("videoId", videoIDString)
                .appendQueryParameter("isFromShortPage", "true");
        Uri shareUri = uriBuilder.build();
        return shareUri;
    }

    /**
     * The first path segment is read from a string resource instead of a literal. The query key
     * stays videoId even though it carries the web-series id.
     */
    public static Uri createWebSeriesShareUri(String webSeriesIDString, String webSeriesSlug, Activity context) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath(context.getString(R.string.webseries))
                .appendPath(webSeriesSlug)
                .appendQueryParameter("videoId", webSeriesIDString);
        Uri shareUri = uriBuilder.build();
        return shareUri;
    }

    /**
     * Despite the parameter names, callers pass an album id and slug here. They end up under the
     * albums path and the videoId query key.
     */
    public static Uri createAlbumShareUri(String webSeriesIDString, String webSeriesSlug, Activity context) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath("albums")
                .appendPath(webSeriesSlug)
                .appendQueryParameter("videoId", webSeriesIDString);
        return uriBuilder.build();
    }

    /**
     * The album id goes into videoId and the track id into audioId. Example: album "7", slug
     * "song", id "31" gives audio/song?videoId=7&audioId=31.
     */
    public static Uri createAudioShareUri(String albumIDString, String audioSlug, Activity context, String id) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath("audio")
                .appendPath(audioSlug)
                .appendQueryParameter("videoId", albumIDString).appendQueryParameter("audioId", id);
        return uriBuilder.build();
    }

    /**
     * Works in two stages. First it builds a long dynamic link locally from the deep link, the
     * Android package, the iOS bundle and store id, and social preview tags. Then it asks Firebase
     * to shorten that link, and only when shortening succeeds does shareIntent open the chooser. A
     * failed task shows nothing. imageUrl must not be null because Uri.parse rejects null.
     */
    public static void buildDeepLink(Uri deepLink, final Activity context, String imageUrl, String title, String description) {
        String dynamicLinkDomain = context.getString(R.string.dynamic_links_domain);
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinkDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(context.getString(R.string.ios_bundle))
                                .setAppStoreId(context.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setImageUrl(Uri.parse(imageUrl))
                                .setDescription(description)
                                .build()
                )
                .buildDynamicLink();

        // The shortening call runs asynchronously. Registering the listener with the activity
        // scopes it to that activity, so the callback is dropped once the activity stops.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shareIntent(task.getResult().getShortLink().toString(), title, context);
                        }
                    }
                });
    }

    /**
     * A null url gives a short error toast instead. Otherwise the chooser receives a subject from
     * resources and a text of the form "Play <title> on … <url>".
     */
    public static void shareIntent(String url, String title, Activity context) {
        if (url != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Play " + title + " on Sample Media " + url);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_invite_via)));
        } else {
            Logger.showShortMessage(context, context.getString(R.string.share_short_message_error));
        }
    }

    /**
     * Same flow as shareIntent, but the text is phrased for image galleries.
     */
    public static void ImageShareIntent(String url, String title, Activity context) {
        if (url != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_subject));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "View "+title+" images on Sample Media " + url);
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_invite_via)));
        } else {
            Logger.showShortMessage(context, context.getString(R.string.share_short_message_error));
        }
    }

    /**
     * Holds the short link from the last successful buildAudioDeepLink call and is overwritten on
     * each success.
     */
    static Uri shortLink;

    /**
     * Identical to buildDeepLink except that the successful short link is kept in the static
     * shortLink field before sharing.
     */
    public static void buildAudioDeepLink(Uri deepLink, final Activity context, String imageUrl, String title, String description) {
        String dynamicLinkDomain = context.getString(R.string.dynamic_links_domain);

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinkDomain)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(context.getString(R.string.ios_bundle))
                                .setAppStoreId(context.getString(R.string.ios_store_id)).build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(title)
                                .setImageUrl(Uri.parse(imageUrl))
                                .setDescription(description)
                                .build()
                )
                .buildDynamicLink();

        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(context, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            shortLink = task.getResult().getShortLink();
                            shareIntent(shortLink.toString(), title, context);
                        }
                    }
                });
    }

    /**
     * Parses with a fixed yyyy-MM-dd HH:mm:ss pattern in the default time zone and re-formats with
     * the caller's pattern. Parse errors, including a null input that parse cannot read, are
     * logged, and then null is returned.
     */
    private static String dateFormat(String dateTime, SimpleDateFormat dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(dateTime);
        } catch (Exception e) {
            Logger.logError(e);
        }
        if (date == null) {
            return null;
        }
        return dateFormat.format(date);
    }

    /**
     * Handles a failed UserResponse call. For HTTP 500 or 404 it returns without any message.
     * Otherwise it parses the error body and acts on its statusCode. 403 logs out and remembers
     * the code. 401 clears preferences and opens login for a result. 422 toasts the server
     * message. Any other code does nothing. Parse failures, and the ClassCastException that 401 or
     * 403 throw when the context is not an Activity, show the generic error toast.
     */
    public static void onSuccessError(Context context, Response<UserResponse> response) {
        UserResponse errorResponse = null;
        // The converter is requested before the null-context check, so it is built on every call.
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        // These checks use the raw HTTP status line, while the branches below use the statusCode
        // field inside the parsed body.
        if (response.raw().code() == 500 || response.raw().code() == 404) {
            return;
        } else {
            try {
                errorResponse = converter.convert(response.errorBody());
                // The null check comes before the comparison because getStatusCode is boxed, and
                // comparing a null with == 403 would throw while unboxing.
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    // This is stored after logOut, so the clearPreferences inside logOut does not
                    // wipe it.
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // Copies the current screen's extras into the login intent, so the login
                    // screen starts with the same arguments.
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 422) {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Differs from onSuccessError in two ways. HTTP 500 and 404 show a toast with the code and
     * status message. Every parsed statusCode then ends in a toast of the server message,
     * including after the 403 logout or the 401 login redirect. The error body is always read as
     * UserResponse, whatever type the success body has.
     */
    public static void onFeedSuccessError(Context context, Response<FeedResponse> feedResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (feedResponse.raw().code() == 500 || feedResponse.raw().code() == 404) {
            Logger.showShortMessage(context, feedResponse.raw().code() + " " + feedResponse.raw().message());
        } else {
            try {
                // A null error body, or one Gson cannot map, throws here and falls through to the
                // generic error toast.
                errorResponse = converter.convert(feedResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError, applied to the comment list response type.
     */
    public static void onCommentsSuccessError(Context context, Response<CommentResponseModel> commentResponseModelResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (commentResponseModelResponse.raw().code() == 500 || commentResponseModelResponse.raw().code() == 404) {
            Logger.showShortMessage(context, commentResponseModelResponse.raw().code() + " " + commentResponseModelResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(commentResponseModelResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for the photo collection call.
     */
    public static void getImageCollectionError(Context context, Response<ExamplePhoto> examplePhotoResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (examplePhotoResponse.raw().code() == 500 || examplePhotoResponse.raw().code() == 404) {
            Logger.showShortMessage(context, examplePhotoResponse.raw().code() + " " + examplePhotoResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(examplePhotoResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for like and unlike responses.
     */
    public static void onLikeSuccessError(Context context, Response<Example2> response) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (response.raw().code() == 500 || response.raw().code() == 404) {
            Logger.showShortMessage(context, response.raw().code() + " " + response.raw().message());
        } else {
            try {
                errorResponse = converter.convert(response.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for the photo feed call.
     */
    public static void onPhotoFeedSuccessError(Context context, Response<PhotoFeedResponse> feedResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (feedResponse.raw().code() == 500 || feedResponse.raw().code() == 404) {
            Logger.showShortMessage(context, feedResponse.raw().code() + " " + feedResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(feedResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for the see-all album list.
     */
    public static void onSeeAllAlbumError(Context context, Response<SeeAllAlbumResponse> albumResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (albumResponse.raw().code() == 500 || albumResponse.raw().code() == 404) {
            Logger.showShortMessage(context, albumResponse.raw().code() + " " + albumResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(albumResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for video responses.
     */
    public static void onVideoSuccessError(Context context, Response<VideoResponse> videoResponseResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (videoResponseResponse.raw().code() == 500 || videoResponseResponse.raw().code() == 404) {
            Logger.showShortMessage(context, videoResponseResponse.raw().code() + " " + videoResponseResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(videoResponseResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for the photos-by-album call.
     */
    public static void ongetPhotoBylAlbumError(Context context, Response<PhotoBaseResponse> photoBaseResponseResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (photoBaseResponseResponse.raw().code() == 500 || photoBaseResponseResponse.raw().code() == 404) {
            Logger.showShortMessage(context, photoBaseResponseResponse.raw().code() + " " + photoBaseResponseResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(photoBaseResponseResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Same handling as onFeedSuccessError for the favourite album list.
     */
    public static void onAlbumSuccessError(Context context, Response<MyFavouriteAlbumResponseParent> myFavouriteAlbumResponseParentResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (context == null) {
            return;
        }
        if (myFavouriteAlbumResponseParentResponse.raw().code() == 500 || myFavouriteAlbumResponseParentResponse.raw().code() == 404) {
            Logger.showShortMessage(context, myFavouriteAlbumResponseParentResponse.raw().code() + " " + myFavouriteAlbumResponseParentResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(myFavouriteAlbumResponseParentResponse.errorBody());
                if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 403) {
                    logOut(context);
                    AppController.storeIntegerPreference(context.getString(R.string.un_authorised), errorResponse.getStatusCode());
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else if (null != errorResponse.getStatusCode() && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) context;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtras(activity.getIntent());
                    activity.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                    Logger.showShortMessage(context, errorResponse.getMessage());
                } else {
                    Logger.showShortMessage(context, errorResponse.getMessage());
                }
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * Returns the HTTP code itself for 500 or 404, and otherwise the statusCode parsed from the
     * error body. When parsing fails, or the parsed statusCode is null and unboxing throws, it
     * shows the generic toast and returns 0. So 0 means "unknown", never a real code.
     */
    public static int getErrorCode(Context context, Response<UserResponse> response) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (response.raw().code() == 500 || response.raw().code() == 404) {
            return response.raw().code();
        } else {
            try {
                errorResponse = converter.convert(response.errorBody());
                return errorResponse.getStatusCode();
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
        return 0;
    }

    /**
     * Works like getErrorCode but parses the error body as a TvodResponse, so its statusCode is
     * the one reported.
     */
    public static int getTvodErrorCode(Context context, Response<TvodResponse> response) {
        TvodResponse tvodResponse = null;
        Converter<ResponseBody, TvodResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(TvodResponse.class, new Annotation[0]);
        if (response.raw().code() == 500 || response.raw().code() == 404) {
            return response.raw().code();
        } else {
            try {
                tvodResponse = converter.convert(response.errorBody());
                return tvodResponse.getStatusCode();
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(context, context.getString(R.string.something_went_wrong));
            }
        }
        return 0;
    }

    /**
     * Unlike the other handlers there is no null-context check. The 401 path starts login as a
     * fresh task and finishes the current activity instead of waiting for a result. The server
     * message is toasted after every parsed code, because the toast sits outside the if-chain.
     */
    public static void onSuccessErrorHome(Context homeFragment, Response<UserResponse> responseErrorResponse) {
        UserResponse errorResponse = null;
        Converter<ResponseBody, UserResponse> converter =
                RestClient.getRetrofit(new OkHttpClient.Builder()).responseBodyConverter(UserResponse.class, new Annotation[0]);
        if (responseErrorResponse.raw().code() == 500 || responseErrorResponse.raw().code() == 404) {
            Logger.showShortMessage(homeFragment, responseErrorResponse.raw().code() + " " + responseErrorResponse.raw().message());
        } else {
            try {
                errorResponse = converter.convert(responseErrorResponse.errorBody());
                if (errorResponse.getStatusCode() != null && errorResponse.getStatusCode() == 403) {
                    logOut(homeFragment);
                    AppController.storeIntegerPreference(homeFragment.getString(R.string.un_authorised), errorResponse.getStatusCode());
                } else if (errorResponse.getStatusCode() != null && errorResponse.getStatusCode() == 401) {
                    AppController.clearPreferences();
                    Activity activity = (Activity) homeFragment;
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                Logger.showShortMessage(homeFragment, errorResponse.getMessage());
            } catch (Exception e) {
                Logger.logError(e);
                Logger.showShortMessage(homeFragment, homeFragment.getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * The context must be an Activity because of the cast. Preferences are cleared, then
     * CLEAR_TASK together with NEW_TASK makes LoginActivity the root of a new task, so Back cannot
     * return to signed-in screens. finish() closes the caller as well.
     */
    public static void logOut(Context context) {
        Activity activity = (Activity) context;
        Intent intent = new Intent(activity, LoginActivity.class);
        AppController.clearPreferences();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Has an empty body, so throwables passed here, such as the one from makeLogTag, produce no
     * output.
     */
    public static void e(final String tag, Throwable throwable) {

    }

    public static void toastMessage(final Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    /**
     * Cancels the notification by id, then lowers the stored notification counter by splitSize.
     * There is no lower bound, so a stored 3 with a splitSize of 5 leaves -2.
     */
    public static void cancelNotification(Activity context, int id, int splitSize) {
        NotificationManager nMgr = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancel(id);
        int notifyCount = AppController
                .getIntegerPreferences(context.getString(R.string.notification_count), 0);
        notifyCount -= splitSize;
        AppController.storeIntegerPreference(context.getString(R.string.notification_count), notifyCount);
    }

    public static void handleErrorResponse(Context context, Response<Void> response) {
        // Both branches only break, so the method has no effect for any response code.
        switch (response.code()) {
            case 401:
                break;
            default:
                break;
        }
    }

    /**
     * Saves the untouched text in the view's tag only on the first call. Later calls, made after
     * the text was cut and relabelled, can still restore the original from there. The work is
     * deferred to the next global layout because getLayout() returns null until the view has been
     * measured.
     */
    public static void makeTextViewResizable(final Activity activity, final TextView tv, final int maxLine, final String expandText, final boolean viewMore, final NestedScrollView scrollView) {
        if (tv.getTag() == null) {
            tv.setTag(tv.getText());
        }
        ViewTreeObserver vto = tv.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver obs = tv.getViewTreeObserver();
                // The listener removes itself before binding. Otherwise the setText calls inside
                // maxLineBinding would trigger new layouts and truncate the text again and again.
                obs.removeGlobalOnLayoutListener(this);
                maxLineBinding(activity, tv, expandText, maxLine, scrollView, viewMore);
            }
        });
    }

    /**
     * This runs once the TextView has a layout, because getLayout() is needed to find where lines
     * end. A maxLine of 0 cuts to the first line. A positive maxLine cuts when the text reaches
     * that many lines and leaves shorter text as it is. Any other value keeps the whole text and
     * appends the label; the expanded
     * state passes -1.
     */
    private static void maxLineBinding(final Activity activity, final TextView tv, String expandText, int maxLine, NestedScrollView scrollView, boolean viewMore) {
        String text;
        int lineEndIndex;
        if (maxLine == 0) {
            lineEndIndex = tv.getLayout().getLineEnd(0);
            // Cuts the first line short by the label's length so the label roughly fits on it.
            // Example: a first line ending at index 40 and a 9-character label keep 32 characters,
            // then a space, then the label, 42 characters in total. A label longer than the line
            // makes the end index negative and subSequence throws.
            text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
            tv.setText(text);
            // LinkMovementMethod is what routes taps to the clickable span that
            // addClickablePartTextViewResizable attaches.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // The text is passed through Html.fromHtml again before the span is added. HTML markup
            // in the content is rendered, and the span offsets refer to the rendered text.
            tv.setText(
                    addClickablePartTextViewResizable(activity, Html.fromHtml(tv.getText().toString()), tv, expandText, viewMore, scrollView), TextView.BufferType.SPANNABLE);
        } else if (maxLine > 0 && tv.getLineCount() >= maxLine) {

            // The test uses >=, so text with exactly maxLine lines is also cut and labelled. For
            // maxLine 4 the cut is based on the end of the fourth line (index 3).
            lineEndIndex = tv.getLayout().getLineEnd(maxLine - 1);
            text = tv.getText().subSequence(0, lineEndIndex - expandText.length() + 1) + " " + expandText;
            tv.setText(text);
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(
                    addClickablePartTextViewResizable(activity, Html.fromHtml(tv.getText().toString()), tv, expandText, viewMore, scrollView), TextView.BufferType.SPANNABLE);
        } else if (maxLine > 0) {
            // The text already fits within maxLine lines, so it stays whole without a label.
            return;
        } else {
            // Keeps the whole text up to the end of the last line and appends the label after a
            // space, so no characters are removed.
            lineEndIndex = tv.getLayout().getLineEnd(tv.getLayout().getLineCount() - 1);
            text = tv.getText().subSequence(0, lineEndIndex) + " " + expandText;
            tv.setText(Html.fromHtml(text));
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(
                    addClickablePartTextViewResizable(activity, Html.fromHtml(tv.getText().toString()), tv, expandText, viewMore, scrollView), TextView.BufferType.SPANNABLE);
        }
    }

    /**
     * Places the clickable span on the first occurrence of the label in the rendered text, so the
     * same words appearing earlier in the content would take the span. Without any match no span
     * is added. A tap restores the saved text from the tag and re-runs makeTextViewResizable. In
     * the collapsed state it expands with maxLine -1 and the read-less label. In the expanded
     * state it collapses back to 4 lines with the read-more label and scrolls to the top.
     */
    private static SpannableStringBuilder addClickablePartTextViewResizable(final Activity activity, final Spanned strSpanned, final TextView tv, final String spanableText, final boolean viewMore, final NestedScrollView scrollView) {
        String str = strSpanned.toString();
        final SpannableStringBuilder ssb = new SpannableStringBuilder(strSpanned);
        if (str.contains(spanableText)) {
            ssb.setSpan(new ReadmoreTextView(activity) {
                @Override
                public void onClick(View widget) {
                    if (viewMore) {
                        // Setting the view's own layout params calls requestLayout, which causes
                        // the global layout pass that the new listener waits for.
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(activity, tv, -1, activity.getString(R.string.read_less), false, scrollView);
                    } else {
                        tv.setLayoutParams(tv.getLayoutParams());
                        tv.setText(tv.getTag().toString(), TextView.BufferType.SPANNABLE);
                        tv.invalidate();
                        makeTextViewResizable(activity, tv, 4, activity.getString(R.string.read_more), true, scrollView);
                        if (scrollView != null)
                            scrollView.scrollTo(0, 0);
                    }
                }
            }, str.indexOf(spanableText), str.indexOf(spanableText) + spanableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Computes the screen diagonal in inches from pixels divided by dpi. It returns 4 columns when
     * the rounded diagonal is at least 10 (so 9.5 already counts), 3 when the raw diagonal is at
     * least 7, and 2 otherwise. Example: 1080x2340 pixels at 400 dpi gives 2.7 by 5.85 inches, a
     * diagonal of about 6.44, so 2.
     */
    public static int setSpanCount(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Configuration config = context.getResources().getConfiguration();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float widthDpi = metrics.xdpi;
        float heightDpi = metrics.ydpi;
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));
        if (Math.round(diagonalInches) >= 10) {
            return 4;
        } else if (diagonalInches >= 7) {
            return 3;
        } else return 2;
    }

    /**
     * Shows a bottom sheet with a share row and a playlist row whose label starts as add or
     * remove, depending on isRemovePlayList. Share builds a deep link through share(). The
     * playlist row either opens the add-to-playlist dialog or calls the remove callback, which
     * must be non-null whenever the remove label can be shown.
     */
    public static void showPopUpMenu(final Activity activity, final HomePageData homePageData, boolean isRemovePlayList, final PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideo,
                                     String playlistId, int playListPosition) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The no-title feature has to be requested before setContentView, because window features
        // cannot change once content is installed.
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);
        RelativeLayout shareLayout = bottomSheetDialog.findViewById(R.id.shareRl);
        RelativeLayout addToPlaylistLayout = bottomSheetDialog.findViewById(R.id.addToPlaylistRl);
        TextView addPlaylistTV = bottomSheetDialog.findViewById(R.id.addPlaylistTV);
        if (isRemovePlayList) {
            addPlaylistTV.setText(R.string.audio_remove_playlist_option);
        } else {
            addPlaylistTV.setText(R.string.audio_add_playlist_option);
        }
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share(homePageData, activity);
                bottomSheetDialog.dismiss();
            }
        });
        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action is chosen by comparing the current label text, case-insensitively,
                // not by the isRemovePlayList flag. Each branch then flips the label to the
                // opposite action.
                if (addPlaylistTV.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.audio_add_playlist_option))) {
                    // A new progress dialog is created for each click and passed to
                    // DialogPlayList. It is shown undimmed right after the playlist dialog opens.
                    LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
                    new DialogPlayList(activity, activity, String.valueOf(homePageData.getId()), loadingProgressDialog, "video").show();
                    loadingProgressDialog.setDimDialog(false);
                    loadingProgressDialog.showProgress();
                    addPlaylistTV.setText(R.string.audio_remove_playlist_option);
                } else {
                    removePlaylistVideo.onRemoveVideoFromPlaylist(String.valueOf(homePageData.getId()), playlistId, playListPosition);
                    addPlaylistTV.setText(R.string.audio_add_playlist_option);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Same sheet and playlist logic as showPopUpMenu, but the share row is hidden and the id comes
     * from the Asset.
     */
    public static void showPopUpMenuFeedYoutube(final Activity activity, final Asset asset, boolean isRemovePlayList, final PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideo,
                                                String playlistId, int playListPosition) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);
        RelativeLayout shareLayout = bottomSheetDialog.findViewById(R.id.shareRl);
        RelativeLayout addToPlaylistLayout = bottomSheetDialog.findViewById(R.id.addToPlaylistRl);
        TextView addPlaylistTV = bottomSheetDialog.findViewById(R.id.addPlaylistTV);
        shareLayout.setVisibility(View.GONE);
        if (isRemovePlayList) {
            addPlaylistTV.setText(R.string.audio_remove_playlist_option);
        } else {
            addPlaylistTV.setText(R.string.audio_add_playlist_option);
        }
        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addPlaylistTV.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.audio_add_playlist_option))) {
                    LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(activity, R.style.DialogThemeProgress, false);
                    new DialogPlayList(activity, activity, String.valueOf(asset.getId()), loadingProgressDialog, "video").show();
                    loadingProgressDialog.setDimDialog(false);
                    loadingProgressDialog.showProgress();
                    addPlaylistTV.setText(R.string.audio_remove_playlist_option);
                } else {
                    removePlaylistVideo.onRemoveVideoFromPlaylist(String.valueOf(asset.getId()), playlistId, playListPosition);
                    addPlaylistTV.setText(R.string.audio_add_playlist_option);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Shows a ListPopupWindow anchored to the options icon. Row 0 removes from the playlist when
     * isRemovePlaylist is set. Otherwise it adds to a playlist if the user is logged in, or
     * redirects to login. Row 1 shares through shareSearching. The login flag is read once when
     * the popup opens, not at click time.
     */
    public static void showPopUpMenuSearch(final Activity context, ImageView popUpOptions, final Data data, boolean isRemovePlaylist,
                                           PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideoInterface, String videoId, int adapterPosition) {
        final boolean finalIsLoggedIn = AppController.getBooleanPreference("logged_in", false);
        String[] listItemsRelated;
        if (isRemovePlaylist) {
            listItemsRelated = context.getResources().getStringArray(R.array.popup_menu_remove);
        } else {
            listItemsRelated = context.getResources().getStringArray(R.array.popup_menu_add);
        }
        ArrayAdapter adapter = new ArrayAdapter<String>(context, R.layout.popup_menu, R.id.details, listItemsRelated);

        //ListPopupWindow
        final ListPopupWindow listPopupWindowPopUpMenu = new ListPopupWindow(context);

        // measureContentWidth makes the popup as wide as its widest row rather than as wide as the
        // anchor.
        listPopupWindowPopUpMenu.setContentWidth(measureContentWidth(adapter, context));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts -20 dp to pixels. At a density of 3.0 that is -60 px, which lifts the popup
        // above its usual position under the anchor.
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -20, metrics);
        listPopupWindowPopUpMenu.setAdapter(adapter);
        listPopupWindowPopUpMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindowPopUpMenu.setVerticalOffset((int) verticalOffset);
        listPopupWindowPopUpMenu.setAnchorView(popUpOptions);
        listPopupWindowPopUpMenu.setModal(true);
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        listPopupWindowPopUpMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    if (isRemovePlaylist) {
                        removePlaylistVideoInterface.onRemoveVideoFromPlaylist(String.valueOf(data.getId()), videoId, adapterPosition);
                    } else if (finalIsLoggedIn) {
                        new DialogPlayList(context, context, String.valueOf(data.getId()), loadingProgressDialog, "video").show();
                        loadingProgressDialog.setDimDialog(false);
                        loadingProgressDialog.showProgress();
                    } else {
                        redirectLogin(context);
                    }

                    listPopupWindowPopUpMenu.dismiss();
                } else if (position == 1) {
                    shareSearching(data, context);
                    listPopupWindowPopUpMenu.dismiss();
                }
            }
        });
        listPopupWindowPopUpMenu.show();
    }

    /**
     * Starts login for a result with MAIN_REQUEST_CODE, leaving the caller in the back stack to
     * receive onActivityResult.
     */
    public static void redirectLogin(Activity context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
    }

    /**
     * Row 0 only acts when isRemovePlaylist is false: it adds to a playlist if logged in and opens
     * login otherwise. In remove mode the row just dismisses. Row 1 shares with the video
     * thumbnail as the preview image. The offset is +10 dp, below the anchor.
     */
    public static void showPopUpMenuRelated(final Activity context, ImageView relatedPopupOptions, final Data data, boolean isRemovePlaylist) {
        final boolean finalIsLoggedIn = AppController.getBooleanPreference("logged_in", false);
        String[] listItemsRelated;
        if (isRemovePlaylist) {
            listItemsRelated = context.getResources().getStringArray(R.array.popup_menu_remove);
        } else {
            listItemsRelated = context.getResources().getStringArray(R.array.popup_menu_add);
        }
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.popup_menu, R.id.details, listItemsRelated);

        //ListPopupWindow
        final ListPopupWindow listPopupWindowPopUpMenuRelated = new ListPopupWindow(context);

        listPopupWindowPopUpMenuRelated.setContentWidth(measureContentWidth(adapter, context));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        listPopupWindowPopUpMenuRelated.setAdapter(adapter);
        listPopupWindowPopUpMenuRelated.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindowPopUpMenuRelated.setVerticalOffset((int) verticalOffset);
        listPopupWindowPopUpMenuRelated.setAnchorView(relatedPopupOptions);
        listPopupWindowPopUpMenuRelated.setModal(true);
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        listPopupWindowPopUpMenuRelated.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    if (!isRemovePlaylist) {
                        if (finalIsLoggedIn) {
                            new DialogPlayList(context, context, String.valueOf(data.getId()), loadingProgressDialog, "video").show();
                            loadingProgressDialog.setDimDialog(false);
                            loadingProgressDialog.showProgress();
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivityForResult(intent, Constants.MAIN_REQUEST_CODE);
                        }
                    }
                    listPopupWindowPopUpMenuRelated.dismiss();
                } else if (position == 1) {
                    buildDeepLink(createShareUri(String.valueOf(data.getId()), data.getSlug(), context), context, data.getVideoThumbnailImage(), data.getTitle(), data.getDescription());
                    listPopupWindowPopUpMenuRelated.dismiss();
                }
            }
        });
        listPopupWindowPopUpMenuRelated.show();
    }

    /**
     * The favourites popup has three fixed rows. Row 0 adds to a playlist, or asks to log in. Row
     * 1 removes the item through the callback, passing the list position and item id. Row 2 builds
     * a deep link to share it.
     */
    public static void showPopUpMenuFavorite(final Activity context, ImageView relatedPopupOptions, final Data data, MyFavouritesAdapter.RemoveFavourite removeFavourite, int listPosition) {
        final boolean finalIsLoggedIn = AppController.getBooleanPreference("logged_in", false);
        String[] listItemsFavorite = context.getResources().getStringArray(R.array.popup_menu_favorite);
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.popup_menu, R.id.details, listItemsFavorite);

        //ListPopupWindow
        final ListPopupWindow listPopupWindowPopUpMenuFavorite = new ListPopupWindow(context);

        listPopupWindowPopUpMenuFavorite.setContentWidth(measureContentWidth(adapter, context));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float verticalOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        listPopupWindowPopUpMenuFavorite.setAdapter(adapter);
        listPopupWindowPopUpMenuFavorite.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindowPopUpMenuFavorite.setVerticalOffset((int) verticalOffset);
        listPopupWindowPopUpMenuFavorite.setAnchorView(relatedPopupOptions);
        listPopupWindowPopUpMenuFavorite.setModal(true);
        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        listPopupWindowPopUpMenuFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (position == 0) {
                    if (finalIsLoggedIn) {
                        new DialogPlayList(context, context, String.valueOf(data.getId()), loadingProgressDialog, "video").show();
                        loadingProgressDialog.setDimDialog(false);
                        loadingProgressDialog.showProgress();
                    } else {
                        redirectLogin(context);
                    }
                    listPopupWindowPopUpMenuFavorite.dismiss();
                } else if (position == 1) {
                    removeFavourite.removeFavouriteFromList(context, listPosition, data.getId());
                    listPopupWindowPopUpMenuFavorite.dismiss();
                } else if (position == 2) {
                    buildDeepLink(createShareUri(String.valueOf(data.getId()), data.getSlug(), context), context, data.getVideoThumbnailImage(), data.getTitle(), data.getDescription());
                    listPopupWindowPopUpMenuFavorite.dismiss();
                }
            }
        });
        listPopupWindowPopUpMenuFavorite.show();
    }

    /**
     * No content width is set, so ListPopupWindow falls back to the anchor's width. Picking a row
     * copies that bank name into textView.
     */
    public static void showDropDownBanks(final Activity context, RelativeLayout dropDownAnchor, final TextView textView) {
        final String[] listItemsBanks = context.getResources().getStringArray(R.array.bank_list);
        ArrayAdapter adapter = new ArrayAdapter<>(context, R.layout.popup_menu, R.id.details, listItemsBanks);

        //ListPopupWindow
        final ListPopupWindow listPopupWindowBanks = new ListPopupWindow(context);

        listPopupWindowBanks.setAdapter(adapter);
        listPopupWindowBanks.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopupWindowBanks.setAnchorView(dropDownAnchor);
        listPopupWindowBanks.setModal(true);
        listPopupWindowBanks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                textView.setText(listItemsBanks[position]);
                listPopupWindowBanks.dismiss();
            }
        });
        listPopupWindowBanks.show();
    }

    // Shortens a count with a K, M, B, T, P or E suffix, e.g. 1500 -> 1.5K
    public static String withSuffix(double count) {
        if (count < 1000) {
            return "" + (int) count;
        }
        // exp is the number of thousands groups: log(1500) divided by log(1000) is about 1.06, so
        // exp is 1 and the letter is K. Counts from 10^21 up give exp 7, beyond the six letters,
        // and charAt throws.
        int exp = (int) (Math.log(count) / Math.log(1000));
        // Locale.US guarantees a '.' decimal separator for the split that follows. Rounding to one
        // decimal can carry over: 999,950 gives "1000.0", so the result is "1000K".
        String formatted = String.format(Locale.US, "%.1f", count / Math.pow(1000, exp));
        String[] parts = formatted.split("\\.");
        if (parts[1].equals("0")) {
            return parts[0] + "KMBTPE".charAt(exp - 1);
        }
        return formatted + "KMBTPE".charAt(exp - 1);
    }

    /**
     * Shares a HomePageData item through the regular video share URI, using its thumbnail, title
     * and description in the preview.
     */
    private static void share(HomePageData homePageData, Activity context) {
        Uri shareUri = createShareUri(String.valueOf(homePageData.getId()), homePageData.getSlug(), context);
        buildDeepLink(shareUri, context, homePageData.getThumbnailImage(), homePageData.getTitle(), homePageData.getDescription());
    }


    /**
     * Shares one track under its album's id and slug. The album description has toString called on
     * it, so it must be non-null.
     */
    public static void share_audio(AudioData homePageData, Activity context) {
        Uri shareUri = createAudioShareUri(String.valueOf(homePageData.getAlbum().getId()), homePageData.getAlbumSlug(), context, String.valueOf(homePageData.getId()));
        buildDeepLink(shareUri, context, homePageData.getAlbum().getAlbumThumbnail(), homePageData.getAudioTitle(), homePageData.getAlbum().getAlbumDescription().toString());
    }

    /**
     * Search results use the poster image and the English name as the preview title, with an empty
     * description.
     */
    private static void shareSearching(Data homePageData, Activity context) {
        Uri shareUri = createShareUri(String.valueOf(homePageData.getId()), homePageData.getSlug(), context);
        buildDeepLink(shareUri, context, homePageData.getPosterImage(), homePageData.getEnglishStrings().getName(), "");
    }

    /**
     * Uses the same screen classes as setSpanCount. Item width is the screen width divided by 5.1,
     * 4.1 or 2.3. Example: a 1080-pixel phone gets 1080 / 2.3, which is about 469 px.
     */
    public static int getDisplayWidth(Activity context) {

        if (context != null) {
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            Configuration config = context.getResources().getConfiguration();
        }

        int widthPixels = displaymetrics.widthPixels;
        int heightPixels = displaymetrics.heightPixels;

        float widthDpi = displaymetrics.xdpi;
        float heightDpi = displaymetrics.ydpi;
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

        if (Math.round(diagonalInches) >= 10) {
            return (int) (displaymetrics.widthPixels / 5.1);
        } else if (diagonalInches >= 7) {
            return (int) (displaymetrics.widthPixels / 4.1);
        } else return (int) (displaymetrics.widthPixels / 2.3);
    }

    /**
     * Tile width is the screen width divided by 6, 5 or 2.15. For a 1080-pixel phone that is 1080
     * / 2.15, about 502 px. The tablet cases use integer division.
     */
    public static int getTileDisplayWidth(Activity context) {

        if (context != null) {
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            Configuration config = context.getResources().getConfiguration();
        }

        int widthPixels = displaymetrics.widthPixels;
        int heightPixels = displaymetrics.heightPixels;

        float widthDpi = displaymetrics.xdpi;
        float heightDpi = displaymetrics.ydpi;
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

        if (Math.round(diagonalInches) >= 10) {
            return displaymetrics.widthPixels / 6;
        } else if (diagonalInches >= 7) {
            return displaymetrics.widthPixels / 5;
        } else return (int) (displaymetrics.widthPixels / 2.15);
    }

    /**
     * Uses its own local DisplayMetrics and returns 75 percent of the width with integer math.
     * Example: 1081 px gives 81075 / 100 = 810.
     */
    public static int getDisplayWidthValue(Activity context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (context != null) {
            context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        }

        int width = displaymetrics.widthPixels;
        int percentWidth = (width * 75) / 100;
        return percentWidth;
    }

    /**
     * Has no null check, so the activity is required. Widths are the screen width divided by 3.5,
     * 2.5 or 1.5; for example, 1080 / 1.5 = 720 px on a phone.
     */
    public static int getDisplaySubCategoryWidth(Activity context) {
        context.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Configuration config = context.getResources().getConfiguration();
        int widthPixels = displaymetrics.widthPixels;
        int heightPixels = displaymetrics.heightPixels;

        float widthDpi = displaymetrics.xdpi;
        float heightDpi = displaymetrics.ydpi;
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

        if (Math.round(diagonalInches) >= 10) {
            return (int) (displaymetrics.widthPixels / 3.5);
        } else if (diagonalInches >= 7) {
            return (int) (displaymetrics.widthPixels / 2.5);
        } else return (int) (displaymetrics.widthPixels / 1.5);
    }


    /**
     * Converts songs in order, applying the same jingle flag to each. Null songs are skipped, so
     * the result can be shorter than the input.
     */
    public static ArrayList<MediaMetadataCompat> getSongsMetaDataList(List<Song> songs, boolean isJingle) {
        ArrayList<MediaMetadataCompat> songsMetaDataList = new ArrayList<>();
        for (int index = 0; index < songs.size(); index++) {
            addSongMetaDataToList(songsMetaDataList, songs.get(index), isJingle);
        }
        return songsMetaDataList;
    }

    /**
     * Besides the standard metadata keys, it stores custom keys: the local file path under
     * __CACHE_DIR__, the jingle flag as 1 or 0 under __IS_JINGLE__, and the radio flag as a string
     * under __IS_RADIO__. The album-art URI is taken from the song's file path.
     */
    public static void addSongMetaDataToList(ArrayList<MediaMetadataCompat> songsMetaDataList, Song song, boolean isJingle) {
        int jingleFlag = isJingle ? 1 : 0;
        if (song != null) {
            songsMetaDataList.add(
                    new MediaMetadataCompat.Builder()
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getId())
                            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.getAudioUrl())
                            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getName())
                            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist())
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbumTitle())
                            .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, song.getFilePath())
                            .putString("__CACHE_DIR__", song.getLocalFilePath())
                            .putLong("__IS_JINGLE__", jingleFlag)
                            .putString("__IS_RADIO__", song.getIsRadio())
                            .build());
        }
    }

    /**
     * Stores the language code that loadLocale reads back.
     */
    public static void saveLocale(String lang) {
        AppController.storeStringPreferences("language", lang);
    }

    /**
     * Returns "en" until saveLocale has stored a language.
     */
    public static String loadLocale() {
        String language = AppController.getStringPreference("language", "en");
        return language;
    }

    /**
     * Sizes the buffer from available(), reads once and decodes the bytes as UTF-8. Any
     * IOException, such as a missing asset, is printed and gives null.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        String jsonString;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            jsonString = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return jsonString;

    }

    /**
     * Builds a playlist link in the same shape as the other share URIs, with the playlist id under
     * the videoId key.
     */
    public static Uri createPlaylistShareUri(String webSeriesIDString, String webSeriesSlug, Activity context) {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(context.getString(R.string.share_http))
                .authority("media-app.example")
                .appendPath("playlist")
                .appendPath(webSeriesSlug)
                .appendQueryParameter("videoId", webSeriesIDString);
        Uri shareUri = uriBuilder.build();
        return shareUri;
    }

    /**
     * Returns every match in order of appearance, or an empty list when there is none. It matches
     * http, https, ftp, gopher, telnet or file, case-insensitively, followed by a colon, one or
     * more // or \\ groups, and a run of allowed characters. Inside the character class, \+-=
     * forms the range from + to =, so commas, digits, '<' and '=' are allowed too. A space ends a
     * match.
     */
    public static List<String> extractUrl(String x) {
        List<String> containedUrls = new ArrayList<String>();
        String urlRegex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        Matcher urlMatcher = pattern.matcher(x);

        while (urlMatcher.find()) {
            containedUrls.add(x.substring(urlMatcher.start(0),
                    urlMatcher.end(0)));
        }

        return containedUrls;
    }

    /**
     * Reads the subscription flag and the download state once, when the sheet opens, and the click
     * handlers use that snapshot. The label is downloading for an unfinished record with this id,
     * downloaded for a finished one, queued for a queued record, and save otherwise. Share and
     * playlist rows are wired as well. Adding to a playlist needs a subscription, and removing
     * goes through the callback.
     */
    public static void showAlbumPopupOptions(final Activity context, final Song song, int audioId, boolean isRemovePlaylist1, UsersongListAdapter.RemovePlaylistAudio removePlaylistAudio, String playlistId, int adapterPosition, boolean shareOption) {
        final int isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        String downloadStatus = context.getResources().getString(R.string.text_save);

        // The single-item and queue queries are keyed by the stored user_id, which defaults to 0.
        // getAll takes no user id.
        DownloadAudio audia = AppDatabase.getAppDatabase(context).audioDao().loadAudio(audioId, AppController.getIntegerPreferences("user_id", 0));
        DownloadAudio audiQue = AppDatabase.getAppDatabase(context).audioDao().loadQueuedAudio(audioId, AppController.getIntegerPreferences("user_id", 0));
        DownloadAudio audiComp = AppDatabase.getAppDatabase(context).audioDao().loadDownloadedAudio(audioId, AppController.getIntegerPreferences("user_id", 0));
        List<DownloadAudio> downloadQueueList = AppDatabase.getAppDatabase(context).audioDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
        final List<DownloadAudio> audioList = AppDatabase.getAppDatabase(context).audioDao().getAll();

        final boolean isAudioDownloading;
        final boolean isAudioDownloaded;

        if (audia != null && audiComp == null) {
            if (audia.getAudioId() == audioId) {
                downloadStatus = context.getResources().getString(R.string.text_downloading);
                isAudioDownloading = true;
                isAudioDownloaded = false;
            } else {
                downloadStatus = context.getResources().getString(R.string.text_save);
                isAudioDownloading = false;
                isAudioDownloaded = false;
            }
        } else if (audiComp != null) {
            downloadStatus = context.getResources().getString(R.string.text_download);
            isAudioDownloading = false;
            isAudioDownloaded = true;
        } else {
            if (audiQue != null) {
                downloadStatus = context.getResources().getString(R.string.text_queued);
            } else
                downloadStatus = context.getResources().getString(R.string.text_save);
            isAudioDownloading = false;
            isAudioDownloaded = false;
        }

        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        bottomSheetDialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        bottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_NOT_FOCUSABLE makes the sheet's window focusable.
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        RelativeLayout shareLayout = bottomSheetDialog.findViewById(R.id.shareRl);
        if (shareOption)
            shareLayout.setVisibility(View.VISIBLE);
        else
            shareLayout.setVisibility(View.GONE);
        RelativeLayout addToPlaylistLayout = bottomSheetDialog.findViewById(R.id.addToPlaylistRl);
        RelativeLayout download = bottomSheetDialog.findViewById(R.id.download);
        // The download row is only made visible here and in showFeedVideoPopupOptions.
        // showPopUpMenu leaves it as the layout defines.
        download.setVisibility(View.VISIBLE);

        TextView addPlaylistTV = bottomSheetDialog.findViewById(R.id.addPlaylistTV);
        TextView tvDownload = bottomSheetDialog.findViewById(R.id.tvDownload);
        tvDownload.setText(downloadStatus);
        if (isRemovePlaylist1) {
            addPlaylistTV.setText(R.string.audio_remove_playlist_option);
        } else {
            addPlaylistTV.setText(R.string.audio_add_playlist_option);
        }

        download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Checks run in this order: subscription, already
                                            // downloading, already downloaded, more than 98 queued
                                            // (so 99 is the most), 100 or more saved audios,
                                            // already queued. Only then does a download start.
                                            // Non-subscribers go to the subscription screen
                                            // instead.
                                            if (isSubscribed == 1) {
                                                if (isAudioDownloading) {
                                                    Logger.showShortMessage(context, context.getString(R.string.download_audio_downloading));

                                                } else if (isAudioDownloaded) {
                                                    Logger.showShortMessage(context, context.getString(R.string.download_toast));

                                                } else if (downloadQueueList.size() > 98) { // if already x on queue
                                                    Logger.showShortMessage(context, context.getString(R.string.queue_full));

                                                } else if (audioList.size() >= 100) { // if download is full
                                                    Logger.showLongMessage(context, context.getString(R.string.download_audio_limit));

                                                } else if (audiQue != null) { // if already on queue
                                                    Logger.showShortMessage(context, context.getString(R.string.download_audio_failed));

                                                } else {
                                                    // The download goes through the application's
                                                    // DownloadTracker, passing the artist as the title
                                                    // and the audio URL. A database row marked as queued
                                                    // is inserted only when the tracker calls
                                                    // onDownloadStarted, so a download that never starts
                                                    // leaves no record.
                                                    DownloadTracker downloadTracker = ((AppController) context.getApplication()).getDownloadTracker();
                                                    downloadTracker.startDownload(context, song.getArtist(), Uri.parse(song.getAudioUrl()), "");
                                                    downloadTracker.setStatusListener(new DownloadTracker.OfflineDownload() {
                                                        @Override
                                                        public void onDownloadStarted() {
                                                            // adding to queue if download started.

                                                            DownloadAudio audio = new DownloadAudio();
                                                            // The poster and thumbnail both take the song's file
                                                            // path, and the description takes the artist name.
                                                            audio.setAudioId(audioId);
                                                            audio.setUserId(AppController.getIntegerPreferences("user_id", 0));
                                                            audio.setAudioUrl(song.getAudioUrl());
                                                            audio.setPosterImage(song.getFilePath());
                                                            audio.setThumbImage(song.getFilePath());
                                                            audio.setAudioDesc(song.getArtist());
                                                            audio.setAudioStarring("");
                                                            audio.setAudioTitle(song.getName());
                                                            audio.setAudioQueued(true);
                                                            audio.setInterrupted(false);
                                                            AppDatabase.getAppDatabase(context).audioDao().insertAll(audio);
                                                        }

                                                        @Override
                                                        public void onDownloadCancelled() {
                                                            // not implemented
                                                        }
                                                    });

                                                }
                                            } else {
                                                Intent intent = new Intent(context, SubscriptionActivity.class);
                                                intent.putExtra("title", context.getString(R.string.subscription_details));
                                                context.startActivity(intent);
                                            }
                                            // Dismisses through the static field, which is the
                                            // sheet this method assigned unless another download
                                            // sheet was opened since.
                                            bottomSheetDialog.dismiss();
                                        }
                                    }
        );

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The album id is turned into a string by concatenation. When there is no file
                // path, an empty string is passed as the image, because buildAudioDeepLink cannot
                // parse null.
                Uri shareUri = createAudioShareUri("" + song.getAlbumId(), song.getAudioSlug(), context, song.getId());

                if (song.getFilePath() != null) {
                    buildAudioDeepLink(shareUri, context, song.getFilePath(), song.getName(), "");
                } else {
                    buildAudioDeepLink(shareUri, context, "", song.getName(), "");
                }
                bottomSheetDialog.dismiss();
            }
        });
        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the isRemovePlaylist1 flag decides, not the label text. Removing does not
                // check the subscription, while adding needs isSubscribed == 1.
                if (isRemovePlaylist1) {
                    removePlaylistAudio.onRemoveAudioFromPlaylist(String.valueOf(audioId), playlistId, adapterPosition);
                } else if (isSubscribed == 1) {
                    new DialogPlayList(context, context, String.valueOf(audioId), loadingProgressDialog, "audio").show();
                    loadingProgressDialog.setDimDialog(false);
                    loadingProgressDialog.showProgress();
                } else {
                    Intent intent = new Intent(context, SubscriptionActivity.class);
                    intent.putExtra("title", context.getString(R.string.subscription_details));
                    context.startActivity(intent);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }


    /**
     * Video counterpart of showAlbumPopupOptions, keyed by asset.getId(). An unfinished record
     * whose id equals videoID is labelled downloading, and one with a different id is labelled
     * queued. Only the downloaded state becomes a flag for the click handler. The share row is
     * always hidden.
     */
    public static void showFeedVideoPopupOptions(final Activity context, final Asset asset, int videoID, boolean isRemovePlayList, PlaylistDetailAdapter.RemovePlaylistVideo removePlaylistVideoInterface, String videoId, int position) {
        final int isSubscribed = AppController.getIntegerPreferences("is_subscribed", 0);
        String downloadStatus = context.getResources().getString(R.string.text_save);

        DownloadVideo video = AppDatabase.getAppDatabase(context).videoDao().loadVideo(asset.getId(), AppController.getIntegerPreferences("user_id", 0));
        DownloadVideo videoQue = AppDatabase.getAppDatabase(context).videoDao().loadQueuedVideo(asset.getId(), AppController.getIntegerPreferences("user_id", 0));
        DownloadVideo videoComp = AppDatabase.getAppDatabase(context).videoDao().loadDownloadedVideo(asset.getId(), AppController.getIntegerPreferences("user_id", 0));

        List<DownloadVideo> downloadQueueList = AppDatabase.getAppDatabase(context).videoDao().loadQueuedCount(AppController.getIntegerPreferences("user_id", 0));
        final List<DownloadVideo> videoList = AppDatabase.getAppDatabase(context).videoDao().getAll();
        final boolean isVideoDownloaded;

        if (video != null && videoComp == null) {
            if (video.getVideoId() == videoID) {
                downloadStatus = context.getResources().getString(R.string.text_downloading);
                isVideoDownloaded = false;
            } else {
                downloadStatus = context.getResources().getString(R.string.text_queued);
                isVideoDownloaded = false;
            }
        } else if (videoComp != null) {
            downloadStatus = context.getResources().getString(R.string.text_download);
            isVideoDownloaded = true;
        } else {
            if (videoQue != null) {
                downloadStatus = context.getResources().getString(R.string.text_queued);
            } else
                downloadStatus = context.getResources().getString(R.string.text_save);
            isVideoDownloaded = false;
        }

        LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
        bottomSheetDialog = new BottomSheetDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        bottomSheetDialog.setContentView(R.layout.layout_bottom_dialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        RelativeLayout shareLayout = bottomSheetDialog.findViewById(R.id.shareRl);

        shareLayout.setVisibility(View.GONE);

        RelativeLayout addToPlaylistLayout = bottomSheetDialog.findViewById(R.id.addToPlaylistRl);
        RelativeLayout download = bottomSheetDialog.findViewById(R.id.download);
        download.setVisibility(View.VISIBLE);

        TextView addPlaylistTV = bottomSheetDialog.findViewById(R.id.addPlaylistTV);
        TextView tvDownload = bottomSheetDialog.findViewById(R.id.tvDownload);
        tvDownload.setText(downloadStatus);
        if (isRemovePlayList) {
            addPlaylistTV.setText(R.string.audio_remove_playlist_option);
        } else {
            addPlaylistTV.setText(R.string.audio_add_playlist_option);
        }

        download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Checks run in this order: subscription, already
                                            // downloaded, two or more queued videos, 50 or more
                                            // saved videos, already queued. Only then does a
                                            // download start. A video still downloading is not
                                            // tested on its own.
                                            if (isSubscribed == 1) {
                                                if (isVideoDownloaded) {
                                                    Logger.showShortMessage(context, context.getString(R.string.download_toast));

                                                } else if (downloadQueueList.size() > 1) { // if already x on queue
                                                    Logger.showShortMessage(context, context.getString(R.string.queue_full));

                                                } else if (videoList.size() >= 50) { // if downloads already 50
                                                    Logger.showLongMessage(context, context.getString(R.string.download_video_limit));

                                                } else if (videoQue != null) { // if already on queue
                                                    Logger.showShortMessage(context, context.getString(R.string.download_video_failed));

                                                } else {

                                                    DownloadTracker downloadTracker = ((AppController) context.getApplication()).getDownloadTracker();
                                                    // Starts an HLS download from the asset's playlist
                                                    // URL. The database row, including premium and
                                                    // shorts flags, is inserted only once the tracker
                                                    // reports the start.
                                                    downloadTracker.startDownload(context, asset.getTitle(), Uri.parse(asset.getHlsPlaylistUrl()), "");
                                                    downloadTracker.setStatusListener(new DownloadTracker.OfflineDownload() {
                                                        @Override
                                                        public void onDownloadStarted() {
                                                            // adding to queue if download started.
                                                            DownloadVideo video = new DownloadVideo();
                                                            video.setVideoId(asset.getId());
                                                            video.setUserId(AppController.getIntegerPreferences("user_id", 0));
                                                            video.setVideoUrl(asset.getHlsPlaylistUrl());
                                                            video.setPosterImage(asset.getPosterImage());
                                                            video.setThumbImage(asset.getThumbnailImage());
                                                            video.setVideoDesc(asset.getDescription());
                                                            video.setVideoStarring("");
                                                            video.setVideoTitle(asset.getTitle());
                                                            video.setPremium(asset.getIsPremium());
                                                            video.setVideoQueued(true);
                                                            video.setInterrupted(false);
                                                            video.setShortVideo(asset.getIsShorts());
                                                            AppDatabase.getAppDatabase(context).videoDao().insertAll(video);
                                                        }

                                                        @Override
                                                        public void onDownloadCancelled() {
                                                            // not implemented
                                                        }
                                                    });
                                                }
                                            } else {
                                                Intent intent = new Intent(context, SubscriptionActivity.class);
                                                intent.putExtra("title", context.getString(R.string.subscription_details));
                                                context.startActivity(intent);
                                            }
                                            bottomSheetDialog.dismiss();
                                        }
                                    }
        );

        addToPlaylistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in showPopUpMenu, the current label text decides between adding and removing,
                // and the label is flipped afterwards.
                if (addPlaylistTV.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.audio_add_playlist_option))) {
                    LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context, R.style.DialogThemeProgress, false);
                    new DialogPlayList(context, context, String.valueOf(asset.getId()), loadingProgressDialog, "video").show();
                    loadingProgressDialog.setDimDialog(false);
                    loadingProgressDialog.showProgress();
                    addPlaylistTV.setText(R.string.audio_remove_playlist_option);
                } else {
                    removePlaylistVideoInterface.onRemoveVideoFromPlaylist(String.valueOf(asset.getId()), videoId, position);
                    addPlaylistTV.setText(R.string.audio_add_playlist_option);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The positive button only closes the dialog, and the negative button cancels the download
     * through cancelDownload.
     */
    public static void showCancelTransactionDialog(final Activity context, final DownloadManager downloadManager) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(R.string.dialog_pause);

        builder.setPositiveButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        builder.setNegativeButton(R.string.dialog_cancel_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                cancelDownload(context, downloadManager);
                arg0.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void cancelDownload(Activity activity, DownloadManager downloadManager) {

        // The download id is stored as a string preference under a key from resources. With
        // nothing stored, the default "" makes Long.parseLong throw NumberFormatException.
        // DownloadManager.remove cancels the download and removes it.
        downloadManager.remove(Long.parseLong(AppController.getStringPreference(activity.getString(R.string.cancel_download), "")));

        Toast.makeText(activity, R.string.error_message_cancelled, Toast.LENGTH_SHORT).show();
    }

    /**
     * Slides the view up from one view-height below to its own position over 500 ms. It becomes
     * visible when the animation starts, and the scroll view is hidden only when the animation
     * ends.
     */
    public static void slideUp(View view, final NestedScrollView nestedScrollView) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                view.getHeight(),  // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nestedScrollView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }

    // slide the view from its current position to below itself
    public static void slideDown(View view) {
        // Moves the view down by its own height over 500 ms. Visibility is set to GONE right after
        // the animation starts, not when it ends.
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,                 // fromYDelta
                view.getHeight()); // toYDelta
        animate.setDuration(500);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Walks the whole view tree recursively. Every view that is not an EditText gets a touch
     * listener that hides the keyboard and returns false, so the view still handles the touch
     * normally. setOnTouchListener replaces any listener those views already had.
     */
    public static void setUpUi(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard(activity);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setUpUi(innerView, activity);
            }
        }
    }

    /**
     * Applies the same Locale, built from a bare language code, to both the activity's and the
     * given context's Resources. Screens already shown keep their old strings until they reload
     * them.
     */
    public static void changeLocale(String language, Context context, Activity activity) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        Locale locale = new Locale(language);
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        Resources resources1 = context.getResources();
        Configuration config1 = resources1.getConfiguration();
        config1.setLocale(locale);
        resources1.updateConfiguration(config1, resources1.getDisplayMetrics());

    }

    /**
     * Converts a hex string into a byte array.
     *
     * @param hex String object to be converted to a byte array.
     * @return byte array representing the string passed as argument.
     * @throws IllegalArgumentException if input is null or has an odd length.
     */
    public static byte[] fromHexString(String hex) {
        // A null or odd-length input is rejected before any work, so the loop below can always
        // read pairs.
        if (hex == null || (hex.length() % 2) != 0) {
            throw new IllegalArgumentException(
                    "Input string must be a valid hex string and have an even length.");
        }
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Each pair of characters becomes one byte, the high digit shifted four bits. Example:
            // "1f" gives (1 << 4) + 15 = 31. Characters that are not hex digits make
            // Character.digit return -1, which is not rejected, so "zz" becomes (-16) + (-1) =
            // -17.
            bytes[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return bytes;
    }
}
