/*
 * Shows the user's favourite albums as rows with a thumbnail, album name, artist name and a
 * favourite checkbox. Tapping a row opens AudioDetailActivity for that album. Tapping the
 * favourite area checks login, flips the album's is_favourite flag and asks the presenter to add
 * or delete the favourite on the server. Un-favouriting also drops the row from the list. The
 * presenter is built with this adapter as its view, and the adapter answers through the
 * IAudioHomeView callbacks at the end of the class.
 */
package com.dallevan.audiohome.view;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.IAudioHomePresenter;
import com.dallevan.model.Datum;
import com.dallevan.model.Example;
import com.dallevan.model.UserResponse;

import java.util.List;

import retrofit2.Response;

public class FavouriteAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAudioHomeView {

    /**
     * Held by reference, not copied, so the flag changes and row removals made here also change
     * the caller's list.
     */
    private List<Datum> mAlbumList;
    private Activity mActivity;
    /**
     * The only view type: getItemViewType returns it for every position, and onCreateViewHolder
     * ignores the type argument.
     */
    private static final int SEE_ALL_REGULAR_VIEW = 1;
    private final String mCategoryType;
    private IAudioHomePresenter audioHomePresenter;
    /**
     * Overwritten on each bind with that row's flag; the click handler reads the flag from the
     * list item, not from this field.
     */
    private int isFavourite = 0;


    /**
     * See All Audios Page Loading More Implementation
     */
    public interface SeeAllLoadMoreListener {
        void onLoadMore(String filter, int page, int perPage, int categoryId);

    }

    public FavouriteAlbumAdapter(Activity activity, List<Datum> albumList, String categoryType) {
        mActivity = activity;
        mAlbumList = albumList;
        mCategoryType = categoryType;
        // The presenter is handed this adapter, which implements IAudioHomeView.
        audioHomePresenter = new IAudioHomePresenter(this);
    }

    /**
     * This method removes the album at the given position from the list.
     */
    private void remove(int position) {

        mAlbumList.remove(position);
        // Removing an item shifts the indices of every later item. A full refresh rebinds all
        // rows, so each row's click listeners are re-created with its new position.
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, whatever the view type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_audio_new_release, viewGroup, false);
        return new SeeAllRecentAudiosHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SeeAllRecentAudiosHolder) {
            // A flag of 0 leaves the box unchecked and any other value checks it. Both branches
            // set it, because recycled holders would otherwise keep the previous row's state.
            isFavourite = mAlbumList.get(position).getIs_favourite();
            if (isFavourite == 0) {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
            } else {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
            }
            // For Changing Card width dynamically
            ((SeeAllRecentAudiosHolder) holder).itemView.getLayoutParams().width =
                    Utils.getDisplayWidth(mActivity);

            Utils.glideLoadAlbumImage(mActivity, mAlbumList.get(position).album_thumbnail, ((SeeAllRecentAudiosHolder) holder).thumbAudioImage);

            ((SeeAllRecentAudiosHolder) holder).audioParentLayoutRecommendations
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // onTransition reads the holder's adapter position at click time, not
                            // the position captured at bind.
                            onTransition((SeeAllRecentAudiosHolder) holder);
                        }
                    });
            ((SeeAllRecentAudiosHolder) holder).titleAudioText.setVisibility(View.VISIBLE);
            ((SeeAllRecentAudiosHolder) holder).titleAudioText.setText(
                    mAlbumList.get(position).getAlbum_name());

            ((SeeAllRecentAudiosHolder) holder).mTitleArtistText.setText(
                    mAlbumList.get(position).getArtist_name());
            Log.d("album_id", "onBindViewHolder: " + mAlbumList.get(position).getAlbum_id());
            ((SeeAllRecentAudiosHolder) holder).favourite_album_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is no longer tied to an item, for example while
                    // it is being removed, so the click is ignored.
                    if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Login state comes from a stored boolean preference, which counts as logged
                    // out if the preference is missing.
                    if (AppController.getBooleanPreference("logged_in", false)) {
                        // The flag and checkbox change at once, before the server answers.
                        // getFavouriteResponse only shows a toast and does not undo them. For
                        // example, a flag of 1 becomes 0, the box is unchecked, a delete is sent
                        // and the row is removed.
                        if (mAlbumList.get(position).getIs_favourite() == 0) {
                            mAlbumList.get(position).setIs_favourite(1);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
                            audioHomePresenter.setFavoriteAlbum(mActivity, mAlbumList.get(position).getId());
                        } else {
                            mAlbumList.get(position).setIs_favourite(0);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
                            audioHomePresenter.deleteFavouriteAlbum(mActivity, mAlbumList.get(position).getId());
                            // The holder's current position is used so the removed row matches
                            // what the user tapped, even after earlier removals.
                            remove(holder.getAbsoluteAdapterPosition());
                        }
                    } else {
                        Utils.redirectLogin(mActivity);
                    }
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        return mAlbumList.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding only sets their
     * contents.
     */
    public class SeeAllRecentAudiosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbAudioImage;
        private RelativeLayout audioParentLayoutRecommendations;
        TextView titleAudioText;
        private TextView mTitleArtistText;
        private CheckBox favourite;
        private RelativeLayout favourite_album_layout;

        public SeeAllRecentAudiosHolder(View itemView) {
            super(itemView);
            thumbAudioImage = (ImageView) itemView.findViewById(R.id.recommend_thumb);
            audioParentLayoutRecommendations = (RelativeLayout) itemView.findViewById(R.id.parent_recommendations);
            titleAudioText = (TextView) itemView.findViewById(R.id.album_title);
            mTitleArtistText = (TextView) itemView.findViewById(R.id.artist_title);
            favourite = (CheckBox) itemView.findViewById(R.id.favourite);
            favourite_album_layout = (RelativeLayout) itemView.findViewById(R.id.favourite_layout);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return SEE_ALL_REGULAR_VIEW;
    }

    /**
     * The extras are keyed by string resources. The album id is sent as a String, for example id
     * 42 is sent as "42".
     */
    private void onTransition(SeeAllRecentAudiosHolder holder) {
        Intent intent = new Intent(mActivity, AudioDetailActivity.class);
        intent.putExtra(mActivity.getResources().getString(R.string.album_id),
                String.valueOf(mAlbumList.get(holder.getAdapterPosition()).getId()));
        intent.putExtra(mActivity.getResources().getString(R.string.bitmap_images),
                mAlbumList.get(holder.getAdapterPosition()).getAlbum_thumbnail());
        intent.putExtra(mActivity.getString(R.string.album_title),
                mAlbumList.get(holder.getAdapterPosition()).getAlbum_name());
        mActivity.startActivity(intent);
    }

    @Override
    public void getFavouriteResponse(Response<Example> exampleResponse) {
        // A status code of exactly 200 shows "Success". Any other code shows "Failed".
        if (exampleResponse.body().getStatusCode() == 200) {
            Toast.makeText(mActivity, "Success", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, "Failed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing in this adapter.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    /**
     * Does nothing in this adapter, so API failures give no on-screen feedback here.
     */
    @Override
    public void onApiFailure(String stringNA, int status) {

    }
}
