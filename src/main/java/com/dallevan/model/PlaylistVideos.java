/*
 * Holds one video record that Gson parses from JSON, with each field bound to its JSON key through
 * @SerializedName and read through getters, some of which also have setters. Two int flags,
 * auto_play and is_live, are turned into booleans on read. A handful of fields have no annotation
 * at all, and the code changes them only through their setters. The class implements Serializable,
 * and it also carries a transient ShortVideoPlaylistBinder that is built around each instance and
 * left out of both Gson and Java serialization.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallevan.shorts.model.ShortVideoPlaylistBinder;

import java.io.Serializable;
import java.util.List;

public class PlaylistVideos implements Serializable {
    /**
     * Read back through getAutoPlay as a boolean. A missing auto_play key leaves the int default
     * 0, which reads as false.
     */
    @SerializedName("auto_play")
    @Expose
    private int autoPlay;
    @SerializedName("global_video_view_count")
    private int totalViewCount;
    /**
     * Per-customer count from customer_video_view_count, returned by getVideoViewCount. It is a
     * separate field from totalViewCount and from the unannotated userViewCount.
     */
    @SerializedName("customer_video_view_count")
    @Expose
    private int videoViewCount;
    /**
     * Boxed Integer, so a missing id stays null rather than 0. Callers that unbox getId must check
     * for null first.
     */
    @SerializedName("id")
    @Expose
    private Integer idVideo;
    @SerializedName("title")
    @Expose
    private String titleVideo;
    @SerializedName("slug")
    @Expose
    private String slugVideo;
    /**
     * Double, so an absent price stays null instead of 0.0. Unboxing the result of getVideoPrice
     * without a check throws NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Double videoPrice;
    @SerializedName("description")
    @Expose
    private String descriptionVideo;
    @SerializedName("short_description")
    @Expose
    private String shortDescriptionVideo;
    @SerializedName("thumbnail_image")
    @Expose
    private String thumbnailImageVideo;
    @SerializedName("video_duration")
    @Expose
    private String videoDurationVideo;
    @SerializedName("poster_image")
    @Expose
    private String posterImage;
    @SerializedName("selected_thumb")
    @Expose
    private String selectedThumb;
    @SerializedName("scheduledStartTime")
    @Expose
    private String scheduledStartTime;
    @SerializedName("is_feature_time")
    @Expose
    private Integer isFeatureTime;
    @SerializedName("trailer_status")
    @Expose
    private String trailerStatus;
    @SerializedName("published_on")
    @Expose
    private String publishedOn;
    @SerializedName("video_order")
    @Expose
    private Integer videoOrder;
    @SerializedName("presenter")
    @Expose
    private String presenter;
    @SerializedName("pdf")
    @Expose
    private String pdf;
    @SerializedName("word")
    @Expose
    private String word;
    @SerializedName("mp3")
    @Expose
    private String mp3;
    @SerializedName("broadcast_location")
    @Expose
    private String broadcastLocation;
    @SerializedName("stream_id")
    @Expose
    private String streamId;
    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    @SerializedName("encoder_type")
    @Expose
    private String encoderType;
    @SerializedName("hosted_page_url")
    @Expose
    private String hostedPageUrl;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Holds the password string exactly as parsed. getPassword and setPassword read and replace it
     * with no other processing.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("stream_name")
    @Expose
    private String streamName;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("is_favourite")
    @Expose
    private Integer isFavourite;
    /**
     * Nested HomeCollection object parsed from the collection key. It is null when the key is
     * missing.
     */
    @SerializedName("collection")
    @Expose
    private HomeCollection collection;
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    @SerializedName("qa_count")
    @Expose
    private Integer qaCount;
    /**
     * Bound to the is_subscribed key, while its accessors are named getIsDemo and setIsDemo. A
     * missing key leaves it null.
     */
    @SerializedName("is_subscribed")
    @Expose
    private Integer isDemo;
    @SerializedName("hls_playlist_url")
    @Expose
    private String hlsPlayListUrl;
    @SerializedName("is_premium")
    @Expose
    private Integer isPremium;
    @SerializedName("season_name")
    @Expose
    private String seasonName;
    @SerializedName("video_category_name")
    @Expose
    private String categoryName;
    @SerializedName("genre_name")
    @Expose
    private String genreName;
    @SerializedName("subtitle")
    @Expose
    private Subtitles subtitle;
    @SerializedName("is_live")
    @Expose
    private Integer isLive;
    @SerializedName("ads_url")
    @Expose
    private String adsUrl;
    /**
     * Filled from the is_restricted key and read through getGeoFenceStatus. As a primitive int, a
     * missing key gives 0.
     */
    @SerializedName("is_restricted")
    @Expose
    private int geoFenceStatus;
    @SerializedName("dislike_count")
    @Expose
    private int dislikeCount;
    /**
     * A double, unlike the int counts around it, so a fractional JSON number parses without error.
     * An int field would reject a value such as 1.5. getViewCount returns the value unchanged.
     */
    @SerializedName("view_count")
    @Expose
    private double viewCount;
    @SerializedName("like_count")
    @Expose
    private int likeCount;
    /**
     * isVideoDisliked and isVideoLiked are the only engagement fields with setters. likeCount and
     * dislikeCount have none, so changing a flag locally leaves the parsed counts as they were.
     */
    @SerializedName("is_dislike")
    @Expose
    private int isVideoDisliked;
    @SerializedName("is_like")
    @Expose
    private int isVideoLiked;
    /**
     * Parsed from the sprite_image key and returned by getSeekThumbnailImage.
     */
    @SerializedName("sprite_image")
    @Expose
    private String seekThumbnailImage;
    @SerializedName("genre")
    @Expose
    private GenreData genreData;


    /**
     * Explicitly null, so when video_documents is absent getVideoDocuments returns null rather
     * than an empty list.
     */
    @SerializedName("video_documents")
    @Expose
    private List<VideoDocuments> videoDocuments = null;
    /**
     * Likewise null when video_categories is absent. Callers of getVideoCategoriesList must check
     * before iterating.
     */
    @SerializedName("video_categories")
    @Expose
    private List<Category> videoCategoriesList = null;
    @SerializedName("passphrase")
    @Expose
    private String passPhrase;

    @SerializedName("starring")
    @Expose
    private String starring;

    /**
     * Returns the passphrase exactly as parsed. With no setter, only deserialization assigns it.
     */
    public String getPassPhrase() {
        return passPhrase;
    }

    private String transactionId;

    @SerializedName("video_payment_transactions")
    private VideoTransactionData videoTransactionData;


    @SerializedName("embed_url")
    @Expose
    private String youtubeUrl;

    /**
     * Starts as the string "0". The value stays when is_embed is missing from the JSON, because
     * Gson runs the no-argument constructor and its field initializers before reading keys.
     */
    @SerializedName("is_embed")
    @Expose
    private String isEmbed = "0";

    /**
     * userViewCount, globalViewCount and isVideoBought have no annotations and start at 0, and
     * each has a setter. They are separate from the annotated videoViewCount and totalViewCount.
     */
    private int userViewCount;


    private int globalViewCount;


    private int isVideoBought;



    @SerializedName("seconds")
    @Expose
    private String seconds;

    /**
     * Created for every instance during field initialization, receiving this before the
     * constructor body runs. Because it is transient, Gson and Java serialization both skip it. An
     * object restored by Java serialization therefore holds null here, since Java serialization
     * does not run this class's initializers.
     */
    public transient ShortVideoPlaylistBinder binder = new ShortVideoPlaylistBinder(this);


    /**
     * Gson builds the object through this no-argument constructor. That is what makes the binder
     * and isEmbed initializers run on parsed instances.
     */
    public PlaylistVideos(){

    }


    public VideoTransactionData getVideoTransactionData() {
        return videoTransactionData;
    }


    /**
     * Maps the int flag to a boolean. 1 gives true; 0, 2 or any other value gives false.
     */
    public boolean getAutoPlay() {
        return autoPlay == 1 ? true : false;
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

    /**
     * Sets only the flag. likeCount is not touched, so getLikeCount still returns the parsed
     * number.
     */
    public void setIsVideoLiked(int isVideoLiked) {
        this.isVideoLiked = isVideoLiked;
    }

    public int getIsVideoDisliked() {
        return isVideoDisliked;
    }

    /**
     * Same as setIsVideoLiked. dislikeCount keeps its parsed value.
     */
    public void setIsVideoDisliked(int isVideoDisliked) {
        this.isVideoDisliked = isVideoDisliked;
    }


    public String getPosterImage() {
        return posterImage;
    }


    /**
     * @return The id
     */
    public Integer getId() {
        // Returns the value parsed from the id key, or whatever setId last stored.
        return idVideo;
    }

    /**
     * @param id The id
     */
    public void setId(Integer id) {
        this.idVideo = id;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return titleVideo;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.titleVideo = title;
    }

    /**
     * @return The slug
     */
    public String getSlug() {
        return slugVideo;
    }

    /**
     * @param slug The slug
     */
    public void setSlug(String slug) {
        this.slugVideo = slug;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return descriptionVideo;
    }

    /**
     * @param description The description
     */
    public void setDescription(String description) {
        this.descriptionVideo = description;
    }


    /**
     * @return The shortDescription
     */
    public String getShortDescription() {
        return shortDescriptionVideo;
    }

    /**
     * @param shortDescription The short_description
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescriptionVideo = shortDescription;
    }

    /**
     * @return The thumbnailImage
     */
    public String getThumbnailImage() {
        return thumbnailImageVideo;
    }

    /**
     * @param thumbnailImage The thumbnail_image
     */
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

    /**
     * @param videoOrder The video_order
     */
    public void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    /**
     * @return The presenter
     */
    public String getPresenter() {
        return presenter;
    }

    /**
     * @param presenter The presenter
     */
    public void setPresenter(String presenter) {
        this.presenter = presenter;
    }

    /**
     * @return The pdf
     */
    public String getPdf() {
        return pdf;
    }

    /**
     * @param pdf The pdf
     */
    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    /**
     * @return The word
     */
    public String getWord() {
        return word;
    }

    /**
     * @param word The word
     */
    public void setWord(String word) {
        this.word = word;
    }

    /**
     * @return The mp3
     */
    public String getMp3() {
        return mp3;
    }

    /**
     * @param mp3 The mp3
     */
    public void setMp3(String mp3) {
        this.mp3 = mp3;
    }

    /**
     * @return The broadcastLocation
     */
    public String getBroadcastLocation() {
        return broadcastLocation;
    }

    /**
     * @param broadcastLocation The broadcast_location
     */
    public void setBroadcastLocation(String broadcastLocation) {
        this.broadcastLocation = broadcastLocation;
    }

    /**
     * @return The streamId
     */
    public String getStreamId() {
        return streamId;
    }

    /**
     * @param streamId The stream_id
     */
    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    /**
     * @return The sourceUrl
     */
    public String getSourceUrl() {
        return sourceUrl;
    }

    /**
     * @param sourceUrl The source_url
     */
    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    /**
     * @return The encoderType
     */
    public String getEncoderType() {
        return encoderType;
    }

    /**
     * @param encoderType The encoder_type
     */
    public void setEncoderType(String encoderType) {
        this.encoderType = encoderType;
    }

    /**
     * @return The hostedPageUrl
     */
    public Object getHostedPageUrl() {
        // Declared to return Object although the field is a String. Callers get an Object and must
        // cast it or call toString to use it as text.
        return hostedPageUrl;
    }

    /**
     * @param hostedPageUrl The hosted_page_url
     */
    public void setHostedPageUrl(String hostedPageUrl) {
        this.hostedPageUrl = hostedPageUrl;
    }

    /**
     * @return The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * @param username The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The streamName
     */
    public String getStreamName() {
        return streamName;
    }

    /**
     * @param streamName The stream_name
     */
    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return The isFavourite
     */
    public Integer getIsFavourite() {
        return isFavourite;
    }

    /**
     * @param isFavourite The is_favourite
     */
    public void setIsFavourite(Integer isFavourite) {
        this.isFavourite = isFavourite;
    }

    /**
     * @return The collection
     */
    public HomeCollection getCollection() {
        return collection;
    }

    /**
     * @param collection The collection
     */
    public void setCollection(HomeCollection collection) {
        this.collection = collection;
    }

    /**
     * @return The commentsCount
     */
    public Integer getCommentsCount() {
        return commentsCount;
    }

    /**
     * @param commentsCount The comments_count
     */
    public void setCommentsCount(Integer commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * @return The qaCount
     */
    public Integer getQaCount() {
        return qaCount;
    }

    /**
     * @param qaCount The qa_count
     */
    public void setQaCount(Integer qaCount) {
        this.qaCount = qaCount;
    }

    /**
     * @return The isDemo
     */
    public Integer getIsDemo() {
        // Returns the is_subscribed value. It is null when that key was missing.
        return isDemo;
    }

    /**
     * @param isDemo The is_subscribed
     */
    public void setIsDemo(Integer isDemo) {
        this.isDemo = isDemo;
    }

    /**
     * @return The hlsPlayListUrl
     */
    public String getHlsPlayListUrl() {
        return hlsPlayListUrl;
    }

    /**
     * @param hlsPlayListUrl The hls_playlist_url
     */
    public void setHlsPlayListUrl(String hlsPlayListUrl) {
        this.hlsPlayListUrl = hlsPlayListUrl;
    }

    /**
     * @return The isPremium
     */
    public Integer getIsPremium() {
        return isPremium;
    }

    /**
     * @param isPremium The isPremium
     */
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

    public Boolean getIsLive() {
        // Guards against null first. A missing is_live leaves isLive null and gives false, 1 gives
        // true, and any other number such as 2 gives false. The boxed Boolean returned is never
        // null.
        return isLive != null && isLive == 1 ? true : false;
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

    public int getTotalViewCount() {
        // Returns the unexposed global_video_view_count value, which stays 0 when Gson is limited
        // to exposed fields.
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

    public int getUserViewCount() {
        return userViewCount;
    }

    public void setUserViewCount(int userViewCount) {
        this.userViewCount = userViewCount;
    }

    public int getGlobalViewCount() {
        // Returns the unannotated globalViewCount. This is a different field from totalViewCount,
        // which holds the parsed global_video_view_count.
        return globalViewCount;
    }

    public void setGlobalViewCount(int globalViewCount) {
        this.globalViewCount = globalViewCount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Setter for the value that getTransactionId returns, named setTransaction rather than after
     * the field.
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
        // Returns the same list reference that was parsed, so changes made through it show up in
        // this object.
        return videoCategoriesList;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getIsEmbed() {
        // Returns "0" unless is_embed was present in the JSON or setIsEmbed was called.
        return isEmbed;
    }

    public void setIsEmbed(String isEmbed) {
        this.isEmbed = isEmbed;
    }



}
