/*
 * Provides typed references to the views of R.layout.fragment_settings, taken from one inflated
 * view tree. Callers either use inflate, which inflates the layout and passes its root to bind, or
 * call bind directly on a root they already hold. bind looks up each id under that root in a fixed
 * order and calls the private constructor only after every lookup has returned a view, so no
 * binding exists with a missing view. The first absent id stops the lookups and is reported by
 * resource name in a NullPointerException. The toolbar subtree is exposed through its own
 * ToolbarBinding rather than as a raw view.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;
import com.dallevan.views.TypefaceButton;
import com.dallevan.views.TypefaceEditText;
import com.dallevan.views.TypefaceTextView;

/**
 * Implements ViewBinding so that code working with any binding can reach the tree through getRoot.
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the references a binding holds never change after it is created. A live binding keeps its whole
 * view tree reachable through these fields, even after that tree has been removed from its window.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. bind fills it by casting the view it
   * was given, so it is the same object the caller passed to bind or that inflate produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public fields are read directly by callers, and each one is non-null because bind refuses to
   * build a binding when any lookup returns null. Each name is the camel-case form of the id
   * looked up in bind, e.g. auto_play gives autoPlay. That is why spellings such as laguangeLine2
   * mirror the id laguange_line_2 and must be used as they stand.
   */
  @NonNull
  public final TypefaceTextView autoPlay;

  @NonNull
  public final RelativeLayout autoPlayLayout;

  @NonNull
  public final SwitchCompat autoPlayToggle;

  @NonNull
  public final RelativeLayout autoplayRl;

  @NonNull
  public final TypefaceButton cancelButton;

  @NonNull
  public final TypefaceTextView cancelSubscription;

  /**
   * Declared as plain View, so callers get only View methods, and the lookup in bind accepts a
   * view of any class that carries this id.
   */
  @NonNull
  public final View cancelSubscriptionLine;

  @NonNull
  public final RelativeLayout cancelSubscriptionParent;

  /**
   * A field's type, the matching constructor parameter and the local variable in bind must all
   * name the same class. If a view's class in the layout changes, all three need the same change,
   * or bind throws a ClassCastException at that lookup.
   */
  @NonNull
  public final LinearLayout changePasswordAnimatingLayout;

  @NonNull
  public final ImageView changePasswordImageRl;

  @NonNull
  public final RelativeLayout changePasswordParent;

  @NonNull
  public final TypefaceTextView changePasswordText;

  @NonNull
  public final View changePwdLine;

  @NonNull
  public final RelativeLayout darkLayout;

  /**
   * The TypefaceEditText, TypefaceTextView and TypefaceButton types come from com.dallevan.views.
   * bind only relies on them being View subclasses, which lets findChildViewById return them.
   */
  @NonNull
  public final TypefaceEditText edtConfirmPassword;

  @NonNull
  public final TypefaceEditText edtCurrentPassword;

  @NonNull
  public final TypefaceEditText edtNewPassword;

  @NonNull
  public final ImageView imageRl;

  @NonNull
  public final View laguangeLine2;

  @NonNull
  public final TypefaceButton languageButton;

  @NonNull
  public final TypefaceTextView languageChange;

  @NonNull
  public final RadioButton languageEnglish;

  @NonNull
  public final RadioButton languageHindi;

  @NonNull
  public final RelativeLayout languageLayout;

  @NonNull
  public final LinearLayout languageLayout2;

  @NonNull
  public final RelativeLayout languageParent2;

  @NonNull
  public final ImageView languageRightArrow2;

  @NonNull
  public final ImageView languageRl2;

  @NonNull
  public final TypefaceTextView languageText2;

  @NonNull
  public final TypefaceButton liveButton;

  @NonNull
  public final RelativeLayout newPostLayout;

  @NonNull
  public final TypefaceTextView newPosts;

  @NonNull
  public final SwitchCompat newPostsToggle;

  @NonNull
  public final TypefaceTextView newVideos;

  @NonNull
  public final RelativeLayout newVideosLayout;

  @NonNull
  public final SwitchCompat newVideosToggle;

  @NonNull
  public final RelativeLayout notificationParent;

  @NonNull
  public final ImageView notifyImageRl;

  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final LinearLayout notifyLayout2;

  @NonNull
  public final View notifyLine;

  @NonNull
  public final TypefaceTextView notifyText;

  @NonNull
  public final ImageView passwordHide;

  @NonNull
  public final ImageView passwordHideConfirm;

  @NonNull
  public final ImageView passwordHideCurrent;

  /**
   * The radio* fields (eight buttons, counting radioAuto) are listed in string order of their
   * names, not numeric order, so radio1080 comes before radio144. Each button is looked up on its
   * own by id and can be used directly without going through a RadioGroup field.
   */
  @NonNull
  public final RadioButton radio1080;

  @NonNull
  public final RadioButton radio144;

  @NonNull
  public final RadioButton radio240;

  @NonNull
  public final RadioButton radio360;

  @NonNull
  public final RadioButton radio480;

  @NonNull
  public final RadioButton radio540;

  @NonNull
  public final RadioButton radio720;

  @NonNull
  public final RadioButton radioAuto;

  /**
   * Both RadioGroup fields are found by id like any other view. The binding records no link
   * between a group and the radio* buttons, so which buttons a group holds depends only on the
   * view hierarchy.
   */
  @NonNull
  public final RadioGroup radioLanguage;

  @NonNull
  public final RadioGroup radioVideoQuality;

  @NonNull
  public final TypefaceTextView replyComment;

  @NonNull
  public final TypefaceTextView replyComment2;

  @NonNull
  public final RelativeLayout replyCommentLayout;

  @NonNull
  public final RelativeLayout replyCommentLayout2;

  @NonNull
  public final SwitchCompat replyCommentToggle;

  @NonNull
  public final SwitchCompat replyCommentToggle2;

  @NonNull
  public final View replyLine;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView rightArrowNotify;

  @NonNull
  public final TypefaceTextView selectedQualityText;

  @NonNull
  public final TypefaceTextView selectedQualityText2;

  /**
   * SwitchCompat is the AppCompat switch class, not the platform Switch. The layout must use this
   * class for switch_theme and the other *Toggle ids, or the typed lookups in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchTheme;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. bind finds the view with id
   * toolbar_layout and wraps it with ToolbarBinding.bind, so the toolbar's own views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TypefaceTextView tvConfirmPwd;

  @NonNull
  public final TypefaceTextView tvCurrentPwd;

  @NonNull
  public final TypefaceTextView tvNewPassword;

  @NonNull
  public final TypefaceTextView tvThemeChange;

  @NonNull
  public final LinearLayout videoQualityLayout;

  @NonNull
  public final View videoQualityLine;

  @NonNull
  public final RelativeLayout videoQualityParent;

  @NonNull
  public final ImageView videoQualityRightArrow;

  @NonNull
  public final ImageView videoQualityRl;

  @NonNull
  public final TypefaceTextView videoQualityText;

  /**
   * The parameters are positional and must follow the same order as the fields and the argument
   * list in bind. Several neighbours share a type, such as radio144 and radio240 or the three
   * TypefaceEditText fields. Swapping two of them would still compile, but it would wire each
   * field to the other's view.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceTextView autoPlay, @NonNull RelativeLayout autoPlayLayout,
      @NonNull SwitchCompat autoPlayToggle, @NonNull RelativeLayout autoplayRl,
      @NonNull TypefaceButton cancelButton, @NonNull TypefaceTextView cancelSubscription,
      @NonNull View cancelSubscriptionLine, @NonNull RelativeLayout cancelSubscriptionParent,
      @NonNull LinearLayout changePasswordAnimatingLayout, @NonNull ImageView changePasswordImageRl,
      @NonNull RelativeLayout changePasswordParent,
      @NonNull TypefaceTextView changePasswordText, @NonNull View changePwdLine,
      @NonNull RelativeLayout darkLayout, @NonNull TypefaceEditText edtConfirmPassword,
      @NonNull TypefaceEditText edtCurrentPassword, @NonNull TypefaceEditText edtNewPassword,
      @NonNull ImageView imageRl, @NonNull View laguangeLine2,
      @NonNull TypefaceButton languageButton, @NonNull TypefaceTextView languageChange,
      @NonNull RadioButton languageEnglish, @NonNull RadioButton languageHindi,
      @NonNull RelativeLayout languageLayout, @NonNull LinearLayout languageLayout2,
      @NonNull RelativeLayout languageParent2, @NonNull ImageView languageRightArrow2,
      @NonNull ImageView languageRl2, @NonNull TypefaceTextView languageText2,
      @NonNull TypefaceButton liveButton, @NonNull RelativeLayout newPostLayout,
      @NonNull TypefaceTextView newPosts, @NonNull SwitchCompat newPostsToggle,
      @NonNull TypefaceTextView newVideos, @NonNull RelativeLayout newVideosLayout,
      @NonNull SwitchCompat newVideosToggle, @NonNull RelativeLayout notificationParent,
      @NonNull ImageView notifyImageRl, @NonNull LinearLayout notifyLayout,
      @NonNull LinearLayout notifyLayout2, @NonNull View notifyLine,
      @NonNull TypefaceTextView notifyText, @NonNull ImageView passwordHide,
      @NonNull ImageView passwordHideConfirm, @NonNull ImageView passwordHideCurrent,
      @NonNull RadioButton radio1080, @NonNull RadioButton radio144, @NonNull RadioButton radio240,
      @NonNull RadioButton radio360, @NonNull RadioButton radio480, @NonNull RadioButton radio540,
      @NonNull RadioButton radio720, @NonNull RadioButton radioAuto,
      @NonNull RadioGroup radioLanguage, @NonNull RadioGroup radioVideoQuality,
      @NonNull TypefaceTextView replyComment, @NonNull TypefaceTextView replyComment2,
      @NonNull RelativeLayout replyCommentLayout, @NonNull RelativeLayout replyCommentLayout2,
      @NonNull SwitchCompat replyCommentToggle, @NonNull SwitchCompat replyCommentToggle2,
      @NonNull View replyLine, @NonNull ImageView rightArrow, @NonNull ImageView rightArrowNotify,
      @NonNull TypefaceTextView selectedQualityText,
      @NonNull TypefaceTextView selectedQualityText2, @NonNull SwitchCompat switchTheme,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TypefaceTextView tvConfirmPwd,
      @NonNull TypefaceTextView tvCurrentPwd, @NonNull TypefaceTextView tvNewPassword,
      @NonNull TypefaceTextView tvThemeChange, @NonNull LinearLayout videoQualityLayout,
      @NonNull View videoQualityLine, @NonNull RelativeLayout videoQualityParent,
      @NonNull ImageView videoQualityRightArrow, @NonNull ImageView videoQualityRl,
      @NonNull TypefaceTextView videoQualityText) {
    // The assignments do no null checks. The @NonNull promise on every field rests entirely on
    // bind having checked each argument before this constructor runs.
    this.rootView = rootView;
    this.autoPlay = autoPlay;
    this.autoPlayLayout = autoPlayLayout;
    this.autoPlayToggle = autoPlayToggle;
    this.autoplayRl = autoplayRl;
    this.cancelButton = cancelButton;
    this.cancelSubscription = cancelSubscription;
    this.cancelSubscriptionLine = cancelSubscriptionLine;
    this.cancelSubscriptionParent = cancelSubscriptionParent;
    this.changePasswordAnimatingLayout = changePasswordAnimatingLayout;
    this.changePasswordImageRl = changePasswordImageRl;
    this.changePasswordParent = changePasswordParent;
    this.changePasswordText = changePasswordText;
    this.changePwdLine = changePwdLine;
    this.darkLayout = darkLayout;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.imageRl = imageRl;
    this.laguangeLine2 = laguangeLine2;
    this.languageButton = languageButton;
    this.languageChange = languageChange;
    this.languageEnglish = languageEnglish;
    this.languageHindi = languageHindi;
    this.languageLayout = languageLayout;
    this.languageLayout2 = languageLayout2;
    this.languageParent2 = languageParent2;
    this.languageRightArrow2 = languageRightArrow2;
    this.languageRl2 = languageRl2;
    this.languageText2 = languageText2;
    this.liveButton = liveButton;
    this.newPostLayout = newPostLayout;
    this.newPosts = newPosts;
    this.newPostsToggle = newPostsToggle;
    this.newVideos = newVideos;
    this.newVideosLayout = newVideosLayout;
    this.newVideosToggle = newVideosToggle;
    this.notificationParent = notificationParent;
    this.notifyImageRl = notifyImageRl;
    this.notifyLayout = notifyLayout;
    this.notifyLayout2 = notifyLayout2;
    this.notifyLine = notifyLine;
    this.notifyText = notifyText;
    this.passwordHide = passwordHide;
    this.passwordHideConfirm = passwordHideConfirm;
    this.passwordHideCurrent = passwordHideCurrent;
    this.radio1080 = radio1080;
    this.radio144 = radio144;
    this.radio240 = radio240;
    this.radio360 = radio360;
    this.radio480 = radio480;
    this.radio540 = radio540;
    this.radio720 = radio720;
    this.radioAuto = radioAuto;
    this.radioLanguage = radioLanguage;
    this.radioVideoQuality = radioVideoQuality;
    this.replyComment = replyComment;
    this.replyComment2 = replyComment2;
    this.replyCommentLayout = replyCommentLayout;
    this.replyCommentLayout2 = replyCommentLayout2;
    this.replyCommentToggle = replyCommentToggle;
    this.replyCommentToggle2 = replyCommentToggle2;
    this.replyLine = replyLine;
    this.rightArrow = rightArrow;
    this.rightArrowNotify = rightArrowNotify;
    this.selectedQualityText = selectedQualityText;
    this.selectedQualityText2 = selectedQualityText2;
    this.switchTheme = switchTheme;
    this.toolbarLayout = toolbarLayout;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvCurrentPwd = tvCurrentPwd;
    this.tvNewPassword = tvNewPassword;
    this.tvThemeChange = tvThemeChange;
    this.videoQualityLayout = videoQualityLayout;
    this.videoQualityLine = videoQualityLine;
    this.videoQualityParent = videoQualityParent;
    this.videoQualityRightArrow = videoQualityRightArrow;
    this.videoQualityRl = videoQualityRl;
    this.videoQualityText = videoQualityText;
  }

  /**
   * Satisfies ViewBinding. It returns the stored root, so repeated calls give the same instance
   * that bind received, and the same one inflate adds to parent when asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent supplies LayoutParams. The
   * root's own layout_width and layout_height therefore take effect only once the caller adds it
   * to a container with suitable params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets LayoutInflater build LayoutParams of the right kind for the root.
   * Attaching is a separate step done by addView. When attachToParent is true, parent must be
   * non-null, or parent.addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so LayoutInflater returns the layout's own root
    // and not parent. bind needs that root: if parent came back instead, the RelativeLayout cast
    // and every lookup would run against the wrong tree.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing id, root stays attached to
      // parent even though no binding is returned.
      parent.addView(root);
    }
    // Whatever bind returns or throws passes straight to the caller of inflate, which adds no
    // handling of its own.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id checked below, or bind throws. The
   * cast to RelativeLayout comes only after every lookup succeeds. So a root of another class that
   * still contains all the ids fails with a ClassCastException, not the NullPointerException at
   * the end.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the first missing view.
    int id;
    // This labeled block gives every failure one exit. break missingId skips the return inside the
    // block and continues at the getResourceName call after it. Reaching that call therefore means
    // the lookup that just ran found nothing, and id still holds that lookup's id.
    missingId: {
      // findChildViewById is generic, so the declared type on the left fixes the class it expects.
      // A view with this id but another class makes the implicit cast throw a ClassCastException
      // instead of breaking out of the block.
      id = R.id.auto_play;
      TypefaceTextView autoPlay = ViewBindings.findChildViewById(rootView, id);
      // Worked example: if the layout lacks auto_play, id stays R.id.auto_play, the break fires
      // here, and no later id is checked. If it lacks both auto_play_toggle and switch_theme, only
      // auto_play_toggle is reported, because the lookups stop at the first null in this order.
      if (autoPlay == null) {
        break missingId;
      }

      id = R.id.auto_play_layout;
      RelativeLayout autoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayLayout == null) {
        break missingId;
      }

      id = R.id.auto_play_toggle;
      SwitchCompat autoPlayToggle = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayToggle == null) {
        break missingId;
      }

      id = R.id.autoplay_rl;
      RelativeLayout autoplayRl = ViewBindings.findChildViewById(rootView, id);
      if (autoplayRl == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TypefaceButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancel_subscription;
      TypefaceTextView cancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscription == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_line;
      // This lookup is typed as View, so it can fail only because the id is absent, never because
      // of the view's class.
      View cancelSubscriptionLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionLine == null) {
        break missingId;
      }

      id = R.id.cancel_subscription_parent;
      RelativeLayout cancelSubscriptionParent = ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionParent == null) {
        break missingId;
      }

      id = R.id.change_password_animating_layout;
      LinearLayout changePasswordAnimatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordAnimatingLayout == null) {
        break missingId;
      }

      id = R.id.change_password_image_rl;
      ImageView changePasswordImageRl = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordImageRl == null) {
        break missingId;
      }

      id = R.id.change_password_parent;
      RelativeLayout changePasswordParent = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordParent == null) {
        break missingId;
      }

      id = R.id.change_password_text;
      TypefaceTextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.change_pwd_line;
      View changePwdLine = ViewBindings.findChildViewById(rootView, id);
      if (changePwdLine == null) {
        break missingId;
      }

      id = R.id.dark_layout;
      RelativeLayout darkLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.edt_confirm_password;
      TypefaceEditText edtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edt_current_password;
      TypefaceEditText edtCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      TypefaceEditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.image_rl;
      ImageView imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      id = R.id.laguange_line_2;
      View laguangeLine2 = ViewBindings.findChildViewById(rootView, id);
      if (laguangeLine2 == null) {
        break missingId;
      }

      id = R.id.language_button;
      TypefaceButton languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.language_change;
      TypefaceTextView languageChange = ViewBindings.findChildViewById(rootView, id);
      if (languageChange == null) {
        break missingId;
      }

      id = R.id.language_english;
      RadioButton languageEnglish = ViewBindings.findChildViewById(rootView, id);
      if (languageEnglish == null) {
        break missingId;
      }

      id = R.id.language_hindi;
      RadioButton languageHindi = ViewBindings.findChildViewById(rootView, id);
      if (languageHindi == null) {
        break missingId;
      }

      id = R.id.language_layout;
      RelativeLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.language_layout_2;
      LinearLayout languageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout2 == null) {
        break missingId;
      }

      id = R.id.language_parent_2;
      RelativeLayout languageParent2 = ViewBindings.findChildViewById(rootView, id);
      if (languageParent2 == null) {
        break missingId;
      }

      id = R.id.language_right_arrow_2;
      ImageView languageRightArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (languageRightArrow2 == null) {
        break missingId;
      }

      id = R.id.language_rl_2;
      ImageView languageRl2 = ViewBindings.findChildViewById(rootView, id);
      if (languageRl2 == null) {
        break missingId;
      }

      id = R.id.language_text_2;
      TypefaceTextView languageText2 = ViewBindings.findChildViewById(rootView, id);
      if (languageText2 == null) {
        break missingId;
      }

      id = R.id.live_button;
      TypefaceButton liveButton = ViewBindings.findChildViewById(rootView, id);
      if (liveButton == null) {
        break missingId;
      }

      id = R.id.new_post_layout;
      RelativeLayout newPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPostLayout == null) {
        break missingId;
      }

      id = R.id.new_posts;
      TypefaceTextView newPosts = ViewBindings.findChildViewById(rootView, id);
      if (newPosts == null) {
        break missingId;
      }

      id = R.id.new_posts_toggle;
      SwitchCompat newPostsToggle = ViewBindings.findChildViewById(rootView, id);
      if (newPostsToggle == null) {
        break missingId;
      }

      id = R.id.new_videos;
      TypefaceTextView newVideos = ViewBindings.findChildViewById(rootView, id);
      if (newVideos == null) {
        break missingId;
      }

      id = R.id.new_videos_layout;
      RelativeLayout newVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (newVideosLayout == null) {
        break missingId;
      }

      id = R.id.new_videos_toggle;
      SwitchCompat newVideosToggle = ViewBindings.findChildViewById(rootView, id);
      if (newVideosToggle == null) {
        break missingId;
      }

      id = R.id.notification_parent;
      RelativeLayout notificationParent = ViewBindings.findChildViewById(rootView, id);
      if (notificationParent == null) {
        break missingId;
      }

      id = R.id.notify_image_rl;
      ImageView notifyImageRl = ViewBindings.findChildViewById(rootView, id);
      if (notifyImageRl == null) {
        break missingId;
      }

      id = R.id.notify_layout;
      LinearLayout notifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout == null) {
        break missingId;
      }

      id = R.id.notify_layout_2;
      LinearLayout notifyLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (notifyLayout2 == null) {
        break missingId;
      }

      id = R.id.notify_line;
      View notifyLine = ViewBindings.findChildViewById(rootView, id);
      if (notifyLine == null) {
        break missingId;
      }

      id = R.id.notify_text;
      TypefaceTextView notifyText = ViewBindings.findChildViewById(rootView, id);
      if (notifyText == null) {
        break missingId;
      }

      id = R.id.password_hide;
      ImageView passwordHide = ViewBindings.findChildViewById(rootView, id);
      if (passwordHide == null) {
        break missingId;
      }

      id = R.id.password_hide_confirm;
      ImageView passwordHideConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordHideConfirm == null) {
        break missingId;
      }

      id = R.id.password_hide_current;
      ImageView passwordHideCurrent = ViewBindings.findChildViewById(rootView, id);
      if (passwordHideCurrent == null) {
        break missingId;
      }

      id = R.id.radio1080;
      // Lookups run in the same string order as the fields, so radio1080 is checked before
      // radio144. That order decides which id is named when several are missing.
      RadioButton radio1080 = ViewBindings.findChildViewById(rootView, id);
      if (radio1080 == null) {
        break missingId;
      }

      id = R.id.radio144;
      RadioButton radio144 = ViewBindings.findChildViewById(rootView, id);
      if (radio144 == null) {
        break missingId;
      }

      id = R.id.radio240;
      RadioButton radio240 = ViewBindings.findChildViewById(rootView, id);
      if (radio240 == null) {
        break missingId;
      }

      id = R.id.radio360;
      RadioButton radio360 = ViewBindings.findChildViewById(rootView, id);
      if (radio360 == null) {
        break missingId;
      }

      id = R.id.radio480;
      RadioButton radio480 = ViewBindings.findChildViewById(rootView, id);
      if (radio480 == null) {
        break missingId;
      }

      id = R.id.radio540;
      RadioButton radio540 = ViewBindings.findChildViewById(rootView, id);
      if (radio540 == null) {
        break missingId;
      }

      id = R.id.radio720;
      RadioButton radio720 = ViewBindings.findChildViewById(rootView, id);
      if (radio720 == null) {
        break missingId;
      }

      id = R.id.radioAuto;
      RadioButton radioAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioAuto == null) {
        break missingId;
      }

      id = R.id.radioLanguage;
      // The groups are checked after all eight radio* buttons, so a missing group is reported only
      // when every one of those buttons is present.
      RadioGroup radioLanguage = ViewBindings.findChildViewById(rootView, id);
      if (radioLanguage == null) {
        break missingId;
      }

      id = R.id.radioVideoQuality;
      RadioGroup radioVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (radioVideoQuality == null) {
        break missingId;
      }

      id = R.id.reply_comment;
      TypefaceTextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.reply_comment_2;
      TypefaceTextView replyComment2 = ViewBindings.findChildViewById(rootView, id);
      if (replyComment2 == null) {
        break missingId;
      }

      id = R.id.reply_comment_layout;
      RelativeLayout replyCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentLayout == null) {
        break missingId;
      }

      id = R.id.reply_comment_layout_2;
      RelativeLayout replyCommentLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentLayout2 == null) {
        break missingId;
      }

      id = R.id.reply_comment_toggle;
      SwitchCompat replyCommentToggle = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentToggle == null) {
        break missingId;
      }

      id = R.id.reply_comment_toggle_2;
      SwitchCompat replyCommentToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentToggle2 == null) {
        break missingId;
      }

      id = R.id.reply_line;
      View replyLine = ViewBindings.findChildViewById(rootView, id);
      if (replyLine == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_arrow_notify;
      ImageView rightArrowNotify = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowNotify == null) {
        break missingId;
      }

      id = R.id.selected_quality_text;
      TypefaceTextView selectedQualityText = ViewBindings.findChildViewById(rootView, id);
      if (selectedQualityText == null) {
        break missingId;
      }

      id = R.id.selected_quality_text_2;
      TypefaceTextView selectedQualityText2 = ViewBindings.findChildViewById(rootView, id);
      if (selectedQualityText2 == null) {
        break missingId;
      }

      id = R.id.switch_theme;
      SwitchCompat switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View because the field stores a binding, not this view. The null
      // check still applies to the view itself before any nested binding is made.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs partway through the sequence, before tv_confirm_pwd and the later
      // ids are checked. Any exception it throws therefore surfaces before a missing id further
      // down would be reported.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_confirm_pwd;
      TypefaceTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tv_current_pwd;
      TypefaceTextView tvCurrentPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPwd == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TypefaceTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_theme_change;
      TypefaceTextView tvThemeChange = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeChange == null) {
        break missingId;
      }

      id = R.id.video_quality_layout;
      LinearLayout videoQualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLayout == null) {
        break missingId;
      }

      id = R.id.video_quality_line;
      View videoQualityLine = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityLine == null) {
        break missingId;
      }

      id = R.id.video_quality_parent;
      RelativeLayout videoQualityParent = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityParent == null) {
        break missingId;
      }

      id = R.id.video_quality_right_arrow;
      ImageView videoQualityRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityRightArrow == null) {
        break missingId;
      }

      id = R.id.video_quality_rl;
      ImageView videoQualityRl = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityRl == null) {
        break missingId;
      }

      // This is the last lookup. If only this id is missing, every earlier view has been found and
      // ToolbarBinding.bind has already run, yet no binding is returned.
      id = R.id.video_quality_text;
      TypefaceTextView videoQualityText = ViewBindings.findChildViewById(rootView, id);
      if (videoQualityText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments must stay in the
      // constructor's parameter order, with binding_toolbarLayout, not the raw toolbar view, in
      // the toolbarLayout slot. The cast here is the first point where rootView's own class
      // matters.
      return new FragmentSettingsBinding((RelativeLayout) rootView, autoPlay, autoPlayLayout,
          autoPlayToggle, autoplayRl, cancelButton, cancelSubscription, cancelSubscriptionLine,
          cancelSubscriptionParent, changePasswordAnimatingLayout, changePasswordImageRl,
          changePasswordParent, changePasswordText, changePwdLine, darkLayout, edtConfirmPassword,
          edtCurrentPassword, edtNewPassword, imageRl, laguangeLine2, languageButton, languageChange,
          languageEnglish, languageHindi, languageLayout, languageLayout2, languageParent2,
          languageRightArrow2, languageRl2, languageText2, liveButton, newPostLayout, newPosts,
          newPostsToggle, newVideos, newVideosLayout, newVideosToggle, notificationParent,
          notifyImageRl, notifyLayout, notifyLayout2, notifyLine, notifyText, passwordHide,
          passwordHideConfirm, passwordHideCurrent, radio1080, radio144, radio240, radio360, radio480,
          radio540, radio720, radioAuto, radioLanguage, radioVideoQuality, replyComment, replyComment2,
          replyCommentLayout, replyCommentLayout2, replyCommentToggle, replyCommentToggle2, replyLine,
          rightArrow, rightArrowNotify, selectedQualityText, selectedQualityText2, switchTheme,
          binding_toolbarLayout, tvConfirmPwd, tvCurrentPwd, tvNewPassword, tvThemeChange,
          videoQualityLayout, videoQualityLine, videoQualityParent, videoQualityRightArrow,
          videoQualityRl, videoQualityText);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // example ending in id/auto_play_toggle. The error therefore names the layout id rather than
    // an integer, and it uses the resources of the tree being bound.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that resource name. NullPointerException is
    // unchecked, so neither bind nor inflate declares it, and callers that want to handle an
    // incomplete layout must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
