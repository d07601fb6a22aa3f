/*
 * Declares the asynchronous requests a search-result model must offer. Each method takes a Context
 * (an Activity for getHindiTranslation) plus ids, asset types, page numbers or text, and returns
 * nothing, so any result has to come back through some other channel.
 */
package com.dallevan.llm.answer.model;

import android.app.Activity;
import android.content.Context;

public interface ILLMSearchResultModel {
    void getLevel2Api(Context context, String question, String translated_text);

    void getSearchFromHistory(Context context, int id);

    void getFeeds(Context context);

    /**
     * The page arguments here and below are passed on unchanged with each request.
     */
    void getImageCollection(Context context , int id,int page);

    void getComments(Context context,int id,int asset_type ,int page);

    void getVideoAudioFeed(Context context,int asset_type,int page);

    void getShortVideoFeed(Context context,int asset_type,int content_type,int page);

    void getPhotoFeeds(Context context,int page);

    void getAllAlbums(Context context,int page);

    void getPhotoOffAlbum(Context context,int id,int page);


    void sendLike(Context context,String id,int asset_type);

    void onGetLLMPage(Context context, String s);

    void getHindiTranslation(Activity context, String s);

    void getRelatedQuestion(Context context);

    void getSearch(Context context, String s,int fetchStartLimit);

}
