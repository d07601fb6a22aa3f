/*
 * Shows category tiles, each with an image and a favourite checkbox; both the top-level grid in
 * CategoriesFragment and each nested grid in CategoryMultiLevelAdapter use it. When the user is
 * logged in, tapping the favourite area flips the item's flag and the checkbox at once, then sends
 * the change through HomePresenter. Logged-out users are sent to login instead. Tapping the tile
 * opens SubCategoryDetailActivity, with a shorts-prefixed type for shorts categories. The adapter
 * is the IHomeView handed to HomePresenter, so the presenter's replies land in the callbacks at
 * the end.
 */
package com.dallevan.categories_multilevel.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.HomePresenter;
import com.dallevan.home.view.IHomeView;
import com.dallevan.model.CategoryMultiLevel;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;
import com.dallevan.subcategoriesdetail.view.SubCategoryDetailActivity;

import java.util.List;

import retrofit2.Response;

public class SubCategoryLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IHomeView {

    /**
     * The list is stored as given, so favourite changes write into the same CategoryMultiLevel
     * objects the caller holds.
     */
    private List<CategoryMultiLevel> subCategoryList;
    private List<CategoryMultiLevel> subCategoryTruncateList;
    private Context context;
    /**
     * Kept from the caller, but the tile click sends each item's own isWebSeries value instead.
     */
    private String isWebSeries;
    private Activity activity;

    private static final int TRUNCATE_VIEW = 1;
    private static final int NORMAL_VIEW = 2;
    private HomePresenter homePresenter;


    public SubCategoryLevelAdapter(Context context, List<CategoryMultiLevel> subCategoryList, String isWebSeries, Activity activity) {
        this.activity = activity;
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.isWebSeries = isWebSeries;
        // This adapter becomes the presenter's view, so favourite API replies come back to the
        // IHomeView methods below.
        homePresenter = new HomePresenter(this);
    }

    public SubCategoryLevelAdapter(Context context, List<CategoryMultiLevel> subCategoryList, List<CategoryMultiLevel> subCategoryTruncateList, String isWebSeries) {
        this.context = context;
        this.subCategoryList = subCategoryList;
        this.subCategoryTruncateList = subCategoryTruncateList;
        this.isWebSeries = isWebSeries;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every position uses the item_tile layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tile, parent, false);
        return new SubCategoryLevelHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SubCategoryLevelHolder) {

            // Sets each tile's height to the display-based tile width that Utils computes for the
            // activity.
            holder.itemView.getLayoutParams().height = Utils.getTileDisplayWidth(activity);
            // Loads the image into the tile through the Glide helper in Utils. The checkbox
            // mirrors getIsFavourite, where any nonzero value counts as favourite.
            Utils.glideTileLoadImage(context,
                    subCategoryList.get(position).getImageUrl(),
                    ((SubCategoryLevelHolder) holder).subCategoryImage);
            ((SubCategoryLevelHolder) holder).favourite.setChecked(subCategoryList.get(position).getIsFavourite() != 0);
            ((SubCategoryLevelHolder) holder).favourite_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The login flag is read from app preferences and defaults to false, so an
                    // unset flag sends the user to login.
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        // The local flag and checkbox change before the request goes out, so the
                        // tile reflects the tap at once. Example: an item at 0 becomes 1 and is
                        // checked, and the request is sent with true for its id.
                        if (subCategoryList.get(position).getIsFavourite() == 0) {
                            subCategoryList.get(position).setIsFavourite(1);
                            ((SubCategoryLevelHolder) holder).favourite.setChecked(true);
                            homePresenter.favouriteCategoryApiRequest(activity, subCategoryList.get(position).getId(), true);
                        } else {
                            subCategoryList.get(position).setIsFavourite(0);
                            ((SubCategoryLevelHolder) holder).favourite.setChecked(false);
                            homePresenter.favouriteCategoryApiRequest(activity, subCategoryList.get(position).getId(), false);
                        }
                    } else {
                        Utils.redirectLogin(activity);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Every branch below picks SubCategoryDetailActivity; getSubCategoryList must
                    // be non-null here.
                    if (subCategoryList.get(position).getSubCategoryList().isEmpty()) {
                        intent = new Intent(context, SubCategoryDetailActivity.class);
                    } else {
                        if (subCategoryList.get(position).getIsWebSeries().equalsIgnoreCase("1")) {
                            intent = new Intent(context, SubCategoryDetailActivity.class);
                        } else {
                            intent = new Intent(context, SubCategoryDetailActivity.class);
                        }
                    }
                    // Shorts items get a fresh intent with the id prefixed, so id 42 gives type
                    // "shorts_category_42"; other items pass "42".
                    if (subCategoryList.get(position).getIsShorts() == 1) {
                        intent = new Intent(context, SubCategoryDetailActivity.class);
                        intent.putExtra("isFromShortPage", true);
                        intent.putExtra("type", "shorts_category_" + String.valueOf(subCategoryList.get(position).getId()));
                    } else {
                        intent.putExtra("type", String.valueOf(subCategoryList.get(position).getId()));
                    }
                    intent.putExtra("title", subCategoryList.get(position).getTitle());
                    intent.putExtra("isFromStoryPage", false);
                    // Passes this item's own isWebSeries value, not the one given to the
                    // constructor.
                    intent.putExtra("isWebSeries",
                            String.valueOf(subCategoryList.get(position).getIsWebSeries()));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return subCategoryList.size();
    }


    public class SubCategoryLevelHolder extends RecyclerView.ViewHolder {
        private ImageView subCategoryImage;
        private CheckBox favourite;
        private RelativeLayout favourite_layout;

        public SubCategoryLevelHolder(@NonNull View itemView) {
            super(itemView);

            // Binds the thumbnail, the tappable favourite area and the checkbox it toggles.
            subCategoryImage = itemView.findViewById(R.id.recommend_thumb);
            favourite_layout = itemView.findViewById(R.id.favourite_layout);
            favourite = itemView.findViewById(R.id.favourite);
        }
    }

    @Override
    public void onSuccessLoadBanner(boolean success, UserResponse trendModel) {

    }

    @Override
    public void onSendToModel(boolean success, UserResponse UserResponseResponse) {

    }

    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public void onApiFailure(String message, Response<UserResponse> response) {

    }

    @Override
    public void onFavouriteSuccess(String message, boolean status, int position) {

    }

    @Override
    public void getFavouriteResponse(Response<Example> exampleResponse) {

    }

    @Override
    public void onFavouriteCategorySuccess(String message, boolean status, int categoryId) {

    }

    @Override
    public void onFollowSuccess(String message, int position) {

    }

    @Override
    public void onUnFollowSuccess(String message, int position) {

    }
}
