/*
 * Binds one album per row: the thumbnail loads through Glide under a placeholder, and the title is
 * shown below it. A tap starts the album activity with the extras of that row's album. The context
 * passed in is used both for image loading and for starting the activity.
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
import com.dallevan.model.AlbumData;
import com.dallevan.socialmedia.PhotoLevel2Activity;

import java.util.ArrayList;

/**
 * Horizontal strip of album covers above the photo grid. A tap opens the album's photos in
 * PhotoLevel2Activity, as the see-all album list does.
 */
public class CoverPageAdapter extends RecyclerView.Adapter<CoverPageAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder never indexes into it.
     */
    private final ArrayList<AlbumData> mItems;

    public CoverPageAdapter(Context mContext, ArrayList<AlbumData> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_larger_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlbumData item = mItems.get(position);
        // The placeholder shows while loading and replaces the previous album's image on a
        // recycled row.
        Glide.with(mContext)
                .load(item.getAlbumThumbnail())
                .placeholder(R.drawable.image111)
                .into(holder.cover_page);
        holder.tittle.setText(item.getAlbumTitle());

        // Set on every bind; item is captured, so a recycled row opens the album it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as SeeAllAlbumAdapter: type 1 marks an album, "tittle" is the key
                // PhotoLevel2Activity reads.
                Intent intent = new Intent(mContext, PhotoLevel2Activity.class);
                intent.putExtra("type", 1);
                intent.putExtra("tittle", item.getAlbumTitle());
                intent.putExtra("id", item.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, not an exception.
        return mItems == null ? 0 : mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView cover_page;
        TextView tittle;

        public ViewHolder(View itemView) {
            super(itemView);
            cover_page = itemView.findViewById(R.id.item_image);
            tittle = itemView.findViewById(R.id.cover_page_tittle);
        }
    }
}
