/*
 * Single-method callback that reports a clicked item as a link string.
 */
package com.dallevan.socialmedia.presenter;

public interface OnItemClickListener {
    void onItemClick(String link);
}
