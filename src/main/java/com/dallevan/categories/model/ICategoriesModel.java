/*
 * Contract for requesting categories; CategoriesModel implements it through Retrofit.
 */
package com.dallevan.categories.model;

import android.app.Activity;

public interface ICategoriesModel {
    void getCategoriesListApi(Activity activity);
}
