package com.dallevan.socialmedia.view.feedsAdapter;

import android.content.Context;
import android.content.Intent;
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

/**
 * The photo feed grid. A tap opens the photo viewer on the tapped photo with the whole loaded
 * list; type 1 lets the viewer page on through the photo feed.
 */
public class FeedsImageAdapter extends RecyclerView.Adapter<FeedsImageAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<PhotoData> mItems;
    /**
     * Rows announced so far. The fragment appends to the shared list first and then calls
     * notifyItemRangeInserted(getItemCount(), added), so the count must still be the old one until
     * that insert is announced.
     */
    private int shownCount;

    public FeedsImageAdapter(Context mContext, ArrayList<PhotoData> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
        this.shownCount = mItems == null ? 0 : mItems.size();
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shownCount = FeedsImageAdapter.this.mItems == null ? 0 : FeedsImageAdapter.this.mItems.size();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                shownCount = Math.min(shownCount + itemCount, FeedsImageAdapter.this.mItems.size());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PhotoData item = mItems.get(position);
        Glide.with(mContext).load(item.getPhotoUrl()).placeholder(R.drawable.image111).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoLevel2Fragment.class);
                intent.putExtra("image_list", mItems);
                intent.putExtra("position", holder.getAdapterPosition());
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shownCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
