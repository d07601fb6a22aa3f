/*
 * Entry point a view calls to start loading the category list.
 */
package com.dallevan.categories.presenter;

import android.app.Activity;

public interface ICategoriesPresenter {
    void getCategoryDetails(Activity activity);
}
