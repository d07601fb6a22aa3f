/*
 * Shows an audio home screen, filling it from the level-2 response that the presenter delivers for
 * the category id found under the "type" argument. onViewCreated binds the views, creates the
 * presenter and sends the first request. getLevel2Response then rebuilds two parallel category
 * lists and sets up four recyclers: new releases, by-singer, by-book and the category list. When
 * the fragment is shown again, onHiddenChanged sends the request again and may first draw the same
 * sections from a JSON response kept in preferences. Item clicks open SeeAllActivity, and a player
 * can be hosted as a child fragment.
 */
package com.dallevan.audiohome.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavio.PlayerFragment;
import com.google.gson.Gson;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.audiohome.presenter.AlbumViewAdapter;
import com.dallevan.audiohome.presenter.AudioRecyclerAdapter;
import com.dallevan.audiohome.presenter.ByBookListAdapter;
import com.dallevan.audiohome.presenter.BySingerListAdapter;
import com.dallevan.audiohome.presenter.IAudioHomePresenter;
import com.dallevan.audiohome.presenter.NewReleaseAdapter;
import com.dallevan.home.model.HomeCategoryInfo;
import com.dallevan.home.view.SeeAllActivity;
import com.dallevan.model.AudioCategory;
import com.dallevan.model.AudioFilterContent;
import com.dallevan.model.AudioMainCategory;
import com.dallevan.model.ByBook;
import com.dallevan.model.BySinger;
import com.dallevan.model.Example;
import com.dallevan.model.HomePageData;
import com.dallevan.model.Song;
import com.dallevan.model.UserResponse;
import com.dallevan.navigationdrawer.view.MainActivity;
import com.dallevan.views.LoadingProgressDialog;
import com.dallevan.views.TypefaceTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.ibrahimsn.lib.SmoothBottomBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the view for IAudioHomePresenter and as the click listener for the album, book and
 * singer adapters, so those adapters call back into this fragment for navigation.
 */
