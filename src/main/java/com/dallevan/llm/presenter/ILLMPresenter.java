/*
 * Requests the search screen makes of its presenter; each returns nothing and is answered later
 * through view callbacks.
 */
package com.dallevan.llm.presenter;

import android.app.Activity;
import android.content.Context;

public interface ILLMPresenter {
    void onLLMResult(final Context context, String search_txt);

    void getHindiTranslation(final Activity context, String english_text);

    void getRelatedQuestion(final Context context);

    void getSearchHistory(final Context context);
}
