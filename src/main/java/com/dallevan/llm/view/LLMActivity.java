/*
 * Runs a question-search screen made of a text field with suggestions, a drawer of past searches
 * and a list of sample questions, each of which can lead to SearchResultActivity. Typed text,
 * voice results and chosen items go to LLMPresenter, and its callbacks fill the adapters, open the
 * result screen or reset the loading state. Each path that sends a query or opens a result first
 * reads the "is_subscribed" preference and shows a subscription dialog when it is 0. The search
 * key and the send icon set the isTranslationRequested flag before a translation request, and
 * success or an internet or API failure clears it, so those two paths have one request outstanding
 * at a time. The class also answers video player callbacks by resizing a player container and
 * switching orientation for full screen.
 */
package com.dallevan.llm.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavio.PlayerFragment;
import com.alsavio.PlayerFragmentLive;
import com.alsavio.audioplayer.ui.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Constants;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.livevideos.presenter.LiveVideosAdapter;
import com.dallevan.livevideos.presenter.UpcomingLiveVideosAdapter;
import com.dallevan.llm.answer.presenter.SampleTextAdapter;
import com.dallevan.llm.answer.view.SearchResultActivity;
import com.dallevan.llm.presenter.HistoryAdapter;
import com.dallevan.llm.presenter.LLMPresenter;
import com.dallevan.llm.presenter.SuggestionAdapter;
import com.dallevan.model.Data;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.HomePageData;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.SubtitleList;
import com.dallevan.model.UserResponse;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ILLMView, whose success and failure callbacks appear below, and the click listeners
 * of both question adapters, which are told apart by item type in two onItemClick overloads. It
 * also implements several player and live-video listener interfaces, and several of those methods
 * have empty bodies here.
 */