public class AudioHomeFragment extends Fragment implements IAudioHomeView,
        PlayerFragment.SeekPercentageUpddateListener, AlbumViewAdapter.ClickListener, ByBookListAdapter.RecyclerClickListener, BySingerListAdapter.RecyclerClickListener {

    private SmoothBottomBar bottomBarLayout;
    private RelativeLayout toolbarLayout;
    private IAudioHomePresenter audioHomePresenter;
    private Locale myLocale;
    /**
     * Holds one row list for each section of the category recycler. Index i here lines up with
     * index i in homeCategoryInfoList, and both lists are replaced together on every rebuild.
     */
    private List<List> homeCategoryModels = new ArrayList<>();
    /**
     * Holds the title and id for each row in homeCategoryModels. It is passed to
     * AudioRecyclerAdapter alongside that list, so the two must always have the same length and
     * order.
     */
    private List<HomeCategoryInfo> homeCategoryInfoList = new ArrayList<>();
    private LoadingProgressDialog loadingProgressDialog;
    private boolean isFullScreen;
    /**
     * Keeps the last fragment given to addFragment so that removePlayer can remove that same
     * instance.
     */
    private Fragment playerFrag;
    /**
     * Holds the profile status copied from the authProfile response before it is written to
     * preferences.
     */
    private int ProfileStatus;
    /**
     * Starts at 23, the same fallback used each time the "type" argument is read, so a missing
     * argument and a missing key both lead to category 23.
     */
    int categoryId = 23;
    /**
     * Nothing in this class changes this value, so the "new adapter" branch of the new-release
     * section is the one that runs.
     */
    private int currentPage = 1;
    NewReleaseAdapter newReleaseAdapter;
    AudioRecyclerAdapter audioCategoryAdapter;
    FrameLayout rootLayout;
    TextView isPremium;
    RecyclerView liveVideosRecycler, upcomingVideos,bookRecycler,singerRecycler;
    NestedScrollView parentLayout;
    TextView bookTitleTextView,singerTitleTextView;
    TypefaceTextView title_tv;
    RelativeLayout liveNowRelativeLayout,bookTitleRelativeLayout,singerTitleRelativeLayout;
    View noInternet;
    Button retryButton, retryApi;
    View errorMessage;
    SwipeRefreshLayout swipeLive;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    List<Song> dataList;
    ByBookListAdapter bookListAdapter;
    BySingerListAdapter singerListAdapter;
    /**
     * Locks the activity to portrait and reads the category id before any view exists. It also
     * starts authProfile, which needs only the activity, not the bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("type",23);
        }
        // Runs before onViewCreated, so its callbacks may arrive before loadingProgressDialog has
        // been created.
        authProfile();
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment. Hiding only runs the cache
     * step. Showing first reloads the category from the arguments and asks the presenter again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                categoryId = arguments.getInt("type",23);
            }
            // A category id of 0 skips the network request. The cached render below still runs.
            if(categoryId != 0)
                audioHomePresenter.getLevel2Api(getContext(),0,categoryId);
        }
        // Reads the installed version code, which decides whether the cached home response may be
        // reused.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached if the app cannot find its own package name, so the lookup failure is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
        if (packageInfo != null) {
        // A version code that differs from the stored one is saved, and the cache is not used this
        // time. For example, the stored default is 0, so the first call after an install stores
        // the code and skips the cache. The cache is used on later calls.
        if (packageInfo.versionCode != AppController.getIntegerPreferences("AudioVersionCode", 0)) {
            AppController.storeIntegerPreference("AudioVersionCode", packageInfo.versionCode);
        } else {
            // An empty default string makes Gson return null, and the null check below then skips
            // the whole rebuild.
            String sharedString = AppController.getStringPreference("audioHomePageResponse", "");
            Gson gson = new Gson();
            UserResponse userResponse = gson.fromJson(sharedString, UserResponse.class);
            if (userResponse != null) {
                try {
                    // Stops any running pull-to-refresh spinner, because the screen is about to be
                    // drawn from cached data.
                    swipeLive.setRefreshing(false);

                    // Starts fresh lists so that rows from an earlier render are not added twice.
                    homeCategoryModels = new ArrayList<>();
                    homeCategoryInfoList = new ArrayList<>();

                    // The first audio category gives one row built from its radio_category. Its
                    // type number is turned into a string by joining it with an empty string.
                    if(userResponse.getUserDetails()!= null && userResponse.getUserDetails().getAudioCategories()!=null && userResponse.getUserDetails().getAudioCategories().size() >= 1){
                        HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(0, 0,
                                0, userResponse.getUserDetails().getAudioCategories().get(0).getCategory_name(),
                                "", "" + userResponse.getUserDetails().getAudioCategories().get(0).getType());
                        homeCategoryInfoList.add(homeCategoryInfo);
                        homeCategoryModels.add(userResponse.getUserDetails().getAudioCategories().get(0).getRadio_category());
                    }

                    // The second audio category gives one row for each of its main categories,
                    // titled by that entry. For example, 2 categories where the second has 3 main
                    // categories produce 1 + 3 = 4 rows in both lists.
                    if(userResponse.getUserDetails()!= null && userResponse.getUserDetails().getAudioCategories()!=null && userResponse.getUserDetails().getAudioCategories().size() > 1){
                        for(int i=0 ; i<userResponse.getUserDetails().getAudioCategories().get(1).getAudio_main_category().size() ; i++){
                            HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(0, 0,
                                    0, userResponse.getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getTitle(),
                                    "", "" + userResponse.getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getId());
                            homeCategoryInfoList.add(homeCategoryInfo);
                            homeCategoryModels.add(userResponse.getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getChild_category());
                        }
                    }

                    // The new-release strip and its header appear only when the song list has at
                    // least one song. Otherwise they keep their current visibility.
                    if (userResponse != null && userResponse.getUserDetails() != null && userResponse.getUserDetails().getNewRelease()!=null && userResponse.getUserDetails().getNewRelease().getSongList().size() > 0) {
                        liveNowRelativeLayout.setVisibility(View.VISIBLE);
                        liveVideosRecycler.setVisibility(View.VISIBLE);
                        title_tv.setText(userResponse.getUserDetails().getNewRelease().getCategoryName());
                        // Builds a horizontal list here with nested scrolling turned off.
                        // getLevel2Response sets the same recycler to nested scrolling on.
                        if (currentPage == 1) {
                            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                            newReleaseAdapter = new NewReleaseAdapter(getActivity(), userResponse.getUserDetails().getNewRelease().getSongList(),"");
                            liveVideosRecycler.setLayoutManager(linearLayoutManager);
                            liveVideosRecycler.setHasFixedSize(true);
                            liveVideosRecycler.setNestedScrollingEnabled(false);
                            liveVideosRecycler.setAdapter(newReleaseAdapter);
                        } else {
                            newReleaseAdapter.notifyDataSetChanged();
                        }
                    }


                    // The first filter-content entry fills the singer section. With no entries,
                    // the singer header is hidden.
                    if(userResponse!=null && userResponse.getUserDetails() != null && userResponse.getUserDetails().getAudio_filter_contents()!=null && userResponse.getUserDetails().getAudio_filter_contents().size()>0){
                        singerTitleRelativeLayout.setVisibility(View.VISIBLE);
                        singerTitleTextView.setText(userResponse.getUserDetails().getAudio_filter_contents().get(0).getCategory_name());
                        linearLayoutManager = new LinearLayoutManager(getContext());
                        // A one-column grid places items the same way a vertical list does. The
                        // LinearLayoutManager created just before it is replaced again further
                        // down.
                        gridLayoutManager = new GridLayoutManager(getContext(), 1);
                        singerListAdapter = new BySingerListAdapter(getActivity(),userResponse.getUserDetails().getAudio_filter_contents().get(0).getBy_singer(),AudioHomeFragment.this);
                        singerRecycler.setLayoutManager(gridLayoutManager);
                        singerRecycler.setHasFixedSize(true);
                        singerRecycler.setAdapter(singerListAdapter);
                    }else{
                        singerTitleRelativeLayout.setVisibility(View.GONE);
                    }

                    // The by-book section needs a second filter-content entry. A response with
                    // exactly one entry shows singers but hides books.
                    if(userResponse!=null && userResponse.getUserDetails() != null && userResponse.getUserDetails().getAudio_filter_contents()!=null && userResponse.getUserDetails().getAudio_filter_contents().size()>1){
                        bookTitleRelativeLayout.setVisibility(View.VISIBLE);
                        bookTitleTextView.setText(userResponse.getUserDetails().getAudio_filter_contents().get(1).getCategory_name());
                        linearLayoutManager = new LinearLayoutManager(getContext());
                        gridLayoutManager = new GridLayoutManager(getContext(), 1);
                        bookListAdapter = new ByBookListAdapter(getActivity(),userResponse.getUserDetails().getAudio_filter_contents().get(1).getBy_book(),AudioHomeFragment.this);
                        bookRecycler.setLayoutManager(gridLayoutManager);
                        bookRecycler.setHasFixedSize(true);
                        bookRecycler.setAdapter(bookListAdapter);
                    }else{
                        bookTitleRelativeLayout.setVisibility(View.GONE);
                    }

                    // The category recycler is rebuilt every time from the lists filled above,
                    // with its nested scrolling off so that the outer NestedScrollView does the
                    // scrolling.
                    linearLayoutManager = new LinearLayoutManager(getContext());
                    audioCategoryAdapter = new AudioRecyclerAdapter(getActivity(), homeCategoryModels, homeCategoryInfoList, AudioHomeFragment.this);
                    upcomingVideos.setLayoutManager(linearLayoutManager);
                    upcomingVideos.setHasFixedSize(true);
                    upcomingVideos.setNestedScrollingEnabled(false);
                    upcomingVideos.setAdapter(audioCategoryAdapter);
                } catch (Exception e) {
                    try {
                        if (getActivity() != null) {
                            Logger.logError(e);
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e1) {
                        Logger.logError(e1);
                    }
                }
            }
        }
        }

    }

    /**
     * Picks the dark or light theme by wrapping the inflater in a ContextThemeWrapper, so the same
     * layout takes its styles from that theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("type",23);
        }
        if (Utils.isDarkThemeEnabled()) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            return inflater.inflate(R.layout.fragment_audio_home, container, false);
        } else {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
            return inflater.inflate(R.layout.fragment_audio_home, container, false);
        }
    }

    /**
     * Wires up the screen in a set order: views first, then the presenter and dialog, then the
     * first request. Presenter callbacks use the bound views and the dialog.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Allows portrait turned either way, replacing the fixed portrait set in onCreate.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        bindView(view);
        // The presenter keeps this fragment as its view and reports back through getLevel2Response
        // or onApiFailure.
        audioHomePresenter = new IAudioHomePresenter(AudioHomeFragment.this);
        loadingProgressDialog = new LoadingProgressDialog(getActivity(), R.style.DialogThemeProgress, true);
        // The first request is only sent when arguments exist. A fragment built without arguments
        // stays empty until a refresh or a retry.
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getInt("type",23);
            audioHomePresenter.getLevel2Api(getContext(),0,categoryId);
        }
        // Pull-to-refresh asks again for the same categoryId. The spinner is stopped in
        // getLevel2Response or onApiFailure.
        swipeLive.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                audioHomePresenter.getLevel2Api(getContext(),0,categoryId);
            }
        });

        // Retry from the error panel: hides the panel and sends the request again.
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });

        // Retry from the no-internet panel: hides the panel and sends the request again.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryInternet();
            }
        });

        // Lets the book list, which sits inside parentLayout, take over a vertical drag from the
        // outer scroll view.
        bookRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float startY = 0;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    // Each new touch records its start and lets the parent intercept again, so a
                    // block left from an earlier gesture does not carry over.
                    case MotionEvent.ACTION_DOWN:
                        startY = e.getY();
                        parentLayout.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once the vertical drag passes 10px, keep the parent from intercepting it
                        if (Math.abs(e.getY() - startY) > 10) {
                            parentLayout.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    // The block is lifted when the gesture ends or is cancelled, so the outer
                    // scroll view works normally for the next touch.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        parentLayout.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false never claims the gesture, so the RecyclerView still scrolls and
                // clicks as usual.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Same drag handling as the book list, applied to the singer list, with its own start
        // position.
        singerRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float startY = 0;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = e.getY();
                        parentLayout.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Once the vertical drag passes 10px, keep the parent from intercepting it
                        if (Math.abs(e.getY() - startY) > 10) {
                            parentLayout.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        parentLayout.requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }
    /**
     * Must run before any presenter callback, because every render and error path uses these
     * fields.
     */
    private void bindView(View view) {
        liveVideosRecycler = view.findViewById(R.id.live_videos_recycler_audio);
        upcomingVideos = view.findViewById(R.id.audio_category_rv);
        bookRecycler = view.findViewById(R.id.book_recycler);
        singerRecycler = view.findViewById(R.id.singer_recycler);
        parentLayout = view.findViewById(R.id.parent_layout_live_audio);
        title_tv = view.findViewById(R.id.title_audio_tv);
        liveNowRelativeLayout = view.findViewById(R.id.live_now);
        bookTitleRelativeLayout = view.findViewById(R.id.book_title_rl);
        singerTitleRelativeLayout = view.findViewById(R.id.singer_title_rl);

        bookTitleTextView = view.findViewById(R.id.book_title_tv);
        singerTitleTextView = view.findViewById(R.id.singer_title_tv);

        noInternet = view.findViewById(R.id.no_internet_view);
        errorMessage = view.findViewById(R.id.error_message);
        swipeLive = view.findViewById(R.id.swipe_live_audio_fragment);
        retryButton = view.findViewById(R.id.retry_button);
        retryApi = view.findViewById(R.id.button_retry);
        isPremium = view.findViewById(R.id.premium_text);
    }

    private void setPosterImage(HomePageData response) {
        if (response.getIsPremium() == 1) {
            isPremium.setVisibility(View.VISIBLE);
        } else {
            isPremium.setVisibility(View.GONE);
        }
    }

    /**
     * Called from the no-internet panel's button. It asks again with the current categoryId.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        audioHomePresenter.getLevel2Api(getContext(),0,categoryId);
    }

    /**
     * Called from the error panel's button, which onApiFailure makes visible.
     */
    public void retryApi(){
        errorMessage.setVisibility(View.GONE);
        audioHomePresenter.getLevel2Api(getContext(),0,categoryId);
    }

    /**
     * The toolbar and bottom bar are kept on the new instance only.
     */
    public static Fragment newInstance(RelativeLayout toolbar, SmoothBottomBar bottomBar) {
        AudioHomeFragment fragment = new AudioHomeFragment();
        fragment.toolbarLayout = toolbar;
        fragment.bottomBarLayout = bottomBar;
        return fragment;
    }

    /**
     * Shows the given fragment in the R.id.transaction container of this fragment's child manager,
     * with a fade. It is added to the back stack so that back navigation or removePlayer can undo
     * it.
     */
    public void addFragment(Fragment fragment) {
        playerFrag = fragment;
        getChildFragmentManager().beginTransaction().replace(R.id.transaction, fragment, getResources().getString(R.string.fragment)).setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();

    }


    /**
     * Does nothing unless addFragment has run at least once.
     */
    public void removePlayer() {
        if (playerFrag != null) {
            FragmentManager fm = getChildFragmentManager();
            // Removes the player and then pops the back-stack entry that addFragment created.
            fm.beginTransaction().remove(playerFrag).commit();
            fm.popBackStack();
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Seek callbacks from the player do not change anything on this screen.
     */
    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endTimeValue) {

    }

    @Override
    public void updateSeekPercent(int seekPercent) {
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    @Override
    public void checkForStopPlayer() {

    }

    /**
     * Fetches the user profile and stores its status under "ProfileStatus". The request is sent
     * only when the network check passes; otherwise the check shows its own dialog.
     */
    public void authProfile() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(getActivity())) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    // A response with no body is handed to Utils.onSuccessError.
                    if (response.body() != null) {
                        if (response != null) {
                            try {
                                // Any missing part of the user details throws, and the exception
                                // is logged, so the stored status keeps its earlier value.
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    } else {
                        Utils.onSuccessError(getActivity(), response);
                    }
                }

                // On a network failure the loading dialog is dismissed, and no status is stored.
                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    loadingProgressDialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getFavouriteResponse(Response<Example> response) {

    }

    /**
     * Rebuilds every section from a fresh presenter response. It follows the same steps as the
     * cached path in onHiddenChanged, except for some layout choices. It reads the body without a
     * null check, so it depends on the presenter passing only responses that have a body.
     */
    @Override
    public void getLevel2Response(Response<UserResponse> response) {
        // Stops the pull-to-refresh spinner, whichever way the request was started.
        swipeLive.setRefreshing(false);

        // Replaces the parallel lists rather than clearing them. The old adapter keeps its old
        // lists until the new adapter below takes its place.
        homeCategoryModels = new ArrayList<>();
        homeCategoryInfoList = new ArrayList<>();

        // Row 0 comes from the first audio category's radio_category. Its type, turned into a
        // string, becomes the row id.
        if(response.body().getUserDetails()!= null && response.body().getUserDetails().getAudioCategories()!=null && response.body().getUserDetails().getAudioCategories().size() >= 1){
            HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(0, 0,
                    0, response.body().getUserDetails().getAudioCategories().get(0).getCategory_name(),
                    "", "" + response.body().getUserDetails().getAudioCategories().get(0).getType());
            homeCategoryInfoList.add(homeCategoryInfo);
            homeCategoryModels.add(response.body().getUserDetails().getAudioCategories().get(0).getRadio_category());
        }

        // Adds one row for each main category of the second audio category, keeping the same order
        // in both lists.
        if(response.body().getUserDetails()!= null && response.body().getUserDetails().getAudioCategories()!=null && response.body().getUserDetails().getAudioCategories().size() > 1){
            for(int i=0 ; i<response.body().getUserDetails().getAudioCategories().get(1).getAudio_main_category().size() ; i++){
                HomeCategoryInfo homeCategoryInfo = new HomeCategoryInfo(0, 0,
                        0, response.body().getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getTitle(),
                        "", "" + response.body().getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getId());
                homeCategoryInfoList.add(homeCategoryInfo);
                homeCategoryModels.add(response.body().getUserDetails().getAudioCategories().get(1).getAudio_main_category().get(i).getChild_category());
            }
        }

        if (response != null && response.body().getUserDetails() != null && response.body().getUserDetails().getNewRelease()!=null && response.body().getUserDetails().getNewRelease().getSongList().size() > 0) {
            liveNowRelativeLayout.setVisibility(View.VISIBLE);
            liveVideosRecycler.setVisibility(View.VISIBLE);
            title_tv.setText(response.body().getUserDetails().getNewRelease().getCategoryName());
            // currentPage starts at 1, so a new horizontal adapter is built here. The notify
            // branch expects newReleaseAdapter to exist already.
            if (currentPage == 1) {
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                newReleaseAdapter = new NewReleaseAdapter(getActivity(), response.body().getUserDetails().getNewRelease().getSongList(),"");
                liveVideosRecycler.setLayoutManager(linearLayoutManager);
                liveVideosRecycler.setHasFixedSize(true);
                liveVideosRecycler.setNestedScrollingEnabled(true);
                liveVideosRecycler.setAdapter(newReleaseAdapter);
            } else {
                newReleaseAdapter.notifyDataSetChanged();
            }
        }

        // The singer section uses filter-content entry 0. This path gives it a
        // LinearLayoutManager, while the cached path uses a one-column grid.
        if(response!=null && response.body().getUserDetails() != null && response.body().getUserDetails().getAudio_filter_contents()!=null && response.body().getUserDetails().getAudio_filter_contents().size()>0){
            singerTitleRelativeLayout.setVisibility(View.VISIBLE);
            singerTitleTextView.setText(response.body().getUserDetails().getAudio_filter_contents().get(0).getCategory_name());
            linearLayoutManager = new LinearLayoutManager(getContext());
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
            singerListAdapter = new BySingerListAdapter(getActivity(),response.body().getUserDetails().getAudio_filter_contents().get(0).getBy_singer(),AudioHomeFragment.this);
            singerRecycler.setLayoutManager(linearLayoutManager);
            singerRecycler.setHasFixedSize(true);
            singerRecycler.setAdapter(singerListAdapter);
        }else{
            singerTitleRelativeLayout.setVisibility(View.GONE);
        }

        // The book section uses filter-content entry 1, so it appears only when there are at least
        // two entries.
        if(response!=null && response.body().getUserDetails() != null && response.body().getUserDetails().getAudio_filter_contents()!=null && response.body().getUserDetails().getAudio_filter_contents().size()>1){
            bookTitleRelativeLayout.setVisibility(View.VISIBLE);
            bookTitleTextView.setText(response.body().getUserDetails().getAudio_filter_contents().get(1).getCategory_name());
            linearLayoutManager = new LinearLayoutManager(getContext());
            gridLayoutManager = new GridLayoutManager(getContext(), 1);
            bookListAdapter = new ByBookListAdapter(getActivity(),response.body().getUserDetails().getAudio_filter_contents().get(1).getBy_book(),AudioHomeFragment.this);
            bookRecycler.setLayoutManager(gridLayoutManager);
            bookRecycler.setHasFixedSize(true);
            bookRecycler.setAdapter(bookListAdapter);
        }else{
            bookTitleRelativeLayout.setVisibility(View.GONE);
        }


        // A new AudioRecyclerAdapter is built each time, so its row count always matches the lists
        // built above.
        linearLayoutManager = new LinearLayoutManager(getContext());
        audioCategoryAdapter = new AudioRecyclerAdapter(getActivity(), homeCategoryModels, homeCategoryInfoList, this);
        upcomingVideos.setLayoutManager(linearLayoutManager);
        upcomingVideos.setHasFixedSize(true);
        upcomingVideos.setNestedScrollingEnabled(false);
        upcomingVideos.setAdapter(audioCategoryAdapter);
    }

    /**
     * Ends the refresh spinner and the dialog and logs the message. It then shows the error panel,
     * whose retry button calls retryApi.
     */
    @Override
    public void onApiFailure(String msg, int id) {
        swipeLive.setRefreshing(false);
        loadingProgressDialog.dismiss();
        Logger.logInfo(msg);
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the target on top of the activity's R.id.main_fragment container without replacing what
     * is there and without a back-stack entry.
     */
    public void changeFragment(Fragment targetFragment) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.main_fragment, targetFragment);
        transaction.commit();
    }

    /**
     * A click on an album category opens SeeAllActivity with its name under the "category" extra.
     */
    @Override
    public void onClickListener(String categoryName) {
        Intent intent = new Intent(getActivity(), SeeAllActivity.class);
        intent.putExtra("category", categoryName);
        getActivity().startActivity(intent);
    }

    /**
     * A book click uses the same "category" extra as the album click, so SeeAllActivity treats a
     * book title like a category name.
     */
    @Override
    public void onItemClicked(ByBook byBook) {
        Intent intent = new Intent(getActivity(), SeeAllActivity.class);
        intent.putExtra("category", byBook.title);
        getActivity().startActivity(intent);
    }

    /**
     * A singer click sends the artist name under a separate "BySinger" extra and leaves "category"
     * unset.
     */
    @Override
    public void onItemClicked(BySinger bySinger) {
        Intent intent = new Intent(getActivity(), SeeAllActivity.class);
        intent.putExtra("BySinger", bySinger.artist_name);
        getActivity().startActivity(intent);
    }
}
