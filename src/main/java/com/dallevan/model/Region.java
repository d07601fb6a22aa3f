/*
 * Wraps the regions array as a list of StateFields, which stays null when the key is absent.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Region {

    @SerializedName("regions")
    @Expose
    private List<StateFields> stateFields = null;

    public List<StateFields> getStateFields() {
        return stateFields;
    }


}
