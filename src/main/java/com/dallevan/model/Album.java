/*
 * Album details that Gson decodes from JSON and that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the same seven strings in the same
 * order. songList, albumCreatedAt and albumLanguage are not written to the parcel, so an Album
 * rebuilt from a Parcel has them null. AlbumDataResponse wraps one of these with its related
 * albums.
 */
package com.dallevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The Album Data
 **/
public class Album implements Parcelable {
    @SerializedName("album_name")
    private String albumName;
    /**
     * The JSON "id" is held as a String here, unlike the int ids in AlbumItem and AudioData.
     */
    @SerializedName("id")
    private String albumId;
    @SerializedName("artist_name")
    private String albumArtistName;
    @SerializedName("is_favourite")
    private String isFavorite;
    @SerializedName("slug")
    private String slug;
    @SerializedName("album_description")
    private String albumDescription;
    @SerializedName("album_thumbnail")
    private String albumImage;
    @SerializedName("album_tracks")
    private ArrayList<Song> songList;
    @SerializedName("created_at")
    private String albumCreatedAt;

    @SerializedName("language")
    private String albumLanguage;
    /**
     * Android uses this factory to rebuild Album objects and arrays from a Parcel.
     */
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };

    public ArrayList<Song> getSongList() {
        return songList;
    }

    public void setSongList(ArrayList<Song> songList) {
        this.songList = songList;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; reordering either side
     * shifts each value into the wrong field without any error.
     */
    protected Album(Parcel in) {
        albumName = in.readString();
        isFavorite = in.readString();
        slug = in.readString();
        albumDescription = in.readString();
        albumImage = in.readString();
        albumArtistName = in.readString();
        albumId = in.readString();
    }

    public String getAlbumName() {
        return albumName;
    }

    public String getId() {
        return albumId;
    }

    public String getArtistName() {
        return albumArtistName;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public String getSlug() {
        return slug;
    }

    public String getAlbumDescription() {
        return albumDescription;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public String getAlbumCreatedAt(){
        return albumCreatedAt;
    }

    public String getAlbumLanguage(){
        return albumLanguage;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in the order the Parcel constructor reads them. Adding a field means
     * writing it here and reading it there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumName);
        dest.writeString(isFavorite);
        dest.writeString(slug);
        dest.writeString(albumDescription);
        dest.writeString(albumImage);
        dest.writeString(albumArtistName);
        dest.writeString(albumId);
    }
}
