package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country in the profile and sign-up pickers.
 */
public class CountryFields {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("country_name")
    @Expose
    private String countryName;

    public String getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    /** The name, which the profile screen's spinner shows. */
    @Override
    public String toString() {
        return countryName;
    }
}
