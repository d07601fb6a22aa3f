/*
 * Lists Song albums in a "see all" screen, each card showing thumbnail, album title, artist and a
 * favourite checkbox. The adapter serves as its own IAudioHomeView, so the IAudioHomePresenter
 * built in the constructor sends favourite add and delete requests on its behalf, while the view
 * callbacks here do nothing with the replies. Tapping a card opens AudioDetailActivity with the
 * album id, thumbnail and title as extras. A favourite tap by a logged-in user flips the Song's
 * flag and the checkbox at once, before the request is sent; other users are sent to login.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.albumdetail.view.AudioDetailActivity;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.IAudioHomePresenter;
import com.dallevan.audiohome.view.IAudioHomeView;
import com.dallevan.model.Example;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;

import java.util.List;

import retrofit2.Response;

public class SeeAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAudioHomeView {

    private Activity mActivity;
    private List<Song> mSeeAllAlbumList;
    private final String mCategoryType;
    /**
     * Overwritten on every bind, so it only holds the flag of the most recently bound row.
     */
    private int isFavourite = 0;
    /**
     * Created with this adapter as its view, so presenter results come back to the empty callbacks
     * below.
     */
    private IAudioHomePresenter audioHomePresenter;

    /**
     * Every position reports this type, and onCreateViewHolder inflates the same layout whatever
     * the type.
     */
    private static final int SEE_ALL_REGULAR_VIEW = 1;
    private static final int SEE_ALL_TOP_CHARTS = 2;
    private static final int SEE_ALL_WEEKLY_VIEW = 3;
    private static final int SEE_ALL_ARTIST_VIEW = 5;
    private static final int SEE_ALL_TOP_PICKS = 4;


    public SeeAllAdapter(Activity activity, List<Song> recents, String categoryType) {
        this.mActivity = activity;
        this.mSeeAllAlbumList = recents;
        this.mCategoryType = categoryType;
        this.audioHomePresenter = new IAudioHomePresenter(this);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores viewType; every row uses item_home_audio_see_all.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_audio_see_all, parent, false);
        return new SeeAllRecentAudiosHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SeeAllRecentAudiosHolder) {
            // Stores the row's flag in the field and checks the box for any value other than 0.
            if ((isFavourite = mSeeAllAlbumList.get(position).getIsFavourite()) == 0) {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
            } else {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
            }

                // Album artwork is loaded asynchronously into the card's thumbnail view.
                Utils.glideLoadAlbumImage(mActivity, mSeeAllAlbumList.get(position).getAlbumThumb(), ((SeeAllRecentAudiosHolder) holder).thumbAudioImage);

                ((SeeAllRecentAudiosHolder) holder).audioParentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onTransition((SeeAllRecentAudiosHolder) holder);
                    }
                });
                ((SeeAllRecentAudiosHolder) holder).titleAudioText.setVisibility(View.VISIBLE);
                ((SeeAllRecentAudiosHolder) holder).titleAudioText.setText(mSeeAllAlbumList.get(position).getAlbumTitle());
                ((SeeAllRecentAudiosHolder) holder).mTitleArtistText.setText(mSeeAllAlbumList.get(position).getArtist());

            ((SeeAllRecentAudiosHolder) holder).favouriteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login state comes from the "logged_in" preference, defaulting to false, so a
                    // missing value counts as logged out.
                    if (AppController.getBooleanPreference("logged_in", false)){
                        // Updates the model and checkbox before the request is made. The string id
                        // is parsed with Integer.parseInt, which throws NumberFormatException for
                        // a non-numeric id.
                        if (mSeeAllAlbumList.get(position).getIsFavourite()== 0){
                            mSeeAllAlbumList.get(position).setIsFavourite(1);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
                            audioHomePresenter.setFavoriteAlbum(mActivity,Integer.parseInt(mSeeAllAlbumList.get(position).getId()));
                        }else {
                            mSeeAllAlbumList.get(position).setIsFavourite(0);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
                            audioHomePresenter.deleteFavouriteAlbum(mActivity,Integer.parseInt(mSeeAllAlbumList.get(position).getId()));
                        }
                    }else {
                        Utils.redirectLogin(mActivity);

                    }
                }
            });
            ((SeeAllRecentAudiosHolder) holder).favouriteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppController.getBooleanPreference("logged_in", false)){
                        if (mSeeAllAlbumList.get(position).getIsFavourite()== 0){
                            mSeeAllAlbumList.get(position).setIsFavourite(1);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
                            audioHomePresenter.setFavoriteAlbum(mActivity,Integer.parseInt(mSeeAllAlbumList.get(position).getId()));
                        }else {
                            mSeeAllAlbumList.get(position).setIsFavourite(0);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
                            audioHomePresenter.deleteFavouriteAlbum(mActivity,Integer.parseInt(mSeeAllAlbumList.get(position).getId()));
                        }
                    }else {
                        Utils.redirectLogin(mActivity);

                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One card per Song; no loader row is added.
        return mSeeAllAlbumList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return SEE_ALL_REGULAR_VIEW;
    }

    /**
     * Left empty: this adapter does nothing with level-2 user responses.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    /**
     * Failures are ignored here, so the checkbox keeps whatever state the tap set.
     */
    @Override
    public void onApiFailure(String Message, int Code) {

    }

    /**
     * Favourite replies are not read; the list state comes only from the tap handler.
     */
    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    public class SeeAllRecentAudiosHolder extends RecyclerView.ViewHolder {
        private ImageView thumbAudioImage;
        private RelativeLayout audioParentLayoutRecommendations;
        TextView titleAudioText;
        private TextView mTitleArtistText;
        private RelativeLayout favouriteLayout;
        /**
         * Display only; clicks are handled on favouriteLayout and this box is set from the Song
         * flag.
         */
        private CheckBox favourite;

        public SeeAllRecentAudiosHolder(View itemView) {
            super(itemView);

            thumbAudioImage = itemView.findViewById(R.id.recommend_thumb);
            audioParentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleAudioText = itemView.findViewById(R.id.album_title);
            mTitleArtistText = itemView.findViewById(R.id.artist_title);
            favouriteLayout = itemView.findViewById(R.id.favourite_layout);
            favourite = itemView.findViewById(R.id.favourite);
        }
    }

    /**
     * Uses the holder's adapter position at click time. The id is passed as a String, and each
     * extra key is read from string resources so the receiving activity can use the same keys.
     */
    private void onTransition(SeeAllRecentAudiosHolder holder) {
        Intent intent = new Intent(mActivity, AudioDetailActivity.class);
        intent.putExtra(mActivity.getResources().getString(R.string.album_id), String.valueOf(mSeeAllAlbumList.get(holder.getAdapterPosition()).getId()));
        intent.putExtra(mActivity.getResources().getString(R.string.bitmap_images),
                mSeeAllAlbumList.get(holder.getAdapterPosition()).getAlbumThumb());
        intent.putExtra(mActivity.getString(R.string.album_title), mSeeAllAlbumList.get(holder.getAdapterPosition()).getAlbumTitle());
        mActivity.startActivity(intent);

    }

    public interface SeeAllLoadMoreListener {
        void onLoadMore(String categoryType, int sliderId, int page, int pageSize);
    }

}
