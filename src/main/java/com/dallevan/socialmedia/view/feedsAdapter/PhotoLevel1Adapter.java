/*
 * Shows photo thumbnails loaded with Glide from each PhotoData URL and appends further pages
 * through addPhotos. A tap builds an Intent for PhotoLevel2Fragment that carries the whole photo
 * list, the tapped position, type 2 and the id given to the constructor, then starts it with the
 * stored Context.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dallevan.R;
import com.dallevan.model.PhotoData;
import com.dallevan.socialmedia.view.fragment.PhotoLevel2Fragment;

import java.util.ArrayList;

public class PhotoLevel1Adapter extends RecyclerView.Adapter<PhotoLevel1Adapter.ViewHolder>{
    private final Context mContext;
    private final ArrayList<PhotoData> mItems;
    /**
     * Set once in the constructor and sent unchanged as the "id" extra on every tap.
     */
    private int id_2;

    public PhotoLevel1Adapter(Context mContext, ArrayList<PhotoData> mItems,int id) {
        this.mContext = mContext;
        this.mItems = mItems;
        id_2=id;
    }

    /**
     * Appends and announces only the new range; for example, 20 photos plus a page of 10 gives
     * notifyItemRangeInserted(20, 10).
     */
    public void addPhotos(ArrayList<PhotoData> newPhotos) {
        Log.d("pics", "addPhotos: ");
        int previousSize = mItems.size();
        Log.d("pics", "addPhotos: before size"+mItems.size());
        mItems.addAll(newPhotos);
        Log.d("pics", "addPhotos: new data size"+mItems.size());
        notifyItemRangeInserted(previousSize, newPhotos.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_level_1_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PhotoData item = mItems.get(position);
        Glide.with(mContext).load(item.getPhotoUrl()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoLevel2Fragment.class);
                // The ArrayList is passed through the Serializable overload of putExtra, so its
                // PhotoData elements must be serializable when the Intent is sent.
                intent.putExtra("image_list",mItems);
                // The position is read when the tap happens rather than when the row was bound, so
                // it matches the list even after later inserts.
                intent.putExtra("position",holder.getAdapterPosition());
                intent.putExtra("type",2);
                intent.putExtra("id",id_2);
                mContext.startActivity(intent);

            }
        });
    }


    @Override
    public int getItemCount() {
        Log.d("pics", "getItemCount: size"+mItems.size());
        return mItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_level_1);

        }
    }
}
