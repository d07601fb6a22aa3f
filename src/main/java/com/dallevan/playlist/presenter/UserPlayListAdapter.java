/*
 * Shows a user's playlists in a RecyclerView and routes taps on them. A tap on a row opens a
 * detail screen chosen by the Type string. The more-options icon opens a popup menu: the first
 * item asks the PlayListEdit callback to remove the playlist, and the second opens a rename dialog
 * that passes the new title to the same callback. The adapter never changes its own list. The
 * callback gets the position, the playlist id and Type. The list is held by reference, so after an
 * edit the owner must update it and notify the adapter.
 */
package com.dallevan.playlist.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.UserPlaylistDetatils.UserPlayListDetatilsActivity;
import com.dallevan.app.Utils;
import com.dallevan.model.PlaylistData;
import com.dallevan.playlistdetailpage.view.PlaylistDetailActivity;

import java.util.List;

public class UserPlayListAdapter extends RecyclerView.Adapter<UserPlayListAdapter.UserPlayListHolder> {
    private List<PlaylistData> playlistDetails;
    private Activity context;
    /**
     * Compared with "audio" exactly and case-sensitively, so any other value, including "Audio",
     * takes the video path. A null Type throws on the first bind.
     */
    private String Type;
    int getTotalDataCount;
    LoadMoreListener loadMoreListener;
    /**
     * Receives remove and rename requests. This adapter passes it the row position, the playlist
     * id and Type, and leaves the list change to it.
     */
    private PlayListEdit playListEdit;

    public UserPlayListAdapter(Activity context, List<PlaylistData> playlistDetails, LoadMoreListener loadMoreListener, PlayListEdit playListEdit, String Type) {
        this.context = context;
        this.loadMoreListener = loadMoreListener;
        this.playlistDetails = playlistDetails;
        this.playListEdit = playListEdit;
        this.Type = Type;
    }

    @NonNull
    @Override
    public UserPlayListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_list_items_adapter, parent, false);
        return new UserPlayListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final UserPlayListHolder holder, final int position) {
        holder.videoTitle.setText(playlistDetails.get(position).getName());

        // Audio playlists show getPlaylistAudioCount and others show getVideoCount. Only the
        // number is shown, with no unit, unlike the home cards.
        if(Type.equals("audio")) {
            holder.videoCount.setText(String.valueOf(playlistDetails.get(position).getPlaylistAudioCount()));
        }
        else{
            holder.videoCount.setText(String.valueOf(playlistDetails.get(position).getVideoCount()));
        }

        Utils.glideLoadImageTopCorners(context, playlistDetails.get(position).getPosterImage(), holder.thumbVideo);

        holder.moreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on, so the menu acts on the row as
                // it was when last bound.
                showPopUpMenu(holder.moreOptions, position);
            }
        });

        holder.parentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Audio playlists open UserPlayListDetatilsActivity with no isFromHome extra.
                // Other types open PlaylistDetailActivity with isFromHome false. Both use request
                // code 121.
                if(Type.equals("audio")) {
                    Intent intent = new Intent(context, UserPlayListDetatilsActivity.class);
                    intent.putExtra("playlistId", playlistDetails.get(position).getId());
                    intent.putExtra("playlistName", playlistDetails.get(position).getName());
                    context.startActivityForResult(intent, 121);
                }
                else {

                    Intent intent = new Intent(context, PlaylistDetailActivity.class);
                    intent.putExtra("playlistId", playlistDetails.get(position).getId());
                    intent.putExtra("playlistName", playlistDetails.get(position).getName());
                    intent.putExtra("isFromHome", false);
                    context.startActivityForResult(intent, 121);

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return playlistDetails.size();
    }

    public void showPopUpMenu(ImageView moreOptions, final int positionValue) {
        // Menu labels come from the popup_menu_playlist array. The click handler below maps index
        // 0 to remove and index 1 to rename, so reordering the array changes what each entry does.
        String[] menuItemArray = context.getResources().getStringArray(R.array.popup_menu_playlist);
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.popup_menu, R.id.details, menuItemArray);
        final ListPopupWindow popup = new ListPopupWindow(context);
        // setContentWidth sizes the popup from this measured content width, not from the width of
        // the anchor icon.
        popup.setContentWidth(Utils.measureContentWidth(arrayAdapter, context));
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.res_popup_dialog_background));
        popup.setAdapter(arrayAdapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnchorView(moreOptions);
        // A modal popup takes focus, so a touch outside it dismisses the popup instead of reaching
        // the list underneath.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remove dismisses the popup before calling back, while rename opens the dialog
                // and then dismisses. Any other index does nothing and leaves the popup open.
                if (position == 0) {
                    popup.dismiss();
                    playListEdit.onPlaylistRemoved(playlistDetails.get(positionValue).getId(), positionValue,Type);
                } else if (position == 1) {
                    editTitlePopup(positionValue);
                    popup.dismiss();
                }
            }
        });
        popup.show();
    }

    private void editTitlePopup(final int positionValue) {
        final Dialog dialog = new Dialog(context, R.style.DialogPlaylist);
        dialog.setContentView(R.layout.playlist_popup);
        TextView cancelTV = dialog.findViewById(R.id.cancel_tv);
        TextView saveTV = dialog.findViewById(R.id.save_tv);
        final EditText playListTitle = dialog.findViewById(R.id.playlist_title);
        playListTitle.setText(playlistDetails.get(positionValue).getName());
        // Puts the cursor after the current name so that typing adds to it instead of inserting at
        // the start.
        playListTitle.setSelection(playListTitle.getText().length());

        playListTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The keyboard request is posted so it runs on a later pass of the UI thread,
                    // after the focus change has finished.
                    playListTitle.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(playListTitle, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                }
            }
        });

        // Requesting focus here is what fires the listener above, so the keyboard request is
        // queued before the dialog is shown.
        playListTitle.requestFocus();

        // The id is read once when the dialog opens, so saving renames this playlist even if the
        // row at positionValue changes while the dialog is open.
        final String playListId = playlistDetails.get(positionValue).getId();

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //save playlist entry
                if (playListTitle.getText().toString().isEmpty()) {
                    playListTitle.setError(context.getString(R.string.enter_playlist_title));
                } else {
                    playListEdit.onPlayListRename(playListTitle.getText().toString(), playListId, dialog, Type);
                }
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog, and no callback is made.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Looks up the row's thumbnail, menu icon, texts and clickable container once per holder.
     */
    public class UserPlayListHolder extends RecyclerView.ViewHolder {
        private ImageView thumbVideo, moreOptions;
        private TextView videoTitle, videoCount;
        private LinearLayout parentLinearLayout;

        public UserPlayListHolder(View itemView) {
            super(itemView);
            this.thumbVideo = (ImageView) itemView.findViewById(R.id.playlist_recommended_thumb);
            this.videoTitle = (TextView) itemView.findViewById(R.id.video_title);
            this.videoCount = (TextView) itemView.findViewById(R.id.video_count);
            this.moreOptions = (ImageView) itemView.findViewById(R.id.list_more);
            this.parentLinearLayout = (LinearLayout) itemView.findViewById(R.id.parent_playlist);
        }
    }

    public interface LoadMoreListener {
        void onLoadMoreClick();
    }

    /**
     * Implemented by the owner of the list. The adapter calls onPlaylistRemoved from the first
     * menu item and onPlayListRename from the rename dialog's save button.
     */
    public interface PlayListEdit {
        void onPlaylistRemoved(String playlistId, int positionValue, String Type);

        void onPlayListRename(String title, String playlistId, Dialog dialog, String Type);
    }
}
