/*
 * Shows the user's favourite audio albums in a two-column grid and reloads them through
 * MyFavouritesPresenter when the activity is created, each time it resumes, and when either retry
 * button is pressed. The activity hands itself to the presenter as the view, and results come back
 * through onAlbumPresenterSuccess, onInternetFailure or onApiFailure. album_data is the one list
 * shared with FavouriteAlbumAdapter, so it is only cleared and refilled in place and the adapter
 * is notified afterwards. After each reply currentPage holds the page after the one received, so a
 * value of 2 marks a first-page reply, which replaces the list rather than appending to it.
 */
package com.dallevan.myfavourites.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.audiohome.view.FavouriteAlbumAdapter;
import com.dallevan.model.Datum;
import com.dallevan.model.MyFavouriteAlbumResponse;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.UserResponse;
import com.dallevan.myfavourites.presenter.MyFavouritesAdapter;
import com.dallevan.myfavourites.presenter.MyFavouritesPresenter;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class FavouriteAlbumActivity extends AppCompatActivity implements IFavouritesView, MyFavouritesAdapter.RemoveFavourite,
        MyFavouritesAdapter.LoadMoreListener {

    TextView toolbarTitle;
    ImageView backIv;
    View noInternet;
    View emptyView;
    RecyclerView favAlbumRecycler;
    Button retryButton;
    Button retryApi;

    private FavouriteAlbumAdapter favouriteAlbumAdapter;
    /**
     * Starts at 1 and, after each reply, holds the page after the one received, e.g. a reply with
     * current_page 3 sets it to 4.
     */
    private int currentPage = 1;
    private boolean isLoading = true;
    /**
     * The same list instance is given to the adapter in onCreate and is never reassigned
     * afterwards, so every change must go through clear/addAll on this object for the grid to see
     * it.
     */
    private ArrayList<Datum> album_data;
    private MyFavouritesPresenter myFavouritesPresenter;
    private int lastPage;
    /**
     * The grid layout manager and the spacing decoration both use this value, so the spacing
     * matches the number of columns.
     */
    int spanCount = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_album);
        ButterKnife.bind(this);
        // Fills the view fields with findViewById; it must run after setContentView, and every
        // view used below depends on it.
        bindView();
        album_data = new ArrayList<>();
        toolbarTitle.setText("My Favourite Album");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        myFavouritesPresenter = new MyFavouritesPresenter(this);
        // onResume runs right after onCreate and asks for page 1 again, so on first start the
        // first page is requested twice; the first-page check in onAlbumPresenterSuccess clears
        // the list on each such reply so the results do not stack.
        myFavouritesPresenter.onGetFavouriteAudioAlbumList(this, currentPage);
        favouriteAlbumAdapter = new FavouriteAlbumAdapter(this,album_data,"");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        boolean includeEdge = true;
        int edgeSpace = 0;
        favAlbumRecycler.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, includeEdge, edgeSpace));
        favAlbumRecycler.setLayoutManager(gridLayoutManager);
        favAlbumRecycler.setAdapter(favouriteAlbumAdapter);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryApi();
            }
        });
    }

    /**
     * Hides the no-internet overlay and reloads from page 1; the first-page reply then clears the
     * old items before adding the new ones.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        currentPage = 1;
        myFavouritesPresenter.onGetFavouriteAudioAlbumList(this, currentPage);
    }

    /**
     * Same reload as retryInternet, but it hides the empty view, which onApiFailure also uses as
     * its error overlay.
     */
    public void retryApi() {
        emptyView.setVisibility(View.GONE);
        currentPage = 1;
        myFavouritesPresenter.onGetFavouriteAudioAlbumList(this, currentPage);
    }

    @Override
    public void removeFavouriteFromList(Context activity, int position, int videoID) {

    }

    //inflating view
    private void bindView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIv = findViewById(R.id.title_bar_back);
        noInternet = findViewById(R.id.no_internet_view);
        emptyView = findViewById(R.id.empty_layout);
        favAlbumRecycler = findViewById(R.id.fav_album_recycler);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    @Override
    public void onAlbumPresenterSuccess(Boolean isResult, Response<MyFavouriteAlbumResponseParent> response) throws IOException {
        // response.body() is dereferenced directly, so a reply without a body throws a
        // NullPointerException here.
        MyFavouriteAlbumResponse myFavouriteAlbumResponse = response.body().response;
        myFavouriteAlbumResponse.getTotal();
        // e.g. a reply for page 1 sets currentPage to 2, which selects the clearing branch below.
        currentPage = myFavouriteAlbumResponse.getCurrent_page() + 1;
        lastPage = myFavouriteAlbumResponse.getLast_page();
        isLoading = true;
        // A first-page reply empties the list before anything is added, so reloads from onResume
        // or the retry buttons replace the albums instead of duplicating them.
        if (currentPage == 2) {
            album_data.clear();
            favouriteAlbumAdapter.notifyDataSetChanged();
        }
        // When isResult is false nothing is added and the visibility of the views is left
        // unchanged, although a first-page reply has already cleared the list above.
        if (isResult) {
            album_data.addAll(myFavouriteAlbumResponse.getData());
            // Checked after adding, so a first page with no data shows the empty view and hides
            // the grid.
            if (album_data.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                favAlbumRecycler.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                favAlbumRecycler.setVisibility(View.VISIBLE);
                favouriteAlbumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPresenterSuccess(Boolean isResult, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onRemoveFavouriteSuccess(Boolean isResult, int position, Response<UserResponse> response, int videoID) throws IOException {

    }

    @Override
    public void onInternetFailure(String message) {
        // Failures only reveal an overlay; the matching retry button hides it again and restarts
        // loading.
        noInternet.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiFailure(String message) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onResume() {
        // Resets to page 1 before every resume, so returning to the screen always reloads the
        // albums from the start.
        currentPage = 1;
        myFavouritesPresenter.onGetFavouriteAudioAlbumList(this, currentPage);

        super.onResume();
    }
}
