/*
 * Binds the shimmer album layout into final public fields: a ConstraintLayout root with nine
 * required children, namely two images, a LinearLayout, a ScrollView and five text views. Callers
 * get an instance through either inflate overload, both of which end in bind, or call bind
 * directly on a view inflated elsewhere. bind checks the children one by one in a fixed order and
 * builds the object only if none is missing. Every field is therefore non-null for the life of the
 * binding.
 */
package com.dallevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallevan.R;

public final class ShimmerAlbumLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout so callers can place it in a container
   * or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView artistBlurImgView;

  @NonNull
  public final ImageView artistImage;

  @NonNull
  public final LinearLayout pager;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtAlbumCount;

  @NonNull
  public final TextView txtArtistBiography;

  @NonNull
  public final TextView txtArtistName;

  @NonNull
  public final TextView txtSongsCount;

  @NonNull
  public final TextView txtYouMayAlsoLike;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ShimmerAlbumLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView artistBlurImgView, @NonNull ImageView artistImage,
      @NonNull LinearLayout pager, @NonNull ScrollView scrollView2,
      @NonNull TextView txtAlbumCount, @NonNull TextView txtArtistBiography,
      @NonNull TextView txtArtistName, @NonNull TextView txtSongsCount,
      @NonNull TextView txtYouMayAlsoLike) {
    this.rootView = rootView;
    this.artistBlurImgView = artistBlurImgView;
    this.artistImage = artistImage;
    this.pager = pager;
    this.scrollView2 = scrollView2;
    this.txtAlbumCount = txtAlbumCount;
    this.txtArtistBiography = txtArtistBiography;
    this.txtArtistName = txtArtistName;
    this.txtSongsCount = txtSongsCount;
    this.txtYouMayAlsoLike = txtYouMayAlsoLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAlbumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects. The optional manual addView then does the attaching.
    View root = inflater.inflate(R.layout.shimmer_album_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAlbumLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. If only txt_youMay_alsoLike is absent, all
    // eight earlier lookups still run, and the break leaves id at that last value.
    missingId: {
      id = R.id.artist_blur_imgView;
      ImageView artistBlurImgView = ViewBindings.findChildViewById(rootView, id);
      if (artistBlurImgView == null) {
        break missingId;
      }

      id = R.id.artist_image;
      ImageView artistImage = ViewBindings.findChildViewById(rootView, id);
      if (artistImage == null) {
        break missingId;
      }

      id = R.id.pager;
      LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txt_albumCount;
      TextView txtAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumCount == null) {
        break missingId;
      }

      id = R.id.txt_artistBiography;
      TextView txtArtistBiography = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistBiography == null) {
        break missingId;
      }

      id = R.id.txt_artistName;
      TextView txtArtistName = ViewBindings.findChildViewById(rootView, id);
      if (txtArtistName == null) {
        break missingId;
      }

      id = R.id.txt_songsCount;
      TextView txtSongsCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSongsCount == null) {
        break missingId;
      }

      id = R.id.txt_youMay_alsoLike;
      TextView txtYouMayAlsoLike = ViewBindings.findChildViewById(rootView, id);
      if (txtYouMayAlsoLike == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast fails with ClassCastException if
      // the view given to bind is not a ConstraintLayout.
      return new ShimmerAlbumLayoutBinding((ConstraintLayout) rootView, artistBlurImgView,
          artistImage, pager, scrollView2, txtAlbumCount, txtArtistBiography, txtArtistName,
          txtSongsCount, txtYouMayAlsoLike);
    }
    // Runs only after a break, converting the failing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
