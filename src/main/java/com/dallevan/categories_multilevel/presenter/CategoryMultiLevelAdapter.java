/*
 * Binds a list of top-level categories. Each row shows the category's title, a view-all link and a
 * nested two-column grid of its subcategories, which SubCategoryLevelAdapter drives. The view-all
 * click routes by the category's flags. Web series go to SubCategoryDetailActivity with their
 * isWebSeries value, level-0 non-leaf categories go to Level2Fragment, and all others go to
 * SubCategoryDetailActivity with the shorts flag. Each bind copies the row's subcategories into a
 * fresh list and gives the nested grid a new adapter over it.
 */
package com.dallevan.categories_multilevel.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.Level2.view.Level2Fragment;
import com.dallevan.R;
import com.dallevan.model.CategoryMultiLevel;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;
import com.dallevan.views.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryMultiLevelAdapter extends RecyclerView.Adapter<CategoryMultiLevelAdapter.CategoryMultiLevelHolder> {

    /**
     * Top-level rows, indexed directly by the bound position.
     */
    private List<CategoryMultiLevel> categoryMultiLevelsList;
    private Context context;
    private Activity activity;
    /**
     * Reassigned on every bind, so it holds the subcategories of the most recently bound row only.
     */
    private List<CategoryMultiLevel> subCategoryList;
    private List<CategoryMultiLevel> subCategoryListTruncate;
    SubCategoryLevelAdapter subCategoryLevelAdapter;

    public CategoryMultiLevelAdapter(Context context, List<CategoryMultiLevel> categoryMultiLevelList, Activity activity) {
        this.context = context;
        this.categoryMultiLevelsList = categoryMultiLevelList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CategoryMultiLevelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.main_categories_item, parent, false);
        return new CategoryMultiLevelHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryMultiLevelHolder categoryMultiLevelHolder, final int position) {
        // Read once per bind and passed both to the nested adapter and, for web series, to the
        // detail screen.
        String isWebSeries = categoryMultiLevelsList.get(position).getIsWebSeries();
        categoryMultiLevelHolder.mainCategoryText.setText(categoryMultiLevelsList.get(position).getTitle());
        categoryMultiLevelHolder.viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1" (case-insensitive) counts as not a web series;
                // getIsWebSeries must be non-null or the click throws.
                if (!categoryMultiLevelsList.get(position).getIsWebSeries().equalsIgnoreCase("1")) {
                    // getLevel is a string parsed as an int, so a non-numeric level throws
                    // NumberFormatException on click. Example: level "0" with isLeafCategory 0
                    // goes to Level2Fragment, while level "1", or a leaf at level 0, falls through
                    // to the detail screen.
                    if (Integer.parseInt(categoryMultiLevelsList.get(position).getLevel()) == 0
                            && categoryMultiLevelsList.get(position).getIsLeafCategory() == 0) {
                        Intent intent = new Intent(activity, Level2Fragment.class);
                        // Here "type" carries the id exactly as getId returns it, while the detail
                        // branches below pass it as a string.
                        intent.putExtra("type", categoryMultiLevelsList.get(position).getId());
                        intent.putExtra("title", categoryMultiLevelsList.get(position).getTitle());
                        activity.startActivity(intent);
                    }else {

                        Intent intent = new Intent(activity, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", false);
                        intent.putExtra("type", "" + categoryMultiLevelsList.get(position).getId());
                        intent.putExtra("title", categoryMultiLevelsList.get(position).getTitle());
                        // getIsShorts of 1 marks a shorts category and overwrites the false put
                        // above.
                        if (categoryMultiLevelsList.get(position).getIsShorts() == 1) {
                            intent.putExtra("isFromShortPage", true);
                        } else {
                            intent.putExtra("isFromShortPage", false);
                        }
                        intent.putExtra("isWebSeries", "");
                        Log.d("shorts", "onClick: category adapter1");
                        activity.startActivity(intent);
                    }
                } else {
                    // Web series start from the adapter's context instead of the activity and pass
                    // the isWebSeries value read at bind time.
                    Intent intent = new Intent(context, SubCategoryDetailActivity.class);
                    intent.putExtra("type", String.valueOf(categoryMultiLevelsList.get(position).getId()));
                    intent.putExtra("title", categoryMultiLevelsList.get(position).getTitle());
                    intent.putExtra("isWebSeries", isWebSeries);
                    intent.putExtra("isFromStoryPage", false);
                    Log.d("shorts", "onClick: ");
                    context.startActivity(intent);
                }
            }
        });

        // Fresh lists on each bind, so a recycled holder never shares a list with the row it
        // showed before.
        subCategoryList = new ArrayList<>();
        subCategoryListTruncate = new ArrayList<>();

        // A null subcategory list leaves the nested grid empty instead of failing.
        if (categoryMultiLevelsList.get(position).getSubCategoryList() != null) {
            subCategoryList.addAll(categoryMultiLevelsList.get(position).getSubCategoryList());
        }

        // A new nested adapter per bind replaces the one the recycled holder showed.
        subCategoryLevelAdapter = new SubCategoryLevelAdapter(context, subCategoryList, isWebSeries, activity);
        categoryMultiLevelHolder.subCategoryRecycler.setAdapter(subCategoryLevelAdapter);

    }

    @Override
    public int getItemCount() {
        return categoryMultiLevelsList.size();
    }

    public class CategoryMultiLevelHolder extends RecyclerView.ViewHolder {
        private TextView mainCategoryText;
        private RecyclerView subCategoryRecycler;
        private TextView viewAllText;

        public CategoryMultiLevelHolder(@NonNull View itemView) {
            super(itemView);

            mainCategoryText = itemView.findViewById(R.id.main_category_text);
            subCategoryRecycler = itemView.findViewById(R.id.sub_category_recycler);
            viewAllText = itemView.findViewById(R.id.view_all);

            // The grid setup sits in the holder constructor, which runs once per created view;
            // adding the decoration in onBindViewHolder would stack another one on each rebind.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

            int desiredMargin = context.getResources()
                    .getDimensionPixelSize(R.dimen.grid_layout_margin_category);
            subCategoryRecycler.addItemDecoration(new GridSpaceItemDecoration(2, desiredMargin, true, 0));
            subCategoryRecycler.setLayoutManager(gridLayoutManager);

            subCategoryRecycler.setAdapter(subCategoryLevelAdapter);
        }
    }
}
