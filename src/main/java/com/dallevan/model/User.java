/*
 * Holds the "response" object that many API calls return, with Gson binding each field from its
 * @SerializedName key. One call fills only the keys its JSON carries, so every other field keeps
 * its default: null for objects, lists, Integer and Boolean, 0 or false for primitives, and 1 for
 * isSecure. Many keys share HomePageResponse or SubCategoryData as their type, so the key, not the
 * type, tells sections apart. UserResponse carries one instance under its own "response" key, and
 * callers read it mostly through getters; only a minority of fields have setters.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class User {

    /**
     * "shorts_content" is a JSON array of sections held as a concrete ArrayList, while the new,
     * popular and more shorts sections below arrive as single objects under their own keys.
     */
    @SerializedName("shorts_content")
    private ArrayList<HomePageResponse> allShortSectionData;
    @SerializedName("new_shorts")
    private HomePageResponse newShortSectionData;
    @SerializedName("popular_shorts")
    private HomePageResponse popularShortSectionData;
    @SerializedName("more_shorts")
    private HomePageResponse shortMoreResponse;

    /**
     * Read through getVideo, not a getter named after the field.
     */
    @Expose
    @SerializedName("video_info")
    private VideoDetails videoInfo;

    /**
     * The null initialiser equals the default, so an absent "cards" key and an explicit JSON null
     * both leave null here; callers must check before iterating.
     */
    @Expose
    @SerializedName("cards")
    private List<CardData> cardData = null;

    @Expose
    @SerializedName("payment_info")
    private VideoPaymentInfo videoPaymentInfo = null;

    /**
     * Starts at 1 and keeps that value when "is_sharing_secured" is absent, because Gson builds
     * the object through the implicit no-arg constructor, which runs field initialisers; a present
     * key overwrites it with the sent int.
     */
    @Expose
    @SerializedName("is_sharing_secured")
    private int isSecure = 1;

    /**
     * "playlists" is read through getAdminPlaylist; "my_playlist", "home_playlist" and
     * "tile_playlists" are separate keys bound to their own fields.
     */
    @Expose
    @SerializedName("playlists")
    private HomePageResponse adminPlaylist = null;

    /**
     * Read through getMyPlaylist, which drops the "playlist" prefix of the field name.
     */
    @SerializedName("my_playlist")
    private Playlist playlistMyPlaylist;

    @Expose
    @SerializedName("playlist_info")
    private PlaylistInfo playlistInfo;

    /**
     * Defaults to 0, so a missing count and an empty playlist read the same.
     */
    @Expose
    @SerializedName("playlist_videos_total_count")
    private int playlistVideosTotalCount;

    /**
     * Kept as the raw string the server sends; nothing here parses it into a time.
     */
    @Expose
    @SerializedName("server_time")
    private String serverTime;

    /**
     * "live_time" binds to VideosDetails, a different type from the VideoDetails used for
     * "video_info".
     */
    @Expose
    @SerializedName("live_time")
    private VideosDetails liveTimer;

    @SerializedName("playlist_videos")
    private PlaylistVideo playlistVideos;


    /**
     * The "cast_info" list is read through getXrayData.
     */
    @Expose
    @SerializedName("cast_info")
    private List<XRay> xrayData;

    @Expose
    @SerializedName("banner_new")
    private HomePageResponse banner = null;

    @Expose
    @SerializedName("new")
    private HomePageResponse newVideos = null;

    @Expose
    @SerializedName("recent")
    private HomePageResponse recent = null;

    /**
     * Unlike most sections, this one has a setter, so callers can replace it after binding.
     */
    @Expose
    @SerializedName("recent_audio")
    private RecentAudio recentAudio = null;

    @Expose
    @SerializedName("most_popular")
    private HomePageResponse mostPopular = null;

    @Expose
    @SerializedName("recommended_videos")
    private HomePageResponse recommendedVideos = null;

    /**
     * A single SubCategoryData object, not a list like "main" or "category_videos"; it has a
     * setter, as does "youtube_data" below.
     */
    @Expose
    @SerializedName("recommended_category_videos")
    private SubCategoryData recommendedCategoryVideos = null;

    @Expose
    @SerializedName("youtube_data")
    private SubCategoryData youtubeData = null;

    @Expose
    @SerializedName("home_playlist")
    private HomePageResponse homePlaylist = null;

    @Expose
    @SerializedName("trending")
    private HomePageResponse trending = null;

    @Expose
    @SerializedName("shorts")
    private HomePageResponse shorts = null;

    /**
     * lastPage and currentPage both default to 0, so when neither key is sent a caller comparing
     * them sees the last page already reached (0 == 0).
     */
    @Expose
    @SerializedName("last_page")
    private int lastPage;

    @Expose
    @SerializedName("notification_setting")
    private NotificationSetting notificationSetting;

    @Expose
    @SerializedName("related")
    private HomePageResponse related = null;

    @Expose
    @SerializedName("comments")
    private CommentData comment = null;

    @Expose
    @SerializedName("data")
    private List<Data> data = null;

    /**
     * "main", "category_videos" and "genre_videos" are lists of SubCategoryData, while
     * "more_category_videos" and "sub_categories" hold one object each.
     */
    @Expose
    @SerializedName("main")
    private List<SubCategoryData> categoryMainDataList;

    @Expose
    @SerializedName("category_videos")
    private List<SubCategoryData> subCategoryVideos;

    @Expose
    @SerializedName("more_category_videos")
    private SubCategoryData categoryMoreVideos;

    @Expose
    @SerializedName("genre_videos")
    private List<SubCategoryData> genreVideos;

    @Expose
    @SerializedName("sub_categories")
    private SubCategoryData subCategories;

    @Expose
    @SerializedName("categories")
    private HomeCategory categories;

    /**
     * Declared as Integer, so it stays null when "id" is absent, and unboxing that null into an
     * int throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Defaults to 0 when "is_subscribed" is absent.
     */
    @Expose
    @SerializedName("is_subscribed")
    private int isSubscribed;

    @Expose
    @SerializedName("subscribed_plan")
    private SubscribedPlan subscribedPlan;

    /**
     * "subscription" is a list read through getAllSubscriptions, separate from the single
     * "subscribed_plan" object and the "subscription_id" string.
     */
    @Expose
    @SerializedName("subscription")
    private List<PaymentData> allSubscriptions;

    @Expose
    @SerializedName("total_section")
    private int totalSection;


    /**
     * Read through getCategoryModel rather than a getter named after the field.
     */
    @Expose
    @SerializedName("category_list")
    private List<CategoryMultiLevel> categoryList;

    @Expose
    @SerializedName("favourite_categories")
    private HomePageResponse favouriteCategories;


    @Expose
    @SerializedName("playlist")
    private Playlist playlistDetails = null;

    @Expose
    @SerializedName("tile_playlists")
    private HomePageResponse tilePlaylist = null;

    @Expose
    @SerializedName("profile")
    private Profile profileDetails;

    @Expose
    @SerializedName("home_content")
    private List<HomePageResponse> homePageDataVideos;

    @Expose
    @SerializedName("upcoming_live_videos")
    private HomePageResponse upcomingLiveVideos = null;

    /**
     * Current live videos arrive as a plain list of items, while upcoming ones come as a
     * HomePageResponse section.
     */
    @Expose
    @SerializedName("current_live_videos")
    private List<HomePageData> currentLiveVideos = null;

    /**
     * The "total" key is read through getTotalValue and is 0 when absent.
     */
    @Expose
    @SerializedName("total")
    private int totalValue;

    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private String address;

    /**
     * Only a getter is declared, so this value changes only when a new response is bound.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("profile_picture")
    private String profilePicture;

    @Expose
    @SerializedName("cancelurl")
    private String cancelurl;

    /**
     * The "title" key binds to a TimeStamp object here, so its JSON value must fit that type.
     */
    @Expose
    @SerializedName("title")
    private TimeStamp timeStamp;

    @Expose
    @SerializedName("webseries_info")
    private WebseriesDetail webseriesInfo;

    @Expose
    @SerializedName("transaction")
    private TransactionData transactionData;

    @Expose
    @SerializedName("terms_condition")
    private Terms terms;

    @Expose
    @SerializedName("subscription_id")
    private String subscriptionId;

    @Expose
    @SerializedName("payment")
    private Payment payment;

    @Expose
    @SerializedName("profile_status")
    private int  profileStatus;

    /**
     * An Integer that stays null when "amount" is absent; the currency sits in its own string
     * field.
     */
    @Expose
    @SerializedName("amount")
    private Integer  amount;

    @Expose
    @SerializedName("currency")
    private String  currency;

    @Expose
    @SerializedName("customer_id")
    private String customerId;

    @Expose
    @SerializedName("failure_message")
    private String failureMessage;

    /**
     * Read through getPrefferedLanguage, spelled as the getter stands.
     */
    @Expose
    @SerializedName("preferred_language")
    private String  prefferedLanguage;

    /**
     * An int flag, 0 when "is_recurring_subscription" is absent.
     */
    @Expose
    @SerializedName("is_recurring_subscription")
    private int  isRecurringSubscriber;

    @Expose
    @SerializedName("rp_payment_status")
    private String  rpPaymentStatus;

    @SerializedName("analytics")
    private AnalyticsData analyticsData;

    @Expose
    @SerializedName("order_id")
    private String  orderId;

    @Expose
    @SerializedName("plan_name")
    private String planName;

    @Expose
    @SerializedName("plan_description")
    private String  planDescription;

    @Expose
    @SerializedName("paypal_link")
    private String paypalLink;

    /**
     * "album", "artist", "genre" and "types" are lists of plain strings, while "preachers" and
     * "referrals" use PhilosophyFields objects.
     */
    @Expose
    @SerializedName("album")
    private List<String> albumList;

    @Expose
    @SerializedName("artist")
    private List<String> artistList;

    @Expose
    @SerializedName("genre")
    private List<String> genreList;

    @Expose
    @SerializedName("types")
    private List<String> typeList;

    @Expose
    @SerializedName("preachers")
    private List<PhilosophyFields> preachersList;

    /**
     * Read through getRefferalList, spelled as the getter stands.
     */
    @Expose
    @SerializedName("referrals")
    private List<PhilosophyFields> refferalList;

    @Expose
    @SerializedName("languages")
    private List<LanguageFields> languagesList;

    @Expose
    @SerializedName("countries")
    private List<CountryFields> countriesList;

    /**
     * A boolean that is false when "subcontinent" is absent; it is read through
     * isSubContinentValue.
     */
    @Expose
    @SerializedName("subcontinent")
    private boolean subContinentValue;

    @Expose
    @SerializedName("audios")
    private Audios audios;

    @Expose
    @SerializedName("new_release")
    private AudioPage newRelease;

    @Expose
    @SerializedName("audio_categories")
    private ArrayList<AudioCategory> audioCategories;

    /**
     * Public, unlike the other fields, but Gson binds it the same way and it also has a getter and
     * a setter.
     */
    @Expose
    @SerializedName("audio_filter_contents")
    public ArrayList<AudioFilterContent> audio_filter_contents;

    @Expose
    @SerializedName("otp")
    private String otp;

    @Expose
    @SerializedName("album_info")
    private Album album;

    /**
     * The "videos" key binds to EpidsodeVideo and is read through getEpisodeVideos.
     */
    @Expose
    @SerializedName("videos")
    private EpidsodeVideo episodeVideos;

    /**
     * "main_webseries" and "genre_webseries" are lists, while "more_webseries" holds a single
     * GenreWebSeries.
     */
    @Expose
    @SerializedName("main_webseries")
    private List<WebSeriesCategoryDetail> webSeriesCategoryResponse;

    @Expose
    @SerializedName("genre_webseries")
    private List<GenreWebSeries> genreWebSeries;

    @Expose
    @SerializedName("more_webseries")
    private GenreWebSeries moreWebSeries;

    /**
     * Filled from "statistics" and read through getStatistics.
     */
    @Expose
    @SerializedName("statistics")
    private Statistics statistics;

    /**
     * The field shares its name with its lower-case type, playlistAudios.
     */
    @Expose
    @SerializedName("playlist_audios")
    private playlistAudios playlistAudios;

    @SerializedName("reply_list")
    private ReplyList replyList;

    /**
     * Carries neither annotation, so Gson uses the field name "request" as its key. Because the
     * field is declared as Object, Gson fills it with a map for a JSON object, a list for an
     * array, a Double for a number, a String or a Boolean.
     */
    private Object request;

    /**
     * An int flag that is 0 when "auto_play" is absent; its setter lets callers change it locally.
     */
    @Expose
    @SerializedName("auto_play")
    private int autoPlay;

    /**
     * An int code paired with the message in "play_restriction_msg"; both keep their defaults (0
     * and null) when not sent.
     */
    @Expose
    @SerializedName("play_restriction")
    private int playRestriction;

    @Expose
    @SerializedName("play_restriction_msg")
    private String playRestrictionMessage;

    /**
     * The int flag and the message string below come from separate keys and are set independently.
     */
    @Expose
    @SerializedName("event_notification")
    private int eventNotification;

    @Expose
    @SerializedName("notification_message")
    private String notificationMessage;

    @Expose
    @SerializedName("sub_dialog_type")
    private int subDialogType;

    @Expose
    @SerializedName("seasons")
    private List<HomePageData> seasons;

    @Expose
    @SerializedName("season_list")
    private HomePageResponse seasonRelateds = null;

    /**
     * Held as a String rather than a boolean, so callers compare its text.
     */
    @Expose
    @SerializedName("web_series")
    private String isWebSeries;

    /**
     * Read through getKeyId.
     */
    @Expose
    @SerializedName("razorpay_key")
    private String keyId;

    /**
     * A Boolean with three states: null when "child" is absent, otherwise true or false. Unboxing
     * the null into a boolean throws NullPointerException.
     */
    @Expose
    @SerializedName("child")
    private Boolean child;

    @Expose
    @SerializedName("browse_data")
    private BrowseDatas browseDatas;

    @Expose
    @SerializedName("radio_title")
    private String radioTitle;

    @SerializedName("allStory")
    private HomePageResponse allStorySectionData;

    @SerializedName("newStory")
    private HomePageResponse newStorySectionData;

    @SerializedName("popularStory")
    private HomePageResponse popularStorySectionData;

    @SerializedName("story")
    private HomePageResponse storyMoreResponse;

    /**
     * False when "ip_profile_country_match" is absent, so absence reads the same as a mismatch.
     */
    @Expose
    @SerializedName("ip_profile_country_match")
    private boolean ipProfileCountryMatch;

    /**
     * This field and freeMinutesAudioLimit are both plain ints that default to 0 when their keys
     * are missing.
     */
    @Expose
    @SerializedName("audio_played_time")
    private int audioPlayedTime;

    @Expose
    @SerializedName("free_minutes_audio_limit")
    private int freeMinutesAudioLimit;

    /**
     * The coupon and notification dialog ints have setters, so callers can reset them after
     * showing a dialog.
     */
    @Expose
    @SerializedName("coupon_dialog")
    private int couponDialog;

    @Expose
    @SerializedName("notification_dialog")
    private int notificationDialog;

    /**
     * These two accessors keep the snake_case names of their keys.
     */
    @Expose
    @SerializedName("is_adviser")
    private int is_adviser;

    @Expose
    @SerializedName("is_keertan_viewer")
    private int is_keertan_viewer;

    public Audios getAudios() {
        return audios;
    }

    public String getRadioTitle() {
        return radioTitle;
    }

    public void setRadioTitle(String radioTitle) {
        this.radioTitle = radioTitle;
    }

    public Boolean getChild() {
        return child;
    }

    public void setChild(Boolean child) {
        this.child = child;
    }

    public RecentAudio getRecentAudio() {
        return recentAudio;
    }

    public void setRecentAudio(RecentAudio recentAudio) {
        this.recentAudio = recentAudio;
    }

    public List<String> getTypeList() {
        return typeList;
    }



    public List<GenreWebSeries> getGenreWebSeries() {
        return genreWebSeries;
    }

    public GenreWebSeries getMoreWebSeries() {
        return moreWebSeries;
    }

    public List<HomePageResponse> getHomePageDataVideos() {
        return homePageDataVideos;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public int getIsSubscribed() {
        return isSubscribed;
    }

    public PlaylistVideo getPlaylistVideos() {
        return playlistVideos;
    }

    /**
     * Returns the "my_playlist" object held in playlistMyPlaylist.
     */
    public Playlist getMyPlaylist() {
        return playlistMyPlaylist;
    }

    /**
     * May return null, both when "cards" is missing and when it is sent as JSON null.
     */
    public List<CardData> getCardData() {
        return cardData;
    }

    public playlistAudios getPlaylistAudios() {
        return playlistAudios;
    }

    public void setPlaylistAudios(playlistAudios playlistAudios) {
        this.playlistAudios = playlistAudios;
    }

    public int getIs_keertan_viewer() {
        return is_keertan_viewer;
    }

    public void setIs_keertan_viewer(int is_keertan_viewer) {
        this.is_keertan_viewer = is_keertan_viewer;
    }

    public int getIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(int is_adviser) {
        this.is_adviser = is_adviser;
    }

    public SubscribedPlan getSubscribedPlan() {
        return subscribedPlan;
    }

    public List<PaymentData> getAllSubscriptions() {
        return allSubscriptions;
    }

    public HomePageResponse getUpcomingLiveVideos() {
        return upcomingLiveVideos;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getTotalValue() {
        return totalValue;
    }

    /**
     * May return null; see the id field.
     */
    public Integer getId() {
        return id;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public HomePageResponse getBanner() {
        return banner;
    }

    public HomePageResponse getRecent() {
        return recent;
    }

    public HomePageResponse getMostPopular() {
        return mostPopular;
    }

    public HomePageResponse getRecommendedVideos() {
        return recommendedVideos;
    }

    public HomePageResponse getHomePlaylist() {
        return homePlaylist;
    }

    public HomePageResponse getTrending() {
        return trending;
    }

    public int getLastPage() {
        return lastPage;
    }

    public HomePageResponse getRelated() {
        return related;
    }

    public CommentData getComment() {
        return comment;
    }

    public List<Data> getData() {
        return data;
    }

    public HomeCategory getCategories() {
        return categories;
    }

    public HomePageResponse getFavouriteCategories() {
        return favouriteCategories;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public Profile getProfileDetails() {
        return profileDetails;
    }

    /**
     * Returns the "video_info" object.
     */
    public VideoDetails getVideo() {
        return videoInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    public VideosDetails getLiveTimer() {
        return liveTimer;
    }

    /**
     * Returns the "category_list" list.
     */
    public List<CategoryMultiLevel> getCategoryModel() {
        return categoryList;
    }

    public List<HomePageData> getCurrentLiveVideos() {
        return currentLiveVideos;
    }

    public NotificationSetting getNotificationSetting() {
        return notificationSetting;
    }

    public List<SubCategoryData> getCategoryMainDataList() {
        return categoryMainDataList;
    }

    public List<SubCategoryData> getSubCategoryVideos() {
        return subCategoryVideos;
    }

    public SubCategoryData getCategoryMoreVideos() {
        return categoryMoreVideos;
    }

    public List<SubCategoryData> getGenreVideos() {
        return genreVideos;
    }

    public String getIsWebSeries() {
        return isWebSeries;
    }

    public List<HomePageData> getSeasons() {
        return seasons;
    }

    public HomePageResponse getSeasonRelateds() {
        return seasonRelateds;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public TimeStamp getTimeStamp() {
        return timeStamp;
    }

    public HomePageResponse getNewVideos() {
        return newVideos;
    }

    public ReplyList getReplyList() {
        return replyList;
    }

    public VideoPaymentInfo getVideoPaymentInfo() {
        return videoPaymentInfo;
    }

    public List<XRay> getXrayData() {
        return xrayData;
    }

    public WebseriesDetail getWebseriesInfo() {
        return webseriesInfo;
    }

    public List<WebSeriesCategoryDetail> getWebSeriesCategoryResponse() {
        return webSeriesCategoryResponse;
    }

    public EpidsodeVideo getEpisodeVideos() {
        return episodeVideos;
    }

    public Album getAlbum() {
        return album;
    }

    public List<CountryFields> getCountriesList() {
        return countriesList;
    }

    public List<PhilosophyFields> getRefferalList() {
        return refferalList;
    }

    public List<LanguageFields> getLanguagesList() {
        return languagesList;
    }

    public String getOtp() {
        return otp;
    }

    public boolean isSubContinentValue() {
        return subContinentValue;
    }


    public List<PhilosophyFields> getPreachersList() {
        return preachersList;
    }

    public Terms getTerms() {
        return terms;
    }


    public BrowseDatas getBrowseDatas() {
        return browseDatas;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }
    public Payment getPayment() {
        return payment;
    }

    public int getProfileStatus() {
        return profileStatus;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getKeyId() {
        return keyId;
    }

    public int getTotalSection() {
        return totalSection;
    }

    public String getPaypalLink() {
        return paypalLink;
    }

    public HomePageResponse getAdminPlaylist() {
        return adminPlaylist;
    }

    public PlaylistInfo getPlaylistInfo() {
        return playlistInfo;
    }

    public int getPlaylistVideosTotalCount() {
        return playlistVideosTotalCount;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public List<String> getGenreList() {
        return genreList;
    }

    public List<String> getArtistList() {
        return artistList;
    }

    public List<String> getAlbumList() {
        return albumList;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the untyped value, so callers must check its runtime type with instanceof before
     * casting.
     */
    public Object getRequest() {
        return request;
    }

    public String getPrefferedLanguage() {
        return prefferedLanguage;
    }

    public int getIsRecurringSubscriber() { return isRecurringSubscriber; }

    public String getRpPaymentStatus() {
        return rpPaymentStatus;
    }

    public AnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public HomePageResponse getNewStorySectionData() {
        return newStorySectionData;
    }

    public HomePageResponse getPopularStorySectionData() {
        return popularStorySectionData;
    }

    public HomePageResponse getAllStorySectionData() {
        return allStorySectionData;
    }

    public HomePageResponse getStoryMoreResponse() {
        return storyMoreResponse;
    }

    public boolean isIpProfileCountryMatch() {
        return ipProfileCountryMatch;
    }

    public int getSubDialogType() {
        return subDialogType;
    }

    public HomePageResponse getTilePlaylist() {
        return tilePlaylist;
    }

    public int getAudioPlayedTime() {
        return audioPlayedTime;
    }

    public int getFreeMinutesAudioLimit() {
        return freeMinutesAudioLimit;
    }

    public int getCouponDialog() {
        return couponDialog;
    }

    public void setCouponDialog(int couponDialog) {
        this.couponDialog = couponDialog;
    }

    public int getNotificationDialog() {
        return notificationDialog;
    }

    public void setNotificationDialog(int notificationDialog) {
        this.notificationDialog = notificationDialog;
    }

    /**
     * Returns the raw int, not a boolean, and that int is 1 unless the response sent another
     * value.
     */
    public int isSecure() {
        return isSecure;
    }

    public void setSecure(int secure) {
        isSecure = secure;
    }

    public int getAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(int autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getEventNotification() {
        return eventNotification;
    }

    public void setEventNotification(int eventNotification) {
        this.eventNotification = eventNotification;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public HomePageResponse getShorts() {
        return shorts;
    }

    public void setShorts(HomePageResponse shorts) {
        this.shorts = shorts;
    }

    public HomePageResponse getNewShortSectionData() {
        return newShortSectionData;
    }

    public void setNewShortSectionData(HomePageResponse newShortSectionData) {
        this.newShortSectionData = newShortSectionData;
    }

    public HomePageResponse getPopularShortSectionData() {
        return popularShortSectionData;
    }

    public void setPopularShortSectionData(HomePageResponse popularShortSectionData) {
        this.popularShortSectionData = popularShortSectionData;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows in this object.
     */
    public ArrayList<HomePageResponse> getAllShortSectionData() {
        return allShortSectionData;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's list show here too.
     */
    public void setAllShortSectionData(ArrayList<HomePageResponse> allShortSectionData) {
        this.allShortSectionData = allShortSectionData;
    }

    public HomePageResponse getShortMoreResponse() {
        return shortMoreResponse;
    }

    public void setShortMoreResponse(HomePageResponse shortMoreResponse) {
        this.shortMoreResponse = shortMoreResponse;
    }

    public SubCategoryData getRecommendedCategoryVideos() {
        return recommendedCategoryVideos;
    }

    public void setRecommendedCategoryVideos(SubCategoryData recommendedCategoryVideos) {
        this.recommendedCategoryVideos = recommendedCategoryVideos;
    }

    public SubCategoryData getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(SubCategoryData subCategories) {
        this.subCategories = subCategories;
    }

    public SubCategoryData getYoutubeData() {
        return youtubeData;
    }

    public void setYoutubeData(SubCategoryData youtubeData) {
        this.youtubeData = youtubeData;
    }

    public AudioPage getNewRelease() {
        return newRelease;
    }

    public void setNewRelease(AudioPage newRelease) {
        this.newRelease = newRelease;
    }

    public ArrayList<AudioCategory> getAudioCategories() {
        return audioCategories;
    }

    public void setAudioCategories(ArrayList<AudioCategory> audioCategories) {
        this.audioCategories = audioCategories;
    }

    /**
     * Offers the same list the public field exposes directly.
     */
    public ArrayList<AudioFilterContent> getAudio_filter_contents() {
        return audio_filter_contents;
    }

    public void setAudio_filter_contents(ArrayList<AudioFilterContent> audio_filter_contents) {
        this.audio_filter_contents = audio_filter_contents;
    }

    public int getPlayRestriction() {
        return playRestriction;
    }

    public void setPlayRestriction(int playRestriction) {
        this.playRestriction = playRestriction;
    }

    public String getPlayRestrictionMessage() {
        return playRestrictionMessage;
    }

    public void setPlayRestrictionMessage(String playRestrictionMessage) {
        this.playRestrictionMessage = playRestrictionMessage;
    }
}
