/*
 * Lists playlists as checkboxes, checked where the item's isAdded flag is 1. User toggles are
 * reported to an UpdatePlaylist callback with the playlist ID and the type string given to the
 * constructor. Paging is driven by binding: when the last row is bound while fewer items are
 * loaded than the total set through getTotalCount, LoadMoreListener.onLoadMore is called so the
 * caller can append more items.
 */
package com.dallevan.home.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.PlaylistData;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistHolder> {
    Activity activity;
    List<PlaylistData> playlistData;
    private final UpdatePlaylist updatePlaylist;
    /**
     * Stays 0 until getTotalCount is called, and while it is 0 no more items are requested.
     */
    private int totalDataCount;
    LoadMoreListener loadMoreListener;
    String type;

    public PlaylistAdapter(Activity activity, List<PlaylistData> playlistData, UpdatePlaylist updatePlaylist,
                           LoadMoreListener loadMoreListener, String type) {
        this.activity = activity;
        this.playlistData = playlistData;
        this.updatePlaylist = updatePlaylist;
        this.loadMoreListener = loadMoreListener;
        this.type = type;
    }

    @NonNull
    @Override
    public PlaylistHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listing_playlist, parent, false);
        return new PlaylistHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaylistHolder holder, final int position) {
        holder.checkBox.setText(playlistData.get(position).getName());

        // The listener from the holder's previous binding is still attached while setChecked runs,
        // which is why the listener below ignores changes not made by a press.
        if (playlistData.get(position).getIsAdded() == 1) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates user taps from the programmatic setChecked calls made during
                // binding, so rebinding never sends add or remove requests.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        updatePlaylist.videoAdded(playlistData.get(position).getId(), playlistData.get(position).getName(), type);
                    } else {
                        updatePlaylist.videoRemoved(playlistData.get(position).getId(), type);
                    }
                }
            }
        });
        // Example: with 10 items loaded and a total of 25, binding position 9 gives 9 >= 9 and 10
        // < 25, so more items are requested. Once 25 are loaded, no further requests are made.
        if (position >= playlistData.size() - 1 && playlistData.size() < totalDataCount) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return playlistData.size();
    }

    /**
     * Despite its name, this sets the total. It must be called before rows are bound for paging to
     * start.
     */
    public void getTotalCount(int totalData) {
        this.totalDataCount = totalData;
    }

    public class PlaylistHolder extends RecyclerView.ViewHolder {
        AppCompatCheckBox checkBox;

        public PlaylistHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.playlist_text);
        }
    }

    public interface UpdatePlaylist {
        void videoAdded(String id, String name, String type);

        void videoRemoved(String id, String type);
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
