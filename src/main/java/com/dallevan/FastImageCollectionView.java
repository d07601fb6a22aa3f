/*
 * Shows preview images in a RecyclerView grid whose column count is maxImagePerRow. Each source
 * (resource id, Drawable, Bitmap, File or Uri) is wrapped in a PreviewImage and kept in one list
 * that the adapter also holds. Every public addImage overload funnels into the private addImage,
 * which appends the image, attaches its listeners and rebuilds the grid. invalidatePreview caps
 * the visible count at maxImagePerRow × maxRows unless maxRows is NO_ROW_LIMITS, then replaces the
 * layout manager and notifies the adapter. On bind, each PreviewImage picks its own load path and
 * installs click handlers on the cell.
 */
package com.dallevan;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FastImageCollectionView extends RecyclerView {

	/**
	 * When maxRows equals this value, invalidatePreview shows every image instead of capping the
	 * count.
	 */
	public static final int NO_ROW_LIMITS = -1;

	private static OnMoreClickListener onMoreClickListener;
	private static OnMoreClickListenerUnit onMoreClickListenerUnit;

	/**
	 * The same list instance is given to the adapter, so additions here reach it once
	 * notifyDataSetChanged runs.
	 */
	private final List<PreviewImage> previewImages = new ArrayList<>();
	private int maxImagePerRow = 3;
	private int maxRows = 3;
	private int baseImageHeight = 300;
	private boolean previewDistributeEvenly = false;
	private int previewCornerRadius = 0;

	private int imageMargin = 1;
	private int mBackgroundColor = Color.WHITE;

	private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
	private boolean pinchToZoom = true;
	private boolean showExternalBorderMargins = false;

	public FastImageCollectionView(Context context) {
		this(context, null);
	}

	public FastImageCollectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public FastImageCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// With a null AttributeSet, as from the one-argument constructor, every read below falls
		// back to its default.
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FastImageCollectionView, 0, 0);

		try {
			maxImagePerRow = typedArray.getInt(R.styleable.FastImageCollectionView_maxImagePerRow, 3);
			maxRows = typedArray.getInt(R.styleable.FastImageCollectionView_maxRows, 3);
			baseImageHeight = typedArray.getDimensionPixelSize(R.styleable.FastImageCollectionView_baseImageHeight, 300);
			previewDistributeEvenly = typedArray.getBoolean(R.styleable.FastImageCollectionView_previewDistributeEvenly, false);
			previewCornerRadius = typedArray.getDimensionPixelSize(R.styleable.FastImageCollectionView_previewCornerRadius, 0);
			imageMargin = typedArray.getDimensionPixelSize(R.styleable.FastImageCollectionView_imageMargin, 1);
			mBackgroundColor = typedArray.getColor(R.styleable.FastImageCollectionView_mBackgroundColor, Color.WHITE);
			int scaleType = typedArray.getInt(R.styleable.FastImageCollectionView_scaleType, 0);
			// The int is used as an index into ScaleType.values(), so it must be a valid ordinal.
			// With no attribute set, index 0 picks the first constant, MATRIX, which replaces the
			// CENTER_CROP initializer.
			this.scaleType = ImageView.ScaleType.values()[scaleType];
			pinchToZoom = typedArray.getBoolean(R.styleable.FastImageCollectionView_pinchToZoom, true);
			showExternalBorderMargins = typedArray.getBoolean(R.styleable.FastImageCollectionView_showExternalBorderMargins, false);
		} finally {
			// Placed in finally so the TypedArray is returned to the pool even if a read throws.
			typedArray.recycle();
		}

		// A temporary layout manager; invalidatePreview replaces it on every change.
		setLayoutManager(new GridLayoutManager(context, maxImagePerRow));
		// maxVisibleImages in the new adapter starts at 0, so the grid shows nothing until the
		// first image is added.
		setAdapter(new ImageCollectionAdapter(previewImages));
	}

	/**
	 * Each bitmap goes through addImage, so the grid is rebuilt and notified once per bitmap, not
	 * once per batch.
	 */
	public void addImages(ArrayList<Bitmap> bitmapUri) {
		for (Bitmap bitmap : bitmapUri) {
			addImage(bitmap);
		}
	}


	public void addImage(@DrawableRes int drawableRes) {
		addImage(new PreviewImage(getContext(), drawableRes), null, null);
	}

	public void addImage(@DrawableRes int drawableRes, OnImageClickListener onClick) {
		addImage(new PreviewImage(getContext(), drawableRes), onClick, null);
	}

	public void addImage(@DrawableRes int drawableRes, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), drawableRes), null, onLongClick);
	}

	public void addImage(@DrawableRes int drawableRes, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), drawableRes), onClick, onLongClick);
	}

	public void addImage(Drawable drawable) {
		addImage(new PreviewImage(getContext(), drawable), null, null);
	}

	public void addImage(Drawable drawable, OnImageClickListener onClick) {
		addImage(new PreviewImage(getContext(), drawable), onClick, null);
	}

	public void addImage(Drawable drawable, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), drawable), null, onLongClick);
	}

	public void addImage(Drawable drawable, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), drawable), onClick, onLongClick);
	}

	public void addImage(Bitmap bitmap) {
		addImage(new PreviewImage(getContext(), bitmap), null, null);
	}

	public void addImage(Bitmap bitmap, OnImageClickListener onClick) {
		addImage(new PreviewImage(getContext(), bitmap), onClick, null);
	}

	public void addImage(Bitmap bitmap, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmap), null, onLongClick);
	}

	public void addImage(Bitmap bitmap, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmap), onClick, onLongClick);
	}

	public void addImage(File bitmapFile) {
		addImage(new PreviewImage(getContext(), bitmapFile), null, null);
	}

	public void addImage(File bitmapFile, OnImageClickListener onClick) {
		addImage(new PreviewImage(getContext(), bitmapFile), onClick, null);
	}

	public void addImage(File bitmapFile, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmapFile), null, onLongClick);
	}

	public void addImage(File bitmapFile, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmapFile), onClick, onLongClick);
	}

	public void addImage(Uri bitmapUri) {
		addImage(new PreviewImage(getContext(), bitmapUri), null, null);
	}

	public void addImage(Uri bitmapUri, OnImageClickListener onClick) {
		addImage(new PreviewImage(getContext(), bitmapUri), onClick, null);
	}

	public void addImage(Uri bitmapUri, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmapUri), null, onLongClick);
	}

	public void addImage(Uri bitmapUri, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		addImage(new PreviewImage(getContext(), bitmapUri), onClick, onLongClick);
	}

	private void addImage(PreviewImage previewImage, OnImageClickListener onClick, OnImageLongClickListener onLongClick) {
		previewImages.add(previewImage);
		// The listeners are only read when loadImage runs at bind time, so setting them after the
		// add still takes effect.
		previewImage.setOnClick(onClick);
		previewImage.setOnLongClick(onLongClick);
		clearAndReloadBitmaps();
	}

	public void clearImages() {
		previewImages.clear();
		clearAndReloadBitmaps();
	}

	private void clearAndReloadBitmaps() {
		// Drops the current child views without asking for a layout pass; the notify in
		// invalidatePreview makes the adapter bind fresh views.
		removeAllViewsInLayout();
		invalidatePreview();
	}

	private void invalidatePreview() {
		int totalImageCount = previewImages.size();
		int maxVisibleImages;
		// Example: with 3 per row and 3 rows, 9 are visible, so 12 images leave 3 remaining and 5
		// images leave max(0, -4) = 0. With NO_ROW_LIMITS all images are visible and none remain.
		if (maxRows == NO_ROW_LIMITS) {
			maxVisibleImages = totalImageCount;
		} else {
			maxVisibleImages = maxImagePerRow * maxRows;
		}
		// Rebuilt on each change so the column count matches the current maxImagePerRow.
		setLayoutManager(new GridLayoutManager(getContext(), maxImagePerRow));

		// Update adapter with visible images count and other necessary data
		if (getAdapter() != null) {
			((ImageCollectionAdapter) getAdapter()).setMaxVisibleImages(maxVisibleImages);
			((ImageCollectionAdapter) getAdapter()).setRemainingImagesCount(Math.max(0, totalImageCount - maxVisibleImages));
			getAdapter().notifyDataSetChanged(); // Notify adapter of data change
		}
	}


	/**
	 * Binds PreviewImage entries into ImageView cells, showing at most maxVisibleImages of them;
	 * both counts are pushed in by invalidatePreview before each notify.
	 */
	public static class ImageCollectionAdapter extends RecyclerView.Adapter<ImageCollectionAdapter.ImageViewHolder> {

		private final List<PreviewImage> previewImages;
		private int maxVisibleImages;
		private int remainingImagesCount;

		public ImageCollectionAdapter(List<PreviewImage> previewImages) {
			this.previewImages = previewImages;
		}

		public static class ImageViewHolder extends RecyclerView.ViewHolder {
			public final ImageView imageView;

			public ImageViewHolder(ImageView itemView) {
				super(itemView);
				imageView = itemView;
			}
		}

		@Override
		public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// Cells are built in code rather than inflated: each fills the column width, and its
			// height follows the loaded image.
			ImageView imageView = new ImageView(parent.getContext());
			imageView.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
			));
			return new ImageViewHolder(imageView);
		}

		@Override
		public void onBindViewHolder(ImageViewHolder holder, int position) {
			// Also checks the list size, so a position past the end of the list binds nothing.
			if (position < maxVisibleImages && position < previewImages.size()) {
				PreviewImage previewImage = previewImages.get(position);
				previewImage.loadImage(holder.imageView);
			}
		}

		@Override
		public int getItemCount() {
			// Example: 12 images with a cap of 9 give 9 items, and 4 images give 4.
			return Math.min(previewImages.size(), maxVisibleImages);
		}

		public void setMaxVisibleImages(int maxVisibleImages) {
			this.maxVisibleImages = maxVisibleImages;
		}

		public void setRemainingImagesCount(int remainingImagesCount) {
			this.remainingImagesCount = remainingImagesCount;
		}
	}

	// Interface definitions
	public interface OnMoreClickListener {
		void onMoreClicked(List<Bitmap> images);
	}

	public interface OnMoreClickListenerUnit {
		void onMoreClicked(List<Bitmap> images);
	}

	public interface OnImageClickListener {
		/**
		 * Receives the clicked cell's ImageView along with the image as a Bitmap.
		 */
		void onImageClick(Bitmap bitmap, ImageView imageView);
	}

	public interface OnImageLongClickListener {
		void onImageLongClick(Bitmap bitmap, ImageView imageView);
	}

	/**
	 * Each constructor sets just one image source field; loadImage uses the first non-null source
	 * in a fixed order, and the click listeners are set after construction.
	 */
	public static class PreviewImage {
		private final Context context;
		@DrawableRes
		private Integer drawableRes;
		private Drawable drawable;
		private String url;
		private Integer placeholder;
		private File file;
		private Uri uri;
		private Bitmap bitmap;

		private Runnable onImageChanged;
		private OnImageClickListener onClick;
		private OnImageLongClickListener onLongClick;

		public PreviewImage(Context context, @DrawableRes int drawableRes) {
			this.context = context;
			this.drawableRes = drawableRes;
		}

		public PreviewImage(Context context, Drawable drawable) {
			this.context = context;
			this.drawable = drawable;
		}

		public PreviewImage(Context context, Bitmap bitmap) {
			this.context = context;
			this.bitmap = bitmap;
		}

		public PreviewImage(Context context, File file) {
			this.context = context;
			this.file = file;
		}

		public PreviewImage(Context context, Uri uri) {
			this.context = context;
			this.uri = uri;
		}

		public void setOnClick(OnImageClickListener onClick) {
			this.onClick = onClick;
		}

		public void setOnLongClick(OnImageLongClickListener onLongClick) {
			this.onLongClick = onLongClick;
		}


		/**
		 * Checks the sources in order: bitmap, resource id, drawable, url, file, then uri. The
		 * first non-null one is shown.
		 */
		public void loadImage(final ImageView imageView) {
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else if (drawableRes != null) {
				imageView.setImageResource(drawableRes);
			} else if (drawable != null) {
				imageView.setImageDrawable(drawable);
			} else if (url != null) {
				Glide.with(context).load(url).placeholder(placeholder.intValue()).into(imageView);
			} else if (file != null) {
				// Decodes the file on the calling thread at every bind; if decoding fails it
				// returns null and the cell is shown blank.
				Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				imageView.setImageBitmap(bitmap);
			} else if (uri != null) {
				imageView.setImageURI(uri);
			}

			// Handlers are installed on each bind because cells are recycled, so they replace
			// those left by the image bound there before.
			imageView.setOnClickListener(view -> {
				if (onClick != null) {
					// Images not built from a Bitmap pass the drawable currently shown, as a bitmap.
					onClick.onImageClick(bitmap != null ? bitmap : toBitmap(imageView.getDrawable()), imageView);
				}
			});

			imageView.setOnLongClickListener(view -> {
				if (onLongClick != null) {
					// Passes the bitmap field as is, which is null for images built from any other
					// source.
					onLongClick.onImageLongClick(bitmap, imageView);
				}
				// Returning true consumes the long press, even with no listener, so no click fires
				// after it.
				return true;
			});
		}

		public boolean isEquals(Bitmap bitmapUri) {
			// Compares size, config and pixel data, not identity; images not built from a Bitmap
			// never match.
			return bitmap != null && bitmap.sameAs(bitmapUri);
		}

		/**
		 * Converts the drawable currently shown into a Bitmap for the click callback, or returns
		 * null when nothing is shown.
		 */
		private static Bitmap toBitmap(Drawable shown) {
			if (shown == null) {
				return null;
			}
			if (shown instanceof BitmapDrawable) {
				// Returns the drawable's own bitmap rather than a copy.
				return ((BitmapDrawable) shown).getBitmap();
			}
			// Intrinsic sizes are -1 for drawables without one, such as a ColorDrawable, so these
			// give a 1×1 bitmap, since createBitmap rejects sizes below 1.
			int width = Math.max(1, shown.getIntrinsicWidth());
			int height = Math.max(1, shown.getIntrinsicHeight());
			Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// The bounds are saved and restored around the draw so that drawing at the bitmap's
			// size does not disturb the bounds the ImageView uses for display.
			Rect oldBounds = shown.copyBounds();
			shown.setBounds(0, 0, width, height);
			shown.draw(new Canvas(out));
			shown.setBounds(oldBounds);
			return out;
		}

	}
}
