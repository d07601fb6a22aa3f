package com.dallevan.mypage.view;

import com.dallevan.playlist.view.UserAudioplaylistItemActivity;

/**
 * My page's "audio playlists" entry. It is the user's audio playlist screen, the same one the
 * menu and the playlist tab open, under the name my page starts.
 */
public class PlayListAudioActivity extends UserAudioplaylistItemActivity {
}
