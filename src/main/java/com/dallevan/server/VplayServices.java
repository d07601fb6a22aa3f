/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each method returns an unstarted Call that sends one request when
 * executed or enqueued. Paths have no leading slash, so each resolves relative to the Retrofit
 * base URL. Arguments are placed by annotation: @Query and @Path go into the URL, @Field and
 * @FieldMap into a form-encoded body, and @Part into a multipart body. Several paths are mapped by
 * more than one method, sometimes into different model types, and a Call can run only once, so a
 * retry needs clone().
 */
package com.dallevan.server;

import com.alsavio.audioplayer.model.LyricsResponse;
import com.dallevan.model.AlbumFavouriteResponse;
import com.dallevan.model.AlbumResponses;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Example;
import com.dallevan.model.Example2;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.HindiTranslationResponse;
import com.dallevan.model.MyFavouriteAlbumResponseParent;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.ProfileLanguageResponse;
import com.dallevan.model.QuestionAnswerLoaderResponse;
import com.dallevan.model.RelatedQuestionResponse;
import com.dallevan.model.SearchHistoryResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.SubscriptionEndDateResponse;
import com.dallevan.model.TransactionResponse;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VersionCodeResponse;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.model.VideoResponse;
import com.dallevan.model.VideoViewAllResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Several methods share a Java name and differ only in parameter types. Java picks the overload at
 * compile time, so the static types of the arguments decide which endpoint is hit: watchVideo with
 * one String issues a GET, while adding a double selects the analytics POST.
 */
public interface VplayServices {

    @FormUrlEncoded
    @POST("users/api/v2/auth/login")
    Call<UserResponse> login(@FieldMap HashMap<String, String> param);

    /**
     * Posts to the same auth area as login and parses into the same UserResponse type. The same
     * non-null map rule applies.
     */
    @FormUrlEncoded
    @POST("users/api/v2/auth/device_token")
    Call<UserResponse> onTokenRefresh(@FieldMap HashMap<String, String> param);

    /**
     * Both parameters are primitive ints, so they are always in the query string and 0 is sent
     * rather than omitted. For example, getL2Data(0, 7) requests
     * home_category_videos_lv2?is_web_series=0&category=7.
     */
    @GET("medias/api/v2/home_category_videos_lv2")
    Call<UserResponse> getL2Data(@Query("is_web_series") int isWebSeries,
                                 @Query("category") int category);

    @GET("medias/api/v2/category_list")
    Call<UserResponse> getCategoriesList();

    /**
     * Both path values are URL-encoded before substitution, so a slug containing a slash is sent
     * as %2F and stays one segment. A null for either one throws when the request is built.
     */
    @GET("medias/api/v2/videos/{video_id}/{slug}")
    Call<UserResponse> getDetailById(@Path("video_id") String videoId, @Path("slug") String slug);

    /**
     * Shares the watchvideo path with getAdminPlaylistVideoData, which only adds a playlist_id
     * query. This overload sends the id alone.
     */
    @GET("medias/api/v2/watchvideo/{video_id}")
    Call<UserResponse> watchVideo(@Path("video_id") String videoId);

    /**
     * Same Java name as the GET above, but a POST to the analytics service. With no body
     * annotation, Retrofit sends a zero-length body and all data rides in the query. The double is
     * formatted through its string form, so 12 seconds is sent as seconds=12.0.
     */
    @POST("analytics/api/v2/videoanalytics")
    Call<UserResponse> watchVideo(@Query("video_slug") String videoId, @Query("seconds") double seconds);

    @GET("analytics/api/v2/customer-analytics")
    Call<UserResponse> getChartApi();

    /**
     * Both doubles become form fields through their string form. For example, (3.5, 10) posts
     * start_time=3.5&end_time=10.0.
     */
    @FormUrlEncoded
    @POST("analytics/api/v2/watched-duration")
    Call<UserResponse> postChartApi(@Field("start_time") double startTime, @Field("end_time") double endTime);

    @GET("medias/api/v2/audio_home_page")
    Call<UserResponse> getAudioHomePage();

    @GET("medias/api/v2/playlists_details")
    Call<UserResponse> albumList(@Query("slug") String slug);

    @GET("users/api/v2/profile-language")
    Call<ProfileLanguageResponse> getPreferredLanguage();

    /**
     * Returns Call<Void>, so any response body is discarded and only the status code and headers
     * reach the caller. Success has to be judged from the response status.
     */
    @FormUrlEncoded
    @POST("users/api/v2/profile-language")
    Call<Void> updatePreferredLanguage(@Field("preferred_language") int language);

