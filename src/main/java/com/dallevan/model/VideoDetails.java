/*
 * Holds one video record read from JSON through Gson's @SerializedName mapping, and can be carried
 * between components with Java serialization. Most members are plain getters and setters over the
 * mapped fields. getAutoPlay and getIsLive instead turn integer flags into booleans. A group of
 * fields near the end has no annotations; unless the JSON uses keys spelled exactly like those
 * field names, they get their values only through their setters. A transient binder links each
 * instance to a ShortVideoPlaylistBinder built from it. Nested JSON objects and arrays fill
 * HomeCollection, Subtitles, GenreData, VideoTransactionData and the VideoDocuments and Category
 * lists.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallevan.shorts.model.ShortVideoPlaylistBinder;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each non-null nested object held here
 * must itself be Serializable or writing throws NotSerializableException.
 */
public class VideoDetails implements Serializable {

    /**
     * Nested object from the "collection" key; it stays null when the key is absent.
     */
    @Expose
    @SerializedName("collection")
    private HomeCollection collection;

    @SerializedName("video_category_name")
    @Expose
    private String categoryName;

    @SerializedName("genre_name")
    @Expose
    private String genreName;

    @Expose
    @SerializedName("season_name")
    private String seasonName;

    /**
     * Kept as the raw JSON string; getSeconds returns it unparsed, so any numeric use must parse
     * it and handle null.
     */
    @Expose
    @SerializedName("seconds")
    private String seconds;

    @Expose
    @SerializedName("thumbnail_image")
    private String thumbnailImageVideo;

    /**
     * Filled from the "embed_url" key, and getYoutubeUrl returns that value unchanged.
     */
    @SerializedName("embed_url")
    @Expose
    private String youtubeUrl;

    @Expose
    @SerializedName("poster_image")
    private String posterImage;

    /**
     * May be null; getIsLive treats null as not live.
     */
    @SerializedName("is_live")
    @Expose
    private Integer isLive;

    /**
     * Boxed Integer, so it is null when the key is missing; compare with null before unboxing to
     * avoid a NullPointerException.
     */
    @Expose
    @SerializedName("is_premium")
    private Integer isPremium;
    /**
     * Reads the "is_subscribed" key; getIsDemo and setIsDemo expose exactly that value.
     */
    @SerializedName("is_subscribed")
    @Expose
    private Integer isDemo;
    /**
     * Filled from "id" and reached through getId and setId.
     */
    @SerializedName("id")
    @Expose
    private Integer idVideo;

    @Expose
    @SerializedName("selected_thumb")
    private String selectedThumb;

    @SuppressWarnings("WeakerAccess")
    @Expose
    @SerializedName("description")
    private String descriptionVideo;


    @Expose
    @SerializedName("title")
    private String titleVideo;


    @Expose
    @SerializedName("hls_playlist_url")
    private String hlsPlayListUrl;

    @Expose
    @SerializedName("word")
    private String word;

    @Expose
    @SerializedName("pdf")
    private String pdf;

    @Expose
    @SerializedName("scheduledStartTime")
    private String scheduledStartTime;


    @SerializedName("slug")
    @Expose
    private String slugVideo;

    @Expose
    @SerializedName("published_on")
    private String publishedOn;

    @Expose
    @SerializedName("is_feature_time")
    private Integer isFeatureTime;


    @SerializedName("short_description")
    @Expose
    private String shortDescriptionVideo;

    /**
     * A double, so fractional JSON numbers parse without error; it reads 0.0 when the key is
     * missing.
     */
    @Expose
    @SerializedName("view_count")
    private double viewCount;

    @Expose
    @SerializedName("video_duration")
    private String videoDurationVideo;

    /**
     * Primitive counts read 0 when their key is missing, so zero and absent look the same.
     */
    @Expose
    @SerializedName("like_count")
    private int likeCount;

    @Expose
    @SerializedName("dislike_count")
    private int dislikeCount;

    @Expose
    @SerializedName("qa_count")
    private Integer qaCount;

    /**
     * Plain ints with setters, so local like and dislike state can be changed after parsing
     * without a new fetch.
     */
    @Expose
    @SerializedName("is_like")
    private int isVideoLiked;

    @Expose
    @SerializedName("is_dislike")
    private int isVideoDisliked;

    /**
     * Filled from "is_restricted"; it reads 0 when the key is absent.
     */
    @SerializedName("is_restricted")
    @Expose
    private int geoFenceStatus;


    @Expose
    @SerializedName("trailer_status")
    private String trailerStatus;

