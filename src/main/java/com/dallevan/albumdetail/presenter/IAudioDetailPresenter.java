package com.dallevan.albumdetail.presenter;

import android.app.Activity;

/**
 * This interface provide the connection between Activity/Fragment and Presenter class by overridden method
 */
public interface IAudioDetailPresenter {

//    The below method used for get the values of AlbumDetails in activity/fragment from the Presenter class
    void getAlbumDetails(Activity activity, String albumId);

//    The below method used for add the favorite in activity/fragment from the Presenter class
    void addAlbumFavorite(Activity activity, String audioId);

//    The below method used for remove the favorite in activity/fragment from the Presenter class
    void removeAlbumFavorite(Activity activity, String audioId);
}
