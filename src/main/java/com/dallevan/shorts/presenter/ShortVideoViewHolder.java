/*
 * Holds the views of one short-video list item, looked up once by id when the holder is built so
 * an adapter can bind to them without searching the layout again. Every field is public and is
 * assigned only in the constructor, which leaves binding, playback and click handling to whoever
 * uses the holder. The auto-play switch is the one view given a state here, copied from a global
 * flag.
 */
package com.dallevan.shorts.presenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.dallevan.R;
import com.dallevan.app.Constants;

public class ShortVideoViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView image;
    public TextView title, userIdText;
    public FrameLayout videoContainer;
    public ProgressBar mProgressBar, progressBarDownload;
    public SeekBar seek_bar;
    public VideoView mVideoView;
    public LinearLayout linear_layout, swipe_ll, icon_ll;
    public TextView youtube_title, description;
    public CheckBox favourite;
    public ImageView swipe_up_iv, play_pause, backButton;
    /**
     * Layouts wrapping the share, playlist, save, progress and user areas; findViewById returns
     * null for any id the inflated layout lacks.
     */
    public RelativeLayout share_layout, playlist, saveLayout, progressLayout, user_rl;
    public DonutProgress donutProgress;
    public ImageView saveIcon;
    public SwitchCompat autoPlay;

    public ShortVideoViewHolder(View itemView) {
        super(itemView);
        share_layout = itemView.findViewById(R.id.share_layout);
        playlist = itemView.findViewById(R.id.playlist_layout);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        icon_ll = itemView.findViewById(R.id.icon_ll);
        saveIcon =  itemView.findViewById(R.id.save);
        youtube_title = itemView.findViewById(R.id.youtube_title);
        mVideoView = itemView.findViewById(R.id.video_view);
        linear_layout = itemView.findViewById(R.id.linear_layout);
        description = itemView.findViewById(R.id.description);
        videoContainer = itemView.findViewById(R.id.video_container);
        mProgressBar = itemView.findViewById(R.id.video_progress_bar);
        seek_bar = itemView.findViewById(R.id.seek_bar);
        favourite = itemView.findViewById(R.id.favourite);
        swipe_ll = itemView.findViewById(R.id.swipe_ll);
        swipe_up_iv = itemView.findViewById(R.id.swipe_up_iv);
        donutProgress = itemView.findViewById(R.id.donut_progress);
        progressBarDownload = itemView.findViewById(R.id.progress_download);
        progressLayout = itemView.findViewById(R.id.progress_layout);
        saveLayout = itemView.findViewById(R.id.save_layout);
        play_pause = itemView.findViewById(R.id.play_pause);
        userIdText = itemView.findViewById(R.id.userid_tv);
        user_rl = itemView.findViewById(R.id.user_rl);
        autoPlay = itemView.findViewById(R.id.auto_play_short);
        backButton =  itemView.findViewById(R.id.short_back);

        // The switch is set once per holder, at creation, so a later change to
        // Constants.AUTO_PLAY_SHORTS reaches only holders created afterward unless the switch is
        // updated elsewhere.
        if (Constants.AUTO_PLAY_SHORTS) {
            autoPlay.setChecked(true);
        } else {
            autoPlay.setChecked(false);
        }


    }
}
