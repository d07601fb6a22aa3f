/*
 * Runs the search screen: typing is filtered and debounced into queries, results fill a grid
 * RecyclerView from a shared list, and reaching the bottom of a NestedScrollView fetches the next
 * page. A query travels activity to SearchPresenter to SearchModel and returns through
 * onPresenterSuccess, which drops responses for text that no longer matches, appends the rest and
 * advances currentPage. currentPage, lastPage and isLoading together gate paging. Follow and
 * unfollow requests remember the video id so their success callbacks can hand it to the adapter.
 */
package com.dallevan.search.view;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.interfaces.FavouriteVideo;
import com.dallevan.model.Data;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.search.presenter.SearchAdapter;
import com.dallevan.search.presenter.SearchPresenter;
import com.dallevan.views.GridSpaceItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements ISearchView, FavouriteVideo,
        SearchAdapter.LoadMoreListener {
    RecyclerView searchRecyclerView;
    /**
     * The same list object the adapter holds; it is only cleared and appended in place, never
     * reassigned, so the adapter keeps seeing changes.
     */
    private List<Data> searchResult = new ArrayList<>();
    private SearchAdapter searchAdapter;
    View emptyView;
    ImageView noSearch;
    TextView emptyMessage;
    private SearchPresenter searchPresenter;
    /**
     * Next page to request; starts at 1 and becomes the server's current page plus one after each
     * accepted response.
     */
    private int currentPage = 1;
    SearchView searchView;
    ImageView backTitle;
    ProgressBar loader;
    NestedScrollView nestedScrollView;
    private String searchText;
    /**
     * Last page number from the latest accepted response; it is 0 before any arrives, so the check
     * currentPage <= lastPage fails and no page is fetched until a search returns.
     */
    private int lastPage;
    TextView emptySearch;
    /**
     * Latest text that passed the character filter; the debounced runnable reads it when it fires.
     */
    private String searchQuery = "";
    /**
     * True when a scroll-triggered fetch may start; cleared as one starts and set back only inside
     * the branch for a response matching the current query.
     */
    private boolean isLoading = true;
    private String languageCode;
    /**
     * Video id of the latest follow or unfollow request; the success callbacks pass this stored
     * value, not one from the response, to the adapter.
     */
    private int isFavouriteVideoId;

    @Override
    public void onPresenterSuccess(Boolean result, Response<UserResponse> response,
                                   String searchText) throws IOException {

        //only results for the current search text are shown
        if (searchText.equalsIgnoreCase(this.searchText)) {
            loader.setVisibility(View.GONE);
            UserResponse userResponse = response.body();
            User result1 = userResponse.getUserDetails();
            int totalValue = result1.getTotalValue();
            // Example: a response for page 2 of 5 sets currentPage to 3 and lastPage to 5, so the
            // next bottom scroll asks for page 3; after page 5 currentPage becomes 6 and paging
            // stops.
            currentPage = (result1.getCurrentPage() + 1);
            lastPage = result1.getLastPage();
            searchAdapter.getTotalCount(totalValue);
            // Appends rather than replaces; onSearchResult clears the list before requesting page
            // 1, so a new query starts from empty.
            searchResult.addAll(result1.getData());
            isLoading = true;
            emptySearch.setVisibility(View.GONE);
            // An empty list after appending means nothing matched, so the no-record image and
            // message are shown in place of the grid and paging restarts at 1.
            if (searchResult.isEmpty()) {
                noSearch.setImageResource(R.drawable.no_record_found);
                emptyMessage.setText(getString(R.string.no_search_videos));
                searchAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.GONE);
                currentPage = 1;
            } else if (searchText.length() < 1) {
                searchResult.clear();
                currentPage = 1;
                searchAdapter.notifyDataSetChanged();
            } else {
                emptyView.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.VISIBLE);
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFollowSuccessPresenter(String response) throws IOException {
        // Uses the id saved by favouriteOrUnfavouriteVideos, then shows the server's message
        // through Logger.showShortMessage.
        searchAdapter.addToFavourite(isFavouriteVideoId);
        searchAdapter.notifyDataSetChanged();
        Logger.showShortMessage(this, response);
    }

    @Override
    public void onUnfollowSuccessPresenter(String response) throws IOException {
        searchAdapter.removeFromFavourite(isFavouriteVideoId);
        searchAdapter.notifyDataSetChanged();
        Logger.showShortMessage(this, response);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Theme and locale are applied before super.onCreate and setContentView so the inflated
        // layout picks them up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        languageCode = Utils.loadLocale();
        Utils.changeLocale(languageCode, getApplicationContext(), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fragment);
        // Views are looked up by hand first; the listeners and adapter set up below rely on these
        // fields being filled.
        bindView();
        ButterKnife.bind(this);
        searchPresenter = new SearchPresenter(this);


        Utils.setUpUi(findViewById(R.id.parent_layout), this);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // diff is zero only when the content's bottom edge meets the viewport's bottom,
                // for example content bottom 2400, viewport height 1800 and scrollY 600.
                View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                        .getScrollY()));
                // isLoading is cleared before the request so further scroll events at the bottom
                // do not send duplicate requests for the same page.
                if (diff == 0 && currentPage <= lastPage && isLoading) {
                    isLoading = false;
                    loader.setVisibility(View.VISIBLE);
                    searchPresenter.onSearchVideoList(SearchActivity.this, searchText, currentPage);
                }
            }
        });

        changeSearchViewTextColor(searchView);

        // Reaches the SearchView's inner EditText by its id so the cursor and text colour can be
        // set on it directly.
        EditText searchEditText = searchView
                .findViewById(me.ibrahimsn.lib.R.id.search_src_text);
        searchEditText.setCursorVisible(true);
        try {
            // setTextCursorDrawable is only available from API 29, so the call is limited to those
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                searchEditText.setTextCursorDrawable(null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        if (Utils.isDarkThemeEnabled()) {
            searchEditText.setTextColor(ContextCompat.getColor(this,
                    R.color.dark_white));
        } else {

            searchEditText.setTextColor(ContextCompat.getColor(this,
                    R.color.black));
        }
        if (Utils.isDarkThemeEnabled()) {
            searchView.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.toolbar_color_dark));
        } else {
            searchView.setBackgroundColor(ContextCompat.getColor(this,
                    R.color.toolbar_color));
        }
        // Opens the field expanded and non-iconified with an empty query and plain text input,
        // ready for typing.
        searchView.onActionViewExpanded();
        searchView.setQuery("", false);
        searchView.setQueryHint(this.getResources().getString(R.string.search_videos));
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        emptySearch.setVisibility(View.GONE);
        removeSearchIcon();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // The handler, builder and runnable belong to this one listener and are shared by
            // every keystroke; the runnable reads the searchQuery field when it fires, not the
            // text current when it was posted.
            private Handler mHandler = new Handler();
            final StringBuilder sb = new StringBuilder();
            private Runnable mRunnable = new Runnable() {
                @Override
                public void run() {
                    onSearchResult(searchQuery);
                }
            };

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                boolean flag = false;
                searchChangeListener(s, sb, flag, mHandler, mRunnable);
                return false;
            }
        });

        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        // Runs last and creates the adapter that the response callbacks and onSearchResult use.
        searchResultBind();
    }

    //binding view
    private void bindView() {
        searchRecyclerView = findViewById(R.id.search_recycler);
        emptyView = findViewById(R.id.empty_layout);
        noSearch = findViewById(R.id.no_video);
        emptyMessage = findViewById(R.id.empty_message);
        searchView = findViewById(R.id.search_view);
        backTitle = findViewById(R.id.title_bar_back);
        loader = findViewById(R.id.progress_loader);
        nestedScrollView = findViewById(R.id.nest_scrollview);
        emptySearch = findViewById(R.id.empty_search_text);
    }

    //search listener for passing values to the search API, debounced by 500 ms;
    //text containing special characters is not searched
    private void searchChangeListener(String s, StringBuilder sb, boolean flag,
                                      Handler mHandler, Runnable mRunnable) {
        // Each character is tested on its own; anything other than ASCII letters, digits or
        // whitespace marks the whole text as rejected.
        for (int i = 0; i < s.length(); i++) {
            String character = Character.toString(s.charAt(i));
            Pattern pt = Pattern.compile("[^a-zA-Z0-9\\s]");
            Matcher match = pt.matcher(character);
            if (match.find()) {
                flag = true;
            } else {
                sb.append(character);
            }
        }
        // Accepted text cancels the pending search and posts a new one 500 ms later, so only the
        // last change in a burst runs: typing "cat" quickly posts three times but only the run
        // after "t" searches. Rejected text leaves any pending search as it was.
        if (!flag) {
            searchQuery = s;
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 500);
        }
    }

    //search result for the search string
    public void onSearchResult(String searchText) {
        // Blank or whitespace-only text clears the results and hides the grid and both empty views
        // instead of querying.
        if (!searchText.trim().isEmpty()) {
            this.searchText = searchText;
            searchResult.clear();
            // The list is cleared before the network check so old results disappear even when
            // offline; with a connection the request starts again at page 1.
            if (Utils.checkNetworkAndShowDialog(this)) {
                searchResult.clear();
                currentPage = 1;
                searchPresenter.onSearchVideoList(this, searchText, currentPage);
                searchAdapter.setSearchText(searchText);
                searchAdapter.notifyDataSetChanged();
            } else {
                searchAdapter.notifyDataSetChanged();
                Logger.showShortMessage(this,
                        getString(R.string.check_internet));
            }
        } else {
            searchResult.clear();
            // Guards against the adapter or views not having been created yet.
            if(searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }
            if (searchRecyclerView != null && emptyView != null) {
                searchRecyclerView.setVisibility(View.GONE);
                emptySearch.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    //pagination on load more
    @Override
    public void onLoadMore() {
        // Same page bound as the scroll listener, but without the isLoading check.
        if (currentPage <= lastPage) {
            loader.setVisibility(View.VISIBLE);
            searchPresenter.onSearchVideoList(this, searchText, currentPage);
        }
    }

    //removing the search icon.
    void removeSearchIcon() {
        // The magnifier icon is moved to the end of its parent, limited to zero width and stripped
        // of its drawable, so it takes no visible space.
        ImageView icon = searchView.findViewById(com.hbb20.R.id.search_mag_icon);
        ViewGroup vg = (ViewGroup) icon.getParent();
        vg.removeView(icon);
        vg.addView(icon);
        icon.setAdjustViewBounds(true);
        icon.setMaxWidth(0);
        icon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        icon.setImageDrawable((null));
    }

    //favourite button click for adding or removing the videos from the favourites
    @Override
    public void favouriteOrUnfavouriteVideos(int isFavouriteVideoId, boolean userFavouriteSelection) {
        // Stored before the request so the success callback knows which video it applied to; true
        // follows, false unfollows.
        this.isFavouriteVideoId = isFavouriteVideoId;
        if (userFavouriteSelection) {
            searchPresenter.followVideo(this, isFavouriteVideoId);
        } else {
            searchPresenter.unFollowVideo(this, isFavouriteVideoId);
        }
    }


    //Searchview related
    private void changeSearchViewTextColor(View view) {
        // Walks the view tree recursively and gives every TextView found, text and hint alike, the
        // unselected tab colour.
        if (view != null) {
            if (view instanceof TextView) {
                ((TextView) view).setHintTextColor(getResources().getColor(R.color.tab_unselected));
                ((TextView) view).setTextColor(getResources().getColor(R.color.tab_unselected));
                return;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
    }

    private void searchResultBind() {
        // Resets to an empty list and page 1 before building the adapter around that same list.
        if (!searchResult.isEmpty()) {
            searchResult.clear();
        }
        currentPage = 1;
        searchAdapter = new SearchAdapter(this, searchResult, searchText,
                this, languageCode);
        // The span count comes from Utils, and the grid margin dimension sets the spacing between
        // cells.
        int spanCount = Utils.setSpanCount(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                spanCount);
        int spanCountTwo = this.getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        searchRecyclerView.addItemDecoration(new GridSpaceItemDecoration
                (spanCount, spanCountTwo, true, 0));
        searchRecyclerView.setLayoutManager(gridLayoutManager);
        searchRecyclerView.setAdapter(searchAdapter);
    }

    public void setAppTheme(int resourceId) {
        setTheme(resourceId);
    }

    void onBackPress() {
        this.onBackPressed();
    }
}