    /**
     * page is a boxed Integer: null drops the page key from the URL entirely instead of sending a
     * value. A null slug is likewise omitted.
     */
    @GET("medias/api/v2/more_playlist_audio")
    Call<UserResponse> albumListmore(@Query("slug") String slug,
                                     @Query("page") Integer page);

    /**
     * The id fills the path and page the query, and both are primitives, so both are always
     * present. For example, (12, 2) requests playlist_detail/12?page=2.
     */
    @GET("medias/api/v2/playlist_detail/{playlistId}")
    Call<UserResponse> getAdminPlaylistDetail(@Path("playlistId") int id, @Query("page") int page);

    /**
     * A POST whose only data is the audio query parameter. Retrofit supplies a zero-length body
     * because POST requires one.
     */
    @POST("medias/api/v2/audio-play-history")
    Call<UserResponse> audioPlayHistory(@Query("audio") String audio);

    @POST("users/api/v2/store_customer_audio_played_time")
    @FormUrlEncoded
    Call<UserResponse> storeAudioPlayTime(@Field("audio_played_time") int audio);

    /**
     * Parses into Example rather than UserResponse. Both ints travel as query parameters of a POST
     * with an empty body.
     */
    @POST("users/api/v2/audio/activity")
    Call<Example> getContinueListeningResponse(@Query("audio_id") int id, @Query("seconds") int audio_duration);

    /**
     * All four values are Strings, so any null one is left out of the query string rather than
     * sent empty.
     */
    @GET("useractions/api/v2/create_playlist_videos")
    Call<UserResponse> getAudioPlaylist(@Query("playlist_type") String playlist_type, @Query("playlist_id") String playlist_id
            , @Query("page") String page, @Query("sort_by") String sort_by);

    /**
     * Overloaded by browseAlbums(String) below, which hits a different path, playlist_browse, and
     * takes no search term. Passing two Strings selects this endpoint.
     */
    @GET("medias/api/v2/browse")
    Call<UserResponse> browseAlbums(@Query("search") String search, @Query("page") String page);

    /**
     * Each list is sent as a repeated form key, so genres [a, b] becomes genre[]=a&genre[]=b. A
     * null list or search term is omitted. page and sort_by go into the query string even though
     * this is a form POST.
     */
    @FormUrlEncoded
    @POST("medias/api/v2/browse")
    Call<UserResponse> getAllAlbums(@Field("search")String search,
                                    @Field("genre[]") List<String> genres,
                                    @Field("artist[]") List<String> artists,
                                    @Field("album[]") List<String> albums,
                                    @Query("page")int page,
                                    @Query("sort_by")String sort_by);

    /**
     * Any null field is omitted rather than sent empty. page and sort_by go in the query string.
     */
    @FormUrlEncoded
    @POST("search/elastic/search/audio")
    Call<UserResponse> getAllAudio(@Field("search") String search,
                                    @Field("genre") String genre,
                                    @Field("artist") String artist,
                                    @Field("album") String album,
                                    @Query("page")int page,
                                    @Query("sort_by")String sort_by);


    /**
     * A single String argument resolves to this playlist_browse overload instead of the
     * two-argument browse search.
     */
    @GET("medias/api/v2/playlist_browse")
    Call<UserResponse> browseAlbums(@Query("page") String page);

    @GET("medias/api/v2/browse_admin_playlist")
    Call<UserResponse> getAllAdminPlaylist(@Query("page") int page);

    /**
     * Shares the create_playlist GET path with getSavedPlaylist. This one sends playlist_type and
     * audio_id, and a null boxed page is dropped from the URL.
     */
    @GET("useractions/api/v2/create_playlist")
    Call<UserResponse> getSavedAudioPlaylist(@Query("playlist_type") String playlist_type, @Query("audio_id") String
            audio_id, @Query("page") Integer page);

    @GET("medias/api/v2/live_more_videos")
    Call<UserResponse> getLiveLoadMore(@Query("page") String page);

    @GET("medias/api/v2/getLivevideos")
    Call<UserResponse> getLiveMoreVideos(@Query("type") String type);

    @GET("medias/api/v2/livevideos")
    Call<UserResponse> liveVideos();

    @GET("medias/api/v2/homepagedshboard")
    Call<UserResponse> getHomePageData();

    /**
     * Both ints are always sent. ytShort is passed through exactly as given; no mapping is done
     * here.
     */
    @GET("medias/api/v2/social_media_data")
    Call<UserResponse> getSocialMediaData(@Query("page") int page, @Query("ytShort") int ytShort);

    @GET("medias/api/v2/shorts_page")
    Call<UserResponse> getShortSections();

