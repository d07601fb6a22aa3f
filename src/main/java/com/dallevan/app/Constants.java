/*
 * Holds the string keys, HTTP header names, URL strings, numeric request and result codes and HTML
 * fragments that other classes share, plus a set of non-final static fields, mixed among them,
 * that act as process-wide mutable state. Nothing here runs logic. Each static final String or int
 * given a literal is a compile-time constant that the Java compiler copies into every caller, so
 * changing one needs those callers rebuilt; RADIO_URL is the exception and is computed when the
 * class is initialised. The non-final fields keep their values until the process ends. They have
 * no volatile or locking, so a write on one thread is not guaranteed to be seen on another.
 */
package com.dallevan.app;

/**
 * Final with a private constructor, so it is used only through its static members and is never
 * subclassed or instantiated.
 */
public final class Constants {
    //Http Constants...
    public static final String ABOUT_US_URL = "https://app.example/content/about-us";
    public static final String BANK_URLS = "https://app.example/content/allowed-banks";
    public static final String TERMS_URL = "https://app.example/content/terms-and-conditions";
    public static final String PRIVACY_URL = "https://app.example/content/privacy-policy";
    /**
     * Read once from the system property radio.stream.url when Constants is first initialised,
     * falling back to the built-in stream address. Because System.getProperty is not a constant
     * expression, callers read this field at run time instead of inlining it, and setting the
     * property after initialisation has no effect.
     */
    public static final String RADIO_URL = System.getProperty("radio.stream.url", "https://stream.example/radio");
    public static final String CURRENT_BUILD_TYPE = "staging";
    /**
     * A bare host with no scheme or path, unlike the URL constants above, so code that needs a
     * full address must add them.
     */
    public static final String SHARE_DOMAIN = "app.example";
    /**
     * Private so no instance can be made; the class only holds static members.
     */
    private Constants() {
    }

    public static final String LOCAL_PATH_FOLDER_NAME = "media";
    /**
     * Evaluated at compile time as 5 * 60 = 300 seconds, which is 300000 ms where a millisecond
     * API is used.
     */
    public static final int STORE_PLAY_TIME_API_DELAY_SECONDS = 5*60;
    public static final String LOCAL_PATH_SUB_FOLDER_NAME = "videos";
    public static final String LOCAL_PATH_FILE_MAME = "vplay";
    public static final String OFFLINE_VIDEO_PATH = "path";
    public static final String IS_REFRESH_ADAPTER = "NOTIFY_DATA_CHANGE";
    public static final String VIDEO_IS_DOWNLOADED ="isDownloaded";

    public static final String LOGIN_TYPE = "login_type";
    public static final String CUSTUM_NOTIFY = "custom-notify";

    /**
     * Groups the HTTP header names and the token prefix; its own private constructor keeps it from
     * being instantiated as well.
     */
    public static final class ApiHeaders {
        public static final String VPLAY_USER_ID = "X-USER-ID";
        /**
         * This is the standard HTTP Authorization header name, and joined with BEARER it forms the
         * usual bearer credential.
         */
        public static final String VPLAY_ACCESS_TOKEN = "Authorization";
        public static final String VPLAY_DEVICE_TYPE = "X-DEVICE-TYPE";
        public static final String VPLAY_MOBILE_APP = "X-REQUEST-TYPE";
        /**
         * The trailing space is part of the value: BEARER + "abc123" gives "Bearer abc123" with
         * exactly one space, so the token itself must not start with a space.
         */
        public static final String BEARER = "Bearer ";
        public static final String X_LANGUAGE_CODE = "X-LANGUAGE-CODE";
        public static final String ACCEPT = "Accept";

        private ApiHeaders() {
        }
    }

    /**
     * Same value as ACCESS_MOBILE, so the two match the same key wherever they are compared.
     */
    public static final String MOBILE_HEADER = "mobile";
    public static final String IS_SUBSCRIBED_USER = "is_subscribed";
    public static final String SECTION_ONE = "section_one";
    public static final String SECTION_TWO = "section_two";
    public static final String SECTION_THREE = "section_three";

    public static final String TILE_TYPE = "sub-categories";

    public static final String LIVE_TIME = "live_time";
    public static final String PLAYLIST_SLUG = "playlist_slug";

