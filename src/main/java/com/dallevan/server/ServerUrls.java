/*
 * Holds the server address and the relative paths of the HTTP endpoints the app calls; RestClient
 * hands BASE_URL_DEV to Retrofit as the base URL, and these paths are relative to it. No path
 * starts with a slash, so each one is appended to the base URL's own path instead of replacing it.
 * Segments in braces are placeholders that a caller fills in before a request goes out. Every
 * field is a static final constant, so nothing here changes after the class is loaded.
 */
package com.dallevan.server;

public class ServerUrls {
    /**
     * The private constructor stops instantiation; the class is only a holder of static constants.
     */
    private ServerUrls() {
    }


    /**
     * Read once from the system property api.base.url when the class is first loaded, falling back
     * to the built-in address. Because the field is final, setting the property afterwards has no
     * effect. Retrofit rejects a base URL whose path doesn't end in a slash, so any override needs
     * the trailing slash too.
     */
    public static final String BASE_URL_DEV = System.getProperty("api.base.url", "https://api.media-app.example/");
    /**
     * ALBUMS and GET_ALBUM_DETAILS differ only by the plural, albums versus album, so check the
     * exact path before swapping one for the other.
     */
    public static final String ALBUMS = "medias/api/v2/albums";
    public static final String MORE_ALBUMS = "medias/api/v2/see_all";

    public static final String GET_ALBUM_DETAILS = "medias/api/v2/album";
    /**
     * The first path segment groups the endpoints: medias, payments, users, analytics, search,
     * useractions, notifications or common, each followed by api/v2, except the search paths and
     * the few bare paths further down.
     */
    public static final String TRANSACTIONREQUEST = "payments/api/v2/transactions/records";
    public static final String PAYMENTREQUEST = "payments/api/v2/cards";
    public static final String SUBSCRIPTIONDETATILS = "users/api/v2/customer/subscription";
    /**
     * WEBSEASON_LIST and SEASON_LIST both need {slug} and {season} filled in; the names inside the
     * braces have to match exactly the names the caller substitutes.
     */
    public static final String WEBSEASON_LIST = "medias/api/v2/webseason_videos/{slug}/{season}";
    public static final String SEASON_LIST = "medias/api/v2/season_videos/{slug}/{season}";
    public static final String SUBSCRIPTIONENDDATEREQUEST = "payments/api/v2/get_subscription_end_date";
    public static final String STORY_SECTIONS = "medias/api/v2/story_section";
    public static final String SHORT_SECTIONS = "medias/api/v2/shorts_page";

    public static final String SHORTS_VIDEOS = "medias/api/v2/shorts_more";

    public static final String STORY_BANNER = "medias/api/v2/get_story_banner";
    public static final String MY_PAGE_DATA = "medias/api/v2/my_page";
    /**
     * SEARCH_NEW is a prefix of SEARCH_SUGGESTION, BROWSE_AUDIO and SEARCH_POST, which add
     * question-answer, audio and post segments to it; each is its own literal, so editing one
     * leaves the others unchanged.
     */
    public static final String SEARCH_NEW = "search/elastic/search";
    public static final String HOME_PAGE_DATA = "medias/api/v2/homepagedshboard";
    public static final String WATCH_HISTORY = "analytics/api/v2/videoanalytics";
    public static final String PURCHASE_VIDEO_RECORDS = "payments/api/v2/purchase_videos/records";
    public static final String LIVE_MORE_VIDEOS = "medias/api/v2/live_more_videos";
    public static final String BROWSE_ALBUMS = "medias/api/v2/browse";
    public static final String CATEGORY_LIST = "medias/api/v2/category_list";
    public static final String MORE_VIDEOS = "medias/api/v2/home_more";
    public static final String ANSWER_LIKE = "users/api/v2/like_answer";
    public static final String SEARCH_QUESTION = "users/api/v2/question-answer-search";
    public static final String SEARCH_SUGGESTION = "search/elastic/search/question-answer";
    public static final String RELATED_QUESTION = "users/api/v2/related_question";
    public static final String SEARCH_HISTORY = "users/api/v2/search-history";
    public static final String WEB_SERIES_GENRE_LOADMORE = "medias/api/v2/more_child_webseries";
    public static final String GET_CHART_API = "analytics/api/v2/customer-analytics";
    public static final String POST_CHART = "analytics/api/v2/watched-duration";

