/*
 * Shows albums in a two-column grid that loads one page at a time. onCreate requests page 1, and a
 * scroll listener asks for the next page when the list can no longer scroll down. Replies come
 * back through the presenter into getAlbumResponse, which appends rows to the list the adapter was
 * given, or into onApiFailure. The listener and both callbacks share currentPage, isLoading and
 * isLastPage. A request sets isLoading, each reply clears it, and a reply without data steps
 * currentPage back.
 */
package com.dallevan.socialmedia.view;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumData;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.feedsAdapter.SeeAllAlbumAdapter;

import java.util.ArrayList;

import retrofit2.Response;

public class SeeAllAlbumActivity extends AppCompatActivity implements ISocialMediaView {


    ISocialMediaPresenter socialMediaPresenter;
    RecyclerView seeAllAlbumRecycler;
    ArrayList<SeeAllAlbumData> seeAllAlbumData;
    SeeAllAlbumAdapter seeAllAlbumAdapter;
    ImageView backButton;
    /**
     * 1-based number of the last page requested. It is raised before each scroll request and
     * lowered again when that request fails.
     */
    private int currentPage = 1;
    /**
     * True from a request until its reply or failure arrives, which stops repeated scroll events
     * at the bottom from sending duplicate requests.
     */
    private boolean isLoading = false;
    /**
     * Nothing here sets this back to false, so once it is true no more pages are requested for
     * this activity.
     */
    private boolean isLastPage = false;
    private int totalPages = 5; // Replaced by the total from the API response


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_album);

        seeAllAlbumRecycler = findViewById(R.id.see_all_album_recycler);
        backButton = findViewById(R.id.album_back_button);
        socialMediaPresenter = new ISocialMediaPresenter(this);
        seeAllAlbumData = new ArrayList<>();
        seeAllAlbumAdapter = new SeeAllAlbumAdapter(this, seeAllAlbumData);
        seeAllAlbumRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        seeAllAlbumRecycler.setAdapter(seeAllAlbumAdapter);

        seeAllAlbumRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Check if the user has scrolled to the bottom
                if (!recyclerView.canScrollVertically(1) && !isLoading && !isLastPage) {
                    // The page is raised before the call. From currentPage 1 this requests page 2,
                    // and a failure returns it to 1.
                    currentPage++;
                    isLoading = true;
                    socialMediaPresenter.getAllAlbums(SeeAllAlbumActivity.this, currentPage);
                }
            }
        });


        // Set before the first request so that a scroll event during the initial load does not
        // also request page 2.
        isLoading = true;
        socialMediaPresenter.getAllAlbums(this, currentPage);
        backButton.setOnClickListener(v -> onBackPressed());



    }

    /**
     * Empty, because this screen only requests albums.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> feedresponseResponse) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> feedresponseResponse,int from) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> feedresponseResponse,int from) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response,int from) {
        // isLoading is cleared on every reply, so the scroll listener may request again.
        isLoading = false; // Update loading flag
        // No usable data, so the scroll listener's increment is undone. currentPage never drops
        // below 1.
        if (response == null || response.body() == null || response.body().getResponse().getData() == null) {
            if (currentPage > 1) currentPage--;
        }
        if (response != null && response.body() != null && response.body().getResponse().getData() != null) {

            ArrayList<SeeAllAlbumData> newData = response.body().getResponse().getData();
            // The total is kept in totalPages and compared with currentPage below. With a total of
            // 3, the reply for page 3 ends paging.
            totalPages = response.body().getResponse().getTotal();
            Log.d("pagination", "getAlbumResponse: " + response.body().getResponse().getPerPage());
            // An empty page stops paging without touching the adapter.
            if (newData.isEmpty()) {
                isLastPage = true;
            } else {
                seeAllAlbumData.addAll(newData);
                seeAllAlbumAdapter.notifyDataSetChanged();
            }

            // Check if it's the last page
            if (currentPage >= totalPages) {
                // This ends paging even when the page had rows, for example currentPage 5 with
                // totalPages 5.
                isLastPage = true;
            }
        }
    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response,int from) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response,int from) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> photoBaseResponse,int from) {

    }

    @Override
    public void onApiFailure(String msg, int type) {
        // Matches the no-data branch of getAlbumResponse: it frees the listener and undoes the
        // page step, so the next scroll to the bottom asks for the same page again. type is not
        // checked.
        isLoading = false;
        if (currentPage > 1) currentPage--;

    }
}
