/*
 * Binds each PhotoData entry to a zoomable PhotoView by loading its URL as a bitmap through Glide,
 * then sizes the view to the bitmap's width-to-height ratio within the parent's measured size.
 * Binding starts the load. When the bitmap arrives, adjustImageViewLayout posts a resize that runs
 * after layout and chooses a width fit or a height fit by the stored orientation. The orientation
 * field is read when each bitmap arrives, so setOrientation only affects images whose load
 * finishes afterwards.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.dallevan.R;
import com.dallevan.model.PhotoData;

import java.util.ArrayList;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {
    private Context context;
    private ArrayList<PhotoData> imageUrls;

    /**
     * Compared against Configuration.ORIENTATION_PORTRAIT; every other value takes the landscape
     * branches.
     */
    private int orientation;

    public SliderAdapter(Context context, ArrayList<PhotoData> imageUrls, int orientation) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.orientation = orientation;
    }

    @NonNull
    @Override
    public SliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SliderViewHolder holder, int position) {

        PhotoData photoData = imageUrls.get(position);

        // Cancels any load still tied to this holder, so a recycled view does not receive the
        // bitmap for the position it showed before.
        Glide.with(context).clear(holder.target);
        // into() returns the same target, which is stored so the next bind of this holder can
        // cancel it.
        holder.target = Glide.with(context)
                .asBitmap()
                .load(photoData.getPhotoUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Calculate the aspect ratio (width / height)
                        float aspectRatio = (float) resource.getWidth() / resource.getHeight();
                        System.out.println("Aspect Ratio: " + aspectRatio);

                        // Set the bitmap to the ImageView
                        holder.imageView.setImageBitmap(resource);

                        // Adjust the layout to maintain the aspect ratio
                        adjustImageViewLayout(holder.imageView, aspectRatio,orientation);
                    }

                    // The placeholder replaces the bitmap set in onResourceReady, which Glide may
                    // recycle after this call.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Called when the image load is cleared
                        holder.imageView.setImageDrawable(placeholder);
                    }
                });


    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class SliderViewHolder extends RecyclerView.ViewHolder {
        PhotoView imageView;
        ScaleGestureDetector scaleGestureDetector;
        /**
         * Latest Glide target for this holder; onBindViewHolder clears it before starting another
         * load.
         */
        CustomTarget<Bitmap> target;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView_slider);
        }

    }

    /**
     * Runs inside post() so the parent has been laid out and reports its real width and height;
     * called earlier, both could still be 0. The cast needs the PhotoView's layout params to be
     * FrameLayout params.
     */
    private void adjustImageViewLayout(ImageView imageView, float aspectRatio,int orientation) {
        imageView.post(() -> {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            int parentWidth = ((View) imageView.getParent()).getWidth(); // Get the width of the parent container
            int parentHeight = ((View) imageView.getParent()).getHeight();

            // A ratio of exactly 1 only arises when width equals height, so near-square images
            // still take the wide or tall branch.
            if (aspectRatio > 1) {
                // Image is wider than it is tall
                if (orientation == ORIENTATION_PORTRAIT) {
                    // Fit the width and adjust the height in potrait mode
                    layoutParams.width = parentWidth;
                    // Example: ratio 1.778 in a 1080-wide parent gives a height of (int)(1080 /
                    // 1.778) = 607, truncated.
                    layoutParams.height = (int) (parentWidth / aspectRatio);

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    Log.d("switch", "adjustImageViewLayout: 16:9 potrait");
                } else {
                    // Fit the height and adjust the width in landscape mode
                    layoutParams.height = parentHeight;
                    // Example: ratio 1.778 in a 1080-tall parent gives a width of 1920.
                    layoutParams.width = (int) (parentHeight * aspectRatio);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Log.d("switch", "adjustImageViewLayout: 16:9 landscape");

        } } else if (aspectRatio < 1) {
            // Image is taller than it is wide
            if (orientation == ORIENTATION_PORTRAIT) {
                // Fit the width and adjust the height in potrait mode
                layoutParams.width = parentWidth;
                // Example: a 900x1600 bitmap (ratio 0.5625) in a 1080-wide parent gives a height
                // of 1920, which can exceed the parent's height.
                layoutParams.height = (int) (parentWidth / aspectRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Log.d("switch", "adjustImageViewLayout: 9:16 potrait");

            } else {
                // Fit the height and adjust the width in landscape mode
                layoutParams.height = parentHeight;
                // Example: ratio 0.5625 in a 1920-tall parent gives a width of 1080.
                layoutParams.width = (int) (parentHeight * aspectRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Log.d("switch", "adjustImageViewLayout: 9:16 landscape");

            }
        } else {
            // Image is square
            if(orientation == ORIENTATION_PORTRAIT){
                layoutParams.width = parentWidth;
                layoutParams.height = parentWidth;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Log.d("switch", "adjustImageViewLayout: 1:1  potrait ");

            }
            else{
                // Fit the height and adjust the width in landscape mode
                layoutParams.height = parentHeight;
                layoutParams.width = layoutParams.height;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Log.d("switch", "adjustImageViewLayout: 1:1 landscape");

            }
        }
        imageView.setForegroundGravity(Gravity.CENTER);
        Log.d("switch", "Gravity: "+ layoutParams.gravity);
        // Resets any view scale left on the reused view, then applies the new size;
        // setLayoutParams requests the layout pass that uses it.
        imageView.setScaleY(1.0f);
        imageView.setScaleX(1.0f);
        imageView.setLayoutParams(layoutParams);
    });}

    /**
     * Only stores the value. Images already shown keep their size until their bitmap is bound
     * again.
     */
    public void setOrientation(int mode)
    {
        orientation=mode;
    };

}
