/*
 * Shows the answer screen for a question: a vertical list of answer items whose inline video
 * players follow the scroll, an image slider that advances on its own while loading, and a search
 * box with suggestions, voice input and related questions. onCreate binds the views and reads the
 * intent extras. It then asks LLMSearchResultPresenter for slider feeds, for related questions,
 * and for either a level-2 answer (position 2) or a saved history record; results come back
 * through the ILLMSearchResultView callbacks. A new query is translated first: the arrow icon or a
 * picked suggestion calls getHindiTranslation, and onSuccessLoadMore passes both texts to
 * getLevel2Api, whose reply getLevel2Response renders. Players are paused as they scroll away and
 * released on back and on destroy.
 */
package com.dallevan.llm.answer.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alsavio.PlayerFragment;
import com.alsavio.audioplayer.MusicService;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.home.presenter.HomeVideosAdapter;
import com.dallevan.llm.answer.presenter.LLMAnswerAdapter;
import com.dallevan.llm.answer.presenter.LLMResultTypeAdapter;
import com.dallevan.llm.answer.presenter.LLMSearchResultPresenter;
import com.dallevan.llm.answer.presenter.SampleTextAdapter;
import com.dallevan.llm.answer.presenter.SliderAdapter;
import com.dallevan.llm.presenter.SuggestionAdapter;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Data;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FResponse;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.HomePageData;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.QuestionAnswerLoaderResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.view.SocialSearchActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultActivity extends BaseActivity implements PlayerFragment.SeekPercentageUpddateListener, LLMResultTypeAdapter.OnPositionChangeListener, ILLMSearchResultView, SampleTextAdapter.OnItemClickListener {

    /**
     * Request code that onActivityResult matches to recognise the result of the speech recogniser
     * started by startVoiceInput.
     */
    private static final int REQUEST_VOICE_INPUT = 100;

    ImageView back_button;
    /**
     * Default category; onCreate replaces it with the "type" extra whenever extras are present.
     */
    int categoryId = 23;
    private String language;
    RecyclerView recommendRecycler;
    List<HomePageData> dataList;
    private Runnable resumeRunnable;
    /**
     * Single handler shared by the slider's start delay and its auto-advance loop, so onDestroy
     * can cancel both with one removeCallbacksAndMessages(null).
     */
    private final Handler sliderHandler = new Handler();
    TextView back_button2;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    HomeVideosAdapter homeVideosAdapter;
    LLMAnswerAdapter answerAdapter;
    SampleTextAdapter sampleTextAdapter;
    private boolean isFullScreen;
    /**
     * Set to false once getLevel2Response has shown a page of answers.
     */
    private boolean isLoading = true;
    private int currentPage = 1;
    private int lastPage;
    private int ProfileStatus;
    private int record_id;
    private LLMSearchResultPresenter searchResultPresenter;
    RecyclerView sample_recycler;
    TextView empty_txt_view;
    FrameLayout image_loader;
    LinearLayout empty_txt;
    View errorMessage;
    View noInternet;
    /**
     * Static, so the value read from the "position" extra is shared by every instance of this
     * screen. The value 2 selects the level-2 path in onCreate and the retry methods, and keeps
     * getLevel2Response from overwriting the headers.
     */
    public static int position_tab;
    SearchView searchView;
    TextView isPremium;
    ProgressBar progress_loader;
    ProgressBar progressBar2;
    private ViewPager2 viewPager;

    Button retryApi;
    Button retryButton;
    FrameLayout rootLayout;
    private String english_question;
    private String translated_question;
    private TextView header_title;
    private TextView header_title_hi;
    private AppCompatAutoCompleteTextView searchEditText;
    private Drawable clearIcon;
    private Drawable micIcon;
    private Drawable up_arrow_icon;
    /**
     * Guard that stops repeated taps on the arrow icon from starting a second translation request.
     * onSuccessLoadMore, onInternetFailure and the one-argument onApiFailure clear it.
     */
    private boolean isTranslationRequested = false;
    /**
     * Text of a suggestion picked from the drop-down. Any text edit resets it to "", so
     * onSuccessLoadMore can tell a picked suggestion from typed text.
     */
    private String question;
    /**
     * Holder that playVisibleVideo treats as the active player; it is paused when another holder
     * with a visible player takes its place.
     */
    private LLMAnswerAdapter.YourViewHolder currentlyPlayingViewHolder;

    ImageView search;
    ImageView close_search;

    /**
     * Reads the saved language code, "en" when none is stored, so onCreate can apply it before the
     * layout is inflated.
     */
    private void loadLocale() {
        language = AppController.getStringPreference("language", "en");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and the locale are set before setContentView, so the inflated views pick up
        // the chosen style and language strings.
        super.onCreate(savedInstanceState);

        boolean isDarkTheme = Utils.isDarkThemeEnabled();
        if (isDarkTheme) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }

        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), SearchResultActivity.this);

        setContentView(R.layout.fragment_search_result);
        bindView();

        micIcon = ContextCompat.getDrawable(this, R.drawable.mic_icon);
        clearIcon = ContextCompat.getDrawable(this, R.drawable.up_arrow);
        up_arrow_icon = ContextCompat.getDrawable(this, R.drawable.up_arrow_fill);

        // Each scroll step rechecks which answer holder owns a visible player, so the active
        // player follows the scroll.
        recommendRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                playVisibleVideo(recyclerView);

                // The cast layout manager is not used further in this callback; playVisibleVideo
                // does its own lookup.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            }
        });

        setupIconClickListener();
        setupTextWatcher();

        // Lock the screen to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Extras: "position" picks the load path, the two question strings fill the headers,
        // "record_id" identifies a history entry and "type" sets categoryId. Without extras no
        // answer request is made, and only the feeds and related questions load.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            position_tab = bundle.getInt("position", 0);
            english_question = bundle.getString("english_question");
            translated_question = bundle.getString("translated_question");
            record_id = bundle.getInt("record_id", 0);
            categoryId = bundle.getInt("type", 23);
        }
        // Created before any presenter call so that later callbacks find a list in place.
        dataList = new ArrayList<>();
        authProfile();
        searchResultPresenter = new LLMSearchResultPresenter(this);
        // Starts the slider feed, whose reply arrives in getFeedResponse, and the related-question
        // list, whose reply arrives in onSuccessRelatedQuestion. The loader overlay shown next
        // stays until an answer, translation or failure callback hides it.
        searchResultPresenter.getFeeds(SearchResultActivity.this);
        searchResultPresenter.getRelatedQuestion(SearchResultActivity.this);
        image_loader.setVisibility(View.VISIBLE);
        if (bundle != null) {
            categoryId = bundle.getInt("type", 23);
            recommendRecycler.setVisibility(View.VISIBLE);
            // Position 2 asks for a fresh answer to the passed question pair. Any other position
            // reloads a stored answer by record_id.
            if (position_tab == 2) {
                searchResultPresenter.getLevel2Api(SearchResultActivity.this, english_question, translated_question);
            } else {

                searchResultPresenter.getSearchFromHistory(SearchResultActivity.this, record_id);
            }
        }


        // When the extras lack these strings the headers are set to null and stay empty until
        // getLevel2Response or a new search fills them.
        header_title.setText(english_question);
        header_title_hi.setText(translated_question);

        search.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SearchResultActivity.this, SocialSearchActivity.class);
                startActivity(intent);
            }
        });
        // Both back controls release the players before leaving. onBackPressed calls
        // releaseAllPlayer again after super, so the release runs twice on this path.
        back_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseAllPlayer();
                onBackPressed();
            }
        });
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseAllPlayer();
                onBackPressed();
            }
        });
        retryApi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryApi();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryInternet();
            }
        });

    }


    /**
     * Launches the system speech recogniser in free-form mode. When no app can handle the intent,
     * a toast is shown instead of crashing.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak your question");

        try {
            startActivityForResult(intent, REQUEST_VOICE_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Voice input not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to this screen's voice request with data is used; the first,
        // most likely candidate fills the search box.
        if (requestCode == REQUEST_VOICE_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> spoken = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (spoken != null && !spoken.isEmpty()) {
                searchEditText.setText(spoken.get(0));
                // Moves the cursor to the end of the spoken text. The setText above has already
                // fired the text watcher, so a phrase of three or more characters requests results
                // at once.
                searchEditText.setSelection(searchEditText.getText().length());
            }
        }
    }

    /**
     * The search box's icons are compound drawables, so taps on them are found from the touch
     * x-coordinate on ACTION_UP. A true return consumes the touch, and the field then gets no
     * cursor placement from it.
     */
    private void setupIconClickListener() {
        searchEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Check if the click was on the mic icon
                if (searchEditText.getCompoundDrawablesRelative()[0] != null && event.getX() <= (micIcon.getBounds().width() + 20)) {
                    startVoiceInput();
                    return true;
                }

                // Check if the click was on the arrow button when text exists
                if (searchEditText.getText().length() > 0 &&
                        event.getX() >= (searchEditText.getWidth() - up_arrow_icon.getBounds().width() - 20)) {
                    // The flag makes repeated taps wait for the pending translation; the touch is
                    // still consumed.
                    if (!isTranslationRequested) {
                        isTranslationRequested = true;
                        image_loader.setVisibility(View.VISIBLE);
                        searchResultPresenter.getHindiTranslation(SearchResultActivity.this, searchEditText.getText().toString());
                    }
                    return true;
                }
            }
            return false;
        });
    }

    private void setupTextWatcher() {
        // IME search with fewer than three characters does nothing but still returns true, so the
        // keyboard action is consumed. With three or more it hides the list and the keyboard and
        // requests results directly, with no translation step.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearchPressed = actionId == EditorInfo.IME_ACTION_SEARCH;
            if (isSearchPressed) {
                if (searchEditText.getText().toString().length() < 3) {
                } else {
                    image_loader.setVisibility(View.VISIBLE);
                    recommendRecycler.setVisibility(View.GONE);
                    Utils.hideSoftKeyboard(SearchResultActivity.this);
                    searchResultPresenter.onGetLLMPage(SearchResultActivity.this, searchEditText.getText().toString());
                }
            }
            return isSearchPressed;
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves three or more characters sends a new onGetLLMPage
                // request, so typing "abcd" triggers two calls, for "abc" and for "abcd".
                if (s.length() < 3) {
                } else {
                    searchResultPresenter.onGetLLMPage(SearchResultActivity.this, s.toString());
                }
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic setText calls, which clears
                // any picked suggestion. The suggestion click handler therefore assigns question
                // only after its own setText.
                question = "";
            }
        });
    }

    /**
     * An empty box hides the related-question list and shows clearIcon at the end; any text swaps
     * in the filled arrow. The mic is added at the start only when IS_KEERTAN_VIEWER is 1, which
     * is also the only state in which the touch listener's mic check can match.
     */
    private void updateClearButton() {
        if (searchEditText.getText().toString().isEmpty()) {
            sample_recycler.setVisibility(View.GONE);
            if (Constants.IS_KEERTAN_VIEWER == 1) {
                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(micIcon, null, clearIcon, null);
            } else {
                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
            }
        } else {
            if (Constants.IS_KEERTAN_VIEWER == 1) {
                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(micIcon, null, up_arrow_icon, null);
            } else {
                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, up_arrow_icon, null);
            }
        }
    }

    /**
     * Must run right after setContentView, because every later step in onCreate uses these fields.
     * The search icon starts hidden.
     */
    private void bindView() {
        back_button2 = findViewById(R.id.back_button2);
        sample_recycler = findViewById(R.id.sample_recycler);
        searchEditText = findViewById(R.id.searchEditText);
        viewPager = findViewById(R.id.loadingImageSlider);
        image_loader = findViewById(R.id.image_loader);
        header_title = findViewById(R.id.header_title);
        header_title_hi = findViewById(R.id.header_title_hi);
        recommendRecycler = findViewById(R.id.recommend_recycler);
        noInternet = findViewById(R.id.no_internet_view);
        search = findViewById(R.id.img_search);
        search.setVisibility(View.GONE);
        searchView = findViewById(R.id.search_bar);
        close_search = findViewById(R.id.img_remove_search);
        back_button = findViewById(R.id.title_bar_back);
        errorMessage = findViewById(R.id.error_message);
        isPremium = findViewById(R.id.premium_text);
        empty_txt = findViewById(R.id.empty_txt);
        empty_txt_view = findViewById(R.id.empty_txt_view);
        progress_loader = findViewById(R.id.progress_loader);
        progressBar2 = findViewById(R.id.progress_loader2);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);
    }


    /**
     * Hides the offline view and repeats the same answer request onCreate chose, using the stored
     * question pair or record_id.
     */
    public void retryInternet() {
        noInternet.setVisibility(View.GONE);
        if (position_tab == 2) {
            searchResultPresenter.getLevel2Api(SearchResultActivity.this, english_question, translated_question);
        } else {
            searchResultPresenter.getSearchFromHistory(SearchResultActivity.this, record_id);
        }
    }

    /**
     * Same request as retryInternet, but it clears the API error view instead of the offline view.
     */
    public void retryApi() {
        errorMessage.setVisibility(View.GONE);
        if (position_tab == 2) {
            searchResultPresenter.getLevel2Api(SearchResultActivity.this, english_question, translated_question);
        } else {
            searchResultPresenter.getSearchFromHistory(SearchResultActivity.this, record_id);
        }
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    /**
     * Fetches the user profile only when the network check passes, and stores its profile status
     * in preferences. Missing nested fields throw and are silently skipped, so the stored value
     * stays unchanged.
     */
    public void authProfile() {
        Call<UserResponse> call = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(SearchResultActivity.this)) {
            call.enqueue(new Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                    if (response.body() != null && response != null) {
                        //Store the ProfileStatus in shared preference
                        try {
                            ProfileStatus = response.body().getUserDetails().getProfileStatus();
                            AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call, Throwable t) {
                    Toast.makeText(SearchResultActivity.this, "Failed to load profile", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> response) throws IOException {

        image_loader.setVisibility(View.GONE);
        header_title_hi.setText(response.body().getUserDetails());
        recommendRecycler.setVisibility(View.GONE);
        if (question.isEmpty()) {
            header_title.setText(searchEditText.getText().toString());
            searchResultPresenter.getLevel2Api(SearchResultActivity.this, searchEditText.getText().toString(), response.body().getUserDetails());
        } else {
            header_title.setText(question);
            searchResultPresenter.getLevel2Api(SearchResultActivity.this, question, response.body().getUserDetails());
        }
        // Clearing the box runs the text watcher with length 0: no request is sent, the related
        // list is hidden and the icons reset. The flag is released last so a new translation may
        // start.
        searchEditText.setText("");
        isTranslationRequested = false;
    }

    @Override
    public void onSuccess(boolean isSuccess, Response<UserResponse> response) {
        List<Data> suggestions = response.body().getUserDetails().getData();
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestions);
        searchEditText.setAdapter(adapter);

        searchEditText.setThreshold(1);
        searchEditText.setDropDownBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.feed_background));
        searchEditText.setDropDownVerticalOffset(10);
        searchEditText.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Picking a suggestion copies its text into the box and closes the keyboard and drop-down,
        // then starts the same translation step as the arrow icon. question is set after setText
        // so afterTextChanged does not wipe it.
        searchEditText.setOnItemClickListener((parent, view, position, id) -> {
            Utils.hideSoftKeyboard(SearchResultActivity.this);
            Data selectedSuggestion = adapter.getItem(position);
            searchEditText.setText(selectedSuggestion.getQuestion());
            searchEditText.clearFocus();
            searchEditText.dismissDropDown();
            question = selectedSuggestion.getQuestion();
            recommendRecycler.setVisibility(View.GONE);
            image_loader.setVisibility(View.VISIBLE);
            searchResultPresenter.getHindiTranslation(this, selectedSuggestion.getQuestion());
        });

        // The drop-down opens only when there are suggestions and the user is still in the box, so
        // a late reply does not pop it up over an unfocused field.
        if (!suggestions.isEmpty() && searchEditText.hasFocus()) {
            searchEditText.showDropDown();
        }
    }

    @Override
    public void getFeedResponse(Response<QuestionAnswerLoaderResponse> response) {
        Handler handler = sliderHandler;
        handler.postDelayed(() -> {
            viewPager.setVisibility(View.VISIBLE);
            SliderAdapter sliderAdapter = new SliderAdapter(response.body().getResponse());
            viewPager.setAdapter(sliderAdapter);

            final int pageCount = sliderAdapter.getItemCount();
            final Handler autoHandler = sliderHandler;
            // Uses its own page counter, separate from the activity's currentPage field. Example
            // with 3 pages: the runs show pages 0, 1 and 2, then the counter equals 3 and resets
            // to 0, and each run reschedules itself 4 seconds later until onDestroy clears the
            // handler.
            final Runnable autoRunnable = new Runnable() {
                int currentPage = 0;

                @Override
                public void run() {
                    if (currentPage == pageCount) {
                        currentPage = 0;
                    }
                    viewPager.setCurrentItem(currentPage++, true);
                    autoHandler.postDelayed(this, 4000);
                }
            };

            autoHandler.postDelayed(autoRunnable, 4000);
        }, 1000);
    }

    @Override
    public void checkForStopPlayer() {
    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {
    }

    @Override
    public void updateSeekPercent(int percent) {
    }

    @Override
    public void getLevel2Response(Response<FeedResponse> response) {
        searchEditText.setText("");
        ArrayList<FResponse> results = response.body().getResponse().getData();
        // On position 2 the headers already hold the question the user asked, so only other paths
        // take the question and translation from the reply.
        if (position_tab != 2) {
            header_title.setText(response.body().getResponse().getQuestion());
            header_title_hi.setText(response.body().getResponse().getTranslated_text());
        }
        // Hides every loading, offline and error view, so a successful retry leaves a clean
        // screen.
        lastPage = 1;
        isLoading = false;
        image_loader.setVisibility(View.GONE);
        progress_loader.setVisibility(View.GONE);
        progressBar2.setVisibility(View.GONE);
        noInternet.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);

        // A non-empty reply gets a new LLMAnswerAdapter on a fresh vertical layout manager, which
        // playVisibleVideo later reads. An empty one only shows the empty text, leaving the list
        // visibility as it was.
        if (results.size() > 0) {
            empty_txt_view.setVisibility(View.GONE);
            recommendRecycler.setVisibility(View.VISIBLE);
            recommendRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            Log.d("short", "getLevel2Response: 2" + position_tab);

            answerAdapter = new LLMAnswerAdapter(this, this, results, this);
            recommendRecycler.setItemViewCacheSize(3);
            recommendRecycler.setDrawingCacheEnabled(true);
            recommendRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recommendRecycler.setHasFixedSize(true);
            recommendRecycler.setAdapter(answerAdapter);
        } else {
            empty_txt_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> response) throws IOException {
        // Related questions are listed in sample_recycler, with this activity receiving taps
        // through onItemClick. Each call adds one more divider decoration.
        sampleTextAdapter = new SampleTextAdapter(response.body().getUserDetails(), this);
        sample_recycler.setAdapter(sampleTextAdapter);
        sample_recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }


    /**
     * Empty implementations of the view interface; replies of these kinds change nothing on this
     * screen.
     */
    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int page) {
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int page) {
    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int page) {
    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int page) {
    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int page) {
    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int page) {
    }

    @Override
    public void onPositionChanged(int position) {
        search.setVisibility(View.GONE);
    }

    /**
     * Splits on any non-alphanumeric character and drops the empty pieces. Example: "hello
     * world-foo" gives "helloWorldFoo". A leading separator leaves an empty first piece, so "-ab
     * cd" gives "AbCd" with a capital first letter. Null and empty input are returned unchanged.
     */
    public static String toCamelCase(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }

        String[] words = str.split("[^a-zA-Z0-9]");

        StringBuilder camelCaseString = new StringBuilder();
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (!word.isEmpty()) {
                if (i == 0) {
                    // First word should start with a lowercase letter
                    camelCaseString.append(word.toLowerCase());
                } else {
                    // Capitalize the first letter of each subsequent word
                    camelCaseString.append(word.substring(0, 1).toUpperCase())
                            .append(word.substring(1).toLowerCase());
                }
            }
        }
        return camelCaseString.toString();
    }

    @Override
    public void onApiFailure(String message, int status) {
        image_loader.setVisibility(View.GONE);
        Logger.logInfo(message);
        errorMessage.setVisibility(View.VISIBLE);

    }

    @Override
    public void onInternetFailure(String message) {
        image_loader.setVisibility(View.GONE);

        noInternet.setVisibility(View.VISIBLE);
        isTranslationRequested = false;
    }

    @Override
    public void onApiFailure(String message) {
        image_loader.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        isTranslationRequested = false;
    }

    @Override
    public void onFailure(String message) {

    }


    /**
     * Compares the on-screen area with the view's full size. Example: a 1000×500 view showing
     * 1000×400 gives 0.8, so it returns true. With a zero-size view the double division gives NaN
     * for nothing visible, which returns false.
     */
    private boolean isViewMoreThan70PercentVisible(View view) {
        Rect visibilityRect = new Rect();
        view.getGlobalVisibleRect(visibilityRect); // Get visible part
        Rect viewRect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()); // Actual view boundaries

        int visibleArea = visibilityRect.width() * visibilityRect.height();
        int totalArea = viewRect.width() * viewRect.height();

        double visiblePercentage = (double) visibleArea / totalArea;

        return visiblePercentage > 0.70;  // 70% threshold
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then releases the players.
        super.onBackPressed();
        releaseAllPlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Releases the players of attached children only, since getChildCount counts views in the
     * layout. Holders already recycled are not visited. The music service is stopped only when an
     * adapter has been set.
     */
    public void releaseAllPlayer() {
        // Iterate through all items in the RecyclerView and release the player
        if (recommendRecycler != null && recommendRecycler.getAdapter() != null) {
            for (int position = 0; position < recommendRecycler.getChildCount(); position++) {
                RecyclerView.ViewHolder holder = recommendRecycler.getChildViewHolder(recommendRecycler.getChildAt(position));

                if (holder instanceof LLMAnswerAdapter.YourViewHolder) {
                    LLMAnswerAdapter.YourViewHolder llmViewHolder = (LLMAnswerAdapter.YourViewHolder) holder;

                    if (llmViewHolder.exoPlayer != null) {
                        llmViewHolder.exoPlayer.release();  // Release the player for this ViewHolder
                    }
                }
            }
            MusicService.stopPlay(this);
        }
    }
    @Override
    public void onResume() {
        // Posting to the list defers the visibility check until after the pending layout pass, so
        // the first visible holders exist when playVisibleVideo looks them up.
        super.onResume();

        // Synchronize the video play logic with the RecyclerView layout initialization
        if (recommendRecycler != null && !isFinishing()) {
            resumeRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && recommendRecycler != null) {
                        playVisibleVideo(recommendRecycler); // Start playing videos after layout is ready
                    }
                }
            };
            recommendRecycler.post(resumeRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Release all players and remove pending runnables
        releaseAllPlayer();
        // Cancels the slider delay and loop and the pending resume check, so neither touches views
        // after the activity is gone.
        sliderHandler.removeCallbacksAndMessages(null);

        if (recommendRecycler != null && resumeRunnable != null) {
            recommendRecycler.removeCallbacks(resumeRunnable); // Remove the pending Runnable
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the screen turn off again while the activity is not in front.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Chooses the holder whose player is visible as the active one and pauses the previous active
     * holder. It starts no playback itself. Every visible position is cast to
     * LLMAnswerAdapter.YourViewHolder, so the list must hold only that holder type.
     */
    public void playVisibleVideo(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            boolean isAnyPlayerVisible = false;
            Log.d("exo", "onScrolled: first and last visible position: " + firstVisibleItemPosition + " and " + lastVisibleItemPosition);
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                LLMAnswerAdapter.YourViewHolder holder = (LLMAnswerAdapter.YourViewHolder) recyclerView.findViewHolderForAdapterPosition(i);

                if (holder != null && holder.isPlayerVisible()) {
                    isAnyPlayerVisible = true;

                    if (currentlyPlayingViewHolder != holder) {
                        if (currentlyPlayingViewHolder != null) {
                            // A previous holder with no player instance gets a new one, loaded
                            // with the HLS URL of its item when it still has an adapter position
                            // and an asset, then paused.
                            if (currentlyPlayingViewHolder.exoPlayer == null) {
                                List<FResponse> results = answerAdapter.getDataList();
                                int oldPosition = currentlyPlayingViewHolder.getAdapterPosition();
                                currentlyPlayingViewHolder.initializeExoPlayerInstance(this);
                                if (oldPosition != RecyclerView.NO_POSITION && results.get(oldPosition).getAsset() != null ) {
                                    currentlyPlayingViewHolder.initializeExoPlayer(results.get(oldPosition).getAsset().getHlsPlaylistUrl());
                                }
                                currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                            } else {
                                currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                            }
                        }
                        currentlyPlayingViewHolder = holder;
                    }
                }

                // This check runs inside the loop, so it is made after each position. If the first
                // visible item has no visible player, the active holder is paused and cleared even
                // when a later item has one, and that later item then becomes active on its own.
                if (!isAnyPlayerVisible && currentlyPlayingViewHolder != null) {
                    if (currentlyPlayingViewHolder.exoPlayer != null ) {
                        currentlyPlayingViewHolder.exoPlayer.setPlayWhenReady(false);
                    }
                    currentlyPlayingViewHolder = null;
                }
            }
        }
    }

    @Override
    public void onItemClick(RelatedQuestionResponse.Response item) {
        header_title.setText(item.getUserQuestion());
        header_title_hi.setText(item.getTranslatedQuestion());
        recommendRecycler.setVisibility(View.GONE);
        searchResultPresenter.getLevel2Api(this, item.getUserQuestion(), item.getTranslatedQuestion());
    }
}