    public static final String USING_FACEBOOK = "fb";
    public static final String USING_GOOGLE_PLUS = "google+";

    public static final String AGE = "age";
    public static final String LANGUAGE_ID = "preferred_language";
    public static final String STATE = "state";
    public static final String CITY = "city";
    public static final String COUNTRY_CODE = "country_code";
    public static final String COUNTRY_ID = "country_id";

    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_CREATED_AT = "video_created_at";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_TITLE = "video_title";
    /**
     * Shares its value with TYPE, so either constant matches the same key.
     */
    public static final String VIDEO_TYPE = "type";
    public static final String VIDEO_SLUG = "video_slug";
    public static final String YOUTUBE_ID = "youtube_id";
    public static final String GLOBAL_VIEW_COUNT = "global_view_count";

    public static final String REFERENCE_KEY = "reference_key";
    public static final String SLUG_ID = "slug";
    public static final String CATEGORY_ID = "category_id";
    public static final String REFERENCE_KEY_BROWSE = "Browse";

    public static final String TERMS = "terms";
    public static final String CONTACT = "Contact Us";
    public static final String CAST_SESSION = "cast_session";
    public static final String PDF = "pdf";
    public static final String NUMBER = "number";
    public static final String GENRE_TEXT = "genre";

    public static final String PAGINATION_NO = "page";
    public static final String PLAN_FLAG = "plan_flag";
    public static final String MENU = "menuid";

    public static final String PAYPAL_PLAN_ID = "paypal_plan_id";
    public static final String PAYMENT_METHOD_ID = "payment_method_id";
    public static final String PAYMENT_MODE = "mode";
    public static final String TRANSACTION_ID = "transaction_id";
    public static final String ACCESS_TYPE = "acesstype";
    public static final String AMOUNT = "amount";
    public static final String PAYPAL_RECURRING = "paypal_recurring";
    public static final String REFERENCE_KEY_EXAM = "Exam";

    public static final String VIDEO = "video";
    public static final String AUDIO = "audio";
    public static final String QA = "qa";
    /**
     * A string, not a number: compare it with equals against text such as a JSON field, not
     * against an int.
     */
    public static final String ZERO = "0";
    public static final String STATUS = "status";
    public static final String LIVE_VIDEOS = "live_videos";
    public static final String URL = "url";
    public static final String MESSAGE = "message";
    public static final String COMPLETE_PERCENTAGE = "complete_percentage";
    public static final String PREFERENCE_ID = "preference_id";
    public static final String SUCCESS = "Success";
    public static final String PLAN_SLUG = "plan_slug";
    public static final String IS_FROM_PURCHASE = "isPurchase";
    public static final String EXAM = "exam";
    public static final String CALLING_ACTIVITY = "callingActivity";
    public static final String DETAIL_PAGE = "detailPage";
    public static final String IS_FROM_STORYPAGE = "isFromStoryPage";
    public static final String IS_FROM_MAINACTIVITY = "isFromMainActivity";
    public static final String MAIN_ACTIVITY = "mainActivity";
    public static final String IS_FROM_SHORTPAGE = "isFromShortPage";

    /**
     * 182 differs from the other request codes here (321, 111, 2000 and 222), so a result handler
     * can tell them apart by value.
     */
    public static final int PURCHASE_VIDEO_CODE = 182;
    public static final String PARENT_CATEGORY = "parent_category";
    public static final String POST_ID = "post_id";
    public static final String COMMENTS = "comments";
    public static final String IS_SUBSCRIPTION = "isSubscription";
    public static final String IS_DETAIL = "isDetail";
    public static final String SUBSCRIPTION_CANCEL = "subscription_cancel";
    public static final String SIGN_OUT = "Sign out";
    public static final String ITEM_POSITION = "item_position";
    public static final String HOME_API = "home_api";
    public static final String PROGRESS_UPDATE = "progress_update";
    public static final String SUBCAT = "subcategory";
    public static final String PARENT_ID = "parent_id";
    public static final String WORD = "word";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String PASS_WRD = "password";
    public static final String PASS_WRD_CONFIRMATION = "password_confirmation";
    public static final String OLD_PASS_WRD = "old_password";
    /**
     * Same value as PHONE_NUMBER.
     */
    public static final String MOBILE = "phone";

