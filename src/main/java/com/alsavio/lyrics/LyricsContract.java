/*
 * View and presenter roles for lyrics: the presenter fetches by audio ID and the view shows lyrics
 * or an error.
 */
package com.alsavio.lyrics;

import com.alsavio.audioplayer.model.LyricsResponse;

public interface LyricsContract {

    interface View{
        void showLyrics(LyricsResponse response);
        void showErrorMessage(String message);
    }

    interface Presenter{
        void fetchLyrics(int audioId);
        void onDestroy();
    }
}
