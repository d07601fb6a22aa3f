/*
 * Contract for a presenter that loads the user's preferred language.
 */
package com.dallevan.navigationdrawer.presenter;

import android.content.Context;

public interface IMainPresenter {
    void loadPreferredLanguage(Context context);
}