    public static final String SEND_COMMENT = "comment";
    public static final String SEND_QUESTION = "question";
    /**
     * Same value as EXAM.
     */
    public static final String MORE_EXAM = "exam";
    public static final String VIDEO_ID_EXAM = "videoId";
    public static final String SOCIAL_LOGIN_USER_ID = "social_user_id";
    public static final String ACCESS_MOBILE = "mobile";
    public static final String MOBILE_DEVICE_ID = "mobile_device_id";
    public static final String CAST_MEDIA_PLAYED = "cast_media_played";
    public static final String MAIN_CATEGORY = "main_category";
    public static final String AUDIO_PLAYED_TIME = "audio_played_time";
    public static final String FROM_DETAIL = "fromDetail";
    public static final String PARAM_PROGRESS = "progress";
    public static final String DEVICE_TYPE = "device_type";
    public static final String PLAY_LIST = "playlist";
    public static final String RECORDED_VIDEOS = "recorded_videos";
    public static final String CALL_AUDIO_HISTORY_API = "call_audio_history_api";
    public static final String VIEW_MORE_CLICK = "view_more_click";
    public static final String IS_CATEGORY = "isCategory";
    public static final String SUB_CATEGORY = "sub_category";
    public static final String DOWNLOAD_COMPLETE = "download_complete";
    public static final String DOWNLOAD_COMPLETED = "download_completed";
    public static final String DOWNLOAD_INCOMPLETE = "download_incomplete";
    /**
     * Each HTML_HEAD_ opening fragment needs its matching close. Those that open <b> without <u>
     * end with HTML_HEAD_CLOSE, and the underlined one ends with HTML_HEAD_CLOSE_UNDERLINE. GREEN
     * and LIGHT_BLACK open no <b> and end with HTML_HEAD_CLOSE_NO_BOLD, so for example
     * HTML_HEAD_GREEN + text + HTML_HEAD_CLOSE_NO_BOLD gives balanced tags.
     */
    public static final String HTML_HEAD_LIGHT_GREY_DARK = "<medium><b><font color='#FFFFFF'>";
    public static final String HTML_HEAD_LIGHT_GREY = "<medium><b><font color='#434343'>";
    public static final String HTML_HEAD_OTP_GREY = "<medium><b><font color='#222222'>";
    /**
     * Identical text to HTML_HEAD_LIGHT_GREY.
     */
    public static final String HTML_HEAD_OTP_RESEND = "<medium><b><font color='#434343'>";
    public static final String HTML_HEAD_BLUE = "<medium><b><font color='#FB8541'>";
    /**
     * Adds <u> inside <b>, so HTML_HEAD_CLOSE_UNDERLINE closes font, u, b and medium in that
     * reverse order.
     */
    public static final String HTML_HEAD_BLUE_UNDERLINE = "<medium><b><u><font color='#FB8541'>";
    /**
     * No <b> is opened here, so close it with HTML_HEAD_CLOSE_NO_BOLD; HTML_HEAD_CLOSE would leave
     * an unmatched </b>.
     */
    public static final String HTML_HEAD_GREEN = "<medium><font color='#23CD63'>";
    public static final String HTML_HEAD_LIGHT_BLACK = "<medium><font color='#4d5559'>";
    public static final String HTML_HEAD_CLOSE = "</font></b></medium>";
    public static final String HTML_HEAD_CLOSE_UNDERLINE = "</font></u></b></medium>";
    public static final String HTML_HEAD_CLOSE_NO_BOLD = "</font></medium>";
    /**
     * DEVICE_TYPE_HEADER and DEVICE_NAME hold the same text.
     */
    public static final String DEVICE_TYPE_HEADER = "Android";
    public static final String DEVICE_NAME = "Android";
    public static final String ACTION_TIMER_EXPIRED = "com.dallevan.services.SleepTimerService";
    public static final String USER_ID = "user_id";
    public static final String IS_CHART_SHOWN = "is_chart_shown";
    public static final String EMAIL_ID = "email";
    public static final String BROADCAST_RECEIVER_NOTIFICATION_COUNT = "broadcast_notification_count";
    public static final String TEXT_TYPE = "text/plain";
    public static final String MENU_TITLE = "title";
    public static final String PHONE_NUMBER = "phone";
    public static final String HISTORY = "Watch History";
    public static final String TRANSACTIONS = "My Transactions";
    public static final String MY_FAVORITE = "My Favourite";
    public static final String MY_PLAYLIST = "My Playlist";
    public static final String OFFLINE_VIDEO = "Saved Videos";
    public static final String CATEGORY = "category";
    public static final String DARK_THEME = "dark_theme";
    public static final String LANGUAGE = "language";
    /**
     * Not final: any class may change it at run time, and every later reader in the same process
     * sees the change. It is true again after each process start.
     */
    public static boolean AUTO_PLAY_SHORTS=true;
    public static final String DEVICE_TOKEN = "device_token";
    public static final String EMPTY_STRING = "";
    public static final String NORMAL_LOGIN = "normal";
    public static final String HASH = "#";
    public static final String SOCIAL_LOGIN_ACCESS_TOKEN = "token";
    public static final String USER_LOGIN_ACCESS_TOKEN = "login_user_access_token";
    /**
     * The value begins with a space, so appending it leaves a separator: "1234" + OTP gives "1234
     * otp".
     */
    public static final String OTP = " otp";
    public static final String PROFILE_PICTURE = "profile_picture";
    public static final String UPDATE_PROFILE = "update_profile";

