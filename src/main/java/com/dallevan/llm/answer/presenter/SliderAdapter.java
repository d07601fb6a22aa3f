/*
 * Shows a swipeable list of images, one page per QuestionAnswerLoaderResponse.Response entry. Each
 * bind reads the entry's photo URL and has Glide load it into the page's ImageView with rounded
 * corners.
 */
package com.dallevan.llm.answer.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.dallevan.R;
import com.dallevan.model.QuestionAnswerLoaderResponse;

import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {


    /**
     * Held as the reference passed in; getItemCount needs it non-null, and later changes to the
     * list show only after the adapter is notified.
     */
    private List<QuestionAnswerLoaderResponse.Response> imageResources;

    public SliderAdapter(List<QuestionAnswerLoaderResponse.Response> imageResources) {
        this.imageResources = imageResources;
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slide_item, parent, false);
        return new SliderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within getItemCount, so get does not go
        // out of range.
        String imageResource = imageResources.get(position).getPhotoURL();
        holder.setImage(imageResource);
    }

    @Override
    public int getItemCount() {
        return imageResources.size();
    }

    class SliderViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.slideImage);

        }

        void setImage(String imageResource) {
            // Glide ties the request to the item view's context. Loading into a recycled ImageView
            // replaces any earlier request on that view, so an old image does not arrive late on a
            // reused page. RoundedCorners takes its radius in pixels, here 20.
            Glide.with(itemView.getContext())
                    .load(imageResource)
                    .transform(new RoundedCorners(20))
                    .into(imageView);

        }
    }
}
