/*
 * Gson fills the values of the edit-profile screen from JSON. Every field is a String, including
 * the date of birth and the country, language, philosophy and preacher ids, so no number or date
 * parsing happens here. Each key missing from the response leaves its field null.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile fields shown on the edit-profile screen.
 */
public class Profile {
    @SerializedName("profile_name")
    @Expose
    private String profileName;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    /**
     * The date of birth stays in whatever text form the server sends it.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * These ids are Strings, like the id of CountryFields, LanguageFields and PhilosophyFields, so
     * a picker can find its entry by comparing strings with equals.
     */
    @SerializedName("country_id")
    @Expose
    private String countryId;
    /**
     * The annotation value must match the server key exactly, or the field stays null.
     */
    @SerializedName("preffered_language_id")
    @Expose
    private String prefferedLanguageId;
    @SerializedName("philosophy_id")
    @Expose
    private String philosophyId;
    @SerializedName("preacher_id")
    @Expose
    private String preacherId;

    public String getProfileName() {
        return profileName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getPrefferedLanguageId() {
        return prefferedLanguageId;
    }

    public String getPhilosophyId() {
        return philosophyId;
    }

    public String getPreacherId() {
        return preacherId;
    }
}
