/*
 * Shows two rows, audio and video, that open the offline audio and offline video download screens.
 * The layout is inflated under a dark or light theme chosen by the app's dark-theme setting. Views
 * are looked up by hand in bindView before labels and click listeners are set.
 */
package com.dallevan;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevan.app.Utils;
import com.dallevan.offlineaudio.view.OfflineAudioDownloadingActivity;
import com.dallevan.offlinevideo.view.OfflineDownloadingActivity;

public class HomeOfflineFragment extends Fragment {


    LinearLayout audio_ll;
    LinearLayout video_ll;
    TextView audio_tv;
    TextView video_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater with a themed context applies the theme only to this layout's
        // views, not to the host activity.
        if (Utils.isDarkThemeEnabled()) {

            // Getting the clone of inflater with the Theme
            LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                    R.style.AppThemeDark));

            // Inflating the layout file with the custom themed inflater
            View view = localInflater.inflate(R.layout.home_offline_downloads, container, false);
            // None of the fields carry binding annotations, so the views are actually assigned in
            // bindView.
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
        // Must run before the setText and listener calls below, which would otherwise dereference
        // null fields.
        bindView(view);
        audio_tv.setText(getResources().getString(R.string.audio_downloads));
        video_tv.setText(getResources().getString(R.string.video_downloads));

        audio_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new activity instance; no flags or extras are passed.
                Intent audio = new Intent(getContext(), OfflineAudioDownloadingActivity.class);
                startActivity(audio);
            }
        });

        video_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent video = new Intent(getContext(), OfflineDownloadingActivity.class);
                startActivity(video);
            }
        });

    }

    /**
     * Assumes the layout contains all four ids; a missing one leaves its field null.
     */
    private void bindView(View view) {
        audio_ll=view.findViewById(R.id.audio_ll);
        video_ll=view.findViewById(R.id.video_ll);
        audio_tv=view.findViewById(R.id.audio_tv);
        video_tv=view.findViewById(R.id.video_tv);
    }



}
