/*
 * Wraps the audio home layout, whose root is a LinearLayout, with typed child views and three
 * nested bindings for included sub-layouts. Both inflate methods end in bind, which finds each
 * child by id in a fixed order and returns an object only when all of them are present. For each
 * include, bind first finds the include's root by id and then hands that view to the matching
 * binding's own bind. The resulting fields therefore hold binding objects, and callers reach the
 * inner children through them. A missing top-level view ends bind with a NullPointerException
 * naming its id, and any exception from a nested bind passes out unchanged.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceTextView;

public final class FragmentAudioHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView audioCategoryRv;

  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final RecyclerView bookRecycler;

  @NonNull
  public final RelativeLayout bookRl;

  @NonNull
  public final RelativeLayout bookTitleRl;

  @NonNull
  public final TypefaceTextView bookTitleTv;

  /**
   * Both divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * Holds the binding for the included error-message sub-layout rather than a raw view. Its root
   * is errorMessage.getRoot(), and its children are its own fields, such as buttonRetry.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessage;

  @NonNull
  public final RelativeLayout liveNow;

  @NonNull
  public final RelativeLayout liveVideos;

  @NonNull
  public final RecyclerView liveVideosRecyclerAudio;

  /**
   * Binding built in bind from the view found under no_internet_view.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetView;

  @NonNull
  public final NestedScrollView parentLayoutLiveAudio;

  @NonNull
  public final RecyclerView singerRecycler;

  @NonNull
  public final RelativeLayout singerRl;

  @NonNull
  public final RelativeLayout singerTitleRl;

  @NonNull
  public final TypefaceTextView singerTitleTv;

  @NonNull
  public final SwipeRefreshLayout swipeLiveAudioFragment;

  @NonNull
  public final TypefaceTextView titleAudioTv;

  @NonNull
  public final FrameLayout transaction;

  /**
   * Binding built in bind from the view found under video_top_layout.
   */
  @NonNull
  public final ItemBannerimageBinding videoTopLayout;

  /**
   * Private; only bind calls it, after every lookup and every nested bind has succeeded.
   */
  private FragmentAudioHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioCategoryRv, @NonNull CardView bookCardView,
      @NonNull RecyclerView bookRecycler, @NonNull RelativeLayout bookRl,
      @NonNull RelativeLayout bookTitleRl, @NonNull TypefaceTextView bookTitleTv,
      @NonNull View divider2, @NonNull View divider3,
      @NonNull FragmentErrorMessageBinding errorMessage, @NonNull RelativeLayout liveNow,
      @NonNull RelativeLayout liveVideos, @NonNull RecyclerView liveVideosRecyclerAudio,
      @NonNull FragmentOfflineMessageBinding noInternetView,
      @NonNull NestedScrollView parentLayoutLiveAudio, @NonNull RecyclerView singerRecycler,
      @NonNull RelativeLayout singerRl, @NonNull RelativeLayout singerTitleRl,
      @NonNull TypefaceTextView singerTitleTv, @NonNull SwipeRefreshLayout swipeLiveAudioFragment,
      @NonNull TypefaceTextView titleAudioTv, @NonNull FrameLayout transaction,
      @NonNull ItemBannerimageBinding videoTopLayout) {
    this.rootView = rootView;
    this.audioCategoryRv = audioCategoryRv;
    this.bookCardView = bookCardView;
    this.bookRecycler = bookRecycler;
    this.bookRl = bookRl;
    this.bookTitleRl = bookTitleRl;
    this.bookTitleTv = bookTitleTv;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.errorMessage = errorMessage;
    this.liveNow = liveNow;
    this.liveVideos = liveVideos;
    this.liveVideosRecyclerAudio = liveVideosRecyclerAudio;
    this.noInternetView = noInternetView;
    this.parentLayoutLiveAudio = parentLayoutLiveAudio;
    this.singerRecycler = singerRecycler;
    this.singerRl = singerRl;
    this.singerTitleRl = singerTitleRl;
    this.singerTitleTv = singerTitleTv;
    this.swipeLiveAudioFragment = swipeLiveAudioFragment;
    this.titleAudioTv = titleAudioTv;
    this.transaction = transaction;
    this.videoTopLayout = videoTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params; the optional
    // attach is the addView below, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_audio_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends each failed lookup to the error code after it with id still set. For
    // example, if book_rl is missing, audio_category_rv, book_card_view and book_recycler are
    // found, id holds R.id.book_rl at the break, and no later id is checked.
    missingId: {
      id = R.id.audio_category_rv;
      RecyclerView audioCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (audioCategoryRv == null) {
        break missingId;
      }

      id = R.id.book_card_view;
      CardView bookCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.book_recycler;
      RecyclerView bookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bookRecycler == null) {
        break missingId;
      }

      id = R.id.book_rl;
      RelativeLayout bookRl = ViewBindings.findChildViewById(rootView, id);
      if (bookRl == null) {
        break missingId;
      }

      id = R.id.book_title_rl;
      RelativeLayout bookTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleRl == null) {
        break missingId;
      }

      id = R.id.book_title_tv;
      TypefaceTextView bookTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTv == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.error_message;
      // Found as a plain View because only its presence is checked here; the typed access comes
      // from the nested binding on the next step.
      View errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view, so the error-message children must
      // sit under it. If a child there is missing, FragmentErrorMessageBinding.bind throws its own
      // NullPointerException naming the inner id, such as button_retry, and the lookups that
      // follow are never reached.
      FragmentErrorMessageBinding binding_errorMessage = FragmentErrorMessageBinding.bind(errorMessage);

      id = R.id.live_now;
      RelativeLayout liveNow = ViewBindings.findChildViewById(rootView, id);
      if (liveNow == null) {
        break missingId;
      }

      id = R.id.live_videos;
      RelativeLayout liveVideos = ViewBindings.findChildViewById(rootView, id);
      if (liveVideos == null) {
        break missingId;
      }

      id = R.id.live_videos_recycler_audio;
      RecyclerView liveVideosRecyclerAudio = ViewBindings.findChildViewById(rootView, id);
      if (liveVideosRecyclerAudio == null) {
        break missingId;
      }

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      // Same pattern as the error-message include: whatever FragmentOfflineMessageBinding.bind
      // throws leaves this method, and the later lookups do not run.
      FragmentOfflineMessageBinding binding_noInternetView = FragmentOfflineMessageBinding.bind(noInternetView);

      id = R.id.parent_layout_live_audio;
      NestedScrollView parentLayoutLiveAudio = ViewBindings.findChildViewById(rootView, id);
      if (parentLayoutLiveAudio == null) {
        break missingId;
      }

      id = R.id.singer_recycler;
      RecyclerView singerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (singerRecycler == null) {
        break missingId;
      }

      id = R.id.singer_rl;
      RelativeLayout singerRl = ViewBindings.findChildViewById(rootView, id);
      if (singerRl == null) {
        break missingId;
      }

      id = R.id.singer_title_rl;
      RelativeLayout singerTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (singerTitleRl == null) {
        break missingId;
      }

      id = R.id.singer_title_tv;
      TypefaceTextView singerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (singerTitleTv == null) {
        break missingId;
      }

      id = R.id.swipe_live_audio_fragment;
      SwipeRefreshLayout swipeLiveAudioFragment = ViewBindings.findChildViewById(rootView, id);
      if (swipeLiveAudioFragment == null) {
        break missingId;
      }

      id = R.id.title_audio_tv;
      TypefaceTextView titleAudioTv = ViewBindings.findChildViewById(rootView, id);
      if (titleAudioTv == null) {
        break missingId;
      }

      id = R.id.transaction;
      FrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.video_top_layout;
      View videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }
      // This is the last step before construction, so a failure inside the banner include shows
      // only when every other view already exists.
      ItemBannerimageBinding binding_videoTopLayout = ItemBannerimageBinding.bind(videoTopLayout);

      // The cast requires a LinearLayout root. The three include fields receive the nested binding
      // objects, not the raw views that were found.
      return new FragmentAudioHomeBinding((LinearLayout) rootView, audioCategoryRv, bookCardView,
          bookRecycler, bookRl, bookTitleRl, bookTitleTv, divider2, divider3,
          binding_errorMessage, liveNow, liveVideos, liveVideosRecyclerAudio, binding_noInternetView,
          parentLayoutLiveAudio, singerRecycler, singerRl, singerTitleRl, singerTitleTv,
          swipeLiveAudioFragment, titleAudioTv, transaction, binding_videoTopLayout);
    }
    // Converts the numeric id to its resource name, e.g. "com.dallevan:id/book_rl", for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The name in the message is only ever a top-level id of this layout, because failures inside
    // the includes throw from their own bind methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