    /**
     * Shares home_category_videos_lv3 with getSubCategoryDetailList below. This one sends section,
     * the other sends page and sort_by, and any null String is dropped from the query.
     */
    @GET("medias/api/v2/home_category_videos_lv3")
    Call<UserResponse> getSubCategoryList(@Query("category") String category, @Query("is_web_series") String is_web_series, @Query("section") String section);

    @GET("medias/api/v2/home_category_videos_lv3")
    Call<UserResponse> getSubCategoryDetailList(@Query("category") String category,
                                                @Query("is_web_series") String is_web_series,
                                                @Query("page") String page,
                                                @Query("sort_by") String sort_by);

    @GET("medias/api/v2/webseries/{webseriesId}")
    Call<UserResponse> getWebSeries(@Path("webseriesId") String categoryId);

    /**
     * Three methods share more_category_videos and differ only in the query keys they send. This
     * one adds subcat_all, getMoreVideos adds is_web_series, and getMoreVideosGenre adds both
     * genre and is_web_series.
     */
    @GET("medias/api/v2/more_category_videos")
    Call<UserResponse> getMoreVideo(@Query("type") String video, @Query("page") String page,
                                    @Query("category") String id,
                                    @Query("subcat_all") String status);

    @GET("medias/api/v2/more_category_videos")
    Call<UserResponse> getMoreVideos(@Query("type") String type, @Query("page") String page,
                                     @Query("category") String categoryId, @Query("is_web_series") String isWebSeries);

    @GET("medias/api/v2/more_category_videos")
    Call<UserResponse> getMoreVideosGenre(@Query("type") String type, @Query("page") String page,
                                          @Query("genre") String genre_id, @Query("category") String categoryId, @Query("is_web_series") String isWebSeries);

    @FormUrlEncoded
    @POST("useractions/api/v2/like")
    Call<UserResponse> likeVideo(@FieldMap Map<String, Integer> parm);

    @FormUrlEncoded
    @POST("useractions/api/v2/dislike")
    Call<UserResponse> dislikeVideo(@FieldMap Map<String, Integer> parm);

    @GET("useractions/api/v2/favourite")
    Call<UserResponse> getFavouriteList(@Query("page") int page);


    /**
     * The id goes into the path, while asset_type and page go into the query. All three are ints
     * and always sent. The reply uses its own CommentResponseModel type rather than UserResponse.
     */
    @GET("medias/api/v2/comments/{id}")
    Call<CommentResponseModel> getComments(@Path("id") int id, @Query("asset_type") int assetType, @Query("page") int page);

    @GET("medias/api/v2/my_page")
    Call<UserResponse> getMyPageData();

    /**
     * The create_playlist path also answers GET for listing and DELETE for removal through the
     * methods below, so the HTTP verb alone chooses the operation.
     */
    @FormUrlEncoded
    @POST("useractions/api/v2/create_playlist")
    Call<UserResponse> savePlayList(@FieldMap Map<String, String> parm);

    @GET("useractions/api/v2/create_playlist")
    Call<UserResponse> getSavedPlaylist(@Query("page") String page, @Query("video_id") String videoId);

    @GET("useractions/api/v2/create_playlist_videos")
    Call<UserResponse> getVideosPlaylist(@Query("page") String page,
                                         @Query("playlist_id") String playlistId,
                                         @Query("sort_by") String sort_by);

    /**
     * Unlike getVideosPlaylist, the page and playlist id are sent as form fields of a POST, not in
     * the query string.
     */
    @FormUrlEncoded
    @POST("medias/api/v2/common_playlist_videos")
    Call<UserResponse> getCommonVideosPlaylist(@Field("page") String page,
                                               @Field("playlist_id") String playlistId);

    @FormUrlEncoded
    @POST("medias/api/v2/common_playlists")
    Call<UserResponse> getViewAllHomePlaylist(@Field("page") String page);


    /**
     * A DELETE with both identifiers in the query string. Retrofit sends no body for DELETE when
     * none is declared.
     */
    @DELETE("useractions/api/v2/create_playlist_videos")
    Call<UserResponse> removeVideosPlaylist(@Query("video_id") String video_id, @Query("playlist_id") String playlist_id);

    /**
     * The int argument is sent under the id query key of the cards endpoint.
     */
    @DELETE("payments/api/v2/cards")
    Call<UserResponse> deleteCard(@Query("id") int video_id);

