/*
 * Titles and descriptions are read once in the constructor, while each page is built on demand:
 * its layout is inflated, filled from the three arrays at its position, added to the pager's
 * container, and returned as its own key.
 */
package com.dallevan.walkthrough.presenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dallevan.R;

/**
 * The walkthrough pages, each an image with a title and a description from the walkthrough arrays.
 * The arrays hold five entries, the page count GetStartedActivity expects.
 */
public class GetStartedAdapter extends PagerAdapter {
    private Context context;
    private String[] titles;
    private String[] descriptions;

    public GetStartedAdapter(Context context) {
        this.context = context;
        titles = context.getResources().getStringArray(R.array.walkthrough_titles);
        descriptions = context.getResources().getStringArray(R.array.walkthrough_descriptions);
    }

    @Override
    public int getCount() {
        // Only the titles set the count, so the description and image arrays must be at least as
        // long.
        return titles.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_walkthrough, container, false);
        // The image array is fetched per page and recycled right after its id is read; an
        // undefined entry gives 0.
        TypedArray images = context.getResources().obtainTypedArray(R.array.walkthrough_images);
        ((ImageView) page.findViewById(R.id.walkthrough_image))
                .setImageResource(images.getResourceId(position, 0));
        images.recycle();
        ((TextView) page.findViewById(R.id.walkthrough_title)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.walkthrough_description)).setText(descriptions[position]);
        container.addView(page);
        // Returning the view as the key is why isViewFromObject compares identity and destroyItem
        // casts it back.
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