    /**
     * {webseriesId} is camel case while placeholders such as {video_id} use underscores; keep each
     * spelling as it is when binding values.
     */
    public static final String WEBSERIESDETAIL = "medias/api/v2/webseries/{webseriesId}";
    public static final String SEARCH_FROM_HISTORY = "users/api/v2/question-answer-history";
    public static final String GET_DROPDOWN_DATA = "medias/api/v2/search-data";
    public static final String FORGOT_PASSWRD = "users/api/v2/auth/forgotpassword";
    public static final String CHANGE_PASSWRD = "users/api/v2/auth/change";
    public static final String RESEND_OTP = "users/api/v2/auth/resend_otp";
    public static final String SIGN_UP_FIELDS = "users/api/v2/auth/get_signup_info";
    /**
     * The path with the otp segment is in SIGN_UP, and SIGN_UP_OTP holds the plain register path;
     * choose by the path the server expects, not by the constant's name.
     */
    public static final String SIGN_UP = "users/api/v2/auth/otp/register";
    public static final String SIGN_UP_OTP = "users/api/v2/auth/register";
    public static final String PROFILE_AUTH = "users/api/v2/auth/profile_status";
    public static final String PROFILE = "users/api/v2/profile";
    /**
     * PROFILE_UPDATE and PROFILE_OTP_UPDATE differ only by the otp segment before customerProfile.
     */
    public static final String PROFILE_UPDATE = "users/api/v2/customerProfile";
    public static final String PROFILE_OTP_UPDATE = "users/api/v2/otp/customerProfile";
    /**
     * videoQuestions, like title, notification and album-favourite below, has no area or version
     * prefix, so it resolves directly under the base URL's path.
     */
    public static final String POST_QUESTIONS = "videoQuestions";
    /**
     * Extends the PLAYLIST_FOLLOW_UNFOLLOW path with a video-playlists segment and a {video_id}
     * placeholder.
     */
    public static final String PLAYLIST_VIDEO = "useractions/api/v2/playlists/video-playlists/{video_id}";
    public static final String STATE_FIELD = "users/api/v2/geo-regions";

    public static final String PROFILE_LANGUAGE = "users/api/v2/profile-language";

    public static final String QUESTION_ANSWER_LOADER = "medias/api/v2/question-answer-loader";

    public static final String HISTORY = "medias/api/v2/clear_recent_view";
    public static final String SUB_CATEGORY_LOADMORE = "medias/api/v2/more_category_videos";
    public static final String AUDIO_PLAY_HISTORY = "medias/api/v2/audio-play-history";
    /**
     * Holds the same path as CREATE_PLAYLIST, so both constants reach one endpoint, and anything
     * that sets the two calls apart has to come from how the request is made, not from the path.
     * Changing one string doesn't change the other.
     */
    public static final String AUDIO_PLAYLIST_REMOVE = "useractions/api/v2/create_playlist";
    public static final String RAZOR_PAYMENT_STORE_CUSTOM = "payments/api/v2/custom/razorpay/store/response";
    public static final String PURCHASE_VIDEO_PAYMENT = "payments/api/v2/purchase_video/payment";
    public static final String BROWSE_AUDIO = "search/elastic/search/audio";
    public static final String BROWSE_PLAYLIST = "medias/api/v2/playlist_browse";
    public static final String LIVE_MORE_DATA = "medias/api/v2/getLivevideos";
    public static final String WEB_SERIES_CATEGORY = "medias/api/v2/childWebseries/{childWebSeriesCategory}";
    public static final String NOTIFICATION_SETTINGS = "notifications/api/v2/notification/settings";
    public static final String CANCEL_SUBSCRIPTION = "payments/api/v2/unsubscription";
    public static final String GET_TIMESTAMP = "title";
    public static final String ADMINSONGLIST = "medias/api/v2/playlists_details";

    public static final String CREATE_PLAYLIST = "useractions/api/v2/create_playlist";
    public static final String HOME_ADMIN_PLAYLIST = "medias/api/v2/browse_admin_playlist";
    public static final String DETAIL_ADMIN_PLAYLIST = "medias/api/v2/playlist_detail/{playlistId}";
    public static final String LIVE_VIDEOS = "medias/api/v2/livevideos";
    public static final String ADMINSONGLISTLOADMORE = "medias/api/v2/more_playlist_audio";
    public static final String SUBSCRIPTION = "payments/api/v2/subscription/add";

    public static final String GET_XRAY = "medias/api/v2/video/cast";

    public static final String SEEKPERCENTUPDATE = "payments/api/v2/tvod_view_count";

    public static final String SOCIAL_MEDIA_DATA = "medias/api/v2/social_media_data";
    public static final String PHOTO_COLLECTION = "medias/api/v2/post-album";
    public static final String NOTIFICATION_API = "notification";
    /**
     * Ends in common_playlist_videos, while VIEW_ALL_PLAYLIST_VIDEOS further down ends in
     * common_playlists; the two are separate endpoints.
     */
    public static final String COMMON_PLAYLIST_VIDEOS = "medias/api/v2/common_playlist_videos";

    public static final String FREE_SUBSCRIPTION = "payments/api/v2/subscriptions/free-plan-subscription";

    public static final String PAYPAL_CANCEL_SUBSCRIPTION = "payments/api/v2/paypal/subscription/cancel";


    public static final String PAYPAL_SUBSCRIPTION = "payments/api/v2/subscriptions/paypal/transaction";