    /**
     * Ends with a slash while FACEBOOK_PROFILE_PICTURE_QUALITY begins with one, so
     * FACEBOOK_PROFILE_URL + id + FACEBOOK_PROFILE_PICTURE_QUALITY puts exactly one slash on each
     * side of the id.
     */
    public static final String FACEBOOK_PROFILE_URL ="http://graph.facebook.com/";
    public static final String FACEBOOK_PROFILE_PICTURE_QUALITY ="/picture?type=large";
    public static final int FACEBOOK_SET_REQUEST = 321;
    public static final int FACEBOOK_SET_RESULT = 1;
    /**
     * The three payment outcomes are 1, 0 and -1, all distinct, so a handler can branch on
     * equality. FACEBOOK_SET_RESULT and FACEBOOK_FAILURE_RESULT reuse 1 and -1, so the code value
     * alone does not say which flow returned it.
     */
    public static final int RESULT_CODE_PAYMENT_SUCCESS = 1;
    public static final int RESULT_CODE_PAYMENT_CANCELLED = 0;
    public static final int RESULT_CODE_PAYMENT_FAILED = -1;
    public static final int FACEBOOK_FAILURE_RESULT = -1;
    public static final int SIGN_UP_SET_REQUEST = 111;
    public static final int SIGN_UP_SET_RESULT = 212;
    public static final String INTERNET_FAILURE = "InternetFailure";
    public static final int LIVE_CHAT_RESULT = 112;
    public static final String ADAPTER_POSITION = "adapter_position";
    public static final String EXAM_ID = "examid";
    public static final int REQUEST_CODE_PICKER = 2000;
    public static final String ALL="All";
    public static final String IS_WALKTHROUGH = "is_walkthrough";
    /**
     * A boxed Boolean that starts false. Testing it in an if unboxes it, so assigning null would
     * make such a test throw NullPointerException.
     */
    public static Boolean PIP_STATUS=false;
    /**
     * Also a boxed Boolean under the same unboxing rule. SleepTimerStatus further down is a
     * separate primitive boolean, so setting one leaves the other unchanged.
     */
    public static Boolean Sleep_Timer_Status=false;
    public static final int MAIN_REQUEST_CODE = 222;
    /**
     * The result codes 121, 921 and 123 in this group are distinct, so a receiver can tell which
     * of the three arrived.
     */
    public static final int LOGIN_SET_RESULT = 121;
    public static final int LOGIN_SET_RESULT_SUBSCRIBE = 921;
    public static final int SOCIAL_LOGIN_SET_RESULT = 123;

