/*
 * Shows the user's playlists as a grid loaded page by page from CreatePlaylistPresenter, and
 * reloads from page 1 after a rename, a retry or a qualifying activity result. The isFromHome
 * intent extra picks both the adapter and the request: HomePlaylistAdapter with
 * getViewAllPlaylist, or UserPlayListAdapter with getSavedPlayList for "video". Paging state in
 * currentPage, lastPage and isLoading is shared by the scroll listener, the adapter's load-more
 * callback and the presenter responses. Rename and remove come from UserPlayListAdapter, and the
 * dialog and position they pass are kept in fields until the matching presenter callback arrives.
 */
package com.dallevan.playlist.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.PlaylistData;
import com.dallevan.model.UserResponse;
import com.dallevan.playlist.presenter.CreatePlaylistPresenter;
import com.dallevan.playlist.presenter.HomePlaylistAdapter;
import com.dallevan.playlist.presenter.UserPlayListAdapter;
import com.dallevan.views.GridSpaceItemDecoration;
import com.dallevan.views.LoadingProgressDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PlaylistItemActivity extends BaseActivity implements UserPlayListAdapter.LoadMoreListener, UserPlayListAdapter.PlayListEdit, ICreatePlaylistView {

    RecyclerView playlist;
    RelativeLayout parentLayout;
    View toolbarLayout;
    TextView toolbarTitle;
    ImageView backIv;
    /**
     * Holds the page the server last reported, except between a scroll-triggered increment and its
     * response.
     */
    private int currentPage = 1;
    View noInternet;
    View emptyView;
    TextView emptyMessage;
    NestedScrollView scrollViewNested;
    ProgressBar loader;
    View errorMessage;
    ShimmerFrameLayout mShimmer;
    Button retryApi;
    Button retryButton;
    private CreatePlaylistPresenter createPlaylistPresenter;
    private UserPlayListAdapter playlistAdapter;
    private HomePlaylistAdapter homePlaylistAdapter;
    List<PlaylistData> playlistData;
    /**
     * Starts true and becomes false only after a response that carries playlist data, so
     * isLoading() reports busy until then.
     */
    private boolean isLoading=true;
    private LoadingProgressDialog loadingProgressDialog;
    /**
     * Stays 0 until the first response sets it.
     */
    private int lastPage;
    /**
     * Rename dialog handed over by the adapter, kept so onSuccessCreatePlayList can dismiss it.
     */
    private Dialog dialog;
    /**
     * Row index of the latest removal request, read back in onSuccessRemovePlaylist.
     */
    private int positionAdapter;
    private boolean isFromHome=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // The theme is applied before super.onCreate and setContentView so the window and inflated
       // views pick it up.
       if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_playlist_child);
        ButterKnife.bind(this);
        bindView();
        // A missing extra reads as false, which selects the user-playlist path.
        isFromHome = getIntent().getBooleanExtra("isFromHome", false);
        createPlaylistPresenter=new CreatePlaylistPresenter(this,false);
        playlistData = new ArrayList<>();
        toolbarTitle.setText(R.string.my_playlist);
        // Pick the grid column count from the physical screen diagonal in inches
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getResources().getConfiguration();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float wi = width / displayMetrics.xdpi;
        float hi = height / displayMetrics.ydpi;
        float x = wi * wi;
        float y = hi * hi;
        double screenInches = Math.sqrt(x + y);
        int col;
        // Example: 1080x1920 pixels at 480 dpi on both axes gives 2.25 by 4.0 inches and a
        // diagonal near 4.59, so 2 columns; the first check rounds, so a 9.5-inch diagonal already
        // gets 4 columns.
        if (Math.round(screenInches) >= 10) col = 4;
        else if (screenInches >= 7) col = 3;
        else col = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, col);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        playlist.addItemDecoration(new GridSpaceItemDecoration(col, spacing, true, 0));
        playlist.setLayoutManager(layoutManager);
        currentPage=1;
        // Created without being shown; the shimmer is the first-load indicator, and the first
        // response dismisses this dialog anyway.
        loadingProgressDialog=new LoadingProgressDialog(this,R.style.DialogThemeProgress,true);
        mShimmer.startShimmer();

        if (isFromHome) {
            homePlaylistAdapter = new HomePlaylistAdapter(this, playlistData);
            playlist.setAdapter(homePlaylistAdapter);
            createPlaylistPresenter.getViewAllPlaylist(this, 1);
        } else {
            playlistAdapter = new UserPlayListAdapter(this, playlistData, this, this, "video");
            playlist.setAdapter(playlistAdapter);
            // An empty video id and the type "video" ask for the user's video playlists without
            // tying the request to one item.
            createPlaylistPresenter.getSavedPlayList(this, 1, "","video");
        }


        playlist.addOnScrollListener(new PlaylistScroollistner(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the request so isLoading() reports busy until
                // onSuccessGetPlayList clears it.
                isLoading = true;
                // The page is bumped before the request; the response then overwrites it with the
                // page the server reports.
                currentPage += 1;
                if (isFromHome) {
                    createPlaylistPresenter.getViewAllPlaylist(PlaylistItemActivity.this, currentPage);
                } else {
                    createPlaylistPresenter.getSavedPlayList(PlaylistItemActivity.this, currentPage,"","video");
                }
            }

            @Override
            public boolean isLastPage() {
                // Equality against the server's last page; example: with lastPage 3, a response
                // reporting page 3 makes this true.
                return lastPage == currentPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });
    }

    private void bindView() {
        playlist = findViewById(R.id.playlist_recycler);
        parentLayout = findViewById(R.id.parent_layout);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        toolbarTitle = findViewById(R.id.toolbar_title);
        backIv = findViewById(R.id.title_bar_back);
        noInternet = findViewById(R.id.no_internet_view);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        scrollViewNested = findViewById(R.id.nest_scrollview);
        loader = findViewById(R.id.progress_loader);
        errorMessage = findViewById(R.id.error_message);
        mShimmer = findViewById(R.id.shimmer);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
    }

    @Override
    public void onLoadMoreClick() {
      // Requests currentPage + 1 without changing currentPage itself; the response sets it from
      // the server.
      if (currentPage<lastPage) {
          loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, true);
          loadingProgressDialog.showProgress();
          createPlaylistPresenter.getSavedPlayList(this, currentPage + 1,"","");
      }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any launched activity returning 121 or RESULT_OK
        // triggers a reload.
        if (resultCode==121 || resultCode==RESULT_OK){
            reloadFirstPage();
        }
    }

    void onBackPress() {
        onBackPressed();
    }

    @Override
    public void onSuccessCreatePlayList(boolean response, Response<UserResponse> responseResponse, boolean isCreate) throws IOException {
        if (response){
            Logger.showShortMessage(this,responseResponse.body().getMessage());
            if (isCreate){
                // dialog is the one stored by onPlayListRename, the only path here that sends
                // true.
                dialog.dismiss();
                // Clearing before the reload keeps page 1 from being appended to the old rows.
                playlistData.clear();
                playlistAdapter.notifyDataSetChanged();
                currentPage=1;
                createPlaylistPresenter.getSavedPlayList(this, 1,"","");
            }
        }

    }

    @Override
    public void onSuccessGetPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException {
        // Stays true unless the response carries playlist data, so a failed or empty response
        // keeps isLoading() reporting busy.
        isLoading = true;
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        loader.setVisibility(View.GONE);
        loadingProgressDialog.dismiss();
        if (response){
            if (responseResponse.body().getUserDetails().getMyPlaylist()!=null) {
                isLoading = false;
                int total = responseResponse.body().getUserDetails().getMyPlaylist().getTotal();
                // Stores the server's page as is, which is what isLastPage compares against
                // lastPage.
                currentPage = responseResponse.body().getUserDetails().getMyPlaylist().getCurrentPage();
                lastPage = responseResponse.body().getUserDetails().getMyPlaylist().getLastPage();
                playlistData.addAll(responseResponse.body().getUserDetails().getMyPlaylist().getData());
                if (isFromHome){
                    homePlaylistAdapter.notifyDataSetChanged();
                }else {
                    playlistAdapter.notifyDataSetChanged();
                }
                // Checked after appending, so the empty view appears only when no page loaded so
                // far held any playlist.
                if (playlistData.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyMessage.setText(R.string.no_playlists);
                }
            }
        }
    }

    @Override
    public void onSuccessGetVideosPlayList(boolean response, Response<UserResponse> responseResponse) throws IOException {

    }

    @Override
    public void onFailureResponse(String errorMessage) {
        // The parameter named errorMessage shadows the view field, and only the progress dialog is
        // dismissed.
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onSuccessRemoveVideo(boolean response, Response<UserResponse> responseResponse) throws IOException {

    }

    @Override
    public void onSuccessRemovePlaylist(boolean response, Response<UserResponse> responseResponse) throws IOException {
        if (!response) {
            return;
        }
        Logger.showShortMessage(this,responseResponse.body().getMessage());
        // Uses the index stored by the latest onPlaylistRemoved call, since that single field is
        // the only record of which row was removed.
        playlistData.remove(positionAdapter);
        playlistAdapter.notifyItemRemoved(positionAdapter);
        // Rebinding from the removed index onward lets the later rows refresh their positions.
        playlistAdapter.notifyItemRangeChanged(positionAdapter, playlistData.size());
        if (playlistData.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_playlists);
        }
    }

    @Override
    public void onInternetFailure(String errorMessage) {
        // The no-internet view stays up until retryInternet hides it and reloads.
        noInternet.setVisibility(View.VISIBLE);
        mShimmer.stopShimmer();
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onApiFailure(String message) {
        mShimmer.stopShimmer();
        errorMessage.setVisibility(View.VISIBLE);
        loadingProgressDialog.dismiss();

    }

    @Override
    public void onPlayListRename(String playListName, String playListId, Dialog dialog, String type) {
        // The dialog is stored before the request because the success callback dismisses it.
        this.dialog=dialog;
        // Sends an empty video id with the playlist id and true, so a successful rename takes the
        // reload branch in onSuccessCreatePlayList.
        createPlaylistPresenter.onCreatePlayList(this,playListName,"",playListId,true, "video");
    }

    @Override
    public void onPlaylistRemoved(String playListId, int position, String type) {
        // The position is stored before the request so the removal callback knows which row to
        // drop.
        positionAdapter=position;
        createPlaylistPresenter.removePlaylist(this,playListId, type);
    }

    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        reloadFirstPage();
    }

    public void retryApi(){
        errorMessage.setVisibility(View.GONE);
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // Clearing and notifying before the request removes the old rows at once, and resetting
        // currentPage restarts paging from page 1.
        playlistData.clear();
        currentPage=1;
        if (isFromHome) {
            homePlaylistAdapter.notifyDataSetChanged();
            createPlaylistPresenter.getViewAllPlaylist(this, 1);
        } else {
            playlistAdapter.notifyDataSetChanged();
            createPlaylistPresenter.getSavedPlayList(this, 1,"","");
        }
    }

    public void setAppTheme(int appTheme) {
        setTheme(appTheme);
    }

}