    public static final String VERSION_CODE = "common/api/v2/getversioncode";

    public static final String COMMENTS = "medias/api/v2/comments";
    /**
     * LIKE points to asset-like while LIKE_VIDEO uses the shorter like path, and SEND goes to
     * asset-comment while VIDEO_COMMENT goes to videoComments; each pair is two distinct
     * endpoints.
     */
    public static final String LIKE = "useractions/api/v2/asset-like";
    public static final String DISLIKE_VIDEO = "useractions/api/v2/dislike";
    public static final String SEND = "useractions/api/v2/asset-comment";
    public static final String VIEW_ALL_PLAYLIST_VIDEOS = "medias/api/v2/common_playlists";
    public static final String PHOTO_FEEDS = "medias/api/v2/photo";
    /**
     * FEEDS and VIDEO_FEEDS hold the same post path, so both constants address one endpoint.
     */
    public static final String FEEDS = "medias/api/v2/post";
    public static final String VIDEO_LIST = "medias/api/v2/videosRelatedTrending";
    public static final String TERMS_CONDITION = "users/api/v2/auth/get_terms_and_condition";
    public static final String POST_TERMS = "users/api/v2/auth/save_terms_and_condition";
    public static final String CONTACT = "common/api/v2/staticContent/contactus";
    public static final String VIDEO_FEEDS = "medias/api/v2/post";
    public static final String VIDEO_COMMENT = "useractions/api/v2/videoComments";
    public static final String GET_VIDEO_COMMENT = "useractions/api/v2/getvideoComments";
    public static final String WATCH_VIDEO = "medias/api/v2/watchvideo/{video_id}";
    public static final String FAVOURITE = "useractions/api/v2/favourite";
    public static final String REPLYLIST = "useractions/api/v2/replyComments/{comment_id}";
    public static final String LIKE_VIDEO = "useractions/api/v2/like";
    public static final String NOTIFICATION = "notifications/api/v2/notifications";
    public static final String VIDEOS_PLAYLIST = "useractions/api/v2/create_playlist_videos";
    public static final String RAZOR_PAY_CREATE_SUBSCRIPTION = "payments/api/v2/custom/razorpay/initiate-recurring";
    public static final String PLAYLIST_FOLLOW_UNFOLLOW = "useractions/api/v2/playlists";

    public static final String LOGIN = "users/api/v2/auth/login";
    public static final String DEVICE_TOKEN_REFRESH = "users/api/v2/auth/device_token";
    /**
     * Takes two placeholders, {video_id} followed by {slug}, in that order; WATCH_VIDEO needs only
     * {video_id}.
     */
    public static final String VIDEO_DETAIL = "medias/api/v2/videos/{video_id}/{slug}";
    public static final String AUDIO_HOME_PAGE = "medias/api/v2/audio_home_page";

    /**
     * L2_DATA and SUB_CATEGORY_LIST differ only in the lv2 versus lv3 suffix of
     * home_category_videos.
     */
    public static final String L2_DATA = "medias/api/v2/home_category_videos_lv2";

    public static final String SUB_CATEGORY_LIST = "medias/api/v2/home_category_videos_lv3";
    public static final String FAVOURITE_ALBUM = "album-favourite";


    public static final String CATEGORY_FAVOURITE = "users/api/v2/favourite-categories";
    public static final String UPDATE_PLAYLIST_ORDER = "useractions/api/v2/update_playlist_order";

    public static final String AUDIO_PLAY_TIME = "users/api/v2/store_customer_audio_played_time";

    public static final String APPLY_COUPON = "payments/api/v2/subscription/prepaid";
    public static final String RAZOR_PAY_ORDER_ID = "payments/api/v2/subscriptions/razorpay/order_id";
    public static final String FAVOURITE_AUDIO_ALBUM = "useractions/api/v2/favourite-album";
    public static final String HINDI_TRANSLATION = "users/api/v2/get_hindi_translation";
    public static final String GET_SUBSCRIPTION_LIST = "payments/api/v2/subscriptions";
    /**
     * DELETE_NOTIFICATIONS and READ_NOTIFICATIONS take an {id}, while CLEAR_ALL_NOTIFICATIONS and
     * UPDATE_ISREAD take none; all four sit under notifications/api/v2/notification, alongside
     * NOTIFICATION_SETTINGS.
     */
    public static final String DELETE_NOTIFICATIONS = "notifications/api/v2/notification/remove/{id}";
    public static final String CLEAR_ALL_NOTIFICATIONS = "notifications/api/v2/notification/remove_all";

    public static final String AUDIO_LYRICS = "medias/api/v2/get-audio-lyrics";
    public static final String SEARCH_POST = "search/elastic/search/post";

    public static final String UPDATE_ISREAD = "notifications/api/v2/notification/isRead";
    public static final String READ_NOTIFICATIONS = "notifications/api/v2/notification/read/{id}";

    public static final String OTP_MOBILE = "users/api/v2/verify_number";



}
