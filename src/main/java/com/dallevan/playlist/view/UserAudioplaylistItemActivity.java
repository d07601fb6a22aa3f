/*
 * Shows the user's audio playlists in a grid whose column count follows the screen's physical
 * diagonal, and loads them page by page through CreatePlaylistPresenter, whose results come back
 * through the ICreatePlaylistView callbacks. The "isFromHome" extra fixes one mode for the
 * activity's lifetime: either HomePlaylistAdapter with getViewAllPlaylist, or UserPlayListAdapter
 * with getSavedPlayList for the "audio" type, and only the second mode wires up rename and
 * removal. Both modes share playlistData, which responses append to and reloads clear. They also
 * share currentPage, lastPage and isLoading, which gate the paging driven by scrolling. Failure
 * callbacks reveal the no-internet or error view, and the retry buttons on those views clear the
 * list and request page one again.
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

import com.alsavio.PlayerAudioActivity;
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

public class UserAudioplaylistItemActivity extends BaseActivity implements UserPlayListAdapter.LoadMoreListener, UserPlayListAdapter.PlayListEdit, ICreatePlaylistView {
    RelativeLayout parentLayout;
    RecyclerView playlist;
    View toolbarLayout;
    TextView toolbarTitle;
    NestedScrollView scrollViewNested;
    View noInternet;
    View errorMessage;
    View emptyView;
    ProgressBar loader;
    TextView emptyMessage;
    Button retryButton;
    Button retryApi;
    ImageView backIv;
    ShimmerFrameLayout mShimmer;
    /**
     * Every request goes through this presenter, and its results return to this activity through
     * the view interface callbacks.
     */
    private CreatePlaylistPresenter createPlaylistPresenter;
    /**
     * This is the backing list handed to whichever adapter is in use. Pages from responses are
     * appended to it and reloads clear it, so the active adapter must be notified after each
     * change.
     */
    List<PlaylistData> playlistData;
    /**
     * Holds the row index that onPlaylistRemoved records. onSuccessRemovePlaylist reads it to drop
     * the matching row once the server confirms the removal.
     */
    private int positionAdapter;

    /**
     * Keeps the rename dialog from onPlayListRename so that the rename success callback can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * Both page fields take their values from the latest server response, and paging stops once
     * they are equal.
     */
    private int currentPage = 1;
    private int lastPage;
    /**
     * Starts true so that no request triggered by scrolling can fire before the first page
     * arrives. It is set true again for each request, and only a response carrying playlist data
     * sets it false.
     */
    private boolean isLoading = true;
    private UserPlayListAdapter playlistAdapter;
    private HomePlaylistAdapter homePlaylistAdapter;
    private boolean isFromHome = false;
    /**
     * Created in onCreate before the first request, because every response and failure callback
     * dismisses it.
     */
    private LoadingProgressDialog loadingProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // pick it up.
        if (Utils.isDarkThemeEnabled())
            setAppTheme(R.style.AppThemeDark);
        else
            setAppTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_playlist_child);
        ButterKnife.bind(this);
        bindView();
        // The extra defaults to false, which selects the saved-audio-playlist mode.
        isFromHome = getIntent().getBooleanExtra("isFromHome", false);
        createPlaylistPresenter = new CreatePlaylistPresenter(this, false);
        playlistData = new ArrayList<>();
        toolbarTitle.setText(R.string.my_audio_playlist);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getResources().getConfiguration();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Screen diagonal in inches decides the number of grid columns
        float widthDpi = displayMetrics.xdpi;
        float heightDpi = displayMetrics.ydpi;
        // Pixel counts divided by dots per inch give physical inches. For example, 1080 x 1920 at
        // 420 dpi gives about 2.57 x 4.57 inches, a diagonal near 5.2.
        float widthInches = width / widthDpi;
        float heightInches = height / heightDpi;
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

        int spanCount;
        // Only the 10-inch check rounds the diagonal, so 9.6 inches rounds to 10 and gets 4
        // columns. The 7-inch check compares the raw value, so 6.9 inches gets 2 columns, as does
        // the 5.2-inch screen above.
        if (Math.round(diagonalInches) >= 10) {
            spanCount = 4;
        } else if (diagonalInches >= 7) {
            spanCount = 3;
        } else {
            spanCount = 2;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        // The decoration receives the same span count as the layout manager, with spacing taken
        // from grid_layout_margin.
        playlist.addItemDecoration(new GridSpaceItemDecoration(spanCount, spacing, true, 0));
        playlist.setLayoutManager(gridLayoutManager);
        currentPage = 1;
        // The dialog is created here but not shown; the shimmer is the visible loading state for
        // the first page.
        loadingProgressDialog = new LoadingProgressDialog(this, R.style.DialogThemeProgress, true);
        mShimmer.startShimmer();
        if (isFromHome) {
            homePlaylistAdapter = new HomePlaylistAdapter(this, playlistData);
            playlist.setAdapter(homePlaylistAdapter);
            createPlaylistPresenter.getViewAllPlaylist(this, currentPage);
        } else {
            playlistAdapter = new UserPlayListAdapter(this, playlistData, this, this, "audio");
            playlist.setAdapter(playlistAdapter);
            createPlaylistPresenter.getSavedPlayList(this, currentPage, "", "audio");
        }

        // The overrides below give the scroll listener its next-page action and the current paging
        // state.
        playlist.addOnScrollListener(new PlaylistScroollistner(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The loading flag is set before the request so that later scroll events do not
                // request the same page again. onSuccessGetPlayList clears it when data arrives.
                isLoading = true;
                // The page is advanced ahead of the response, and the response then replaces
                // currentPage with the page the server reports.
                currentPage = currentPage + 1;
                if (isFromHome)
                    createPlaylistPresenter.getViewAllPlaylist(UserAudioplaylistItemActivity.this, currentPage);
                else
                    createPlaylistPresenter.getSavedPlayList(UserAudioplaylistItemActivity.this, currentPage, "", "audio");
            }

            @Override
            public boolean isLastPage() {
                // Paging ends once the server-reported current page equals the last page, for
                // example after page 3 of 3 arrives.
                return lastPage == currentPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryApi();

            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryInternet();
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPress();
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
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }

    @Override
    public void onLoadMoreClick() {
        // Requests the page after currentPage, with the audio type, for as long as it does not
        // exceed lastPage.
        if (currentPage < lastPage) {
            // A fresh dialog replaces the field, so the next onSuccessGetPlayList or failure
            // callback dismisses this one.
            loadingProgressDialog = new LoadingProgressDialog(UserAudioplaylistItemActivity.this, R.style.DialogThemeProgress, true);
            loadingProgressDialog.showProgress();
            // currentPage is not advanced here; the response sets it from the page the server
            // returns.
            createPlaylistPresenter.getSavedPlayList(this, currentPage + 1, "", "audio");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 121 or RESULT_OK from a started activity discards the loaded pages and
        // reloads from page one, so changes made there appear.
        if (resultCode == 121 || resultCode == RESULT_OK) {
            reloadFirstPage();
        }
    }

    /**
     * Handles the toolbar back button.
     */
    void onBackPress() {
        onBackPressed();
    }

    @Override
    public void onSuccessCreatePlayList(boolean isSuccess, Response<UserResponse> response, boolean isRename) throws IOException {
        // Failed responses are ignored here, and a successful call that is not a rename only shows
        // the server message.
        if (isSuccess) {
            Logger.showShortMessage(this, response.body().getMessage());
            if (isRename) {
                // Dismisses the dialog saved by onPlayListRename, then rebuilds the list from page
                // one so the new title appears.
                this.dialog.dismiss();
                playlistData.clear();
                playlistAdapter.notifyDataSetChanged();
                currentPage = 1;
                createPlaylistPresenter.getSavedPlayList(this, currentPage, "", "audio");
            }
        }
    }

    @Override
    public void onSuccessGetPlayList(boolean isSuccess, Response<UserResponse> response) throws IOException {
        // The flag is set true first, so a failed response or one without playlist data leaves
        // paging blocked. Only a response that carries playlist data reopens it.
        isLoading = true;
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        loadingProgressDialog.dismiss();
        if (isSuccess) {
            if (response.body().getUserDetails().getMyPlaylist() != null) {
                isLoading = false;
                response.body().getUserDetails().getMyPlaylist().getTotal();
                // Paging state comes from the server and overrides the local increment made by the
                // scroll listener.
                currentPage = response.body().getUserDetails().getMyPlaylist().getCurrentPage();
                lastPage = response.body().getUserDetails().getMyPlaylist().getLastPage();
                // Results are appended rather than replaced, so pages accumulate. Code that wants
                // a fresh list must clear playlistData first, as reloadFirstPage does.
                playlistData.addAll(response.body().getUserDetails().getMyPlaylist().getData());

                if (isFromHome)
                    homePlaylistAdapter.notifyDataSetChanged();
                else
                    playlistAdapter.notifyDataSetChanged();
                // The empty view is shown only when nothing has loaded after appending, for
                // example when page one returns no rows.
                if (playlistData.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyMessage.setText(R.string.no_audio_playlists);
                }
            }
        }
    }

    @Override
    public void onFailureResponse(String getMessage) {
        // Only the progress dialog is dismissed; the shimmer and the other views stay as they are.
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onSuccessGetVideosPlayList(boolean isSuccess, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onSuccessRemovePlaylist(boolean isSuccess, Response<UserResponse> response) throws IOException {
        if (!isSuccess) {
            return;
        }
        Logger.showShortMessage(this, response.body().getMessage());
        // Removes the row whose index onPlaylistRemoved stored. The range change that follows
        // rebinds the rows that moved up, so they get their new positions.
        playlistData.remove(positionAdapter);
        playlistAdapter.notifyItemRemoved(positionAdapter);
        playlistAdapter.notifyItemRangeChanged(positionAdapter, playlistData.size());
        if (playlistData.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            emptyMessage.setText(R.string.no_playlists);
        }
    }

    @Override
    public void onSuccessRemoveVideo(boolean isSuccess, Response<UserResponse> response) throws IOException {

    }

    @Override
    public void onInternetFailure(String message) {
        // The no-internet view stays visible until its retry button calls retryInternet.
        noInternet.setVisibility(View.VISIBLE);
        mShimmer.stopShimmer();
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onApiFailure(String message) {
        mShimmer.stopShimmer();
        // The error view stays visible until retryApi hides it.
        errorMessage.setVisibility(View.VISIBLE);
        loadingProgressDialog.dismiss();
    }

    @Override
    public void onPlayListRename(String playListTitle, String playListId, Dialog dialog, String type) {
        // The dialog is kept so that onSuccessCreatePlayList can dismiss it once the rename
        // succeeds. The type sent is always "audio", whatever the type argument holds.
        this.dialog = dialog;
        createPlaylistPresenter.onCreatePlayList(this, playListTitle, "", playListId, true, "audio");
    }

    @Override
    public void onPlaylistRemoved(String playListId, int itemPosition, String type) {
        // The index is held in a field until the reply arrives in onSuccessRemovePlaylist. The
        // removal request always carries the "audio" type.
        positionAdapter = itemPosition;
        createPlaylistPresenter.removePlaylist(this, playListId, "audio");
    }

    /**
     * Clears the rows already shown and requests page 1 again, as retryApi does.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        reloadFirstPage();
    }

    /**
     * Hides the error view, then reloads from page one.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        // Clearing the list and notifying the active adapter before the request keeps the grid
        // empty while page one loads, so the new results are not appended after the old rows.
        playlistData.clear();
        currentPage = 1;
        if (isFromHome) {
            homePlaylistAdapter.notifyDataSetChanged();
            createPlaylistPresenter.getViewAllPlaylist(this, 1);
        } else {
            playlistAdapter.notifyDataSetChanged();
            createPlaylistPresenter.getSavedPlayList(this, 1, "", "audio");
        }
    }

    /**
     * Opens the audio player with isRadio false. FLAG_ACTIVITY_SINGLE_TOP reuses the player if it
     * is already on top of the task instead of stacking a second copy.
     */
    public void startPlayerScreen() {
        Intent playerIntent = new Intent(getApplicationContext(), PlayerAudioActivity.class);
        playerIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        playerIntent.putExtra("isRadio", false);
        startActivity(playerIntent);
    }

    /**
     * This is a thin wrapper over setTheme, which onCreate calls before the content view is set.
     */
    public void setAppTheme(int theme) {
        setTheme(theme);
    }
}
