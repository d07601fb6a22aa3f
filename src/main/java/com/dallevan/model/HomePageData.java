/*
 * Holds one item of a home-page JSON response, filled by Gson through the @SerializedName keys.
 * One class carries the keys of several kinds of entry: videos, playlists, banners, albums,
 * artists, web series and categories. Each instance fills only the keys present in its JSON, so
 * absent String and object fields stay null and absent int fields stay 0. A series entry nests a
 * second instance under "webseries_detail", and every instance builds its own transient binder.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dallevan.shorts.model.ShortVideoBinder;

import java.io.Serializable;
import java.util.List;

public class HomePageData implements Serializable {

    /**
     * This count is a primitive int, unlike "video_count" below. A missing key therefore reads as
     * 0 and cannot be told apart from a real zero.
     */
    @SerializedName("playlist_videos_count")
    private int playlistVideoCount;


    @SerializedName("video_category_name")
    private String webSeriesName;

    @SerializedName("poster_image")
    private String posterImage;

    /**
     * This value is kept as a String. Gson's string adapter also accepts a JSON number, so 12
     * arrives as "12" and callers must parse it themselves.
     */
    @SerializedName("video_count")
    private String videoCountValue;
    @SerializedName("video_duration")
    private String videoDurationValue;
    @SerializedName("video_id")
    private String videoId;

    /**
     * This key nests a whole second HomePageData, which Gson decodes recursively. It stays null
     * for entries sent without that key, so callers of getWebSeriesData() must check for null
     * first.
     */
    @SerializedName("webseries_detail")
    private HomePageData webSeriesData;

    /**
     * The playlist_* keys here and the "name"/"_id" keys below are separate JSON fields.
     * getPlaylistName() reads "name", while "playlist_name" is reachable only through
     * getAdminplaylistname().
     */
    @SerializedName("playlist_name")
    private String adminplaylistname;
    @SerializedName("playlist_slug")
    private String adminplaylistslug;
    @SerializedName("playlist_thumbnail")
    private String adminplaylistthumbnail;
    @SerializedName("playlist_audios_count")
    private String adminplaylistaudioscount;

    @SerializedName("name")
    private String playlistName;
    @SerializedName("_id")
    private String playlistId;

    @SerializedName("playlist_image")
    private String playlistImage;

    /**
     * "type", "banner_url" and "mob_banner_url" are stored independently, with no fallback between
     * them. getMobBannerUrl() returns null when only "banner_url" was sent.
     */
    @SerializedName("type")
    private String bannerType;
    @SerializedName("banner_url")
    private String bannerUrl;

    @SerializedName("mob_banner_url")
    private String mobBannerUrl;

    public String getAdminplaylistname() {
        return adminplaylistname;
    }

    public void setAdminplaylistname(String adminplaylistname) {
        this.adminplaylistname = adminplaylistname;
    }

    public String getAdminplaylistslug() {
        return adminplaylistslug;
    }

    public void setAdminplaylistslug(String adminplaylistslug) {
        this.adminplaylistslug = adminplaylistslug;
    }

    public String getAdminplaylistthumbnail() {
        return adminplaylistthumbnail;
    }

    public void setAdminplaylistthumbnail(String adminplaylistthumbnail) {
        this.adminplaylistthumbnail = adminplaylistthumbnail;
    }

    public String getAdminplaylistaudioscount() {
        return adminplaylistaudioscount;
    }

    public void setAdminplaylistaudioscount(String adminplaylistaudioscount) {
        this.adminplaylistaudioscount = adminplaylistaudioscount;
    }

    @SerializedName("id")
    private int idVideoHome;

    @SerializedName("title")
    private String titleVideoHome;

    @SerializedName("slug")
    private String slugVideoHome;

    @SerializedName("description")
    private String descriptionVideoHome;

    @SerializedName("short_description")
    private String shortDescriptionVideoHome;

    @SerializedName("thumbnail_image")
    private String thumbnailImageVideoHome;

    /**
     * "image_url" is exposed only through getTileImage(). It is separate from thumbnail_image,
     * selected_thumb and poster_image, and no getter falls back from one image field to another.
     */
    @SerializedName("image_url")
    private String tileImage;

    @SerializedName("selected_thumb")
    private String selectedThumbVideoHome;

    @SerializedName("hls_playlist_url")
    private String hlsPlaylistUrlVideoHome;

    @SerializedName("count")
    private int countVideoHome;

    /**
     * These is_* flags are ints, not booleans. Gson's int adapter takes numbers such as 1 and
     * numeric strings such as "1". A JSON true or false fails the whole parse with a syntax error.
     */
    @SerializedName("is_favourite")
    private int isFavouriteVideoHome;

    @SerializedName("collection")
    private HomeCollection collectionVideoHome;

    /**
     * The "is_subscribed" key is read and written through getIsDemo() and setIsDemo().
     */
    @SerializedName("is_subscribed")
    private int isDemoVideoHome;

    @SerializedName("categories")
    private List<HomeCategory> categoriesVideoHome;

    @SerializedName("is_live")
    private int isLiveVideo;

    @SerializedName("is_premium")
    private int isPremium;

    @SerializedName("scheduledStartTime")
    private String startTime;


    @SerializedName("is_web_series")
    private int isWebSeries;

    @SerializedName("album_name")
    private String albumTitle;
    @SerializedName("album_thumbnail")
    private String albumThumb;

    @SerializedName("artist_name")
    private String artist;

    @SerializedName("is_shorts")
    private int isShorts;

    @SerializedName("videos")
    private VideoData videos;


    @Expose
    @SerializedName("is_leaf_category")
    private int isLeafCategory;
    @Expose
    @SerializedName("passphrase")
    private String passPhrase;
    @Expose
    @SerializedName("level")
    private int level;
    /**
     * The explicit 0 is the same as the int default. Gson runs this initializer through the no-arg
     * constructor and then overwrites the value only when "is_embed" is present.
     */
    @Expose
    @SerializedName("is_embed")
    private int isEmbed = 0;
    @Expose
    @SerializedName("embed_url")
    private String youtubeUrl;

    public String getPlaylistImage() {
        return playlistImage;
    }

    public int getPlaylistVideoCount() {
        return playlistVideoCount;
    }

    public String getWebSeriesName() {
        return webSeriesName;
    }

    public String getPosterImage() {
        return posterImage;
    }


    public void setPosterImage(String posterImage) {
        this.posterImage = posterImage;
    }

    public int getId() {
        return idVideoHome;
    }

    public void setId(int id) {
        this.idVideoHome = id;
    }

    public String getTitle() {
        return titleVideoHome;
    }

    public void setTitle(String title) {
        this.titleVideoHome = title;
    }

    public String getSlug() {
        return slugVideoHome;
    }

    public void setSlug(String slug) {
        this.slugVideoHome = slug;
    }

    public String getDescription() {
        return descriptionVideoHome;
    }

    public void setDescription(String description) {
        this.descriptionVideoHome = description;
    }

    public String getShortDescription() {
        return shortDescriptionVideoHome;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescriptionVideoHome = shortDescription;
    }

    public String getThumbnailImage() {
        return thumbnailImageVideoHome;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImageVideoHome = thumbnailImage;
    }

    public String getSelectedThumb() {
        return selectedThumbVideoHome;
    }

    public void setSelectedThumb(String selectedThumb) {
        this.selectedThumbVideoHome = selectedThumb;
    }

    public String getHlsPlaylistUrl() {
        return hlsPlaylistUrlVideoHome;
    }

    public void setHlsPlaylistUrl(String hlsPlaylistUrl) {
        this.hlsPlaylistUrlVideoHome = hlsPlaylistUrl;
    }

    public int getCount() {
        return countVideoHome;
    }

    public void setCount(int count) {
        this.countVideoHome = count;
    }

    public int getIsFavourite() {
        return isFavouriteVideoHome;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavouriteVideoHome = isFavourite;
    }

    public HomeCollection getCollection() {
        return collectionVideoHome;
    }

    public void setCollection(HomeCollection collection) {
        this.collectionVideoHome = collection;
    }

    public int getIsDemo() {
        return isDemoVideoHome;
    }

    public void setIsDemo(int isDemo) {
        this.isDemoVideoHome = isDemo;
    }

    public List<HomeCategory> getCategories() {
        return categoriesVideoHome;
    }

    public void setCategories(List<HomeCategory> categories) {
        this.categoriesVideoHome = categories;
    }


    public int getIsLiveVideo() {
        return isLiveVideo;
    }

    public void setIsLiveVideo(int isLiveVideo) {
        this.isLiveVideo = isLiveVideo;
    }

    public int getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(int isPremium) {
        this.isPremium = isPremium;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * This getter has no setter, and neither do the album, artist, playlist name/id, video count
     * and web-series getters. Those fields are written only by Gson's reflection, so an instance
     * built by hand cannot fill them.
     */
    public int getIsWebSeries() {
        return isWebSeries;
    }


    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getAlbumThumb() {
        return albumThumb;
    }

    public String getArtist() {
        return artist;
    }

    public String getVideoDurationValue() {
        return videoDurationValue;
    }

    public void setVideoDurationValue(String videoDurationValue) {
        this.videoDurationValue = videoDurationValue;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public String getVideoCountValue() {
        return videoCountValue;
    }

    public HomePageData getWebSeriesData() {
        return webSeriesData;
    }


    /**
     * The binder is built during construction with this instance, before Gson writes any JSON
     * field. At that moment the object's fields are still null or 0, so the binder sees real
     * values only if it reads them later. Being transient, the field is skipped by Gson and by
     * Java serialization. A copy restored through Java deserialization does not rerun this
     * initializer, so its binder is null.
     */
    public transient ShortVideoBinder binder = new ShortVideoBinder(this);


    public String getTileImage() {
        return tileImage;
    }

    public void setTileImage(String tileImage) {
        this.tileImage = tileImage;
    }

    public int getIsEmbed() {
        return isEmbed;
    }

    public void setIsEmbed(int isEmbed) {
        this.isEmbed = isEmbed;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }


    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    public String getMobBannerUrl() {
        return mobBannerUrl;
    }

    public void setMobBannerUrl(String mobBannerUrl) {
        this.mobBannerUrl = mobBannerUrl;
    }

    public int getIsShorts() {
        return isShorts;
    }

    public void setIsShorts(int isShorts) {
        this.isShorts = isShorts;
    }

    public VideoData getVideos() {
        return videos;
    }

    public void setVideos(VideoData videos) {
        this.videos = videos;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsLeafCategory() {
        return isLeafCategory;
    }

    public void setIsLeafCategory(int isLeafCategory) {
        this.isLeafCategory = isLeafCategory;
    }
}
