/*
 * Callback the presenter uses to deliver the fetched preferred language.
 */
package com.dallevan.navigationdrawer.view;

public interface MainView {
    void setPreferredLanguage(int preferredLanguage);
}
