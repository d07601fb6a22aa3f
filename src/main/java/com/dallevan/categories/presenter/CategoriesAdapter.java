/*
 * Binds a list of HomeCategory items to category_item rows, each showing a title and an image
 * loaded by URL. Tapping a row opens WebSeriesCategoryActivity when the category's web-series flag
 * is exactly 1, and SubCategoryActivity for any other value. The category id, title and flag are
 * passed as string extras. The list is held by reference, so the caller owns its contents and must
 * notify the adapter of changes.
 */
package com.dallevan.categories.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.HomeCategory;
import com.dallevan.subcategory.view.SubCategoryActivity;
import com.dallevan.webseries.view.WebSeriesCategoryActivity;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {

    Context mContext;
    List<HomeCategory> categoryModels;

    public CategoriesAdapter(Context context, List<HomeCategory> categoryModels) {
        mContext = context;
        this.categoryModels = categoryModels;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.category_item, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        CategoryViewHolder categoryViewHolder = holder;
        // setData both stores the item on the holder and fills its views.
        categoryViewHolder.setData(categoryModels.get(position));
        (categoryViewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Only the value 1 selects the web-series screen. For example, a flag of 0 or 2
                // opens SubCategoryActivity.
                if (categoryModels.get(position).getIsWebSeries() == 1) {
                    intent = new Intent(mContext, WebSeriesCategoryActivity.class);
                } else {
                    intent = new Intent(mContext, SubCategoryActivity.class);
                }
                // The "type" extra carries the category id as a string, for example id 7 becomes
                // "7".
                intent.putExtra("type", String.valueOf(categoryModels.get(position).getId()));
                intent.putExtra("title", categoryModels.get(position).getTitle());
                // The flag is sent as a string too, for example "1" or "0".
                intent.putExtra("isWebSeries", String.valueOf(categoryModels.get(position).getIsWebSeries()));
                mContext.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        return categoryModels.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView categoryImage;
        private TextView categoryText;
        /**
         * Set by setData to the item most recently bound to this holder.
         */
        HomeCategory categoryModel;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            categoryText = (TextView) itemView.findViewById(R.id.category_text);
            categoryImage = (ImageView) itemView.findViewById(R.id.category_image);

        }

        public void setData(HomeCategory categoryModel) {
            this.categoryModel = categoryModel;
            categoryText.setText(categoryModel.getTitle());
            Utils.glideLoadImage(mContext,
                    categoryModel.getImageUrl(),
                    categoryImage);
        }
    }
}
