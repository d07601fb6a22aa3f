/*
 * Holds one customer record parsed by Gson, each field keyed by @SerializedName and marked
 * @Expose, with getters and setters that store and return values unchanged. Numeric fields are
 * boxed Integer, so a key that is absent or JSON null gives null rather than 0, and the fields
 * typed Object take whatever JSON value arrives. The class checks nothing: phone, email and time
 * values stay as the strings sent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Customers {

    /**
     * Boxed, like every numeric field here: null when missing, and unboxing it, as in int x =
     * getId(), then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as a String, so text such as a leading plus or leading zero survives; country_code and
     * country_id are stored in separate fields below.
     */
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token: a string becomes String, a
     * number becomes Double (sending 5 gives 5.0), an object becomes a map, an array a list, and
     * null stays null. Casting the result to Integer therefore throws ClassCastException when a
     * number arrives, so check the type first. The same holds for dob, both apple fields, iso,
     * utctime_audio_reset, donotcall and duplicate.
     */
    @SerializedName("alternate_number")
    @Expose
    private Object alternateNumber;
    @SerializedName("dob")
    @Expose
    private Object dob;
    /**
     * Arrives as its own Integer key; nothing here derives it from dob, which is an Object and may
     * be a string, a number or null.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    @SerializedName("apple_auth_id")
    @Expose
    private Object appleAuthId;
    @SerializedName("apple_user_id")
    @Expose
    private Object appleUserId;
    /**
     * A String, unlike Integer flags such as notify_email, so compare it with equals against a
     * string value rather than with an int.
     */
    @SerializedName("is_locked")
    @Expose
    private String isLocked;
    @SerializedName("notify_email")
    @Expose
    private Integer notifyEmail;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * An Object like alternate_number, and separate from country_code above; nothing in this class
     * links the two.
     */
    @SerializedName("iso")
    @Expose
    private Object iso;
    @SerializedName("country_id")
    @Expose
    private Integer countryId;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("preferred_language")
    @Expose
    private Integer preferredLanguage;
    /**
     * Only the Integer values of philosophy and preacher_id are stored, not any related record.
     */
    @SerializedName("philosophy")
    @Expose
    private Integer philosophy;
    @SerializedName("preacher_id")
    @Expose
    private Integer preacherId;
    @SerializedName("is_phone_verified")
    @Expose
    private Integer isPhoneVerified;
    /**
     * Also a String flag, while is_phone_verified just above is an Integer, so the two
     * verification values need different comparisons.
     */
    @SerializedName("is_terms_verified")
    @Expose
    private String isTermsVerified;
    @SerializedName("customer_payment_id")
    @Expose
    private String customerPaymentId;
    /**
     * Stored as received with no unit conversion; utctime_audio_reset below is an Object, so its
     * runtime type depends on the JSON token.
     */
    @SerializedName("audio_played_time")
    @Expose
    private Integer audioPlayedTime;
    @SerializedName("utctime_audio_reset")
    @Expose
    private Object utctimeAudioReset;
    /**
     * Integer flags to which this class gives no meaning; null means the key was missing or null.
     */
    @SerializedName("allow_premium_video")
    @Expose
    private Integer allowPremiumVideo;
    @SerializedName("allow_premium_audio")
    @Expose
    private Integer allowPremiumAudio;
    /**
     * Three separate Integer keys rather than a list, and each may be null on its own.
     */
    @SerializedName("tag1")
    @Expose
    private Integer tag1;
    @SerializedName("tag2")
    @Expose
    private Integer tag2;
    @SerializedName("tag3")
    @Expose
    private Integer tag3;
    @SerializedName("is_adviser")
    @Expose
    private Integer isAdviser;
    /**
     * Kept as a String and not parsed into a time type, so callers must parse it themselves.
     */
    @SerializedName("last_remove_notification_time")
    @Expose
    private String lastRemoveNotificationTime;
    @SerializedName("donotcall")
    @Expose
    private Object donotcall;
    @SerializedName("duplicate")
    @Expose
    private Object duplicate;
    @SerializedName("whatsapp_commu_alt_no")
    @Expose
    private Integer whatsappCommuAltNo;

    /**
     * Setters assign the value as given, null included, and never convert between the String and
     * Integer forms used by different keys.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getAlternateNumber() {
        return alternateNumber;
    }

    public void setAlternateNumber(Object alternateNumber) {
        this.alternateNumber = alternateNumber;
    }

    public Object getDob() {
        return dob;
    }

    public void setDob(Object dob) {
        this.dob = dob;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public Object getAppleAuthId() {
        return appleAuthId;
    }

    public void setAppleAuthId(Object appleAuthId) {
        this.appleAuthId = appleAuthId;
    }

    public Object getAppleUserId() {
        return appleUserId;
    }

    public void setAppleUserId(Object appleUserId) {
        this.appleUserId = appleUserId;
    }

    public String getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(String isLocked) {
        this.isLocked = isLocked;
    }

    public Integer getNotifyEmail() {
        return notifyEmail;
    }

    public void setNotifyEmail(Integer notifyEmail) {
        this.notifyEmail = notifyEmail;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Object getIso() {
        return iso;
    }

    public void setIso(Object iso) {
        this.iso = iso;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getPreferredLanguage() {
        return preferredLanguage;
    }

    public void setPreferredLanguage(Integer preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public Integer getPhilosophy() {
        return philosophy;
    }

    public void setPhilosophy(Integer philosophy) {
        this.philosophy = philosophy;
    }

    public Integer getPreacherId() {
        return preacherId;
    }

    public void setPreacherId(Integer preacherId) {
        this.preacherId = preacherId;
    }

    public Integer getIsPhoneVerified() {
        return isPhoneVerified;
    }

    public void setIsPhoneVerified(Integer isPhoneVerified) {
        this.isPhoneVerified = isPhoneVerified;
    }

    public String getIsTermsVerified() {
        return isTermsVerified;
    }

    public void setIsTermsVerified(String isTermsVerified) {
        this.isTermsVerified = isTermsVerified;
    }

    public String getCustomerPaymentId() {
        return customerPaymentId;
    }

    public void setCustomerPaymentId(String customerPaymentId) {
        this.customerPaymentId = customerPaymentId;
    }

    public Integer getAudioPlayedTime() {
        return audioPlayedTime;
    }

    public void setAudioPlayedTime(Integer audioPlayedTime) {
        this.audioPlayedTime = audioPlayedTime;
    }

    public Object getUtctimeAudioReset() {
        return utctimeAudioReset;
    }

    public void setUtctimeAudioReset(Object utctimeAudioReset) {
        this.utctimeAudioReset = utctimeAudioReset;
    }

    public Integer getAllowPremiumVideo() {
        return allowPremiumVideo;
    }

    public void setAllowPremiumVideo(Integer allowPremiumVideo) {
        this.allowPremiumVideo = allowPremiumVideo;
    }

    public Integer getAllowPremiumAudio() {
        return allowPremiumAudio;
    }

    public void setAllowPremiumAudio(Integer allowPremiumAudio) {
        this.allowPremiumAudio = allowPremiumAudio;
    }

    public Integer getTag1() {
        return tag1;
    }

    public void setTag1(Integer tag1) {
        this.tag1 = tag1;
    }

    public Integer getTag2() {
        return tag2;
    }

    public void setTag2(Integer tag2) {
        this.tag2 = tag2;
    }

    public Integer getTag3() {
        return tag3;
    }

    public void setTag3(Integer tag3) {
        this.tag3 = tag3;
    }

    public Integer getIsAdviser() {
        return isAdviser;
    }

    public void setIsAdviser(Integer isAdviser) {
        this.isAdviser = isAdviser;
    }

    public String getLastRemoveNotificationTime() {
        return lastRemoveNotificationTime;
    }

    public void setLastRemoveNotificationTime(String lastRemoveNotificationTime) {
        this.lastRemoveNotificationTime = lastRemoveNotificationTime;
    }

    public Object getDonotcall() {
        return donotcall;
    }

    public void setDonotcall(Object donotcall) {
        this.donotcall = donotcall;
    }

    public Object getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Object duplicate) {
        this.duplicate = duplicate;
    }

    public Integer getWhatsappCommuAltNo() {
        return whatsappCommuAltNo;
    }

    public void setWhatsappCommuAltNo(Integer whatsappCommuAltNo) {
        this.whatsappCommuAltNo = whatsappCommuAltNo;
    }
}
