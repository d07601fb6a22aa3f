/*
 * Lists photo albums with a cover image, a title and a photo count. Glide loads the cover from
 * getAlbumThumbnail and shows image111 until it arrives. Tapping an album starts
 * PhotoLevel2Activity with type 1, the album title and the album id. The adapter keeps the list it
 * is given, and no method here adds to it or clears it.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevan.R;
import com.dallevan.model.SeeAllAlbumData;
import com.dallevan.socialmedia.PhotoLevel2Activity;

import java.util.ArrayList;

public class SeeAllAlbumAdapter extends RecyclerView.Adapter<SeeAllAlbumAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<SeeAllAlbumData> mItems;

    public SeeAllAlbumAdapter(Context mContext, ArrayList<SeeAllAlbumData> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.see_all_album_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SeeAllAlbumData item = mItems.get(position);
        // The placeholder fills the view while the cover is loading, so a recycled row does not
        // briefly show another album's cover.
        Glide.with(mContext)
                .load(item.getAlbumThumbnail())
                .placeholder(R.drawable.image111)
                .into(holder.cover_page);
        holder.tittle.setText(item.getAlbumTitle());
        // toString is called on the count object, so the model must supply a non-null value; a
        // count of 12 shows as "12 Photos".
        holder.no_of_item.setText(item.getPhotoCount().toString()+" Photos");
        holder.tittle.setFocusable(true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, PhotoLevel2Activity.class);
                // Sends type 1 together with the album's own id and title, while
                // PhotoLevel1Adapter sends type 2 with the id it was built with.
                intent.putExtra("type",1);
                intent.putExtra("tittle",item.getAlbumTitle());
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover_page;
        TextView tittle,no_of_item;
        public ViewHolder(View itemView) {
            super(itemView);
            cover_page        = itemView.findViewById(R.id.album_cover_image);
            tittle            = itemView.findViewById(R.id.tittle_cover_album);
            no_of_item        = itemView.findViewById(R.id.no_cover_album);
        }
    }
}
