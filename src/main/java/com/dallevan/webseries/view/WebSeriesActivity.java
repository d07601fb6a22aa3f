/*
 * Shows one web series: its poster, title, description, genre, cast, publish date, seasons and a
 * paged episode list. onCreate binds the views, reads the "type" extra and asks
 * WebSeriesDetailPresenter for the detail, which returns through onWebSeriesDetailSuccess. That
 * callback fills the screen, records the paging position and first season, and starts building a
 * short share link. Picking a season or scrolling to the bottom calls onSeasonSelection, whose
 * pages arrive in onSeasonListSuccess and either replace or extend relatedList, the list the
 * episode adapter renders. mCurrentPage, mLastPage and mIsStillLoading are shared by the scroll
 * listener and the page and failure callbacks so only one scroll-triggered page request runs at a
 * time.
 */
package com.dallevan.webseries.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.HomePageData;
import com.dallevan.model.HomePageResponse;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoViewAllResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.relatedvideos.view.RelatedVideoView;
import com.dallevan.views.ExpandableTextView;
import com.dallevan.webseries.presenter.EpisodesAdapter;
import com.dallevan.webseries.presenter.WebSeriesDetailPresenter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * shows web series detail, season, list, and meta data about webseries
 *
 */
public class WebSeriesActivity extends AppCompatActivity implements
        IWebseriesDetailView, RelatedVideoView, EpisodesAdapter.IEpisodeSelectedListener {
    TextView txtTitle;
    TextView txtGenere;
    TextView txtGeneretype;
    NestedScrollView scrollView;
    TextView txtSeason;
    ExpandableTextView txtDescription;
    TextView txtPublishValue;
    TextView txtEpisode;
    TextView titlestarring;
    TextView txtStarringdesc;
    ImageView seriesImageview;
    ShimmerFrameLayout mShimmer;
    ImageView backIcon;
    ConstraintLayout rootLay;
    RecyclerView episodeRecyclerView;
    RelativeLayout shareLayout;
    /**
     * Short share link; it stays null until the Firebase request started by buildDeepLink
     * succeeds, and the share button does nothing while it is null.
     */
    Uri shortLink;
    private WebSeriesDetailPresenter webSeriesDetailPresenter;
    /**
     * Last page number reported by the latest episode page response; the scroll listener stops
     * paging once mCurrentPage passes it.
     */
    private int mLastPage;
    EpisodesAdapter episodesAdapter;
    ImageView backButton;
    //Api error view
    View noInternet;
    ImageView backInternet;
    View errorMessage;
    View emptyView;
    TextView emptyMessage;
    ProgressBar mEpisodesLoader;
    ImageView back_button;
    Button retryApi;
    Button retryButton;
    /**
     * Next page to request, set to the returned page plus one after each page response and reset
     * to 1 when a season is picked from the popup.
     */
    private int mCurrentPage;
    private boolean mIsStillLoading = false;
    /**
     * Season whose episodes are paged; it starts as the first season in the detail response and
     * changes when another one is picked.
     */
    private int webSeriesSeasonId;
    /**
     * Id of the first episode in the current list, sent with each season request; while it is
     * empty, picking a season only changes the label text.
     */
    String firstEpisodeId = "";
    private String categoryType;
    String videoTitle = "";
    /**
     * Episode list the adapter holds by reference; it is null until the detail response arrives,
     * and later pages change it in place so notifyDataSetChanged shows them.
     */
    private List<HomePageData> relatedList;
    /**
     * Seasons in response order; positions match the rows of the season popup, so a clicked row
     * index reads straight from this list.
     */
    private List<HomePageData> seasonsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, otherwise the
        // layout inflates with the style declared for the activity.
        setDarkTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_series);
        ButterKnife.bind(this);
        // The listeners attached below use these views, so bindView must run before them.
        bindView();
        Intent intent = getIntent();
        // The "type" extra is sent with the first load and with each retry, and it also goes into
        // the share link.
        categoryType = intent.getStringExtra("type");
        webSeriesDetailPresenter = new WebSeriesDetailPresenter(this);
        // The shimmer placeholder runs until onWebSeriesDetailSuccess stops and hides it.
        mShimmer.startShimmer();
        webSeriesDetailPresenter.onGetWebseriesDetail(this, categoryType);
        // Empty adapter so the RecyclerView has one before any data arrives;
        // onWebSeriesDetailSuccess installs the real one.
        EpisodesAdapter episodesAdapter = new EpisodesAdapter(this,
                new ArrayList<>(), this, false,"");
        episodeRecyclerView.setAdapter(episodesAdapter);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child holds the scrolled content, and diff is how far its bottom lies
                // below the visible area. For example, a content bottom of 2400, a view height of
                // 800 and scrollY 1600 give diff 0, which means the end was reached.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                // mCurrentPage is the next page to fetch. With lastPage 3, fetching stops once
                // page 3 has loaded and mCurrentPage becomes 4. mIsStillLoading blocks repeat
                // requests until onSeasonListSuccess or a failure callback clears it.
                if (diff == 0 && mCurrentPage <= mLastPage && !mIsStillLoading) {
                    mIsStillLoading = true;
                    mEpisodesLoader.setVisibility(View.VISIBLE);
                    // Asks for the next page of the current season; the result lands in
                    // onSeasonListSuccess, which advances mCurrentPage.
                    webSeriesDetailPresenter.onSeasonSelection(WebSeriesActivity.this,
                            firstEpisodeId,
                            String.valueOf(webSeriesSeasonId), mCurrentPage);
                }
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shortLink != null) {
                    Utils.shareIntent(shortLink.toString(), videoTitle, WebSeriesActivity.this);
                }
            }
        });
        txtSeason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the season picker; once the label is set unclickable for a single season,
                // taps no longer reach this listener.
                onSeasonChanged();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick();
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
        episodeRecyclerView = findViewById(R.id.episode_recyclerView);
        txtTitle = findViewById(R.id.txt_title);
        txtGenere = findViewById(R.id.txt_genere);
        txtGeneretype = findViewById(R.id.txt_genere_type);
        scrollView = findViewById(R.id.scroll_view);
        txtSeason = findViewById(R.id.season);
        txtDescription = findViewById(R.id.title_description);
        txtStarringdesc = findViewById(R.id.desc_starring);
        shareLayout = findViewById(R.id.share_layout);
        txtPublishValue = findViewById(R.id.publish_value);
        txtEpisode = findViewById(R.id.episode_txt);
        titlestarring = findViewById(R.id.title_starring);
        seriesImageview = findViewById(R.id.series_imageview);
        mShimmer = findViewById(R.id.shimmer);
        backIcon = findViewById(R.id.title_bar_back);
        backButton = findViewById(R.id.emptytitle_bar_back);
        rootLay = findViewById(R.id.root_Lay);
        noInternet = findViewById(R.id.no_internet_view);
        backInternet = findViewById(R.id.back_internet);
        errorMessage = findViewById(R.id.error_message);
        mEpisodesLoader = findViewById(R.id.progress_loader);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        back_button = findViewById(R.id.back_button);
        retryApi = findViewById(R.id.button_retry);
        retryButton = findViewById(R.id.retry_button);
    }
    private void setDarkTheme() {
        if (Utils.isDarkThemeEnabled()) {
            setAppTheme(R.style.AppThemeDark);
        } else {
            setAppTheme(R.style.AppTheme);
        }
    }
    public void setAppTheme(int style) {
        setTheme(style);
    }
    public void buildDeepLink(final Uri deepLink, final Activity activity, String videoString, String videoTitle, String videoDescription) {
        // The domain comes from resources, so each build flavor can point at its own link host.
        final String dynamicLinksDomain = activity.getString(R.string.dynamic_links_domain);
        // Wraps deepLink in a long Dynamic Link with Android, iOS and social preview parameters,
        // which the second request below shortens.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(deepLink)
                .setDynamicLinkDomain(dynamicLinksDomain)
                // Open links on Android
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.dallevan").build())
                // Open links with the iOS app
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder(activity.getString(R.string.ios_bundle))
                                .setAppStoreId(activity.getString(R.string.ios_store_id))
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(videoTitle)
                                .setImageUrl(Uri.parse(videoString))
                                .setDescription(videoDescription)
                                .build())
                .buildDynamicLink();
        // Shortening runs asynchronously and only a successful task sets shortLink; a failure
        // leaves the previous value, so sharing stays off until a link exists.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            shortLink = task.getResult().getShortLink();
                        }
                    }
                });
    }
    void onSeasonChanged() {
        if (Utils.checkNetConnection(this)) {
            // Titles are copied in list order, so a popup row position is also the index into
            // seasonsList.
            String[] seasons = new String[seasonsList.size()];
            for (int i = 0; i < seasonsList.size(); i++) {
                seasons[i] = seasonsList.get(i).getTitle();
            }
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.popup_menu_season, R.id.details, seasons);
            final ListPopupWindow popup = new ListPopupWindow(this);
            // The popup width fits the widest title rather than the anchor's width.
            popup.setContentWidth(Utils.measureContentWidth(adapter, this));
            // A 0 dp offset places the popup directly below the season label.
            float offsetDP = 0;
            float offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offsetDP, getResources().getDisplayMetrics());
            popup.setAdapter(adapter);
            popup.setVerticalOffset((int) offsetPx);
            popup.setAnchorView(txtSeason);
            popup.setModal(true);
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) findViewById(R.id.season)).setText(seasonsList.get(position).getTitle());
                    // A loaded episode id is needed before a season can be requested. mCurrentPage
                    // goes back to 1 so onSeasonListSuccess replaces the list instead of appending
                    // to it.
                    if (!firstEpisodeId.isEmpty()) {
                        mCurrentPage = 1;
                        // Stored so later scroll paging continues in the newly chosen season.
                        webSeriesSeasonId = seasonsList.get(position).getId();
                        webSeriesDetailPresenter.onSeasonSelection(WebSeriesActivity.this, firstEpisodeId,
                                String.valueOf(seasonsList.get(position).getId()), mCurrentPage);
                    }
                    popup.dismiss();
                }
            });
            popup.show();
        } else {
            // Without a connection the popup is not shown and only a message appears.
            Logger.showLongMessage(this, getString(R.string.check_internet));
        }
    }
    @Override
    public void onWebSeriesDetailSuccess(Response<UserResponse> response) {
        mShimmer.stopShimmer();
        mShimmer.setVisibility(View.GONE);
        rootLay.setVisibility(View.VISIBLE);
        // Assumes a non-null body; this callback is only reached on a successful response.
        User user = response.body().getUserDetails();
        relatedList = new ArrayList<>();
        relatedList = user.getRelated().getData();
        // With no episodes, none of the detail fields are filled; the empty view and its back
        // button are shown instead.
        if (!relatedList.isEmpty()) {
            videoTitle = user.getWebseriesInfo().getWebseriesDetail().getTitle();
            txtTitle.setText(videoTitle);
            txtDescription.setText(user.getWebseriesInfo().getWebseriesDetail().getDescription());
            txtEpisode.setText(getString(R.string.season_episode_text, user.getRelated().getTotal()));
            // Paging resumes after the returned page: a current page of 1 with a last page of 3
            // leaves pages 2 and 3 for the scroll listener.
            mCurrentPage = user.getRelated().getCurrentPage() + 1;
            mLastPage = user.getRelated().getLastPage();
            // Any exception from the genre chain, such as missing genre data, hides the genre
            // label instead of stopping the rest of the screen.
            try {
                txtGeneretype.setText(user.getWebseriesInfo().getWebseriesDetail().getGenreData().getName());
            } catch (Exception exception) {
                txtGeneretype.setVisibility(View.GONE);
                Logger.logError(exception);
            }
            txtStarringdesc.setText(user.getWebseriesInfo().getWebseriesDetail().getStarring());
            // The starring title and value are hidden together when the cast text is empty.
            if (txtStarringdesc.getText().toString().isEmpty()) {
                txtStarringdesc.setVisibility(View.GONE);
                titlestarring.setVisibility(View.GONE);
            } else {
                txtStarringdesc.setVisibility(View.VISIBLE);
                titlestarring.setVisibility(View.VISIBLE);
            }
            String dateStr = user.getWebseriesInfo().getWebseriesDetail().getCreatedAt();
            // The server format yyyy-MM-dd HH:mm:ss is shown as MMM dd, yyyy with English month
            // names. An unparseable string is logged and leaves the label unchanged.
            if (dateStr != null) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                Date date = null;
                try {
                    date = df.parse(dateStr);
                    String newstring = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).format(date);
                    txtPublishValue.setText(newstring);
                } catch (ParseException e) {
                    Logger.logError(e);
                }
            }
            // The adapter keeps relatedList itself, so later in-place changes show after
            // notifyDataSetChanged.
            episodesAdapter = new EpisodesAdapter(this, relatedList, this, false,"");
            episodeRecyclerView.setAdapter(episodesAdapter);
            Utils.glideLoadImage(getApplicationContext(),
                    user.getWebseriesInfo().getWebseriesDetail().getPosterImage(), seriesImageview);
            if (!user.getSeasons().isEmpty()) {
                txtSeason.setVisibility(View.VISIBLE);
                // Clearing first keeps repeated detail loads, such as after a retry, from doubling
                // the season list.
                if (!seasonsList.isEmpty()) {
                    seasonsList.clear();
                }
                // With a single season the label is made unclickable, so the popup cannot open.
                if (user.getSeasons().size() == 1) {
                    txtSeason.setClickable(false);
                } else {
                    txtSeason.setClickable(true);
                }
                seasonsList.addAll(user.getSeasons());
                // The first season becomes the one the scroll listener pages and the one shown on
                // the label.
                webSeriesSeasonId = seasonsList.get(0).getId();
                txtSeason.setText(seasonsList.get(0).getTitle());
            }
            if (!relatedList.isEmpty()) {
                txtEpisode.setVisibility(View.VISIBLE);
                // This id must be set before any season request can be sent from the popup.
                firstEpisodeId = String.valueOf(relatedList.get(0).getId());
            } else {
                txtEpisode.setVisibility(View.GONE);
            }
            Uri deepLink = Utils.createWebSeriesShareUri(categoryType, user.getWebseriesInfo().getWebseriesDetail().getSlug(),
                    WebSeriesActivity.this);
            // An empty image string and fixed description text go into the social preview; only
            // the title comes from the series.
            buildDeepLink(deepLink, WebSeriesActivity.this, "",
                    videoTitle, "Description");
        } else {
            emptyView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }
    }

    void onBackPress() {
        onBackPressed();
    }
    void backClick() {
        supportFinishAfterTransition();
    }
    /**
     * Handles one page of season episodes, whether it came from a season pick or from scroll
     * paging. Page 1 clears relatedList and installs a new adapter, while later pages are appended
     * and the existing adapter is notified.
     */
    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {
        mIsStillLoading = false;
        mEpisodesLoader.setVisibility(View.GONE);
        User user = response.body().getUserDetails();
        if (user.getSeasonRelateds().getCurrentPage() == 1) {
            // A season change starts at page 1, so the previous season's episodes are dropped
            // here.
            relatedList.clear();
        }
        relatedList.addAll(user.getSeasonRelateds().getData());
        if (!relatedList.isEmpty()) {
            txtEpisode.setVisibility(View.VISIBLE);
        } else {
            txtEpisode.setVisibility(View.GONE);
        }
        if (!relatedList.isEmpty()) {
            // Refreshed so the next season pick sends an id from the list now on screen.
            firstEpisodeId = String.valueOf(relatedList.get(0).getId());
        }
        // Paging state follows the response, so the scroll listener next asks for the page after
        // this one.
        mCurrentPage = user.getSeasonRelateds().getCurrentPage() + 1;
        mLastPage = user.getSeasonRelateds().getLastPage();
        txtEpisode.setText(getString(R.string.season_episode_text, user.getSeasonRelateds()
                .getTotal()));
        if (user.getSeasonRelateds().getCurrentPage() == 1) {
            episodesAdapter = new EpisodesAdapter(this, relatedList, this, false,"");
            episodeRecyclerView.setAdapter(episodesAdapter);
        } else {
            episodesAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Hides the offline view and reloads the whole detail, not only the page that failed.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        backInternet.setVisibility(View.GONE);
        webSeriesDetailPresenter.onGetWebseriesDetail(WebSeriesActivity.this, categoryType);
    }
    /**
     * Hides the API error view and reloads the whole detail from the start.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        backIcon.setVisibility(View.GONE);
        webSeriesDetailPresenter.onGetWebseriesDetail(WebSeriesActivity.this, categoryType);
    }
    @Override
    public void onInternetFailure(String error) {
        // Clearing the flag lets a later scroll request the failed page again.
        mIsStillLoading = false;
        mEpisodesLoader.setVisibility(View.GONE);
        noInternet.setVisibility(View.VISIBLE);
        backInternet.setVisibility(View.VISIBLE);
    }
    @Override
    public void onApiFailure(String error, int responseCode) {
        mIsStillLoading = false;
        mEpisodesLoader.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        backIcon.setVisibility(View.VISIBLE);
        if (responseCode == 404) {
            Toast toast = Toast.makeText(this, R.string.redirect_home_page, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("refreshApi",true);
                setResult(RESULT_OK, intent);
                WebSeriesActivity.this.startActivity(intent);
                finish();
            }, 3000);
        }
    }
    @Override
    public void onWebSeriesCategorySuccess(Response<UserResponse> response, String type) {

    }
    @Override
    public void onLoadMoreCategorySuccess(Response<UserResponse> response, String mCategoryType) {

    }
    /**
     * Opens DetailPageActivity for the tapped episode. The id goes in once as a number under a
     * resource-named key and once as text under "video_id", together with the stream URL and
     * poster.
     */
    @Override
    public void onEpisodeSelected(HomePageData selectedData, boolean isLocked, String from) {
        // A null selection does nothing.
        if (selectedData != null) {
            Intent episodeIntent = new Intent(this, DetailPageActivity.class);
            episodeIntent.putExtra(getString(R.string.video_id), selectedData.getId());
            episodeIntent.putExtra("url", selectedData.getHlsPlaylistUrl());
            episodeIntent.putExtra(getString(R.string.bitmap_images), selectedData.getPosterImage());
            episodeIntent.putExtra("video_id", String.valueOf(selectedData.getId()));
            startActivity(episodeIntent);
        }
    }
    @Override
    public void onFollowSuccessPresenter(String message) throws IOException {

    }

    @Override
    public void onUnfollowSuccessPresenter(String message) throws IOException {

    }
    /**
     * Handles load-more results from the related-video presenter path. When isLoadMore is true, it
     * appends the page to relatedList (clearing it first if mCurrentPage was 1), takes paging from
     * the response and refreshes the current adapter. Otherwise it only clears the loading flag.
     */
    @Override
    public void onPresenterSuccess(Boolean isLoadMore, Response<VideoViewAllResponse> response)
            throws IOException {

        mIsStillLoading = false;

        HomePageResponse userInfo = response.body().getUserDetails();

        if (isLoadMore) {

            // Clear views if we are first page
            if (mCurrentPage == 1) {
                relatedList.clear();
            }

            // Update pagination settings
            mCurrentPage = userInfo.getCurrentPage() + 1;
            mLastPage = userInfo.getLastPage();

            // Add new videos to the end of the list
            relatedList.addAll(userInfo.getData());
            episodesAdapter.notifyDataSetChanged();

        }
    }
}
