package com.dallevan.app;

/**
 * Class that holds all references to micro (sub) services of API used by the application.
 * <p/>
 * All micro services constants end with '/'.
 */
public final class MicroServiceConstants {

    /**
     * Relative paths appended to a base URL. The trailing slash lets an endpoint follow directly,
     * e.g. USERS_SERVICE + "profile" gives "users/api/v2/profile".
     */
    public static final String PAYMENT_SERVICE = "payments/api/v2/";
    public static final String USERS_SERVICE = "users/api/v2/";
    /**
     * Same value as COMMON_SERVICE.
     */
    public static final String VERSION_SERVICE = "common/api/v2/";
    public static final String USER_ACTION_SERVICE = "useractions/api/v2/";
    public static final String MEDIA_SERVICE = "medias/api/v2/";
    public static final String NOTIFICATION_SERVICE = "notifications/api/v2/";
    public static final String ANALYTICS_SERVICE = "analytics/api/v2/";
    public static final String COMMON_SERVICE = "common/api/v2/";
    public static final String MEDIA_SERVICE_AUDIO = "search/elastic/search/";
    public static final String SEARCH_SERVICE = "search/elastic/";

    private MicroServiceConstants() {
    }
}
