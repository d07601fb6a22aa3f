/*
 * Declares the four requests the search screen's model issues; none returns a value, so each
 * result arrives later through callbacks.
 */
package com.dallevan.llm.model;

import android.app.Activity;
import android.content.Context;

public interface ILLMModel {
    void onGetLLMPage(final Context context, String search_txt);

    void getHindiTranslation(final Activity context, String english_text);

    void getRelatedQuestion(final Context context);

    void getSearchHistory(final Context context);
}
