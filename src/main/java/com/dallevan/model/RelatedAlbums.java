package com.dallevan.model;

/**
 * Related albums block of AlbumDataResponse. No field of it is read by the app.
 */
public class RelatedAlbums {
}