    /**
     * Three DELETE methods share create_playlist. This one sends only playlist_id,
     * deletePlaylistAudio adds playlist_type, and removeAudioPlaylist also adds audio_id. Because
     * null Strings are omitted, a null audioId makes removeAudioPlaylist send exactly the query of
     * deletePlaylistAudio.
     */
    @DELETE("useractions/api/v2/create_playlist")
    Call<UserResponse> deletePlaylist(@Query("playlist_id") String playlistId);

    @DELETE("useractions/api/v2/create_playlist")
    Call<UserResponse> deletePlaylistAudio(@Query("playlist_type") String playlist_type, @Query("playlist_id") String playlistId);

    /**
     * Mixes channels: playlist_type goes in the query string, while the id and both indexes are
     * form fields. For example, moving an item from 0 to 3 posts old_index=0&new_index=3.
     */
    @FormUrlEncoded
    @POST("useractions/api/v2/update_playlist_order")
    Call<UserResponse> updatePlaylistOrder(@Query("playlist_type") String playlistType, @Field("playlist_id") String playlistId
            , @Field("old_index") String oldIndex, @Field("new_index") String newIndex);

    @DELETE("useractions/api/v2/create_playlist")
    Call<UserResponse> removeAudioPlaylist(@Query("playlist_type") String playlist_type, @Query("playlist_id") String playlistId, @Query("audio_id") String audioId);

    /**
     * The favourite path is used with three verbs: GET lists, POST adds and PUT removes. This PUT
     * carries a form body just as the POST does.
     */
    @FormUrlEncoded
    @PUT("useractions/api/v2/favourite")
    Call<UserResponse> removeFavourite(@FieldMap Map<String, Integer> param);

    @FormUrlEncoded
    @POST("useractions/api/v2/favourite")
    Call<UserResponse> addFavourite(@FieldMap Map<String, Integer> param);

    @FormUrlEncoded
    @POST("medias/api/v2/clear_recent_view")
    Call<UserResponse> removeHistory(@FieldMap Map<String, String> param);

    @GET("medias/api/v2/search-data")
    Call<UserResponse> getDropdownList();

    @GET("medias/api/v2/childWebseries/{childWebSeriesCategory}")
    Call<UserResponse> getWebSeriesCategory(@Path("childWebSeriesCategory") String
                                                    childWebSeriesSeriesCategory, @Query("page") int page,
                                            @Query("section") String section);

    @GET("medias/api/v2/more_child_webseries")
    Call<UserResponse> getWebSeriesGenreLoadMore(@Query("type") String type, @Query("page") int page,
                                                 @Query("category") String categoryId, @Query("genre") String genreId);

    /**
     * The path has no service prefix, so it resolves directly under the base URL. Removal is a PUT
     * and addition is the POST below, each sending the slug as a form field.
     */
    @FormUrlEncoded
    @PUT("album-favourite")
    Call<UserResponse> removeFavorite(@Field("slug") String slug);

    /**
     * Overloads addFavourite(Map) above. A String argument selects this album-favourite path,
     * while a Map selects useractions/api/v2/favourite.
     */
    @FormUrlEncoded
    @POST("album-favourite")
    Call<UserResponse> addFavourite(@Field("slug") String slug);


    /**
     * Follow and unfollow share the playlists path: POST follows and PUT undoes. Both form-encode
     * an Integer map whose values must be non-null.
     */
    @FormUrlEncoded
    @POST("useractions/api/v2/playlists")
    Call<UserResponse> followPlaylist(@FieldMap Map<String, Integer> param);

    @FormUrlEncoded
    @PUT("useractions/api/v2/playlists")
    Call<UserResponse> unFollowPlaylist(@FieldMap Map<String, Integer> param);


