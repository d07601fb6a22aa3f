/*
 * Shows audio and video rows that open the user's audio playlist screen and video playlist screen.
 * It reuses the offline-downloads layout and swaps in playlist labels. The theme choice, inflation
 * and manual view binding work as in HomeOfflineFragment.
 */
package com.dallevan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevan.app.Utils;
import com.dallevan.playlist.view.PlaylistItemActivity;
import com.dallevan.playlist.view.UserAudioplaylistItemActivity;

public class HomePlaylistFragment extends Fragment {
    LinearLayout audio_ll;
    LinearLayout video_ll;
    TextView audio_tv;
    TextView video_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is chosen each time the view is created, so a setting change shows up the next
        // time this fragment's view is created.
        if (Utils.isDarkThemeEnabled()) {

            // Getting the clone of inflater with the Theme
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                    R.style.AppThemeDark));

            // Inflating the layout file with the custom themed inflater
            View view = localInflater.inflate(R.layout.home_offline_downloads, container, false);
            // The fields have no binding annotations; bindView in onViewCreated assigns them.
            ButterKnife.bind(this, view);

            return view;
        } else {
            // Getting the clone of inflater with the Theme
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                    R.style.AppTheme));

            // Inflating the layout file with the custom themed inflater
            View view = localInflater.inflate(R.layout.home_offline_downloads, container, false);
            ButterKnife.bind(this, view);

            return view;
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come first, because the labels and listeners below use the bound fields.
        bindView(view);
        // The labels make the shared layout read as playlists instead of downloads.
        audio_tv.setText(getResources().getString(R.string.audio_playlists));
        video_tv.setText(getResources().getString(R.string.video_playlists));

        audio_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The audio row opens the user's audio playlist screen with no extras.
                Intent intent = new Intent(getContext(), UserAudioplaylistItemActivity.class);
                startActivity(intent);
            }
        });

        video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video row opens the video playlist screen with no extras.
                Intent intent = new Intent(getContext(), PlaylistItemActivity.class);
                startActivity(intent);
            }
        });

    }

    private void bindView(View view) {
        audio_ll=view.findViewById(R.id.audio_ll);
        video_ll=view.findViewById(R.id.video_ll);
        audio_tv=view.findViewById(R.id.audio_tv);
        video_tv=view.findViewById(R.id.video_tv);
    }
}
