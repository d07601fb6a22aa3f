/*
 * Shows songs as album cards, each stretched to the full display width, with a cover, album title,
 * artist and favourite checkbox. Tapping a card opens AudioDetailActivity for that album. Tapping
 * the favourite area, when the user is logged in, flips the song's flag and the checkbox, then
 * sends an add or delete request through an IAudioHomePresenter. The adapter is itself the view of
 * that presenter, so the server's answer comes back to getFavouriteResponse, which shows a toast.
 */
package com.dallevan.audiohome.presenter;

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
import com.dallevan.audiohome.view.IAudioHomeView;
import com.dallevan.model.Example;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;

import java.util.List;

import retrofit2.Response;

public class NewReleaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements IAudioHomeView {

    private final static int SEE_ALL_REGULAR_VIEW = 1;
    private Activity mActivity;
    private List<Song> mSongList;
    private final String mCategoryType;
    /**
     * A scratch value overwritten on every bind; it is one field for the whole adapter, not one
     * per row.
     */
    private int isFavourite = 0;
    private IAudioHomePresenter audioHomePresenter;


    public NewReleaseAdapter(Activity activity, List<Song> songs, String categoryType) {
        mActivity = activity;
        mSongList = songs;
        mCategoryType = categoryType;
        // Passes this adapter as the view so presenter responses land in its callbacks below.
        audioHomePresenter = new IAudioHomePresenter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_audio_new_release, parent, false);
        // viewType is ignored; there is only one holder type.
        return new SeeAllRecentAudiosHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SeeAllRecentAudiosHolder) {

            // Any non-zero flag counts as a favourite. The checked state is set on every bind so
            // that a recycled holder does not keep the previous row's state.
            isFavourite = mSongList.get(position).getIsFavourite();
            if (isFavourite == 0) {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
            } else {
                ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);

            }
            final SeeAllRecentAudiosHolder audioHolder = (SeeAllRecentAudiosHolder) holder;
            // Set on each bind, so every card is as wide as the display whatever width the layout
            // file gives.
            audioHolder.itemView.getLayoutParams().width = Utils.getDisplayWidth(mActivity);

            Utils.glideLoadAlbumImage(mActivity, mSongList.get(position).getAlbumThumb(),
                    audioHolder.thumbAudioImage);

            audioHolder.audioParentLayoutRecommendations.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // onTransition looks the song up again through getAdapterPosition, not the
                    // bind-time position.
                    onTransition((SeeAllRecentAudiosHolder) holder);
                }
            });

            audioHolder.titleAudioText.setVisibility(View.VISIBLE);
            audioHolder.titleAudioText.setText(mSongList.get(position).getAlbumTitle());
            audioHolder.mTitleArtistText.setText(mSongList.get(position).getArtist());

            Log.d("album_id", "onBindViewHolder: " + mSongList.get(position).getAlbumId());

            audioHolder.favourite_album_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    boolean isUserLoggedIn = AppController
                            .getBooleanPreference("logged_in", false);
                    if (isUserLoggedIn) {
                        // The flag is read at tap time, so the list model, the checkbox and the
                        // request change together. For example, a flag of 0 becomes 1, the box is
                        // checked and an add request is sent; a flag of 1 becomes 0 and a delete
                        // request is sent.
                        if (mSongList.get(position).getIsFavourite() == 0) {
                            mSongList.get(position).setIsFavourite(1);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(true);
                            // getId returns a String that is parsed here; it must hold a decimal
                            // int or parseInt throws NumberFormatException.
                            audioHomePresenter.setFavoriteAlbum(mActivity, Integer.parseInt(mSongList.get(position).getId()));
                        } else {
                            mSongList.get(position).setIsFavourite(0);
                            ((SeeAllRecentAudiosHolder) holder).favourite.setChecked(false);
                            audioHomePresenter.deleteFavouriteAlbum(mActivity, Integer.parseInt(mSongList.get(position).getId()));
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
        return mSongList.size();
    }


    @Override
    public int getItemViewType(int position) {
        return SEE_ALL_REGULAR_VIEW;
    }


    /**
     * Single view holder for the new release albums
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

            thumbAudioImage = (itemView).findViewById(R.id.recommend_thumb);
            audioParentLayoutRecommendations = itemView.findViewById(R.id.parent_recommendations);
            titleAudioText = itemView.findViewById(R.id.album_title);
            mTitleArtistText = itemView.findViewById(R.id.artist_title);
            favourite = itemView.findViewById(R.id.favourite);
            favourite_album_layout = itemView.findViewById(R.id.favourite_layout);

        }
    }

    private void onTransition(SeeAllRecentAudiosHolder holder) {
        Intent intent = new Intent(mActivity, AudioDetailActivity.class);
        // The extra keys come from string resources, so the receiving activity must read them with
        // the same resources; the album id is sent as a String.
        intent.putExtra(mActivity.getResources().getString(R.string.album_id),
                String.valueOf((mSongList.get(holder.getAdapterPosition()).getId())));
        intent.putExtra(mActivity.getResources().getString(R.string.bitmap_images),
                mSongList.get(holder.getAdapterPosition()).getAlbumThumb());
        intent.putExtra(mActivity.getString(R.string.album_title), mSongList.get(holder.getAdapterPosition()).getAlbumTitle());

        mActivity.startActivity(intent);

    }

    public interface SeeAllLoadMoreListener {
        void onLoadMore(String type, int currentPage, int widthval, int totalPages);
    }


    @Override
    public void getFavouriteResponse(Response<Example> exampleResponse) {
        // A status code of 200 in the response body shows "Success" and any other code shows
        // "Failed"; the flag and checkbox were already changed at tap time and are left as they
        // are here.
        if (exampleResponse.body().getStatusCode() == 200) {
            Toast.makeText(mActivity, "Success", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(mActivity, "Failed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onApiFailure(String message, int erroCodeType) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }
}