public class LLMActivity extends BaseActivity implements ILLMView, LiveVideosAdapter.LoadMoreListener,
        LiveVideosAdapter.OnPlayClicked, PlayerFragmentLive.FullScreenInterface,
        UpcomingLiveVideosAdapter.LoadMoreListener, PlayerFragment.SeekPercentageUpddateListener,
        SampleTextAdapter.OnItemClickListener, HistoryAdapter.OnItemClickListener{

    ImageView search,back_icon,open_history,back_button;
    Toolbar toolbar;
    private SampleTextAdapter sampleTextAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Holds the text of a picked suggestion until the translation result arrives. afterTextChanged
     * resets it to "" on every edit of the field, including setText calls made in code.
     */
    private String question,language;
    private ProgressBar progress_loader2;
    private TextView desc_txt;
    private RelativeLayout top_search;
    private RecyclerView sample_recycler,history_recycler_view;
    private DrawerLayout drawer;
    private View emptyView;
    private TextView emptyMessage;
    private RelativeLayout upcomingRelativeLayout;
    private View noInternet, errorMessage;
    private Button retryButton, retryApi;

    /**
     * Request code that onActivityResult matches to recognise the speech recognizer's reply.
     */
    private static final int REQUEST_VOICE_INPUT = 100;
    /**
     * Milliseconds the text watcher waits after the last keystroke before asking for suggestions.
     */
    private static final int DEBOUNCE_DELAY = 500;
    /**
     * The watcher checks this against trimmed text, but the search key checks it against raw text.
     * So "ab " (three characters with a trailing space) passes the search key check, yet the
     * watcher sees only two characters.
     */
    private static final int MIN_QUERY_LENGTH = 3;
    /**
     * The no-argument constructor binds the handler to the thread that creates the activity, which
     * is the main thread, so the debounced lookups run on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Runnable searchRunnable;
    /**
     * Last query the debounced lookup actually sent, and a change that trims to the same text is
     * skipped. For example, typing "abc", waiting, deleting the "c" and typing it again sends
     * nothing new.
     */
    private String lastQuery = "";
    private Drawable micIcon;
    private Drawable clearIcon,up_arrow_icon;
    private AppCompatAutoCompleteTextView searchEditText;

    private void loadLocale() {
        language = AppController.getStringPreference("language", "en");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, and full-screen playback later changes the requested
        // orientation on demand.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The theme is applied before setContentView so that the inflated layout picks up its
        // attributes.
        if (isDarkThemeEnabled()) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppTheme);
        }
        // Reads the saved language, "en" when none is stored, and hands it to Utils.changeLocale
        // before the layout is inflated.
        loadLocale();
        Utils.changeLocale(language, getApplicationContext(), LLMActivity.this);
        setContentView(R.layout.fragment_llm);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before the keyboard and text listeners are set up, because those listeners
        // dereference the views it looks up.
        initializeViews();
        setupKeyboardListener();
        // Fires an asynchronous profile request whose result only ends up in a preference, so the
        // screen does not wait for it.
        authProfile();

        // The toggle is registered as the drawer listener below, and its overrides only call
        // super.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                LLMActivity.this, drawer, toolbar, R.string.openDrawer, R.string.closeDrawer) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Set the drawer toggle as the DrawerListener
        drawer.setDrawerListener(toggle);
        open_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.openDrawer(Gravity.START);
            }
        });
        back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawer(Gravity.START);
            }
        });
        // Goes through onBackPressed, so a back tap while a video is in full screen leaves full
        // screen instead of closing the activity.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        searchEditText = findViewById(R.id.searchEditText);
        setupTextWatcher();
        setupIconClickListener();

        // The presenter is created after the listeners are attached, which works because the
        // listeners use it only when they fire, after onCreate returns. onResume repeats both
        // requests below, so they run again each time the activity comes back to the foreground.
        llmPresenter = new LLMPresenter(this);
        llmPresenter.getRelatedQuestion(this);
        llmPresenter.getSearchHistory(this);

    }

    /**
     * Looks up every view the activity uses and prepares the field's icons. updateClearButton and
     * the touch handler later swap the drawables loaded here in and out of the field.
     */
    private void initializeViews() {
        back_icon = findViewById(R.id.back_icon);
        drawer = findViewById(R.id.drawer_layout);
        open_history = findViewById(R.id.open_history);
        back_button = findViewById(R.id.title_bar_back);

        searchEditText = findViewById(R.id.searchEditText);
        top_search = findViewById(R.id.top_search);
        progress_loader2 = findViewById(R.id.progress_loader2);
        desc_txt = findViewById(R.id.desc_txt);
        sample_recycler = findViewById(R.id.sample_recycler);
        sample_recycler.setLayoutManager(new LinearLayoutManager(this));
        history_recycler_view = findViewById(R.id.history_recycler_view);
        history_recycler_view.setLayoutManager(new LinearLayoutManager(this));

        liveVideosRecycler = findViewById(R.id.live_videos_recycler_main);
        upcomingVideos = findViewById(R.id.upcoming_live_videos_recycler);

        parentLayout = findViewById(R.id.parent_layout_live);
        upcomingRelativeLayout = findViewById(R.id.upcoming_live_now);
        emptyView = findViewById(R.id.empty_layout);
        emptyMessage = findViewById(R.id.empty_message);
        noInternet = findViewById(R.id.no_internet_view);
        errorMessage = findViewById(R.id.error_message);
        swipeLive = findViewById(R.id.swipe_live);
        mShimmer = findViewById(R.id.shimmer);
        retryButton = findViewById(R.id.retry_button);
        retryApi = findViewById(R.id.button_retry);

        micIcon = ContextCompat.getDrawable(this, R.drawable.mic_icon);
        clearIcon = ContextCompat.getDrawable(this, R.drawable.up_arrow);
        up_arrow_icon = ContextCompat.getDrawable(this, R.drawable.up_arrow_fill);
        // Converts 24dp to pixels for the end icon, so at a density of 2.0 this is 48 pixels.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        clearIcon.setBounds(0, 0, iconSize, iconSize);
        // The field gets a start drawable only when this constant is 1. The touch handler starts
        // voice input only from a start drawable, so this constant decides whether voice input can
        // be reached at all.
        if (Constants.IS_KEERTAN_VIEWER == 1) {
            searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(micIcon, null, clearIcon, null);
        } else {
            searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
        }
    }

    /**
     * Detects the soft keyboard by measuring how much of the root view, at the bottom, lies
     * outside the visible window frame. The listener fires on every layout pass, so the open or
     * closed handling runs many times over.
     */
    private void setupKeyboardListener() {
        final View rootView = findViewById(android.R.id.content);
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // For example, with a 2000 pixel root and a visible frame ending at 1200, the gap
                // is 800, which is above the 300 pixel (15%) threshold, so the keyboard counts as
                // open. A 100 pixel gap left by a navigation bar stays below the threshold and
                // counts as closed.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) {
                    // Keyboard is opened
                    onKeyboardOpened(keypadHeight);
                } else {
                    // Keyboard is closed
                    onKeyboardClosed();
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Hides the description and the top search block to make room above the keyboard. Setting an
     * unchanged visibility has no effect, so the repeated calls are harmless.
     */
    private void onKeyboardOpened(int keypadHeight) {
        desc_txt.setVisibility(View.GONE);
        top_search.setVisibility(View.GONE);
    }

    private void onKeyboardClosed() {
        desc_txt.setVisibility(View.VISIBLE);
        top_search.setVisibility(View.VISIBLE);
    }


    /**
     * The search key acts only on text of at least MIN_QUERY_LENGTH characters. It still returns
     * true for every search action, so a short text is consumed without sending any request.
     */
    private void setupTextWatcher() {
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEditText.getText().toString().length() >= MIN_QUERY_LENGTH) {
                    if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
                        showSubscriptionPopup();
                    } else {
                        // Shows the loader and sends a suggestion lookup for the same text. Unless
                        // a translation is already in flight, it then sends the translation
                        // request, whose HindiTranslationResponse reaches onSuccessLoadMore, which
                        // opens the result screen.
                        progress_loader2.setVisibility(View.VISIBLE);
                        llmPresenter.onLLMResult(this, searchEditText.getText().toString());
                        // Allows one translation request at a time. The flag is cleared in
                        // onSuccessLoadMore and in the failure callbacks.
                        if (!isTranslationRequested) {
                            isTranslationRequested = true;
                            if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
                                showSubscriptionPopup();
                            } else {
                                llmPresenter.getHindiTranslation(this, searchEditText.getText().toString());
                            }
                        }
                    }
                }
                return true;
            }
            return false;
        });

        // Debounced suggestion lookup while typing
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change first refreshes the end icon and cancels any lookup still waiting,
                // so only the last change within DEBOUNCE_DELAY leads to a request.
                updateClearButton();
                handler.removeCallbacks(searchRunnable);
                String currentQuery = s.toString().trim();
                // For example, typing "abcd" quickly posts a lookup for "abc", cancels it at "d"
                // and posts one for "abcd", which runs 500 ms after the last key. Dropping below
                // three characters cancels the waiting lookup without posting a new one.
                if (currentQuery.length() >= MIN_QUERY_LENGTH && !currentQuery.equals(lastQuery)) {
                    searchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // lastQuery is updated when the lookup runs, not when it is posted, so
                            // a cancelled lookup never blocks a later identical query.
                            lastQuery = currentQuery;
                            if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
                                showSubscriptionPopup();
                            } else {
                                llmPresenter.onLLMResult(LLMActivity.this, currentQuery);
                            }
                        }
                    };
                    handler.postDelayed(searchRunnable, DEBOUNCE_DELAY);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears a picked suggestion, which is why the suggestion click handler sets
                // question only after its own setText call.
                question = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any lookup still waiting in the handler, so it cannot reach the presenter or open
        // a dialog after the activity is destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    /**
     * Turns taps on the field's icons into actions: the end icon sends the text for translation
     * and the start icon starts voice input. Any other tap is left to the field itself.
     */
    private void setupIconClickListener() {
        searchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int[] location = new int[2];
                    searchEditText.getLocationOnScreen(location);
                    int x = location[0] + searchEditText.getWidth();
                    // Add 16dp to the touch area

                    int touchableAreaWidth = dpToPx(16);

                    Drawable drawableEnd = searchEditText.getCompoundDrawables()[2];
                    if (drawableEnd != null) {
                        int drawableWidth = drawableEnd.getBounds().width();
                        // The hit zone starts at the field's right screen edge minus the icon
                        // width, the right padding and 16dp of slack. For example, with the field
                        // at x 0, width 1000, icon width 48, padding 24 and density 2, any raw X
                        // from 896 onward counts.
                        if (event.getRawX() >= (x - drawableWidth - searchEditText.getPaddingRight() - touchableAreaWidth)) {
                            // Send icon tapped
                            if (Constants.IS_KEERTAN_VIEWER == 1) {
                                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(micIcon, null, clearIcon, null);
                            } else {
                                searchEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null);
                            }
                            // Unlike the search key, this path needs only non-empty text. The tap
                            // is consumed even when nothing is sent, either because a translation
                            // is pending or because the field is empty.
                            if (!isTranslationRequested) {
                                if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
                                    showSubscriptionPopup();
                                } else {
                                    if (!searchEditText.getText().toString().isEmpty()) {
                                        isTranslationRequested = true;
                                        progress_loader2.setVisibility(View.VISIBLE);
                                        llmPresenter.getHindiTranslation(LLMActivity.this, searchEditText.getText().toString());

                                    }
                                }
                            }
                            return true;
                        }
                    }
                    // Index 0 is the start drawable, which is present only when the mic icon was
                    // set. For example, with the field's left edge at 0, icon width 48, padding 24
                    // and 32 pixels of slack, any raw X up to 104 starts voice input.
                    Drawable drawableStart = searchEditText.getCompoundDrawables()[0];
                    if (drawableStart != null) {
                        // Add 16dp to the left area
                        int leftTouchableAreaWidth = dpToPx(16);
                        int leftX = location[0];
                        int leftDrawableWidth = drawableStart.getBounds().width();
                        if (event.getRawX() <= (leftX + leftDrawableWidth + searchEditText.getPaddingLeft() + leftTouchableAreaWidth)) {
                            // Start voice input
                            startVoiceInput();
                            return true;
                        }
                    }
                }
                // Returning false lets the field handle the touch normally, for cursor placement
                // and focus.
                return false;
            }
        });
    }
    // Helper method to convert dp to pixels
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }


    /**
     * Empty text shows clearIcon at the end and any text shows up_arrow_icon. The start drawable
     * stays the mic icon or nothing, chosen by the same constant as in initializeViews.
     */
    private void updateClearButton() {
        if (searchEditText.getText().toString().isEmpty()) {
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
     * Asks the system recognizer for free-form speech, and the reply arrives in onActivityResult
     * under REQUEST_VOICE_INPUT.
     */
    private void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Speak your question");

        try {
            startActivityForResult(intent, REQUEST_VOICE_INPUT);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this,
                    "Voice input not supported", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled recognition, a different request code or a missing result list leaves the
        // field unchanged.
        if (requestCode == REQUEST_VOICE_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            if (result != null && !result.isEmpty()) {
                // Takes the first recognised phrase. setText fires the text watcher, so the phrase
                // goes through the same debounced lookup as typed text.
                searchEditText.setText(result.get(0));
            }
        }
    }

    /**
     * Builds a fresh dialog on each call. The dialog is not cancelable, so it closes only through
     * its two buttons, and the first button also opens SubscriptionActivity.
     */
    private void showSubscriptionPopup() {
        Dialog dialog = new Dialog(LLMActivity.this, R.style.ViewCountDialogTheme);
        dialog.setContentView(R.layout.invalid_plan);
        dialog.setCancelable(false);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        TextView button = (TextView) dialog.findViewById(R.id.btn_tv);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        message.setText(getString(R.string.sub_dialog_tx));

        button.setOnClickListener(v -> {
            Intent intent3 = new Intent(LLMActivity.this, SubscriptionActivity.class);
            intent3.putExtra("title", getString(R.string.subscription_details));
            startActivity(intent3);
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Receives the suggestion list and wires it into the field's dropdown, and each response
     * replaces the previous adapter and click listener.
     */
    @Override
    public void onSuccess(boolean isSuccess, Response<UserResponse> model) {
        List<Data> suggestions = model.body().getUserDetails().getData();
        SuggestionAdapter suggestionAdapter = new SuggestionAdapter(this, suggestions);
        searchEditText.setAdapter(suggestionAdapter);
        // With a threshold of 1, the field filters and can show the dropdown after one typed
        // character.
        searchEditText.setThreshold(1);

        searchEditText.setDropDownBackgroundDrawable(
                ContextCompat.getDrawable(this, R.drawable.feed_background)
        );
        searchEditText.setDropDownVerticalOffset(10);

        searchEditText.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        searchEditText.setOnItemClickListener((parent, view, position, id) -> {
            Data selectedItem = suggestionAdapter.getItem(position);
            // setText fires afterTextChanged, which blanks question, so question is assigned
            // afterwards below. A chosen question of three or more characters that differs from
            // lastQuery also schedules a debounced lookup.
            searchEditText.setText(selectedItem.getQuestion());
            searchEditText.clearFocus();
            searchEditText.dismissDropDown();
            if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
                showSubscriptionPopup();
            } else {
                question = selectedItem.getQuestion();
                progress_loader2.setVisibility(View.VISIBLE);
                llmPresenter.getHindiTranslation(LLMActivity.this, selectedItem.getQuestion());
            }
        });

        // The list is shown only when there is something to show and the field still has focus, so
        // a late response does not pop up over other content.
        if (!suggestions.isEmpty() && searchEditText.hasFocus()) {
            searchEditText.showDropDown();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    private boolean isTranslationRequested = false;

    /**
     * Opens the result screen with the English text and the translated question from the response.
     * It then resets the field and the flag so that a new query can be sent.
     */
    @Override
    public void onSuccessLoadMore(boolean isSuccess, Response<HindiTranslationResponse> model) throws IOException {
        progress_loader2.setVisibility(View.GONE);
        Intent intent = new Intent(LLMActivity.this,SearchResultActivity.class);
        intent.putExtra("position",2);
        // question is non-empty only after a suggestion click, and otherwise the current field
        // text is used. Both must be read before setText("") below, which clears the field and,
        // through the watcher, blanks question.
        if (question.isEmpty()) {
            intent.putExtra("english_question",searchEditText.getText().toString());
        } else {
            intent.putExtra("english_question",question);
        }
        intent.putExtra("translated_question",model.body().getUserDetails());
        startActivity(intent);
        searchEditText.setText("");
        isTranslationRequested = false;
    }

    /**
     * Replaces the sample question adapter on each response.
     */
    @Override
    public void onSuccessRelatedQuestion(boolean isSuccess, Response<RelatedQuestionResponse> model) throws IOException {
        sampleTextAdapter = new SampleTextAdapter(model.body().getUserDetails(), this);
        sample_recycler.setAdapter(sampleTextAdapter);
        // Add the dividers to the RecyclerView
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LLMActivity.this, LinearLayoutManager.VERTICAL);
        // onResume repeats this request, so the divider is added only while the list has none.
        // Without this check, each return to the screen would stack another divider.
        if (sample_recycler.getItemDecorationCount() == 0) {
            sample_recycler.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Sample questions carry their own translation, so this opens the result screen directly with
     * both texts and sends no translation request.
     */
    @Override
    public void onItemClick(RelatedQuestionResponse.Response questionItem) {
        if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
            showSubscriptionPopup();
        } else {
            Intent intent = new Intent(LLMActivity.this,SearchResultActivity.class);
            intent.putExtra("position",2);
            intent.putExtra("english_question",questionItem.getUserQuestion());
            intent.putExtra("translated_question",questionItem.getTranslatedQuestion());
            startActivity(intent);
            searchEditText.setText("");
        }
    }

    /**
     * History entries open the result screen with position 10 and the record id instead of a
     * translated question, and the drawer is closed behind them.
     */
    @Override
    public void onItemClick(SearchHistoryResponse.Record questionItem) {
        if (AppController.getIntegerPreferences("is_subscribed",0) == 0) {
            showSubscriptionPopup();
        } else {
            Intent intent = new Intent(LLMActivity.this,SearchResultActivity.class);
            intent.putExtra("position",10);
            intent.putExtra("english_question",questionItem.getQuestion());
            intent.putExtra("record_id",questionItem.getID());
            startActivity(intent);
            searchEditText.setText("");
            drawer.closeDrawer(Gravity.START);

        }
    }
    @Override
    public void onBackPressed() {
        // While a video is in full screen, back only leaves full screen.
        if (isFullScreen) {
            cancelFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSuccessSearchHistory(boolean status, Response<SearchHistoryResponse> response) throws IOException {
        historyAdapter = new HistoryAdapter(response.body().getUserDetails(), this);
        history_recycler_view.setAdapter(historyAdapter);
        // Add the dividers to the RecyclerView
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(LLMActivity.this, LinearLayoutManager.VERTICAL);
        if (history_recycler_view.getItemDecorationCount() == 0) {
            history_recycler_view.addItemDecoration(dividerItemDecoration);
        }
    }

    private LLMPresenter llmPresenter;
    private RecyclerView liveVideosRecycler;
    private RecyclerView upcomingVideos;
    private NestedScrollView parentLayout;
    private SwipeRefreshLayout swipeLive;
    private ShimmerFrameLayout mShimmer;
    private int ProfileStatus;
    private int adapterPosition;
    private Fragment playerFrag;
    private String serverTime;
    private boolean isFullScreen;
    private boolean isVideoPlayed;
    private static RelativeLayout toolbarLayout;
    private static BottomNavigationView bottomBarLayout;

    /**
     * Only shows the message, leaving the loader and isTranslationRequested as they are.
     */
    @Override
    public void onFailure(String message) {
        Logger.showShortMessage(this, message);
    }

    /**
     * Hides the loader and clears the flag so that the next send is accepted.
     */
    @Override
    public void onInternetFailure(String message) {
        progress_loader2.setVisibility(View.GONE);
        isTranslationRequested = false;
    }

    @Override
    public void onApiFailure(String message) {
        progress_loader2.setVisibility(View.GONE);
        isTranslationRequested = false;
    }

    @Override
    public void onPlayLive(int position, HomePageData videoDetail) {
        // Stores the video id as a preference before the player is built.
        AppController.storeStringPreferences("video_id",String.valueOf(videoDetail.getId()));
        adapterPosition = position;
        ArrayList<SubtitleList> subtitleList = new ArrayList<>();
        // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on, and only then may the
        // orientation follow the sensor during playback. Otherwise the portrait lock stays.
        int autoRotation = Settings.System.getInt(getContentResolver(),Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        // Removes any earlier player fragment and pops its back stack entry before the new one is
        // placed in R.id.transaction.
        removePlayer();
        playerFrag = PlayerFragment.newInstance(videoDetail.getHlsPlaylistUrl(),
                "com.google.android.exoplayer.demo.action.VIEW", videoDetail.getIsDemo(), videoDetail.getId(),
                videoDetail.getTitle(), videoDetail.getPosterImage(),
                "", false, videoDetail.getIsPremium(), videoDetail.getDescription(), "", subtitleList, true, null,
                "", null, this, false, "", false, null, false, null, 0,
                null, 0.0, false);

        // Adding the transaction to the back stack lets back remove the player.
        getSupportFragmentManager().beginTransaction().replace(R.id.transaction, playerFrag).addToBackStack(null).commit();
        isVideoPlayed = true;
    }

    /**
     * Removes the current player fragment and pops the back stack entry that onPlayLive added.
     * popBackStack is asynchronous, so the pop takes effect on a later main-thread pass.
     */
    public void removePlayer() {
        if (playerFrag != null) {
            getSupportFragmentManager().beginTransaction().remove(playerFrag).commit();
            getSupportFragmentManager().popBackStack();
        }
    }


    /**
     * Performs the same steps as removePlayer.
     */
    public void removePlayerTwice() {
        if (playerFrag != null) {
            getSupportFragmentManager().beginTransaction().remove(playerFrag).commit();
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Screen size that the full-screen sizing reads, with the two values swapping roles in
     * landscape full screen.
     */
    private int screenHeight, screenWidth;
    private FrameLayout rootLayout;

    /**
     * Hides the toolbar and bottom bar and disables pull-to-refresh, so a drag cannot start a
     * refresh. It then sets the window to full screen and resizes rootLayout for landscape.
     */
    @Override
    public void onFullscreenClickListener() {
        isFullScreen = true;
        toolbarLayout.setVisibility(View.GONE);
        bottomBarLayout.setVisibility(View.GONE);
        swipeLive.setEnabled(false);
        swipeLive.setRefreshing(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();

        // isInMultiWindowMode exists only from API 24, hence the SDK check. In multi-window mode
        // the stored size is used as it is.
        if (Util.SDK_INT > 23 && isInMultiWindowMode()) {
            layoutParams.height = screenHeight;
            layoutParams.width = screenWidth;
        } else {
            // Landscape is forced next, so width and height swap roles, and the navigation bar
            // height is added to the width when the system defines one. For example, with 1080 by
            // 2160 and a 126 pixel bar, the container becomes 2286 wide and 1080 tall.
            layoutParams.height = screenWidth;
            int navigationBarHeight;
            Resources resources = getResources();
            int id = resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android");
            if (id > 0) {
                navigationBarHeight = resources.getDimensionPixelSize(id);
                layoutParams.width = screenHeight + navigationBarHeight;
            } else {
                layoutParams.width = screenHeight;
            }

        }
        layoutParams.leftMargin = 0;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.invalidate();
        // With system auto-rotate on, the plain sensor orientation is restored after 5000 ms so
        // the user can rotate again. Otherwise landscape stays forced.
        int autoRotation = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoRotation == 1) {
            new Handler().postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR), 5000);
        }
    }

    @Override
    public void onRemoveFullScreenListener() {
        cancelFullScreen();
    }

    /**
     * The isFinishing check skips the two list requests while the activity is closing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing()) {
            llmPresenter.getRelatedQuestion(this);
            llmPresenter.getSearchHistory(this);
        }
    }

    @Override
    public void onBackClickListener() {
        // Leaves full screen only when the device is in landscape and the player is in full
        // screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && isFullScreen) {
            cancelFullScreen();
        }
    }

    public boolean getIsFullScreen() {
        return isFullScreen;
    }

    /**
     * Reverses onFullscreenClickListener: the bars and pull-to-refresh come back and the flag
     * clears. rootLayout then takes the current display width and the view_pager_height dimension
     * before portrait is requested.
     */
    void cancelFullScreen() {
        toolbarLayout.setVisibility(View.VISIBLE);
        bottomBarLayout.setVisibility(View.VISIBLE);
        swipeLive.setEnabled(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isFullScreen = false;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.width = displaymetrics.widthPixels;
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.view_pager_height);
        layoutParams.leftMargin = 0;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.invalidate();
        int autoRotation = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        // Applies the same delayed release to the sensor orientation as when entering full screen.
        if (autoRotation == 1) {
            new Handler().postDelayed(() -> setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR), 5000);
        }
    }

    /**
     * Sends the profile request only when Utils.checkNetworkAndShowDialog reports a connection,
     * and Retrofit delivers the callback on the main thread.
     */
    public void authProfile() {
        Call<UserResponse> call1 = AppController.getRestClient().getVplayServices().authProfile();
        if (Utils.checkNetworkAndShowDialog(LLMActivity.this)) {
            call1.enqueue(new retrofit2.Callback<UserResponse>() {
                @Override
                public void onResponse(Call<UserResponse> call1, Response<UserResponse> response) {
                    if (response.body() != null) {
                        if (response != null) {
                            try {
                                // Stores the status as the "ProfileStatus" preference, and a
                                // failure while reading the nested fields is logged rather than
                                // thrown.
                                ProfileStatus = response.body().getUserDetails().getProfileStatus();
                                AppController.storeIntegerPreference("ProfileStatus", ProfileStatus);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    } else {
                        // A null body, as on an HTTP error status, is handed to
                        // Utils.onSuccessError.
                        Utils.onSuccessError(LLMActivity.this, response);
                    }
                }

                @Override
                public void onFailure(Call<UserResponse> call1, Throwable t) {
                    // A network failure only hides the loader.
                    progress_loader2.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Required by the implemented player and live-video interfaces, and this callback and the
     * empty ones below it do nothing on this screen.
     */
    @Override
    public void checkForStopPlayer() {

    }

    @Override
    public void onCastMediaPlayFinished() {

    }

    @Override
    public void updateSeekPercent(int VideoPlayPercent) {

    }

    @Override
    public void updateSeekPosition(double seekPosition, int videoId, double startPosition, double endPosition) {

    }

    @Override
    public void onDetailClick() {

    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Returns false, so onCreate applies R.style.AppTheme.
     */
    private boolean isDarkThemeEnabled() {
        return false;
    }
}
