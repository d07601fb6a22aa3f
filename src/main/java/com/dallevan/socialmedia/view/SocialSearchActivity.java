/*
 * An Android screen that searches posts and shows the results in a vertical feed list, asking for
 * further pages as the user scrolls to the end. Each typed or submitted query resets paging and
 * clears the list, then asks the presenter for page one. The presenter answers through
 * getFeedResponse, which skips answers whose request URL does not match the last query and page,
 * then appends items or marks the last page. The scroll listener, fetchSearchResults and the
 * callbacks share currentPage, isLoading and isLastPage, so a further page is asked only while no
 * request is pending. A post id passed in the starting intent is searched at once, and the players
 * of visible items are paused on each request, on back press and on destroy.
 */
package com.dallevan.socialmedia.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.feedsAdapter.FeedDataAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import retrofit2.Response;

public class SocialSearchActivity extends AppCompatActivity implements ISocialMediaView {
    SearchView searchView;
    RecyclerView search_recycler;
    FeedDataAdapter feedDataAdapter;
    ArrayList<FResponse> responses;
    ImageView back_button;
    ISocialMediaPresenter iSocialMediaPresenter;
    ProgressBar searchProgress;
    ConstraintLayout emptyLayout;
    /**
     * Filled from the "post_id" intent extra, which is null when the extra is absent, so onCreate
     * checks for null before searching with it.
     */
    private String receivedPostID = "";
    /**
     * One-based page of the latest request: raised by the scroll listener before asking, reset to
     * 1 on every new query, and lowered again by onApiFailure when a request fails.
     */
    private int currentPage = 1;
    /**
     * True from fetchSearchResults until a matching answer or a failure arrives; while it is set,
     * the scroll listener asks for no further page.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back empty or null, and cleared on every new query.
     */
    private boolean isLastPage = false;
    /**
     * Read from the "comment" intent extra (default 0) and handed to the adapter; both query
     * listeners set the adapter's value back to 0.
     */
    private int is_comment = 0;
    /** The query of the last request, until its answer is shown. */
    private String askedQuery;
    /** The query that the shown results belong to, used when asking for further pages. */
    private String currentQuery = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so that the inflated views pick it up.
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
        setContentView(R.layout.activity_social_search);
        Intent intent = getIntent();
        searchView = findViewById(R.id.search_view);
        search_recycler = findViewById(R.id.social_search_recycler);
        back_button = findViewById(R.id.title_bar_back);
        emptyLayout = findViewById(R.id.empty_search_view);
        responses = new ArrayList<>();
        iSocialMediaPresenter= new ISocialMediaPresenter(this);
        changeSearchViewTextColor(searchView);
        removeSearchIcon();
        if (Utils.isDarkThemeEnabled()) {
            searchView.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_color_dark));
        } else {
            searchView.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_color));
        }
        // Expands the search view so the text field is open for typing without tapping the icon
        // first.
        searchView.onActionViewExpanded();
        searchView.setQuery("", false);
        searchView.setQueryHint("Search the post");
        searchView.setIconifiedByDefault(false);
        searchView.setIconified(false);
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        receivedPostID = intent.getStringExtra("post_id");
        is_comment=intent.getIntExtra("comment",0);

        // responses was assigned just above, so this block always runs and the adapter and scroll
        // listener are always set.
        if(responses!=null){
            Log.d("check_notify", "onCreate: response is not null");
            search_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            feedDataAdapter = new FeedDataAdapter(this, this, responses, this,getSupportFragmentManager(),1,is_comment);
            search_recycler.setAdapter(feedDataAdapter);
            search_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) search_recycler.getLayoutManager();
                    if (layoutManager != null) {
                        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        // The next page is asked only when the last row is fully visible. With 10
                        // items, position 9 in full view asks for page 2. An empty list gives size
                        // - 1 = -1, which is also what the layout manager returns when no row is
                        // fully visible; the size > 1 check keeps that case from asking.
                        if (lastVisibleItemPosition == responses.size() - 1) {
                            if (responses.size() > 1) {
                                if (!isLoading && !isLastPage) {
                                    // The page is raised before the request; onApiFailure lowers
                                    // it again if the request fails.
                                    currentPage++;
                                    // Load more data
                                    fetchSearchResults(currentQuery, currentPage);
                                }
                            }
                        }
                    }
                }
            });
        }

        // The passed post id is used as the search text for the first page.
        if (receivedPostID != null && !receivedPostID.isEmpty()) {
            Log.d("check_notify", "onCreate: intent is not null ");
            fetchSearchResults(receivedPostID, 1);
        }
        //Back Button Clicks
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //Search View Input Listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query starts over from page 1 with paging reopened and the list
                // emptied.
                currentPage = 1;
                isLastPage = false;
                responses.clear();
                feedDataAdapter.addItems(responses);
                Log.d("check_notify", "onQueryTextSubmit: ");
                feedDataAdapter.updateIsComment(0);
                fetchSearchResults(query, currentPage);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke starts a new search, so typing "ab" asks for "a" and then for
                // "ab"; getFeedResponse drops the "a" answer if it arrives after "ab" was asked.
                currentPage = 1;
                isLastPage = false;
                feedDataAdapter.updateIsComment(0);
                responses.clear();
                feedDataAdapter.addItems(responses);
                Log.d("check_notify", "onQueryTextSubmit: ");
                fetchSearchResults(newText, currentPage);
                return true;
            }
        });

    }

    //API Calling
    private void fetchSearchResults(String query, int page) {
        // Perform API call to fetch search results based on the given query and page
        Log.d("check_notify", "fetchSearchResults: "+query);
        // askedQuery is cleared once its answer is handled, while currentQuery stays and is used
        // by the scroll listener for later pages.
        isLoading = true;
        askedQuery = query;
        currentQuery = query;
        iSocialMediaPresenter.getSearch(this,query,page);
        // Players are paused whenever new results are requested.
        releaseAllPlayer();
    }

    //Getting API Result
    @Override
    public void getFeedResponse(Response<FeedResponse> response) {
        // Only the answer to the last request is shown, and once: answers to an earlier query or
        // page, and a second answer to the same query (asked on typing, then on submit), are dropped.
        HttpUrl asked = response == null ? null : response.raw().request().url();
        // Example: "ab" page 1 was asked, and an answer carrying q=a and page=1 arrives; the q
        // values differ, so the method returns with isLoading still true. A null response has no
        // URL and goes on to the empty case below.
        if (asked != null && !(Objects.equals(asked.queryParameter("q"), askedQuery) && String.valueOf(currentPage).equals(asked.queryParameter("page")))) {
            return;
        }
        // With askedQuery now null, a second answer to the same request fails the match above and
        // is dropped.
        askedQuery = null;
        isLoading = false;
        // A null response, a null body, or a body without a response object shows the empty view
        // and stops paging.
        if (response!=null && response.body()!=null && response.body().getResponse()!=null) {
            Log.d("check_notify", "getFeedResponse: ");
            emptyLayout.setVisibility(View.GONE);
            // Add the new items to the existing list; an empty page marks the end
            List<FResponse> resultList = response.body().getResponse().getData();
            // An empty or null page ends paging but keeps the items already shown and leaves the
            // empty view hidden.
            if(resultList == null || resultList.isEmpty()){
                isLastPage = true;
            }else {
                feedDataAdapter.addItems(resultList);
            }
        }else {
            Log.d("FeedData", "getFeedResponse: it is coming null ");
            isLastPage = true;
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int page) {

    }


    @Override
    public void onApiFailure(String message, int statusCode) {
        // The page is lowered only while a request is pending, and never below 1. If page 3 fails,
        // currentPage goes back to 2, so the next scroll to the end asks for page 3 again.
        if (isLoading) {
            isLoading = false;
            if (currentPage > 1) currentPage--;
        }
    }


    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int page) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int page) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int page) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int page) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int page) {

    }

    //Set App Theme
    public void setAppTheme(int themeResId) {
        // setTheme affects only views inflated after it, which is why onCreate calls this before
        // setContentView.
        setTheme(themeResId);
    }

    //Change Search View Text Color
    private void changeSearchViewTextColor(View view) {
        // Walks the view tree recursively and sets the hint and text colour of each TextView found
        // inside the search view; other leaf views are left unchanged.
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setHintTextColor(getResources().getColor(R.color.tab_unselected));
                textView.setTextColor(getResources().getColor(R.color.tab_unselected));
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    changeSearchViewTextColor(viewGroup.getChildAt(i));
                }
            }
        }
    }

    //Remove Search Icon Item
    void removeSearchIcon(){
        // Finds the magnifier icon by id, moves it to the end of its parent, limits it to zero
        // width and removes its drawable, so it takes no visible space in the search bar.
        ImageView searchIcon = searchView.findViewById(com.hbb20.R.id.search_mag_icon);
        ViewGroup linearLayoutSearch = (ViewGroup) searchIcon.getParent();
        linearLayoutSearch.removeView(searchIcon);
        linearLayoutSearch.addView(searchIcon);
        searchIcon.setAdjustViewBounds(true);
        searchIcon.setMaxWidth(0);
        searchIcon.setLayoutParams(new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable drawableNew = null;
        searchIcon.setImageDrawable(drawableNew);
    }

    /**
     * Visits only the rows currently attached to the RecyclerView; players of rows that have been
     * recycled off screen are not reached.
     */
    public void releaseAllPlayer(){
        if(search_recycler!=null && search_recycler.getAdapter()!=null){
            // Pause the player of every item currently attached to the list
            for (int i =0;i<search_recycler.getChildCount();i++){
                RecyclerView.ViewHolder viewHolder = search_recycler.getChildViewHolder(search_recycler.getChildAt(i));
                if(viewHolder instanceof FeedDataAdapter.YourViewHolder){
                    FeedDataAdapter.YourViewHolder yourViewHolder = (FeedDataAdapter.YourViewHolder) viewHolder;
                    if(yourViewHolder.exoPlayer!=null){
                        yourViewHolder.exoPlayer.setPlayWhenReady(false);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the players of visible rows after the activity is torn down.
        releaseAllPlayer();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Playback is paused after the default back handling has run.
        releaseAllPlayer();
    }

}
