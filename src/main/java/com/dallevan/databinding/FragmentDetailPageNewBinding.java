/*
 * Turns the fragment_detail_page_new layout into one object that holds every required child view
 * as a typed final field, so callers need no findViewById calls or casts. The inflate methods
 * build the view tree from the layout resource and pass its root to bind. bind looks up each child
 * by id, wraps three included sub-layouts in their own binding classes and hands everything to the
 * private constructor in a single call. If any lookup comes back empty, bind throws a
 * NullPointerException naming the first missing id, so an instance only exists once every field
 * has been found. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevan.R;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceTextView;
import com.dallevan.youtubeplayer.SixteenByNineFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views as an immutable set: every field is final and set once by the private
 * constructor. Implementing ViewBinding lets generic code ask for the root through getRoot without
 * knowing the concrete class, for example to return it from a fragment's onCreateView.
 */
public final class FragmentDetailPageNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, narrowed
   * to RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the layout ids in camel case. This one keeps the leading capitals of its
   * id, so it starts with an upper-case letter like a type name but is an ordinary field.
   */
  @NonNull
  public final TextView TVComments;

  /**
   * Built from the id TVUser_Comments. Dropping the underscore gives this name, so a search for
   * the id text will not find this field.
   */
  @NonNull
  public final TextView TVUserComments;

  @NonNull
  public final ImageView backButtonDetailPage;

  @NonNull
  public final ImageView btnAddPlaylist;

  @NonNull
  public final TypefaceButton buyButton;

  @NonNull
  public final RelativeLayout castAvailableRl;

  @NonNull
  public final TypefaceTextView category;

  @NonNull
  public final TypefaceTextView categoryType;

  @NonNull
  public final FrameLayout chatFrame;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final RelativeLayout chatRelative;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final RelativeLayout commentSelLayout;

  /**
   * Not a view but a nested binding object. It was built by calling CommentLayoutBinding.bind on
   * the view found under comment_slider_layout, so code reaches views inside the included layout
   * through this object's own fields instead of searching this root for them.
   */
  @NonNull
  public final CommentLayoutBinding commentSliderLayout;

  @NonNull
  public final CircleImageView commentUserImage;

  @NonNull
  public final CardView controlsContainer;

  @NonNull
  public final TypefaceTextView descStarring;

  @NonNull
  public final DonutProgress donutProgressDetailPage;

  @NonNull
  public final TypefaceButton downloadPdf;

  /**
   * A nested binding built from the view with id error_message_detail_page, the same way as
   * commentSliderLayout.
   */
  @NonNull
  public final FragmentErrorMessageBinding errorMessageDetailPage;

  @NonNull
  public final TypefaceTextView expandCollapse;

  @NonNull
  public final TypefaceTextView expandableText;

  @NonNull
  public final CheckBox favourite;

  @NonNull
  public final RelativeLayout favouriteLayout;

  @NonNull
  public final LinearLayout favouriteShareSection;

  @NonNull
  public final TypefaceTextView geoFenceText;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TypefaceTextView likeCount;

  @NonNull
  public final TypefaceTextView liveText;

  @NonNull
  public final LinearLayout liveTimerLl;

  @NonNull
  public final RelativeLayout llLike;

  @NonNull
  public final LinearLayout llTimerDay;

  @NonNull
  public final LinearLayout llTimerHours;

  @NonNull
  public final LinearLayout llTimerMins;

  @NonNull
  public final LinearLayout llTimerSecs;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final NestedScrollView nestScrollview;

  /**
   * A nested binding built from the view with id no_internet_view_detail_page, like the other
   * included-layout fields.
   */
  @NonNull
  public final FragmentOfflineMessageBinding noInternetViewDetailPage;

  @NonNull
  public final TextView numberOfComments;

  @NonNull
  public final RelativeLayout parentDetails;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RelativeLayout playlistLayout;

  @NonNull
  public final TypefaceTextView premiumText;

  @NonNull
  public final ProgressBar progressDetail;

  @NonNull
  public final ProgressBar progressDownloadDetailPage;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RelativeLayout publishLayout;

  @NonNull
  public final TypefaceTextView publishOn;

  @NonNull
  public final TypefaceTextView publishValue;

  @NonNull
  public final TypefaceTextView recentNameHeader;

  /**
   * Only the view is bound here. Nothing in this class sets an adapter or a layout manager, so the
   * code that uses the binding has to attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView recentVideos;

  @NonNull
  public final RelativeLayout recentVideosTopDetail;

  @NonNull
  public final ProgressBar relatedProgressLoader;

  @NonNull
  public final RelativeLayout relatedVideosParent;

  @NonNull
  public final RelativeLayout relative;

  /**
   * A nested binding built from the view with id reply_layout, the same way as the other three
   * included-layout fields.
   */
  @NonNull
  public final FragmentReplyViewBinding replyLayout;

  @NonNull
  public final LinearLayout rlLike;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlUnlike;

  @NonNull
  public final ImageView save;

  @NonNull
  public final RelativeLayout saveLayout;

  @NonNull
  public final RelativeLayout saveLayoutDownload;

  @NonNull
  public final TypefaceTextView saveText;

  @NonNull
  public final TypefaceTextView season;

  /**
   * Typed as plain View, so only the base View methods are available on it without a cast.
   */
  @NonNull
  public final View seasonOverlayView;

  @NonNull
  public final TypefaceTextView seasonValue;

  @NonNull
  public final TypefaceTextView seasontv;

  @NonNull
  public final EditText sendComment;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RelativeLayout shareLayout;

  /**
   * Bound as found in the layout. This class starts and stops no shimmer effect; any such calls
   * come from the code that holds the binding.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * The four timer text fields share a naming pattern with the four llTimer containers, but bind
   * looks up each one by its own id. Nothing here links a text view to its container, and the
   * layout alone decides how they nest.
   */
  @NonNull
  public final TypefaceTextView timerDay;

  @NonNull
  public final TypefaceTextView timerHours;

  @NonNull
  public final TypefaceTextView timerMins;

  @NonNull
  public final TypefaceTextView timerSecs;

  @NonNull
  public final ExpandableTextView titleDescription;

  @NonNull
  public final TypefaceTextView titleStarring;

  @NonNull
  public final TypefaceTextView titleVideo;

  /**
   * Held as the custom SixteenByNineFrameLayout type, so its own methods can be called without a
   * cast.
   */
  @NonNull
  public final SixteenByNineFrameLayout transaction;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final ImageView unlike;

  @NonNull
  public final TypefaceTextView unlikeCount;

  @NonNull
  public final RelativeLayout urlText;

  @NonNull
  public final TextView urlTv;

  @NonNull
  public final CardView videoCommentLayout;

  @NonNull
  public final RelativeLayout videoDetailsParent;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final RelativeLayout videoTopLayout;

  /**
   * Also typed as plain View, like seasonOverlayView.
   */
  @NonNull
  public final View viewline;

  @NonNull
  public final TypefaceTextView views;

  @NonNull
  public final TypefaceTextView viewsValue;

  @NonNull
  public final TextView ytErrorMessage;

  /**
   * Private, so the only way to get an instance is through bind or the inflate methods, which
   * means the lookups always run first. Arguments are positional, and many share a type, such as
   * the several RelativeLayout and TypefaceTextView parameters. Swapping two of the same type in
   * the call at the end of bind would still compile but would put views in the wrong fields, so
   * the parameter list and that call must change together.
   */
  private FragmentDetailPageNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TVComments, @NonNull TextView TVUserComments,
      @NonNull ImageView backButtonDetailPage, @NonNull ImageView btnAddPlaylist,
      @NonNull TypefaceButton buyButton, @NonNull RelativeLayout castAvailableRl,
      @NonNull TypefaceTextView category, @NonNull TypefaceTextView categoryType,
      @NonNull FrameLayout chatFrame, @NonNull ImageView chatIcon,
      @NonNull RelativeLayout chatLayout, @NonNull RelativeLayout chatRelative,
      @NonNull ImageView commentIcon, @NonNull RelativeLayout commentSelLayout,
      @NonNull CommentLayoutBinding commentSliderLayout, @NonNull CircleImageView commentUserImage,
      @NonNull CardView controlsContainer, @NonNull TypefaceTextView descStarring,
      @NonNull DonutProgress donutProgressDetailPage, @NonNull TypefaceButton downloadPdf,
      @NonNull FragmentErrorMessageBinding errorMessageDetailPage,
      @NonNull TypefaceTextView expandCollapse, @NonNull TypefaceTextView expandableText,
      @NonNull CheckBox favourite, @NonNull RelativeLayout favouriteLayout,
      @NonNull LinearLayout favouriteShareSection, @NonNull TypefaceTextView geoFenceText,
      @NonNull ImageView like, @NonNull TypefaceTextView likeCount,
      @NonNull TypefaceTextView liveText, @NonNull LinearLayout liveTimerLl,
      @NonNull RelativeLayout llLike, @NonNull LinearLayout llTimerDay,
      @NonNull LinearLayout llTimerHours, @NonNull LinearLayout llTimerMins,
      @NonNull LinearLayout llTimerSecs, @NonNull BottomNavigationView navigation,
      @NonNull NestedScrollView nestScrollview,
      @NonNull FragmentOfflineMessageBinding noInternetViewDetailPage,
      @NonNull TextView numberOfComments, @NonNull RelativeLayout parentDetails,
      @NonNull RelativeLayout parentLayout, @NonNull ImageView playButton,
      @NonNull RelativeLayout playlistLayout, @NonNull TypefaceTextView premiumText,
      @NonNull ProgressBar progressDetail, @NonNull ProgressBar progressDownloadDetailPage,
      @NonNull RelativeLayout progressLayout, @NonNull RelativeLayout publishLayout,
      @NonNull TypefaceTextView publishOn, @NonNull TypefaceTextView publishValue,
      @NonNull TypefaceTextView recentNameHeader, @NonNull RecyclerView recentVideos,
      @NonNull RelativeLayout recentVideosTopDetail, @NonNull ProgressBar relatedProgressLoader,
      @NonNull RelativeLayout relatedVideosParent, @NonNull RelativeLayout relative,
      @NonNull FragmentReplyViewBinding replyLayout, @NonNull LinearLayout rlLike,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlUnlike, @NonNull ImageView save,
      @NonNull RelativeLayout saveLayout, @NonNull RelativeLayout saveLayoutDownload,
      @NonNull TypefaceTextView saveText, @NonNull TypefaceTextView season,
      @NonNull View seasonOverlayView, @NonNull TypefaceTextView seasonValue,
      @NonNull TypefaceTextView seasontv, @NonNull EditText sendComment, @NonNull ImageView share,
      @NonNull RelativeLayout shareLayout, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TypefaceTextView timerDay, @NonNull TypefaceTextView timerHours,
      @NonNull TypefaceTextView timerMins, @NonNull TypefaceTextView timerSecs,
      @NonNull ExpandableTextView titleDescription, @NonNull TypefaceTextView titleStarring,
      @NonNull TypefaceTextView titleVideo, @NonNull SixteenByNineFrameLayout transaction,
      @NonNull TextView tvRoute, @NonNull ImageView unlike, @NonNull TypefaceTextView unlikeCount,
      @NonNull RelativeLayout urlText, @NonNull TextView urlTv,
      @NonNull CardView videoCommentLayout, @NonNull RelativeLayout videoDetailsParent,
      @NonNull ImageView videoImage, @NonNull RelativeLayout videoTopLayout, @NonNull View viewline,
      @NonNull TypefaceTextView views, @NonNull TypefaceTextView viewsValue,
      @NonNull TextView ytErrorMessage) {
    // The constructor only assigns and does no checks of its own. The non-null promise of each
    // field rests on bind having returned early for any missing view.
    this.rootView = rootView;
    this.TVComments = TVComments;
    this.TVUserComments = TVUserComments;
    this.backButtonDetailPage = backButtonDetailPage;
    this.btnAddPlaylist = btnAddPlaylist;
    this.buyButton = buyButton;
    this.castAvailableRl = castAvailableRl;
    this.category = category;
    this.categoryType = categoryType;
    this.chatFrame = chatFrame;
    this.chatIcon = chatIcon;
    this.chatLayout = chatLayout;
    this.chatRelative = chatRelative;
    this.commentIcon = commentIcon;
    this.commentSelLayout = commentSelLayout;
    this.commentSliderLayout = commentSliderLayout;
    this.commentUserImage = commentUserImage;
    this.controlsContainer = controlsContainer;
    this.descStarring = descStarring;
    this.donutProgressDetailPage = donutProgressDetailPage;
    this.downloadPdf = downloadPdf;
    this.errorMessageDetailPage = errorMessageDetailPage;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.favourite = favourite;
    this.favouriteLayout = favouriteLayout;
    this.favouriteShareSection = favouriteShareSection;
    this.geoFenceText = geoFenceText;
    this.like = like;
    this.likeCount = likeCount;
    this.liveText = liveText;
    this.liveTimerLl = liveTimerLl;
    this.llLike = llLike;
    this.llTimerDay = llTimerDay;
    this.llTimerHours = llTimerHours;
    this.llTimerMins = llTimerMins;
    this.llTimerSecs = llTimerSecs;
    this.navigation = navigation;
    this.nestScrollview = nestScrollview;
    this.noInternetViewDetailPage = noInternetViewDetailPage;
    this.numberOfComments = numberOfComments;
    this.parentDetails = parentDetails;
    this.parentLayout = parentLayout;
    this.playButton = playButton;
    this.playlistLayout = playlistLayout;
    this.premiumText = premiumText;
    this.progressDetail = progressDetail;
    this.progressDownloadDetailPage = progressDownloadDetailPage;
    this.progressLayout = progressLayout;
    this.publishLayout = publishLayout;
    this.publishOn = publishOn;
    this.publishValue = publishValue;
    this.recentNameHeader = recentNameHeader;
    this.recentVideos = recentVideos;
    this.recentVideosTopDetail = recentVideosTopDetail;
    this.relatedProgressLoader = relatedProgressLoader;
    this.relatedVideosParent = relatedVideosParent;
    this.relative = relative;
    this.replyLayout = replyLayout;
    this.rlLike = rlLike;
    this.rlTitle = rlTitle;
    this.rlUnlike = rlUnlike;
    this.save = save;
    this.saveLayout = saveLayout;
    this.saveLayoutDownload = saveLayoutDownload;
    this.saveText = saveText;
    this.season = season;
    this.seasonOverlayView = seasonOverlayView;
    this.seasonValue = seasonValue;
    this.seasontv = seasontv;
    this.sendComment = sendComment;
    this.share = share;
    this.shareLayout = shareLayout;
    this.shimmer = shimmer;
    this.timerDay = timerDay;
    this.timerHours = timerHours;
    this.timerMins = timerMins;
    this.timerSecs = timerSecs;
    this.titleDescription = titleDescription;
    this.titleStarring = titleStarring;
    this.titleVideo = titleVideo;
    this.transaction = transaction;
    this.tvRoute = tvRoute;
    this.unlike = unlike;
    this.unlikeCount = unlikeCount;
    this.urlText = urlText;
    this.urlTv = urlTv;
    this.videoCommentLayout = videoCommentLayout;
    this.videoDetailsParent = videoDetailsParent;
    this.videoImage = videoImage;
    this.videoTopLayout = videoTopLayout;
    this.viewline = viewline;
    this.views = views;
    this.viewsValue = viewsValue;
    this.ytErrorMessage = ytErrorMessage;
  }

  /**
   * Returns the object bind received, typed as RelativeLayout, so callers can add it to a parent
   * or return it from onCreateView without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so
   * layout_ attributes on the layout's root element are not applied until some later parent
   * assigns params when the view is added.
   */
  @NonNull
  public static FragmentDetailPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach step, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used so that the root's layout_ attributes are resolved into layout
   * params. The attach decision is taken separately after inflation. A true attachToParent needs a
   * non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentDetailPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false whatever the caller asked for. With false, LayoutInflater returns the layout's
    // own root rather than the parent, and that root is what bind needs in order to search the
    // right subtree.
    View root = inflater.inflate(R.layout.fragment_detail_page_new, parent, false);
    // Attaching by hand after inflation gives the same end result as asking the inflater to
    // attach, while keeping the returned view the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach step, so if bind throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Usable on its own for a view that was inflated from this layout by other means. Each required
   * id is looked up in a fixed order, and a view is stored only after a null check. The first null
   * ends the search, so when several views are missing, only the one looked up first is reported.
   * For example, if both like and share are absent, the exception names like because its lookup
   * comes earlier.
   */
  @NonNull
  public static FragmentDetailPageNewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block is exited only by a break, since its last statement is a return. Control
    // therefore reaches the code after the block only when some lookup has failed, and at that
    // point id holds the id of that lookup.
    missingId: {
      // Each step writes id before the lookup, not after. A break leaves id pointing at the view
      // that could not be found, which is the value the error message reports.
      id = R.id.TVComments;
      TextView TVComments = ViewBindings.findChildViewById(rootView, id);
      if (TVComments == null) {
        break missingId;
      }

      // The id text differs from the field name shown for it, so both names are needed when
      // tracing this view between the layout and Java code.
      id = R.id.TVUser_Comments;
      TextView TVUserComments = ViewBindings.findChildViewById(rootView, id);
      if (TVUserComments == null) {
        break missingId;
      }

      id = R.id.back_button_detail_page;
      ImageView backButtonDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (backButtonDetailPage == null) {
        break missingId;
      }

      id = R.id.btn_add_playlist;
      ImageView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TypefaceButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cast_available_rl;
      RelativeLayout castAvailableRl = ViewBindings.findChildViewById(rootView, id);
      if (castAvailableRl == null) {
        break missingId;
      }

      id = R.id.category;
      TypefaceTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_type;
      TypefaceTextView categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = R.id.chat_frame;
      FrameLayout chatFrame = ViewBindings.findChildViewById(rootView, id);
      if (chatFrame == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_layout;
      RelativeLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_relative;
      RelativeLayout chatRelative = ViewBindings.findChildViewById(rootView, id);
      if (chatRelative == null) {
        break missingId;
      }

      id = R.id.comment_icon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.comment_sel_layout;
      RelativeLayout commentSelLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSelLayout == null) {
        break missingId;
      }

      id = R.id.comment_slider_layout;
      // Looked up as a plain View, since only its presence matters here. The typed access comes
      // from the binding object made from it on the next lines.
      View commentSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentSliderLayout == null) {
        break missingId;
      }
      // CommentLayoutBinding.bind runs straight away, before any later lookup in this method.
      // Whatever it does with the included view happens even if a later lookup then fails and this
      // method throws.
      CommentLayoutBinding binding_commentSliderLayout = CommentLayoutBinding.bind(commentSliderLayout);

      id = R.id.comment_user_image;
      CircleImageView commentUserImage = ViewBindings.findChildViewById(rootView, id);
      if (commentUserImage == null) {
        break missingId;
      }

      id = R.id.controls_container;
      CardView controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.desc_starring;
      TypefaceTextView descStarring = ViewBindings.findChildViewById(rootView, id);
      if (descStarring == null) {
        break missingId;
      }

      id = R.id.donut_progress_detail_page;
      DonutProgress donutProgressDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (donutProgressDetailPage == null) {
        break missingId;
      }

      id = R.id.download_pdf;
      TypefaceButton downloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdf == null) {
        break missingId;
      }

      id = R.id.error_message_detail_page;
      View errorMessageDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageDetailPage == null) {
        break missingId;
      }
      // Same pattern as the comment slider: check for the included view first, then build its
      // nested binding at once.
      FragmentErrorMessageBinding binding_errorMessageDetailPage = FragmentErrorMessageBinding.bind(errorMessageDetailPage);

      id = R.id.expand_collapse;
      TypefaceTextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TypefaceTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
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

      id = R.id.favourite_share_section;
      LinearLayout favouriteShareSection = ViewBindings.findChildViewById(rootView, id);
      if (favouriteShareSection == null) {
        break missingId;
      }

      id = R.id.geo_fence_text;
      TypefaceTextView geoFenceText = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceText == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      TypefaceTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.live_text;
      TypefaceTextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.live_timer_ll;
      LinearLayout liveTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (liveTimerLl == null) {
        break missingId;
      }

      id = R.id.ll_like;
      RelativeLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_timer_day;
      LinearLayout llTimerDay = ViewBindings.findChildViewById(rootView, id);
      if (llTimerDay == null) {
        break missingId;
      }

      id = R.id.ll_timer_hours;
      LinearLayout llTimerHours = ViewBindings.findChildViewById(rootView, id);
      if (llTimerHours == null) {
        break missingId;
      }

      id = R.id.ll_timer_mins;
      LinearLayout llTimerMins = ViewBindings.findChildViewById(rootView, id);
      if (llTimerMins == null) {
        break missingId;
      }

      id = R.id.ll_timer_secs;
      LinearLayout llTimerSecs = ViewBindings.findChildViewById(rootView, id);
      if (llTimerSecs == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.no_internet_view_detail_page;
      View noInternetViewDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetViewDetailPage == null) {
        break missingId;
      }
      // Built at once, like the other nested bindings, before the remaining lookups run.
      FragmentOfflineMessageBinding binding_noInternetViewDetailPage = FragmentOfflineMessageBinding.bind(noInternetViewDetailPage);

      id = R.id.number_of_comments;
      TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.parent_details;
      RelativeLayout parentDetails = ViewBindings.findChildViewById(rootView, id);
      if (parentDetails == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playlist_layout;
      RelativeLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TypefaceTextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.progress_detail;
      ProgressBar progressDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressDetail == null) {
        break missingId;
      }

      id = R.id.progress_download_detail_page;
      ProgressBar progressDownloadDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (progressDownloadDetailPage == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.publish_layout;
      RelativeLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_on;
      TypefaceTextView publishOn = ViewBindings.findChildViewById(rootView, id);
      if (publishOn == null) {
        break missingId;
      }

      id = R.id.publish_value;
      TypefaceTextView publishValue = ViewBindings.findChildViewById(rootView, id);
      if (publishValue == null) {
        break missingId;
      }

      id = R.id.recent_name_header;
      TypefaceTextView recentNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentNameHeader == null) {
        break missingId;
      }

      id = R.id.recent_videos;
      RecyclerView recentVideos = ViewBindings.findChildViewById(rootView, id);
      if (recentVideos == null) {
        break missingId;
      }

      id = R.id.recent_videos_top_detail;
      RelativeLayout recentVideosTopDetail = ViewBindings.findChildViewById(rootView, id);
      if (recentVideosTopDetail == null) {
        break missingId;
      }

      id = R.id.related_progress_loader;
      ProgressBar relatedProgressLoader = ViewBindings.findChildViewById(rootView, id);
      if (relatedProgressLoader == null) {
        break missingId;
      }

      id = R.id.related_videos_parent;
      RelativeLayout relatedVideosParent = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideosParent == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      View replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }
      // The last of the three nested bindings. It too is created before the later lookups, so a
      // later failure throws it away unused.
      FragmentReplyViewBinding binding_replyLayout = FragmentReplyViewBinding.bind(replyLayout);

      id = R.id.rl_like;
      LinearLayout rlLike = ViewBindings.findChildViewById(rootView, id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_unlike;
      RelativeLayout rlUnlike = ViewBindings.findChildViewById(rootView, id);
      if (rlUnlike == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_layout_download;
      RelativeLayout saveLayoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (saveLayoutDownload == null) {
        break missingId;
      }

      id = R.id.save_text;
      TypefaceTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.season;
      TypefaceTextView season = ViewBindings.findChildViewById(rootView, id);
      if (season == null) {
        break missingId;
      }

      id = R.id.season_overlay_view;
      // Fetched as plain View, with no narrower type, so the generic lookup here needs no
      // particular view class.
      View seasonOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (seasonOverlayView == null) {
        break missingId;
      }

      id = R.id.season_value;
      TypefaceTextView seasonValue = ViewBindings.findChildViewById(rootView, id);
      if (seasonValue == null) {
        break missingId;
      }

      id = R.id.seasontv;
      TypefaceTextView seasontv = ViewBindings.findChildViewById(rootView, id);
      if (seasontv == null) {
        break missingId;
      }

      id = R.id.send_comment;
      EditText sendComment = ViewBindings.findChildViewById(rootView, id);
      if (sendComment == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.timer_day;
      TypefaceTextView timerDay = ViewBindings.findChildViewById(rootView, id);
      if (timerDay == null) {
        break missingId;
      }

      id = R.id.timer_hours;
      TypefaceTextView timerHours = ViewBindings.findChildViewById(rootView, id);
      if (timerHours == null) {
        break missingId;
      }

      id = R.id.timer_mins;
      TypefaceTextView timerMins = ViewBindings.findChildViewById(rootView, id);
      if (timerMins == null) {
        break missingId;
      }

      id = R.id.timer_secs;
      TypefaceTextView timerSecs = ViewBindings.findChildViewById(rootView, id);
      if (timerSecs == null) {
        break missingId;
      }

      id = R.id.title_description;
      ExpandableTextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      id = R.id.title_starring;
      TypefaceTextView titleStarring = ViewBindings.findChildViewById(rootView, id);
      if (titleStarring == null) {
        break missingId;
      }

      id = R.id.title_video;
      TypefaceTextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.transaction;
      SixteenByNineFrameLayout transaction = ViewBindings.findChildViewById(rootView, id);
      if (transaction == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.unlike;
      ImageView unlike = ViewBindings.findChildViewById(rootView, id);
      if (unlike == null) {
        break missingId;
      }

      id = R.id.unlike_count;
      TypefaceTextView unlikeCount = ViewBindings.findChildViewById(rootView, id);
      if (unlikeCount == null) {
        break missingId;
      }

      id = R.id.url_text;
      RelativeLayout urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      id = R.id.video_comment_layout;
      CardView videoCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCommentLayout == null) {
        break missingId;
      }

      id = R.id.video_details_parent;
      RelativeLayout videoDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsParent == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_top_layout;
      RelativeLayout videoTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTopLayout == null) {
        break missingId;
      }

      id = R.id.viewline;
      View viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      id = R.id.views;
      TypefaceTextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.views_value;
      TypefaceTextView viewsValue = ViewBindings.findChildViewById(rootView, id);
      if (viewsValue == null) {
        break missingId;
      }

      // The final lookup. Once it passes, every required view and nested binding is in hand and
      // construction can go ahead.
      id = R.id.yt_error_message;
      TextView ytErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ytErrorMessage == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. A root of another type
      // that still contains every child would get past the lookups and fail here with a
      // ClassCastException. The argument order matches the constructor parameters one for one,
      // with the three nested bindings in the places of their included views.
      return new FragmentDetailPageNewBinding((RelativeLayout) rootView, TVComments, TVUserComments,
          backButtonDetailPage, btnAddPlaylist, buyButton, castAvailableRl, category, categoryType,
          chatFrame, chatIcon, chatLayout, chatRelative, commentIcon, commentSelLayout,
          binding_commentSliderLayout, commentUserImage, controlsContainer, descStarring,
          donutProgressDetailPage, downloadPdf, binding_errorMessageDetailPage, expandCollapse,
          expandableText, favourite, favouriteLayout, favouriteShareSection, geoFenceText, like,
          likeCount, liveText, liveTimerLl, llLike, llTimerDay, llTimerHours, llTimerMins,
          llTimerSecs, navigation, nestScrollview, binding_noInternetViewDetailPage,
          numberOfComments, parentDetails, parentLayout, playButton, playlistLayout, premiumText,
          progressDetail, progressDownloadDetailPage, progressLayout, publishLayout, publishOn,
          publishValue, recentNameHeader, recentVideos, recentVideosTopDetail, relatedProgressLoader,
          relatedVideosParent, relative, binding_replyLayout, rlLike, rlTitle, rlUnlike, save,
          saveLayout, saveLayoutDownload, saveText, season, seasonOverlayView, seasonValue, seasontv,
          sendComment, share, shareLayout, shimmer, timerDay, timerHours, timerMins, timerSecs,
          titleDescription, titleStarring, titleVideo, transaction, tvRoute, unlike, unlikeCount,
          urlText, urlTv, videoCommentLayout, videoDetailsParent, videoImage, videoTopLayout,
          viewline, views, viewsValue, ytErrorMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, package, type and entry, so the message names the missing view as written in the
    // layout and not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers of bind and inflate are not
    // made to catch it. The message joins a fixed prefix to the resource name worked out just
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
