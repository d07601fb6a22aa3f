/*
 * Holds one item as parsed by Gson, with keys from several response shapes side by side: video and
 * audio fields, comment fields, group counts, notification fields and per-language strings. A JSON
 * object fills only the keys it carries; every other String, Integer or object field stays null
 * and every int field stays 0, so callers must check whatever they read. Replies nest:
 * reply_comment is a CommentData page whose items are again Data. Apart from isRead, every field
 * is loaded through @SerializedName, and the accessors store and return values unchanged.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Integer id from the key id, distinct from commentId, which holds the string _id key; one
     * item can carry both.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("poster_image")
    private String posterImage;
    /**
     * A plain int, so an absent is_premium reads as 0 just like an explicit 0; is_live and
     * is_shorts behave the same way.
     */
    @SerializedName("is_premium")
    private int isPremium;
    @SerializedName("is_live")
    @Expose
    private int isLive;
    @SerializedName("youtube_id")
    @Expose
    private String youtubeId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("scheduledStartTime")
    @Expose
    private String scheduledStartTime;
    @SerializedName("nextPageToken")
    @Expose
    private String nextPageToken;
    @SerializedName("totalResults")
    @Expose
    private String totalResults;
    @SerializedName("group_image")
    @Expose
    private String groupImage;
    /**
     * Field names differ from keys: follow reads following, favourites reads is_favourite,
     * totalFollowers reads followers_count and totalVideos reads video_count, so search by the key
     * string when tracing JSON.
     */
    @SerializedName("following")
    @Expose
    private Integer follow;
    /**
     * The keys content, type and type_id land in the notification fields whatever kind of item the
     * JSON describes.
     */
    @SerializedName("content")
    @Expose
    private String notificationContent;
    /**
     * There are two thumbnail fields: this one comes from thumbnail_image, while thumbnailImage
     * further down comes from selected_thumb and is what getThumbnailImage returns.
     */
    @SerializedName("thumbnail_image")
    @Expose
    private String videoThumbnailImage;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Filled from hls_playlist_url.
     */
    @SerializedName("hls_playlist_url")
    @Expose
    private String videoUrl;
    @SerializedName("is_favourite")
    @Expose
    private Integer favourites;
    @SerializedName("type")
    @Expose
    private String notificationType;
    @SerializedName("type_id")
    @Expose
    private Integer notificationTypeId;
    @SerializedName("followers_count")
    @Expose
    private Integer totalFollowers;
    @SerializedName("video")
    @Expose
    private VideosDetails videosDetails;
    @SerializedName("user_type")
    @Expose
    private String userType;
    /**
     * Read from group_videos and returned by getGroupVideo; the null initializer remains when the
     * key is absent.
     */
    @SerializedName("group_videos")
    @Expose
    private List<TotalVideosCount> videos = null;
    @SerializedName("video_info")
    @Expose
    private HomePageData videoInfo;
    /**
     * A nested page object, not a list: reach the replies through getReplyComment().getData(),
     * checking both for null first.
     */
    @SerializedName("reply_comment")
    @Expose
    private CommentData replyComment = null;
    @SerializedName("video_count")
    @Expose
    private Integer totalVideos;
    /**
     * Two instances of one type, one per key hindi and english; the caller picks between them.
     */
    @SerializedName("hindi")
    @Expose
    private LanguageFields hindiStrings;
    @SerializedName("english")
    @Expose
    private LanguageFields englishStrings;
    @SerializedName("audio_title")
    @Expose
    private String audioTitle;

    @SerializedName("audio_description")
    @Expose
    private String audioDescription;

    @SerializedName("audio_thumbnail")
    @Expose
    private String audioThumbnail;

    @SerializedName("audio_duration")
    @Expose
    private String audioDuration;

    @SerializedName("artist_name")
    @Expose
    private String artistName;

    @SerializedName("album_thumbnail")
    @Expose
    private String albumThumbnail;

    /**
     * Kept as the server string; setReadAt and setIsRead are separate, so setting one leaves the
     * other unchanged.
     */
    @SerializedName("read_at")
    @Expose
    private String readAt;
    private boolean isRead;
    /**
     * Typed Customer, a different type from the Customer__1 that Comments uses for its customer
     * key.
     */
    @SerializedName("customer")
    @Expose
    private Customer customer;

    @SerializedName("selected_thumb")
    @Expose
    private String thumbnailImage;
    @SerializedName("video_duration")
    @Expose
    private String videoDuration;
    /**
     * String _id, as in Comments, returned by getCommentId.
     */
    @SerializedName("_id")
    @Expose
    private String commentId;

    @SerializedName("question")
    @Expose
    private String question;

    @SerializedName("is_shorts")
    @Expose
    private int isShorts;

    /**
     * An int, so a missing post_id reads as 0 and cannot be told apart from a real id of 0.
     */
    @SerializedName("post_id")
    @Expose
    private int postID;

    /**
     * Only some fields have setters; others such as title, slug and videoUrl get their values only
     * through deserialization.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioDescription() {
        return audioDescription;
    }

    public void setAudioDescription(String audioDescription) {
        this.audioDescription = audioDescription;
    }

    public String getAudioThumbnail() {
        return audioThumbnail;
    }

    public void setAudioThumbnail(String audioThumbnail) {
        this.audioThumbnail = audioThumbnail;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getAlbumThumbnail() {
        return albumThumbnail;
    }

    public void setAlbumThumbnail(String albumThumbnail) {
        this.albumThumbnail = albumThumbnail;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public HomePageData getVideoInfo() {
        return videoInfo;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public List<TotalVideosCount> getGroupVideo() {
        return videos;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getSlug() {
        return slug;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public Integer getTotalVideos() {
        return totalVideos;
    }

    public Integer getTotalFollowers() {
        return totalFollowers;
    }

    public void setTotalFollowers(Integer totalFollowers) {
        this.totalFollowers = totalFollowers;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    public Integer getId() {
        return id;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public String getUserType() {
        return userType;
    }

    public String getComment() {
        return comment;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CommentData getReplyComment() {
        return replyComment;
    }

    public Integer getNotificationTypeId() {
        return notificationTypeId;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getIsLive() {
        return isLive;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getScheduledStartTime() {
        return scheduledStartTime;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getVideoThumbnailImage() {
        return videoThumbnailImage;
    }

    public String getDescription() {
        return description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Returns the boxed is_favourite value, null when the key was absent, so check for null before
     * unboxing or compare with equals.
     */
    public Integer getFavourites() {
        return favourites;
    }

    public void setFavourites(Integer favourites) {
        this.favourites = favourites;
    }

    public VideosDetails getVideosDetails() {
        return videosDetails;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReadAt() {
        return readAt;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public LanguageFields getHindiStrings() {
        return hindiStrings;
    }

    public LanguageFields getEnglishStrings() {
        return englishStrings;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    /**
     * Reports only the local flag set through setIsRead and does not look at readAt.
     */
    public boolean isRead() {
        return isRead;
    }
    public int getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(int isShorts) {
        this.isShorts = isShorts;
    }

    public int getPostID() {
        return postID;
    }

    public void setPostID(int postID) {
        this.postID = postID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
