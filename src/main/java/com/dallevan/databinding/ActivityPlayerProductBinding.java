/*
 * Wraps the player screen's layout so callers get typed, non-null references to its views instead
 * of looking each one up. Either inflate method builds the view tree from
 * R.layout.activity_player_product and hands its root to bind, which can also be called on a tree
 * inflated elsewhere. bind resolves every required child id in a fixed order and constructs the
 * binding only when all of them are found. Each public field is then set once in the private
 * constructor and never changes. If any view is absent, bind throws an exception naming the first
 * missing id, so no partly filled binding is ever returned.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dallevan.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Holds one final reference per required view of the layout, plus the root. Implementing
 * ViewBinding lets generic code reach the root through getRoot without knowing the concrete type.
 */
public final class ActivityPlayerProductBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the view it is given
     * to ConstraintLayout, so the layout root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field below is marked NonNull because bind throws before calling the
     * constructor when any lookup fails. Any binding that exists therefore has all of them set.
     */
    @NonNull
    public final FrameLayout albumFrame;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final TextView albumTitle;

    @NonNull
    public final ImageView artistBlurImgView;

    @NonNull
    public final ImageView btnAddPlaylist;

    @NonNull
    public final ImageView btnShare;

    @NonNull
    public final ImageView btnSpeed;

    @NonNull
    public final DonutProgress donutProgress;

    @NonNull
    public final ImageView downloadQueue;

    @NonNull
    public final TextView endText;

    /**
     * favorite and favourite, like favoriteLayout and favouriteLayout, are separate fields bound
     * from separate ids, R.id.favorite and R.id.favourite. The layout must contain both pairs or
     * bind fails.
     */
    @NonNull
    public final CheckBox favorite;

    @NonNull
    public final RelativeLayout favoriteLayout;

    @NonNull
    public final CheckBox favourite;

    @NonNull
    public final RelativeLayout favouriteLayout;

    @NonNull
    public final CardView fl;

    @NonNull
    public final ConstraintLayout lyricsLayout;

    @NonNull
    public final ProgressBar lyricsProgress;

    @NonNull
    public final Switch lyricsStyle;

    @NonNull
    public final ImageView maxLyricsIV;

    @NonNull
    public final ImageView next;

    @NonNull
    public final TextView notRespondingTv;

    /**
     * Comes from the coverflow library imported above. It is located by id like the framework
     * views, and its type is checked only by the assignment cast in bind.
     */
    @NonNull
    public final PagerContainer pagerContainer;

    @NonNull
    public final TextView paraTV;

    @NonNull
    public final RecyclerView parentLyricsRecycler;

    @NonNull
    public final ImageView playPause;

    @NonNull
    public final LinearLayout playerUserlayout;

    @NonNull
    public final ImageView prev;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ImageView repeat;

    @NonNull
    public final RelativeLayout rlPlaylist;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlSpeed;

    @NonNull
    public final ImageView save;

    @NonNull
    public final ScrollView scrollPlayer;

    @NonNull
    public final SeekBar seekBar1;

    @NonNull
    public final ImageButton settings;

    @NonNull
    public final ImageView shuffle;

    @NonNull
    public final ImageView skip10Backward;

    @NonNull
    public final ImageView skip10Forward;

    @NonNull
    public final TextView songArtist;

    @NonNull
    public final TextView songName;

    @NonNull
    public final ImageView speakerIv;

    @NonNull
    public final RelativeLayout speakerRL;

    @NonNull
    public final TextView startText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind after all lookups have succeeded. The parameter
     * order must match the argument list at the single call site in bind. Many neighbouring
     * parameters share a type, such as several ImageView in a row, so a swap would still compile
     * but wire the wrong view to a field.
     */
    private ActivityPlayerProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout albumFrame, @NonNull ImageView albumImage,
            @NonNull TextView albumTitle, @NonNull ImageView artistBlurImgView,
            @NonNull ImageView btnAddPlaylist, @NonNull ImageView btnShare,
            @NonNull ImageView btnSpeed, @NonNull DonutProgress donutProgress,
            @NonNull ImageView downloadQueue, @NonNull TextView endText,
            @NonNull CheckBox favorite, @NonNull RelativeLayout favoriteLayout,
            @NonNull CheckBox favourite, @NonNull RelativeLayout favouriteLayout,
            @NonNull CardView fl, @NonNull ConstraintLayout lyricsLayout,
            @NonNull ProgressBar lyricsProgress, @NonNull Switch lyricsStyle,
            @NonNull ImageView maxLyricsIV, @NonNull ImageView next,
            @NonNull TextView notRespondingTv, @NonNull PagerContainer pagerContainer,
            @NonNull TextView paraTV, @NonNull RecyclerView parentLyricsRecycler,
            @NonNull ImageView playPause, @NonNull LinearLayout playerUserlayout,
            @NonNull ImageView prev, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressDownload, @NonNull ImageView repeat,
            @NonNull RelativeLayout rlPlaylist, @NonNull RelativeLayout rlShare,
            @NonNull RelativeLayout rlSpeed, @NonNull ImageView save,
            @NonNull ScrollView scrollPlayer, @NonNull SeekBar seekBar1,
            @NonNull ImageButton settings, @NonNull ImageView shuffle,
            @NonNull ImageView skip10Backward, @NonNull ImageView skip10Forward,
            @NonNull TextView songArtist, @NonNull TextView songName,
            @NonNull ImageView speakerIv, @NonNull RelativeLayout speakerRL,
            @NonNull TextView startText, @NonNull Toolbar toolbar) {
        // Plain reference stores with no copying: the binding points at the same view objects that
        // live in the tree under rootView.
        this.rootView = rootView;
        this.albumFrame = albumFrame;
        this.albumImage = albumImage;
        this.albumTitle = albumTitle;
        this.artistBlurImgView = artistBlurImgView;
        this.btnAddPlaylist = btnAddPlaylist;
        this.btnShare = btnShare;
        this.btnSpeed = btnSpeed;
        this.donutProgress = donutProgress;
        this.downloadQueue = downloadQueue;
        this.endText = endText;
        this.favorite = favorite;
        this.favoriteLayout = favoriteLayout;
        this.favourite = favourite;
        this.favouriteLayout = favouriteLayout;
        this.fl = fl;
        this.lyricsLayout = lyricsLayout;
        this.lyricsProgress = lyricsProgress;
        this.lyricsStyle = lyricsStyle;
        this.maxLyricsIV = maxLyricsIV;
        this.next = next;
        this.notRespondingTv = notRespondingTv;
        this.pagerContainer = pagerContainer;
        this.paraTV = paraTV;
        this.parentLyricsRecycler = parentLyricsRecycler;
        this.playPause = playPause;
        this.playerUserlayout = playerUserlayout;
        this.prev = prev;
        this.progressBar = progressBar;
        this.progressDownload = progressDownload;
        this.repeat = repeat;
        this.rlPlaylist = rlPlaylist;
        this.rlShare = rlShare;
        this.rlSpeed = rlSpeed;
        this.save = save;
        this.scrollPlayer = scrollPlayer;
        this.seekBar1 = seekBar1;
        this.settings = settings;
        this.shuffle = shuffle;
        this.skip10Backward = skip10Backward;
        this.skip10Forward = skip10Forward;
        this.songArtist = songArtist;
        this.songName = songName;
        this.speakerIv = speakerIv;
        this.speakerRL = speakerRL;
        this.startText = startText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root, which is the view bind was given. Narrowing the return type to
     * ConstraintLayout is allowed because it overrides ViewBinding's View-returning method with a
     * covariant type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for building a detached tree. No parent is given, so the layout's root gets no
     * parent-generated layout parameters and nothing is attached.
     */
    @NonNull
    public static ActivityPlayerProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent when one is given and optionally attaches the result. Setting
     * attachToParent to true needs a non-null parent, since the code calls parent.addView directly
     * and a null parent there throws NullPointerException.
     */
    @NonNull
    public static ActivityPlayerProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than parent. parent is still passed so that its LayoutParams type is used for the root's
        // layout attributes.
        View root = inflater.inflate(R.layout.activity_player_product, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflation keeps root pointing at the layout root that bind
            // expects.
            parent.addView(root);
        }
        // bind can throw if the inflated layout lacks a required id. When attachToParent was true,
        // the root has already been added to parent by that point.
        return bind(root);
    }

    /**
     * Resolves all 46 child views of rootView by id, in the order written below, and builds the
     * binding only when every one is found. findChildViewById returns a generic type inferred from
     * each assignment. So a view whose id matches but whose class differs, for example a plain
     * View at R.id.seekBar1, fails with ClassCastException rather than being reported as missing.
     */
    @NonNull
    public static ActivityPlayerProductBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labelled block serves as a forward jump. The only normal way out is the return at
        // its end, so reaching the code after the block always means a lookup failed.
        missingId: {
            // id must be assigned before each lookup, not after, because break leaves the block at
            // once and the throw below reads id to name the failing view.
            id = R.id.album_frame;
            FrameLayout albumFrame = ViewBindings.findChildViewById(rootView, id);
            if (albumFrame == null) {
                break missingId;
            }

            id = R.id.album_image;
            ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
            if (albumImage == null) {
                break missingId;
            }

            id = R.id.album_title;
            TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
            if (albumTitle == null) {
                break missingId;
            }

            id = R.id.artist_blur_imgView;
            ImageView artistBlurImgView = ViewBindings.findChildViewById(rootView, id);
            if (artistBlurImgView == null) {
                break missingId;
            }

            id = R.id.btn_add_playlist;
            ImageView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPlaylist == null) {
                break missingId;
            }

            id = R.id.btn_share;
            ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_speed;
            ImageView btnSpeed = ViewBindings.findChildViewById(rootView, id);
            if (btnSpeed == null) {
                break missingId;
            }

            id = R.id.donut_progress;
            DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress == null) {
                break missingId;
            }

            id = R.id.download_queue;
            ImageView downloadQueue = ViewBindings.findChildViewById(rootView, id);
            if (downloadQueue == null) {
                break missingId;
            }

            id = R.id.endText;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            // Lookups stop at the first null, so only one missing id is ever reported. If both
            // favorite and toolbar were absent, the message would name favorite and the toolbar
            // lookup would never run.
            id = R.id.favorite;
            CheckBox favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = R.id.favorite_layout;
            RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favoriteLayout == null) {
                break missingId;
            }

            id = R.id.favourite;
            CheckBox favourite = ViewBindings.findChildViewById(rootView, id);
            if (favourite == null) {
                break missingId;
            }

            id = R.id.favourite_layout;
            RelativeLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (favouriteLayout == null) {
                break missingId;
            }

            id = R.id.fl;
            CardView fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.lyrics_layout;
            ConstraintLayout lyricsLayout = ViewBindings.findChildViewById(rootView, id);
            if (lyricsLayout == null) {
                break missingId;
            }

            id = R.id.lyrics_progress;
            ProgressBar lyricsProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyricsProgress == null) {
                break missingId;
            }

            // Switch is the framework widget imported from android.widget, so the view at
            // R.id.lyricsStyle must be that class or a subclass of it.
            id = R.id.lyricsStyle;
            Switch lyricsStyle = ViewBindings.findChildViewById(rootView, id);
            if (lyricsStyle == null) {
                break missingId;
            }

            id = R.id.max_lyrics_IV;
            ImageView maxLyricsIV = ViewBindings.findChildViewById(rootView, id);
            if (maxLyricsIV == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.notRespondingTv;
            TextView notRespondingTv = ViewBindings.findChildViewById(rootView, id);
            if (notRespondingTv == null) {
                break missingId;
            }

            id = R.id.pager_container;
            PagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
            if (pagerContainer == null) {
                break missingId;
            }

            id = R.id.paraTV;
            TextView paraTV = ViewBindings.findChildViewById(rootView, id);
            if (paraTV == null) {
                break missingId;
            }

            id = R.id.parent_lyrics_recycler;
            RecyclerView parentLyricsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (parentLyricsRecycler == null) {
                break missingId;
            }

            id = R.id.play_pause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.player_userlayout;
            LinearLayout playerUserlayout = ViewBindings.findChildViewById(rootView, id);
            if (playerUserlayout == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_download;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = R.id.repeat;
            ImageView repeat = ViewBindings.findChildViewById(rootView, id);
            if (repeat == null) {
                break missingId;
            }

            id = R.id.rl_playlist;
            RelativeLayout rlPlaylist = ViewBindings.findChildViewById(rootView, id);
            if (rlPlaylist == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_speed;
            RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
            if (rlSpeed == null) {
                break missingId;
            }

            id = R.id.save;
            ImageView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.scroll_player;
            ScrollView scrollPlayer = ViewBindings.findChildViewById(rootView, id);
            if (scrollPlayer == null) {
                break missingId;
            }

            id = R.id.seekBar1;
            SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
            if (seekBar1 == null) {
                break missingId;
            }

            id = R.id.settings;
            ImageButton settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.shuffle;
            ImageView shuffle = ViewBindings.findChildViewById(rootView, id);
            if (shuffle == null) {
                break missingId;
            }

            // R.id.skip_10_backward and skip_10_forward map to the fields skip10Backward and
            // skip10Forward. As with every lookup here, each field name is its id with underscores
            // removed and the letter after each one capitalised.
            id = R.id.skip_10_backward;
            ImageView skip10Backward = ViewBindings.findChildViewById(rootView, id);
            if (skip10Backward == null) {
                break missingId;
            }

            id = R.id.skip_10_forward;
            ImageView skip10Forward = ViewBindings.findChildViewById(rootView, id);
            if (skip10Forward == null) {
                break missingId;
            }

            id = R.id.song_artist;
            TextView songArtist = ViewBindings.findChildViewById(rootView, id);
            if (songArtist == null) {
                break missingId;
            }

            id = R.id.song_name;
            TextView songName = ViewBindings.findChildViewById(rootView, id);
            if (songName == null) {
                break missingId;
            }

            id = R.id.speaker_iv;
            ImageView speakerIv = ViewBindings.findChildViewById(rootView, id);
            if (speakerIv == null) {
                break missingId;
            }

            id = R.id.speakerRL;
            RelativeLayout speakerRL = ViewBindings.findChildViewById(rootView, id);
            if (speakerRL == null) {
                break missingId;
            }

            id = R.id.startText;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, every local passed to the constructor is known to be
            // non-null.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all lookups pass. A root of another
            // type that has every id present fails here with ClassCastException instead of the
            // missing-view exception.
            return new ActivityPlayerProductBinding((ConstraintLayout) rootView, albumFrame,
                    albumImage, albumTitle, artistBlurImgView, btnAddPlaylist, btnShare, btnSpeed,
                    donutProgress, downloadQueue, endText, favorite, favoriteLayout, favourite,
                    favouriteLayout, fl, lyricsLayout, lyricsProgress, lyricsStyle, maxLyricsIV,
                    next, notRespondingTv, pagerContainer, paraTV, parentLyricsRecycler, playPause,
                    playerUserlayout, prev, progressBar, progressDownload, repeat, rlPlaylist,
                    rlShare, rlSpeed, save, scrollPlayer, seekBar1, settings, shuffle,
                    skip10Backward, skip10Forward, songArtist, songName, speakerIv, speakerRL,
                    startText, toolbar);
        }
        // Reached only when some lookup returned null, and id then holds that view's id.
        // getResourceName gives the qualified form package:type/entry, so a missing album frame is
        // reported as com.dallevan:id/album_frame.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an unchecked exception instead of returning null keeps the NonNull contract
        // of bind and both inflate methods. String.concat appends the resource name to the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