    /**
     * A form POST to customerProfile. updateProfileDetails posts to the same path as multipart, so
     * the content type the server receives depends on which method is used.
     */
    @FormUrlEncoded
    @POST("users/api/v2/customerProfile")
    Call<UserResponse> getOtpMobile(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("users/api/v2/auth/register")
    Call<UserResponse> getOtpUserDetails(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("users/api/v2/auth/otp/register")
    Call<UserResponse> getUserDetails(@FieldMap Map<String, String> param);

    @GET("users/api/v2/auth/get_terms_and_condition")
    Call<UserResponse> getTermsBoolean();

    /**
     * A POST with no parameters at all, so Retrofit sends an empty body.
     */
    @POST("users/api/v2/auth/save_terms_and_condition")
    Call<UserResponse> postTermsBoolean();

    @GET("users/api/v2/related_question")
    Call<RelatedQuestionResponse> getRelatedQuestion();

    @FormUrlEncoded
    @POST("useractions/api/v2/videoComments")
    Call<UserResponse> storeVideoComment(@FieldMap Map<String, String> param);

    /**
     * This comment reader passes the video id as a query to useractions and parses UserResponse.
     * getVideoComments below puts the id in a medias path and returns VideoCommentResponseSuper.
     */
    @GET("useractions/api/v2/getvideoComments")
    Call<UserResponse> getVideoComment(@Query("video_id") int videoId, @Query("page") int pageNo);

    @GET("medias/api/v2/video_comments/{videoId}")
    Call<VideoCommentResponseSuper> getVideoComments(@Path("videoId") int videoId, @Query("page") int pageNo);

    @DELETE("useractions/api/v2/videoComments/{commentId}")
    Call<UserResponse> deleteComment(@Path("commentId") String commentId);

    @GET("medias/api/v2/video/cast/{videoId}")
    Call<UserResponse> getXrayList(@Path("videoId") String videoId);

    /**
     * getVideoQuestions and getVideoListdetails both post to videoQuestions with no service
     * prefix. They differ only in String versus Integer map values, which Retrofit turns into text
     * the same way.
     */
    @FormUrlEncoded
    @POST("videoQuestions")
    Call<UserResponse> getVideoQuestions(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("videoQuestions")
    Call<UserResponse> getVideoListdetails(@FieldMap Map<String, Integer> param);

    @GET("notifications/api/v2/notifications")
    Call<UserResponse> getNotificationList(@Query("page") int pageNo);

    /**
     * Clearing, reading and removing notifications are GET requests here, so they carry no body
     * and all input is in the path.
     */
    @GET("notifications/api/v2/notification/remove_all")
    Call<UserResponse> clearAllNotification();

    @GET("notifications/api/v2/notification/read/{id}")
    Call<UserResponse> readNotification(@Path("id") String id);

    @GET("users/api/v2/profile")
    Call<UserResponse> getProfileDetails();

    @GET("users/api/v2/auth/profile_status")
    Call<UserResponse> authProfile();

    @POST("users/api/v2/otp/customerProfile")
    @Multipart
    Call<UserResponse> updateOtpProfile(@Part MultipartBody.Part file,
                                        @Part("name") RequestBody name,
                                        @Part("phone") RequestBody phone,
                                        @Part("age") RequestBody age,
                                        @Part("email") RequestBody email,
                                        @Part("country_code") RequestBody code,
                                        @Part("city") RequestBody city,
                                        @Part("state") RequestBody state,
                                        @Part("country_id") RequestBody countryId,
                                        @Part("philosophy") RequestBody philosophy,
                                        @Part("preferred_language") RequestBody preferred_language,
                                        @Part("preacher") RequestBody preacher);

    /**
     * This overload sends profile_picture as a named RequestBody part instead of a file. Both
     * first parameters are reference types, so a bare null literal there is ambiguous and will not
     * compile without a cast.
     */
    @POST("users/api/v2/otp/customerProfile")
    @Multipart
    Call<UserResponse> updateOtpProfile(@Part("profile_picture") RequestBody file,
                                        @Part("name") RequestBody name,
                                        @Part("phone") RequestBody phone,
                                        @Part("age") RequestBody age,
                                        @Part("email") RequestBody email,
                                        @Part("country_code") RequestBody code,
                                        @Part("city") RequestBody city,
                                        @Part("state") RequestBody state,
                                        @Part("country_id") RequestBody countryId,
                                        @Part("philosophy") RequestBody philosophy,
                                        @Part("preferred_language") RequestBody preferred_language,
                                        @Part("preacher") RequestBody preacher);

    @GET("notifications/api/v2/notification/remove/{id}")
    Call<UserResponse> deleteNotification(@Path("id") String id);

    @FormUrlEncoded
    @POST("notifications/api/v2/notification/isRead")
    Call<UserResponse> setReadStatus(@FieldMap Map<String, String> parm);

    /**
     * A bare POST to the settings endpoint with an empty body. The overload below submits values
     * as form fields to the same path.
     */
    @POST("notifications/api/v2/notification/settings")
    Call<UserResponse> notifySettings();

    @FormUrlEncoded
    @POST("notifications/api/v2/notification/settings")
    Call<UserResponse> notifySettings(@FieldMap Map<String, String> parm);

    @FormUrlEncoded
    @PUT("users/api/v2/auth/change")
    Call<UserResponse> changePassword(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("users/api/v2/auth/forgotpassword")
    Call<UserResponse> forgotPassword(@FieldMap Map<String, String> param);

    /**
     * amount is a primitive int and always posted, as given. For example, 499 posts amount=499. A
     * null planId or payment_type is left out of the body.
     */
    @FormUrlEncoded
    @POST("payments/api/v2/subscriptions/razorpay/order_id")
    Call<UserResponse> getRazorPayOrderId(@Field("amount") int amount, @Field("plan_id") String planId, @Field("payment_type")
            String payment_type);

    @FormUrlEncoded
    @POST("payments/api/v2/custom/razorpay/store/response")
    Call<UserResponse> storeCustomPaymentResponse(@FieldMap Map<String, String> parm);


    @FormUrlEncoded
    @POST("payments/api/v2/subscription/prepaid")
    Call<UserResponse> applyCouponAPI(@Field("code") String promocode);


    @FormUrlEncoded
    @POST("payments/api/v2/subscriptions/paypal/transaction")
    Call<UserResponse> subscribePlan(@FieldMap Map<String, String> parm);

    @FormUrlEncoded
    @POST("payments/api/v2/subscriptions/free-plan-subscription")
    Call<UserResponse> freeSubscribePlan(@FieldMap Map<String, String> parm);

    @GET("payments/api/v2/subscriptions")
    Call<UserResponse> getSubscriptionList(@Query("plan_type") int planType);

    @GET("payments/api/v2/get_subscription_end_date")
    Call<SubscriptionEndDateResponse> getSubscriptionEndDate();

    @GET("payments/api/v2/cards")
    Call<UserResponse> getCardList();

    @FormUrlEncoded
    @POST("payments/api/v2/cards")
    Call<UserResponse> postPaymentRequest(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("payments/api/v2/transactions/records")
    Call<TransactionResponse> postTransactionRequest(@FieldMap Map<String, String> param);

    /**
     * Takes a HashMap rather than Map, so only a HashMap or a subclass compiles here. The same
     * holds for getPurchaseVideoRecords.
     */
    @FormUrlEncoded
    @POST("payments/api/v2/purchase_video/payment")
    Call<UserResponse> purchaseVideoPlan(@FieldMap HashMap<String, String> param);

    @FormUrlEncoded
    @POST("payments/api/v2/purchase_videos/records")
    Call<TransactionResponse> getPurchaseVideoRecords(@FieldMap HashMap<String, String> param);

    @POST("payments/api/v2/paypal/subscription/cancel")
    Call<UserResponse> cancelSubscription();

    /**
     * All five values are form fields. The int amount is always present, while any null String
     * field is omitted.
     */
    @FormUrlEncoded
    @POST("payments/api/v2/custom/razorpay/initiate-recurring")
    Call<UserResponse> createRazorPaySubscription(@Field("plan_id") String planId, @Field("amount") int amount, @Field
            ("type") String type, @Field("duration") String duration, @Field("payment_type") String payment_type);

    @GET("users/api/v2/customer/subscription")
    Call<UserResponse> subscriptionInfo();

    @FormUrlEncoded
    @POST("common/api/v2/staticContent/contactus")
    Call<UserResponse> submitContactForm(@FieldMap Map<String, String> parm);

    @GET("medias/api/v2/get_story_banner")
    Call<UserResponse> getStoryPageBanners();

    @GET("medias/api/v2/story_section")
    Call<UserResponse> getStorySections();

    /**
     * Shares story_section with getStorySections. Adding type and page switches to a paged request
     * such as story_section?type=x&page=2.
     */
    @GET("medias/api/v2/story_section")
    Call<UserResponse> getStorySectionsMore(@Query("type") String queryName,@Query("page") int pageIndex);


    /**
     * Uses the same part layout and overload rules as updateOtpProfile, but sends it to
     * customerProfile, the path getOtpMobile posts to as a form.
     */
    @POST("users/api/v2/customerProfile")
    @Multipart
    Call<UserResponse> updateProfileDetails(@Part MultipartBody.Part file,
                                            @Part("name") RequestBody name,
                                            @Part("phone") RequestBody phone,
                                            @Part("age") RequestBody age,
                                            @Part("email") RequestBody email,
                                            @Part("country_code") RequestBody code,
                                            @Part("city") RequestBody city,
                                            @Part("state") RequestBody state,
                                            @Part("country_id") RequestBody countryId,
                                            @Part("philosophy") RequestBody philosophy,
                                            @Part("preferred_language") RequestBody preferred_language,
                                            @Part("preacher") RequestBody preacher);

    @POST("users/api/v2/customerProfile")
    @Multipart
    Call<UserResponse> updateProfileDetails(@Part("profile_picture") RequestBody file,
                                            @Part("name") RequestBody name,
                                            @Part("phone") RequestBody phone,
                                            @Part("age") RequestBody age,
                                            @Part("email") RequestBody email,
                                            @Part("country_code") RequestBody code,
                                            @Part("city") RequestBody city,
                                            @Part("state") RequestBody state,
                                            @Part("country_id") RequestBody countryId,
                                            @Part("philosophy") RequestBody philosophy,
                                            @Part("preferred_language") RequestBody preferred_language,
                                            @Part("preacher") RequestBody preacher);

    /**
     * Sends the int under album_slug as a query parameter of a DELETE. setFavouriteAlbum posts the
     * same key as a form field, and getFavouriteAlbum reads the list from the same path.
     */
    @DELETE("useractions/api/v2/favourite-album")
    Call<Example> deleteFavouriteAlbum(@Query("album_slug") int slugId);

    @FormUrlEncoded
    @POST("users/api/v2/favourite-categories")
    Call<UserResponse> addCategoryFavourite(@Field("category_id") String id);


    /**
     * Removal sends the id in the query of a DELETE, while addCategoryFavourite above posts it as
     * a form field.
     */
    @DELETE("users/api/v2/favourite-categories")
    Call<UserResponse> removeCategoryFavourite(@Query("category_id") String id);

    @GET("users/api/v2/auth/get_signup_info")
    Call<UserResponse> getSignUpFields();

    @GET("users/api/v2/geo-regions/{country_id}")
    Call<UserResponse> getStateList(@Path("country_id") String countryId);

    /**
     * Slug and season fill URL-encoded path segments and page goes into the query. For example,
     * ("abc", "2", 1) requests webseason_videos/abc/2?page=1.
     */
    @GET("medias/api/v2/webseason_videos/{slug}/{season}")
    Call<UserResponse> getWebSeasonRelated(@Path("slug") String slug, @Path("season") String season, @Query("page") int page);

    @GET("medias/api/v2/season_videos/{slug}/{season}")
    Call<UserResponse> getSeasonRelated(@Path("slug") String slug, @Path("season") String season, @Query("page") int page);

    @FormUrlEncoded
    @POST("medias/api/v2/videosRelatedTrending")
    Call<VideoViewAllResponse> getVideoDetails(@FieldMap Map<String, String> param);

    /**
     * Every value is in the query string and the POST body is empty. The two ints are always sent,
     * and a null asset_id is dropped.
     */
    @POST("useractions/api/v2/asset-like")
    Call<Example2> sendLike(@Query("asset_type") int asset_type, @Query("asset_id") String asset_id, @Query("like_type") int like_type);

    @POST("users/api/v2/like_answer")
    Call<Example2> answerLike(@Query("answer_id") String answer_id, @Query("status") int status);

    /**
     * The two ints are always in the form body. A null comment or parent_id is omitted rather than
     * sent empty.
     */
    @FormUrlEncoded
    @POST("useractions/api/v2/asset-comment")
    Call<Example2> sendComments(@Field("asset_type") int assetType, @Field("asset_id") int asset_id, @Field("comment") String comment, @Field("parent_id") String parent_id);

    @GET("useractions/api/v2/replyComments/{comment_id}")
    Call<UserResponse> getReplyList(@Path("comment_id") String commentId, @Query("page") String page);

    @GET("common/api/v2/getversioncode")
    Call<VersionCodeResponse> getVersionCode();


    @FormUrlEncoded
    @POST("users/api/v2/auth/resend_otp")
    Call<UserResponse> resendOtp(@Field("phone") String authNumber, @Field("login_type") String loginType);

    /**
     * shorts_more is mapped by three methods: this one and getShortSectionsMore parse
     * VideoViewAllResponse, while getShortSectionsHomeMore parses UserResponse. The page is a
     * String here and an int in the other two.
     */
    @GET("medias/api/v2/shorts_more")
    Call<VideoViewAllResponse> getAllShortsVideos(@Query("type") String contentType, @Query("page") String page);

    @GET("medias/api/v2/home_more")
    Call<VideoViewAllResponse> getAllVideos(@Query("type") String contentType, @Query("page") String page);

    @GET("useractions/api/v2/playlists/video-playlists/{video_id}")
    Call<VideoViewAllResponse> getPlaylistVideo(@Path("video_id") String videoId, @Query("page") int page);

    //      ---------  News Feed  ------
    @GET("medias/api/v2/post")
    Call<VideoResponse> getVideoFeed(@Query("post_type") int postType, @Query("page") int page);

    @GET("medias/api/v2/shorts_more")
    Call<UserResponse> getShortSectionsHomeMore(@Query("type")String contentType, @Query("page") int page);

    /**
     * Same post path as getVideoFeed, with an extra content_type filter that is always sent.
     * getFeeds also reads this path but sends only page and parses FeedResponse.
     */
    @GET("medias/api/v2/post")
    Call<VideoResponse> getShortVideoFeed(@Query("post_type") int postType, @Query("page") int page,@Query
            ("content_type")int filter);

    @GET("medias/api/v2/photo")
    Call<PhotoFeedResponse> getPhotoFeeds(@Query("page") int page);

    @GET("medias/api/v2/photo-album/{id}")
    Call<PhotoBaseResponse> getPhotoByAlbum(@Path("id") int id,
                                            @Query("page") int page);

    @GET("medias/api/v2/post-album/{id}")
    Call<ExamplePhoto> getPhotoLevel2(@Path("id") int postId,
                                      @Query("page") int page);

    @GET("medias/api/v2/shorts_more")
    Call<VideoViewAllResponse> getShortSectionsMore(@Query("type")String contentType, @Query("page") int page);

    @GET("medias/api/v2/question-answer-loader")
    Call<QuestionAnswerLoaderResponse> getQuestionAnswerLoader();

    /**
     * A null translatedQuery is dropped from the URL, leaving only the search key.
     */
    @GET("users/api/v2/question-answer-search")
    Call<FeedResponse> getSearchQuestion(@Query("search") String askQuery,@Query("translatedQuery") String translatedQuery);

    //      ---------  Translation
    @GET("users/api/v2/get_hindi_translation")
    Call<HindiTranslationResponse> getHindiTranslation(@Query("english_text") String englishText);



    //      ---------  News Feed  ------
    @GET("medias/api/v2/post")
    Call<FeedResponse> getFeeds(@Query("page") int pageNo);

    @FormUrlEncoded
    @POST("useractions/api/v2/favourite-album")
    Call<Example> setFavouriteAlbum(@Field("album_slug") int slug_id);

    @GET("useractions/api/v2/favourite-album")
    Call<MyFavouriteAlbumResponseParent> getFavouriteAlbum(@Query("page") int pageIndex);


    /**
     * The audio_id path segment is filled with an int, and the reply parses into
     * AlbumFavouriteResponse. The two album methods below hit the same base path using query
     * parameters instead.
     */
    @GET("medias/api/v2/album/{audio_id}")
    Call<AlbumFavouriteResponse> getAlbumFavouriteStatus(@Path("audio_id") int id);

    /**
     * getAlbumDetails and getAlbumList share the album path. A null id drops audio_id, so only
     * slug is sent, but the two methods still parse into different model types.
     */
    @GET("medias/api/v2/album")
    Call<AlbumResponses> getAlbumDetails(@Query("slug") String slug, @Query("audio_id") String id);

    @GET("medias/api/v2/album")
    Call<UserResponse> getAlbumList(@Query("slug") String slug);


    @GET("medias/api/v2/albums")
    Call<SeeAllAlbumResponse> getAllAlbum(@Query("page") int pageIndex);


    //      ---------  Question and Answer

    @GET("search/elastic/search/question-answer")
    Call<UserResponse> searchSuggestion(@Query("q") String search, @Query("page") String page);

    @GET("users/api/v2/search-history")
    Call<SearchHistoryResponse> getSearchHistory();

    @GET("users/api/v2/question-answer-history/{historyId}")
    Call<FeedResponse> getSearchFromHistory(@Path("historyId") int id);




    @GET("search/elastic/search/post")
    Call<FeedResponse> getSearchPost(@Query("q") String search, @Query("page") int page);

    @GET("search/elastic/search")
    Call<UserResponse> getSearchResult(@Query("q") String search, @Query("page") String page);

    /**
     * complete_percentage is an int form field, so 75 posts complete_percentage=75. The String
     * transaction id is dropped if null.
     */
    @FormUrlEncoded
    @POST("payments/api/v2/tvod_view_count")
    Call<TvodResponse> storeSeekPercent(@Field("transaction_id") String id, @Field("complete_percentage") int period);
    
    /**
     * The bare relative path title resolves directly under the base URL with no service prefix.
     */
    @GET("title")
    Call<UserResponse> getServerTimeStamp();

    /**
     * Same watchvideo path as watchVideo(String), with an added playlist_id query that is always
     * sent because it is an int.
     */
    @GET("medias/api/v2/watchvideo/{video_id}")
    Call<UserResponse> getAdminPlaylistVideoData(@Path("video_id") String video_id, @Query("playlist_id") int playlistId);
    
    /**
     * The only method here whose model comes from the audioplayer package. The audio id is always
     * sent as an int query parameter.
     */
    @GET("medias/api/v2/get-audio-lyrics")
    Call<LyricsResponse> getLyrics(@Query("audio") int audioId);
}
