/*
 * Lists categories as rows of title text using the sub_category_level_item layout, one row per
 * entry of the list it is given.
 */
package com.dallevan.categories_multilevel.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.CategoryMultiLevel;

import java.util.List;

public class SubSubCategoryLevelAdapter extends RecyclerView.Adapter<SubSubCategoryLevelAdapter.SubSubCategoryViewHolder> {

    /**
     * Stored as given; getItemCount and binding index straight into it.
     */
    private List<CategoryMultiLevel> subSubCategoryList;
    private Context context;

    public SubSubCategoryLevelAdapter(Context context, List<CategoryMultiLevel> subSubCategoryList) {
        this.context = context;
        this.subSubCategoryList = subSubCategoryList;
    }

    @NonNull
    @Override
    public SubSubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sub_category_level_item, parent, false);
        return new SubSubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubSubCategoryViewHolder subSubCategoryViewHolder, final int position) {
        subSubCategoryViewHolder.subSubCategoryText.setText(subSubCategoryList.get(position).getTitle());
        // The holder looks up only the title view, so addImage stays null unless set elsewhere;
        // the check avoids a NullPointerException when hiding it.
        if (subSubCategoryViewHolder.addImage != null) {
            subSubCategoryViewHolder.addImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return subSubCategoryList.size();
    }


    public class SubSubCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView addImage;
        private TextView subSubCategoryText;

        public SubSubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);

            // The title view is found under main_category_text within sub_category_level_item.
            subSubCategoryText = itemView.findViewById(R.id.main_category_text);
        }
    }
}