    public static final String IS_SOCIAL_LOGIN = "social_login";
    public static final String AUTOPLAY_ON_OFF_STATUS ="autoplay";
    public static final String LOGGED_IN = "logged_in";
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";
    public static final String USER_NAME = "name";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_MOBILE = "user_mobile";
    public static final String RECENT = "recent";
    public static final String NEW = "new";
    public static final String TRENDING = "trending";
    /**
     * Shared mutable state: every later reader sees whatever value a class last assigned.
     */
    public static String Path_To_MyPage="";
    public static final String SAVED_CARD = "Saved Card";
    public static final String GO_PREMIUM = "Go Premium";
    public static final String SEARCH = "search_key";
    public static final String GIFT_URL = "https://gift.app.example/";
    public static final String SETTINGS = "Settings";
    public static final String SORT_BY = "sortby";
    public static final String DEEPLINK_TYPE = "DeepLink";
    public static final String NOTIFICATION_TYPE_LIVE = "live";
    public static final String NOTIFICATION_ON_OFF_STATUS="notification";
    public static final String NOTIFICATION_COMMENT_ON_OFF_STATUS="notification_comment";
    public static final String NOTIFICATION_REPLY="reply_comment";
    public static final String NOTIFICATION_SUBSCRIBE="subscription";
    public static final String NOTIFICATION_VIDEO_ON_OFF_STATUS="notification_video";
    public static final String NOTIFICATION_POST_ON_OFF_STATUS="notification_post";
    public static final String New_Post="new_post";


    public static final String PHILOSOPHY_ID = "philosophy";
    public static final String PREACHER_ID = "preacher";
    public static final String SIGN_IN = "Sign In";
    /**
     * Starts at 1. Like the other non-final int flags below, it is a plain shared field that any
     * class can overwrite.
     */
    public static int play_pause_flag=1;
    public static int IS_ADVISER=0;
    public static int IS_KEERTAN_VIEWER=0;
    /**
     * PLAY_RESTRICTION and PLAY_RESTRICTION_MESSAGE are separate fields, so updating one leaves
     * the other as it was; code that relies on both must assign both.
     */
    public static int PLAY_RESTRICTION = 0;
    public static String PLAY_RESTRICTION_MESSAGE = "no message";
    public static String AUTHORIZATION_TOKEN = "";

    public static boolean LYRICS_LANGUAGE_STATUS=false;
    public static String LYRICS_LANGUAGE="hi";
    /**
     * Same text as LANGUAGE, but non-final, so it stays equal only until something reassigns it.
     */
    public static String LANGUAGE2="language";
    public static int LYRICS_LANGUAGE_CHOSEN=1;
    public static float LYRICS_SIZE = 18.0f;
    public static int CAPS_LOCK_FLAG=0;
    /**
     * Non-final although it holds a key string, so a reassignment changes the key for every caller
     * that reads it afterwards.
     */
    public static String SELECTED_QUALITY_SETTINGS="selected_quality_setting";
    public static String SELECTED_QUALITY="selected_quality";
    public static boolean LYRICS_CHECKED=false;
    public static int IS_RADIO_PLAYING_PLAYLIST_ID=0;
    /**
     * Starts true, while every other boolean flag from LYRICS_LANGUAGE_STATUS to SleepTimerStatus
     * starts false.
     */
    public static boolean IS_SECURE = true;
    /**
     * Each tab flag is independent and nothing here keeps them mutually exclusive, so code that
     * treats them as one selected tab must clear the others itself.
     */
    public static boolean IS_AUDIO_TAB_CLICKED = false;
    public static boolean IS_CATEGORY_TAB_CLICKED = false;
    public static boolean IS_PLAYLIST_TAB_CLICKED = false;
    public static boolean IS_DOWNLOAD_TAB_CLICKED = false;
    public static boolean IS_MENU_TAB_CLICKED = false;
    public static boolean IS_SHORT_TAB_CLICKED = false;
    public static boolean IS_LIVE_TAB_CLICKED = false;
    /**
     * Non-final int set to 30 * 60 = 1800 seconds; even multiplied by 1000 (1800000 ms) it still
     * fits in an int.
     */
    public static int MAX_AUDIO_PLAYED_SECONDS = 30*60;
    public static Boolean Audio_Player_Status=false;
    /**
     * A long holding 100000 ms, which is 100 seconds; being long, adding it to a millisecond clock
     * value does not fall into int overflow.
     */
    public static long TimeInMilliSec = 100000;
    public static boolean DetailPageStatus = false;
    /**
     * Starts at 0, and no bounds are enforced here, so callers alone decide how it is incremented
     * and reset.
     */
    public static int Radio_Count=0;
    public static boolean Radio_State_Playing=false;
    public static boolean FULL_SCREEN_LYRICS = false;
    public static boolean SleepTimerStatus=false;

}
