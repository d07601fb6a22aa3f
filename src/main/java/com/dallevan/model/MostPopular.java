/*
 * Holds one entry of a popular-items list, filled by Gson through @SerializedName. It carries
 * audio keys (audio_*, album_id) alongside video keys such as title, thumbnail, duration, embed,
 * job and transcode status, and display order. Boxed Integer fields read null when their key is
 * missing, while the long and int fields fall back to 0. Every field has a setter, so an instance
 * can also be built or patched by hand after parsing.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MostPopular {

    /**
     * The id is an Integer rather than an int, and so is "album_id". A missing key leaves null, so
     * unboxing getId() or getAlbumId() into an int throws a NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("audio_title")
    private String audioTitle;
    @Expose
    @SerializedName("album_id")
    private Integer albumId;
    @Expose
    @SerializedName("hls_playlist_url")
    private String hlsPlaylistUrl;
    @Expose
    @SerializedName("audio_thumbnail")
    private String audioThumbnail;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON token. A string stays a String, a
     * number such as 5 becomes the Double 5.0, an object becomes a Map and an array becomes a
     * List. Callers must check the type before casting.
     */
    @Expose
    @SerializedName("audio_description")
    private Object audioDescription;
    @Expose
    @SerializedName("audio_duration")
    private String audioDuration;
    @Expose
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private Subtitle subtitle;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("thumbnail_image")
    private String thumbnailImage;
    @Expose
    @SerializedName("video_duration")
    private String videoDuration;
    /**
     * The flags here are longs. A JSON 1 reads as 1L and a missing key as 0. A true or false value
     * fails the parse, because Gson's long adapter accepts only numbers or numeric strings.
     */
    @Expose
    @SerializedName("is_embed")
    private long isEmbed;
    /**
     * The embed URL and the is_embed flag are separate keys, and nothing in this class ties one to
     * the other.
     */
    @Expose
    @SerializedName("embed_url")
    private String embedURL;
    @Expose
    @SerializedName("job_status")
    private String jobStatus;
    @Expose
    @SerializedName("transcode_status")
    private String transcodeStatus;
    @Expose
    @SerializedName("home_video_order")
    private long homeVideoOrder;
    @Expose
    @SerializedName("is_shorts")
    private long isShorts;
    @Expose
    @SerializedName("is_new")
    private long isNew;
    @Expose
    @SerializedName("is_story")
    private long isStory;
    @Expose
    @SerializedName("is_premium")
    private long isPremium;
    @Expose
    @SerializedName("poster_image")
    private String posterImage;
    /**
     * view_count and like_count are longs, while comment_count below is an int. A comment count
     * above 2147483647 cannot be parsed, whereas the other two hold far larger values.
     */
    @Expose
    @SerializedName("view_count")
    private long viewCount;
    @Expose
    @SerializedName("like_count")
    private long likeCount;

    /**
     * This field is package-private, so classes in com.dallevan.model can read and write it
     * directly without going through getComment_count().
     */
    @Expose
    @SerializedName("comment_count")
    int comment_count;
    @Expose
    @SerializedName("passphrase")
    private String passPhrase;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public Integer getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Integer albumId) {
        this.albumId = albumId;
    }

    public String getHlsPlaylistUrl() {
        return hlsPlaylistUrl;
    }

    public void setHlsPlaylistUrl(String hlsPlaylistUrl) {
        this.hlsPlaylistUrl = hlsPlaylistUrl;
    }

    public String getAudioThumbnail() {
        return audioThumbnail;
    }

    public void setAudioThumbnail(String audioThumbnail) {
        this.audioThumbnail = audioThumbnail;
    }

    public Object getAudioDescription() {
        return audioDescription;
    }

    public void setAudioDescription(Object audioDescription) {
        this.audioDescription = audioDescription;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(Subtitle value) {
        this.subtitle = value;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String value) {
        this.slug = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String value) {
        this.thumbnailImage = value;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String value) {
        this.videoDuration = value;
    }

    public long getIsEmbed() {
        return isEmbed;
    }

    public void setIsEmbed(long value) {
        this.isEmbed = value;
    }

    public String getEmbedURL() {
        return embedURL;
    }

    public void setEmbedURL(String value) {
        this.embedURL = value;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String value) {
        this.jobStatus = value;
    }

    public String getTranscodeStatus() {
        return transcodeStatus;
    }

    public void setTranscodeStatus(String value) {
        this.transcodeStatus = value;
    }

    public long getHomeVideoOrder() {
        return homeVideoOrder;
    }

    public void setHomeVideoOrder(long value) {
        this.homeVideoOrder = value;
    }

    public long getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(long value) {
        this.isShorts = value;
    }

    public long getIsNew() {
        return isNew;
    }

    public void setIsNew(long value) {
        this.isNew = value;
    }

    public long getIsStory() {
        return isStory;
    }

    public void setIsStory(long value) {
        this.isStory = value;
    }

    public long getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(long value) {
        this.isPremium = value;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(String value) {
        this.posterImage = value;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long value) {
        this.viewCount = value;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(long value) {
        this.likeCount = value;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }
}
