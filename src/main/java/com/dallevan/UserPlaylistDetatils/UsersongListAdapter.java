/*
 * Renders a playlist's songs as numbered rows, replacing the number with an equalizer icon for the
 * song that is currently playing or paused. Tapping a row either starts playback from that index
 * and opens the player screen, or opens the subscription screen when the stored "is_subscribed"
 * preference is not 1. The settings icon opens an options popup for the song's audio entry.
 * Drag-reordering swaps entries in the song list and its DataAudio copy together; when the drag
 * ends, the activity receives the audio order values of the two affected entries. Playback state
 * sits in static fields written by setCurrentSong and read only while rows are bound.
 */
package com.dallevan.UserPlaylistDetatils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.DataAudio;
import com.dallevan.model.Song;
import com.dallevan.subscription.view.SubscriptionActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class UsersongListAdapter extends RecyclerView.Adapter<UsersongListAdapter.AlbumViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Static, so every instance shares the state that setCurrentSong records; rows reflect it only
     * when they are next bound.
     */
    private static String currentSongId;
    private static int playingState;
    private static int positionValue;
    List<Song> dataAudios;
    /**
     * Static, so each new adapter overwrites the playlist id for all instances; it is passed on to
     * the options popup.
     */
    private static String playlistId;

    private RemovePlaylistAudio removePlaylistAudio;
    /**
     * Reordered together with dataAudios in onRowMoved, and read in onRowClear to get the order
     * values sent to the activity.
     */
    private List<DataAudio> dataAudiosCopy;
    Activity activity;
    /**
     * Adapter position captured when a drag starts; -1 means no drag position has been recorded.
     */
    int from=-1;
    RecyclerClickListener recyclerClickListener;
    public UsersongListAdapter(Activity activity,String playlistId,
                               List<Song> albumlist,List<DataAudio> dataAudiosCopy,
                               RemovePlaylistAudio removePlaylistAudio,RecyclerClickListener recyclerClickListener) {
        this.activity = activity;
        this.dataAudios = albumlist;
        this.dataAudiosCopy = dataAudiosCopy;
        UsersongListAdapter.playlistId = playlistId;
        this.removePlaylistAudio = removePlaylistAudio;
        this.recyclerClickListener = recyclerClickListener;
    }

    /**
     * Only stores the values and does not notify the adapter, so visible rows keep their old icon
     * until they are rebound.
     */
    public static void setCurrentSong(int playingState,String songId, int position) {
        currentSongId = songId;
        UsersongListAdapter.playingState = playingState;
        positionValue = position;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.songs_list, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final Song song = dataAudios.get(position);
        // Row numbers are 1-based and zero-padded to two digits: position 0 shows "01" and
        // position 11 shows "12". Locale.US keeps the digits ASCII.
        holder.songCountText.setText(String.format(Locale.US, "%02d", (position + 1)));
        if(song != null) {
            holder.songTextView.setText(song.getName());
            holder.artistTextView.setText(song.getArtist());

            if (song.getIsLyrics() == 1) {
                holder.isLyrics.setVisibility(View.VISIBLE);
            } else {
                holder.isLyrics.setVisibility(View.GONE);
            }
        }
        // The cast requires this drawable resource to be an animation list; otherwise a
        // ClassCastException is thrown on every bind.
        AnimationDrawable music = (AnimationDrawable) activity.getDrawable(R.drawable.ic_equalizer_white_36dp);

        // Ids match case-insensitively. A playing match starts the animation and a paused match
        // shows the same icon stopped. Any other state, such as stopped or buffering, falls
        // through to the numbered row.
        if(song != null && currentSongId != null && currentSongId.equalsIgnoreCase(song.getId()) && playingState == PlaybackStateCompat.STATE_PLAYING){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            holder.imageView.setImageDrawable(music);
            holder.songCountText.setVisibility(View.GONE);
            music.start();
        } else if(song != null && currentSongId != null && currentSongId.equalsIgnoreCase(song.getId()) && playingState == PlaybackStateCompat.STATE_PAUSED){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            holder.imageView.setImageDrawable(music);
            holder.songCountText.setVisibility(View.GONE);
            music.stop();
        } else {
            // Holders are recycled, so both visibilities are reset here; otherwise a reused row
            // could keep another song's icon.
            holder.songCountText.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The subscription flag is read when the row is clicked, not when it is bound, so
                // a change takes effect without rebinding.
                if (AppController.getIntegerPreferences("is_subscribed",0)==1) {
                    // The position is read at click time instead of using the bound position,
                    // because drags can move the row after binding. NO_POSITION means the row is
                    // being removed or relaid out.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Song currentSong = dataAudios.get(current);
                    recyclerClickListener.onItemClicked(current);
                    // The whole list goes to playback with the start index. The following cast
                    // requires the hosting activity to be UserPlayListDetatilsActivity.
                    AppController.playSongIndex(activity, current, dataAudios);
                    ((UserPlayListDetatilsActivity) activity).startPlayerScreen(currentSong.getIsFavourite(),currentSong.getAlbumId());
                } else {
                    Intent intent = new Intent(activity, SubscriptionActivity.class);
                    intent.putExtra("title", activity.getString(R.string.subscription_details));
                    activity.startActivity(intent);
                }
            }
        });

        holder.imageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The audio id comes from the dataAudiosCopy entry holding this song (the copy
                // also keeps entries without audio, so indices differ) and must parse as an int.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                String audioId = null;
                // The match uses ==, so the entry found is the one whose getAudio() returns this
                // exact Song object, not an equal copy.
                for (DataAudio entry : dataAudiosCopy) {
                    if (entry.getAudio() == dataAudios.get(current)) {
                        audioId = entry.getAudioId();
                        break;
                    }
                }
                // The current adapter position is passed on, so the removal callback can identify
                // the row by index.
                Utils.showAlbumPopupOptions(activity,dataAudios.get(current),
                        Integer.parseInt(audioId),true,removePlaylistAudio,playlistId,current,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes only from the song list; dataAudiosCopy does not affect it.
        return dataAudios.size();
    }


    /**
     * Caches the row's views once per holder. The settings icon is forced visible whatever the
     * layout's default is.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        private TextView songCountText;
        private TextView artistTextView;
        private ImageView imageView;
        private ImageView imageSetting;
        private TextView songTextView;
        private TextView isLyrics;
        private RelativeLayout songLayout;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            songTextView = (TextView) itemView.findViewById(R.id.title);
            artistTextView = (TextView) itemView.findViewById(R.id.artist);
            imageView = (ImageView) itemView.findViewById(R.id.album_art);
            songLayout = (RelativeLayout) itemView.findViewById(R.id.song_layout);
            songCountText = (TextView) itemView.findViewById(R.id.count_text);
            imageSetting = (ImageView) itemView.findViewById(R.id.settings);
            isLyrics = itemView.findViewById(R.id.is_lyrics);
            imageSetting.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Only the song list reference is replaced, and the whole list is redrawn; dataAudiosCopy
     * stays the list given to the constructor.
     */
    void newList(List<Song> playListModels) {
        this.dataAudios = playListModels;
        notifyDataSetChanged();
    }

    void updateList(List<Song> playListModels) {
        this.dataAudios = playListModels;
        notifyDataSetChanged();
    }

    /**
     * Adjacent swaps shift the rows in between by one. For example, with from=1 and to=3,
     * [A,B,C,D] becomes [A,C,B,D] and then [A,C,D,B]. That result is a remove-and-insert, which
     * matches notifyItemMoved.
     */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(dataAudios, i, i + 1);
                Collections.swap(dataAudiosCopy, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(dataAudios, i, i - 1);
                Collections.swap(dataAudiosCopy, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);


    }

    @Override
    public void onRowSelected(AlbumViewHolder myViewHolder) {
        // Records where the drag began; onRowClear pairs it with the release position.
        from = myViewHolder.getAdapterPosition();

    }

    @Override
    public void onRowClear(AlbumViewHolder myViewHolder) {
        // Example: from=1 and to=3 give displaced=2, and from=3 and to=1 also give 2. If from
        // equals to, both order values come from the same entry.
        int to = myViewHolder.getLayoutPosition();

        if(from!=-1 && to!=-1 ) {
            // The copy is reordered during the drag: the moved item now sits at to, and the item
            // that was at to has shifted one step towards from.
            int displaced = from < to ? to - 1 : (from > to ? to + 1 : to);
            ((UserPlayListDetatilsActivity)activity).updatePlaylistOrder("audio",dataAudiosCopy.get(to).getAudioOrder() ,dataAudiosCopy.get(displaced).getAudioOrder());

        }
    }

    /**
     * Implemented by the screen and handed to the options popup together with playlistId and the
     * row index.
     */
    public interface RemovePlaylistAudio {
        void onRemoveAudioFromPlaylist(String audioId, String playlistId, int index);
    }
    /**
     * Called with the adapter position just before playback starts and the player screen opens.
     */
    public interface RecyclerClickListener {
        void onItemClicked(int position);
    }
}