    @Expose
    @SerializedName("video_order")
    private Integer videoOrder;

    @Expose
    @SerializedName("video_documents")
    private List<VideoDocuments> videoDocuments;

    @Expose
    @SerializedName("presenter")
    private String presenter;

    @Expose
    @SerializedName("mp3")
    private String mp3;
    @Expose
    @SerializedName("broadcast_location")
    private String broadcastLocation;
    @Expose
    @SerializedName("stream_id")
    private String streamId;
    @Expose
    @SerializedName("source_url")
    private String sourceUrl;
    @Expose
    @SerializedName("encoder_type")
    private String encoderType;
    @Expose
    @SerializedName("hosted_page_url")
    private String hostedPageUrl;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("stream_name")
    private String streamName;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Raw flag behind getAutoPlay; 0 when the key is missing.
     */
    @Expose
    @SerializedName("auto_play")
    private int autoPlay;

    @Expose
    @SerializedName("is_favourite")
    private Integer isFavourite;

    @Expose
    @SerializedName("comments_count")
    private Integer commentsCount;


    @Expose
    @SerializedName("subtitle")
    private Subtitles subtitle;
    @Expose
    @SerializedName("ads_url")
    private String adsUrl;

    @SerializedName("video_payment_transactions")
    private VideoTransactionData videoTransactionData;
    /**
     * Boxed Double, null when "price" is missing; check before unboxing.
     */
    @Expose
    @SerializedName("price")
    private Double videoPrice;
    @Expose
    @SerializedName("customer_video_view_count")
    private int videoViewCount;

    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs and a response without "is_embed" leaves the value "0"; it is a String and must be
     * compared as text.
     */
    @Expose
    @SerializedName("is_embed")
    private String isEmbed = "0";

