/*
 * Holds one document attached to a video, a display name and a URL, read from the "name" and
 * "document_url" keys; VideoDetails keeps a list of these.
 */
package com.dallevan.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoDocuments implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    @Expose
    @SerializedName("document_url")
    private String documentUrl;
}
