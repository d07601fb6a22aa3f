/*
 * Declares the playlist operations a model must provide. All of them return void, so results have
 * to come back through callbacks rather than return values.
 */
package com.dallevan.playlist.model;

import android.app.Activity;

public interface IPlaylistModel {
    
    void getSavedPlayList(final Activity contextGetPlaylist, int currentPage, String videoId, boolean isFromDialog, String type);
    
    void getCommonVideosFromPlaylist(final Activity contextGetPlaylist, int currentPage, String playlistId);
    
    void getVideosFromPlayList(final Activity contextGetPlaylist, int currentPage, String playlistId, boolean isFromDialog, String sortBy);
    
    void getViewAllHomePlaylist(final Activity contextGetPlaylist, int currentPage);
    
    /**
     * In PlaylistModel an empty playlistId means a new playlist is created, while a non-empty one
     * updates that playlist.
     */
    void savePlayList(final Activity contextSaved, String name, String mediaId, String playlistId, boolean isCreate, boolean isFromDialog, String playlistType);
    
    void removeVideosFromPlayList(final Activity contextRemovePlaylist, String removedId, String playlistId, boolean isFromDialog, String playlistType);
    
    void removePlayList(final Activity contextRemovePlaylist, String playlistId, boolean isFromDialog, String playlistType);
    
}