    public VideoTransactionData getVideoTransactionData() {
        return videoTransactionData;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    @Expose
    @SerializedName("passphrase")
    private String passPhrase;

    @SerializedName("global_video_view_count")
    private int totalViewCount;

    /**
     * Filled from the "sprite_image" key.
     */
    @Expose
    @SerializedName("sprite_image")
    private String seekThumbnailImage;

    @Expose
    @SerializedName("starring")
    private String starring;

    @Expose
    @SerializedName("genre")
    private GenreData genreData;

    @Expose
    @SerializedName("video_categories")
    private List<Category> videoCategoriesList;

    /**
     * Created for every instance built through a constructor, with a reference to this object.
     * Being transient, Gson and Java serialization skip it; Java deserialization does not run
     * field initializers for a Serializable class, so a deserialized copy has this field null.
     */
    public transient ShortVideoPlaylistBinder binder = new ShortVideoPlaylistBinder(this);

    /**
     * Only the value 1 gives true; for example 0, 2, or a missing key (which leaves 0) all give
     * false.
     */
    public boolean getAutoPlay() {
        return this.autoPlay == 1;
    }

    public double getViewCount() {
        return viewCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getDislikeCount() {
        return dislikeCount;
    }

    public int getIsVideoLiked() {
        return isVideoLiked;
    }

    public void setIsVideoLiked(int isVideoLiked) {
        this.isVideoLiked = isVideoLiked;
    }

    public int getIsVideoDisliked() {
        return isVideoDisliked;
    }

    public void setIsVideoDisliked(int isVideoDisliked) {
        this.isVideoDisliked = isVideoDisliked;
    }

    public String getPosterImage() {
        return posterImage;
    }


    public Integer getId() {
        return idVideo;
    }

    public void setId(Integer id) {
        this.idVideo = id;
    }

    public String getTitle() {
        return titleVideo;
    }

    public void setTitle(String title) {
        this.titleVideo = title;
    }

    public String getSlug() {
        return slugVideo;
    }

    public void setSlug(String slug) {
        this.slugVideo = slug;
    }

    public String getDescription() {
        return descriptionVideo;
    }

    public void setDescription(String description) {
        this.descriptionVideo = description;
    }

    public String getShortDescription() {
        return shortDescriptionVideo;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescriptionVideo = shortDescription;
    }

    public String getThumbnailImage() {
        return thumbnailImageVideo;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImageVideo = thumbnailImage;
    }

    public String getVideoDuration() {
        return videoDurationVideo;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDurationVideo = videoDuration;
    }

    public String getSelectedThumb() {
        return selectedThumb;
    }

    public void setSelectedThumb(String selectedThumb) {
        this.selectedThumb = selectedThumb;
    }

    public String getScheduledStartTime() {
        return scheduledStartTime;
    }

    public void setScheduledStartTime(String scheduledStartTime) {
        this.scheduledStartTime = scheduledStartTime;
    }

    public Integer getIsFeatureTime() {
        return isFeatureTime;
    }

    public void setIsFeatureTime(Integer isFeatureTime) {
        this.isFeatureTime = isFeatureTime;
    }

    public String getTrailerStatus() {
        return trailerStatus;
    }

    public void setTrailerStatus(String trailerStatus) {
        this.trailerStatus = trailerStatus;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public Integer getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    public String getPresenter() {
        return presenter;
    }

    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMp3() {
        return mp3;
    }

    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    public String getBroadcastLocation() {
        return broadcastLocation;
    }


    public void setBroadcastLocation(String broadcastLocation) {
        this.broadcastLocation = broadcastLocation;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getEncoderType() {
        return encoderType;
    }

    public void setEncoderType(String encoderType) {
        this.encoderType = encoderType;
    }

    public Object getHostedPageUrl() {
        return hostedPageUrl;
    }

    public void setHostedPageUrl(String hostedPageUrl) {
        this.hostedPageUrl = hostedPageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    public HomeCollection getCollection() {
        return collection;
    }

    public void setCollection(HomeCollection collection) {
        this.collection = collection;
    }

    public Integer getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    public Integer getQaCount() {
        return qaCount;
    }

    public void setQaCount(Integer qaCount) {
        this.qaCount = qaCount;
    }


    public Integer getIsDemo() {
        return isDemo;
    }

    public void setIsDemo(Integer isDemo) {
        this.isDemo = isDemo;
    }

    public String getHlsPlayListUrl() {
        return hlsPlayListUrl;
    }

    public void setHlsPlayListUrl(String hlsPlayListUrl) {
        this.hlsPlayListUrl = hlsPlayListUrl;
    }

    public Integer getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Integer isPremium) {
        this.isPremium = isPremium;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGenreName() {
        return genreName;
    }

    public Subtitles getSubtitle() {
        return subtitle;
    }

    /**
     * A missing or null "is_live" gives false; only 1 gives
     * true.
     */
    public Boolean getIsLive() {
        // The null check comes first because comparing a null Integer with 1 unboxes it and throws
        // a NullPointerException; for example isLive 2 gives false.
        return isLive != null && isLive == 1;
    }

    public String getAdsUrl() {
        return adsUrl;
    }

    public int getGeoFenceStatus() {
        return geoFenceStatus;
    }

    public Double getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(Double videoPrice) {
        this.videoPrice = videoPrice;
    }

    public int getVideoViewCount() {
        return videoViewCount;
    }

    /**
     * Returns the "global_view_count" value, while getVideoViewCount returns
     * "customer_video_view_count" and getGlobalViewCount returns the unannotated field.
     */
    public int getTotalViewCount() {
        return totalViewCount;
    }

    public String getSeekThumbnailImage() {
        return seekThumbnailImage;
    }

    public String getStarring() {
        return starring;
    }

    public GenreData getGenreData() {
        return genreData;
    }

    /**
     * Reads userViewCount, declared just below; it is 0 until setUserViewCount is called or the
     * JSON has a key named exactly userViewCount.
     */
    public int getUserViewCount() {
        return userViewCount;
    }

    public void setUserViewCount(int userViewCount) {
        this.userViewCount = userViewCount;
    }

    /**
     * These four fields carry no annotations and match the getters of VideoPaymentInfo, so
     * purchase and view data can be copied onto a loaded video through the setters.
     */
    private int globalViewCount;
    private int userViewCount;

    public int getGlobalViewCount() {
        return globalViewCount;
    }

    public void setGlobalViewCount(int globalViewCount) {
        this.globalViewCount = globalViewCount;
    }

    private String transactionId;
    private int isVideoBought;

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Despite its name, this stores into transactionId, which getTransactionId returns.
     */
    public void setTransaction(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getIsVideoBought() {
        return isVideoBought;
    }

    public void setIsVideoBought(int isVideoBought) {
        this.isVideoBought = isVideoBought;
    }

    public String getSeconds() {
        return seconds;
    }

    public List<VideoDocuments> getVideoDocuments() {
        return videoDocuments;
    }

    public List<Category> getVideoCategoriesList() {
        return videoCategoriesList;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Returns "0" unless the JSON or setIsEmbed supplied another value.
     */
    public String getIsEmbed() {
        return isEmbed;
    }

    public void setIsEmbed(String isEmbed) {
        this.isEmbed = isEmbed;
    }
}
