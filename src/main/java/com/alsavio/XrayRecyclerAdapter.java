/*
 * Shows a list of XRay entries as rows with a name, description and image, and opens CastWebView
 * for an entry when its row is tapped. RecyclerView asks this adapter for a row count, inflates a
 * row and wraps it in a holder that looks up the three views once, then binds each holder to a
 * list position. The list is kept by reference, not copied.
 */
package com.alsavio;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.CastWebView;
import com.dallevan.model.XRay;

import java.util.List;

public class XrayRecyclerAdapter extends RecyclerView.Adapter<XrayRecyclerAdapter.XrayRecyclerViewHolder> {

    /**
     * Typed as Activity because the click handler reads its requested orientation and starts the
     * next activity from it.
     */
    Activity mContext;
    private List<XRay> xRayList;

    public XrayRecyclerAdapter(Activity context, List<XRay> xRayList){
        this.mContext = context;
        this.xRayList = xRayList;
    }

    @Override
    public XrayRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false uses the parent's layout params without attaching the row, since
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_xray, parent, false);
        XrayRecyclerViewHolder holder = new XrayRecyclerViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(XrayRecyclerViewHolder holder, final int position) {

        holder.artistName.setText(xRayList.get(position).getArtistName());
        holder.artistDesc.setText(xRayList.get(position).getDescription());
        Utils.profileUpdate(mContext, xRayList.get(position).getArtistImage(), holder.artistImage);
        // A new listener is set on every bind, replacing the one from the holder's previous
        // position when it is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the artist's page, keeping the current screen orientation
                Intent openCastIntent = new Intent(mContext,CastWebView.class);
                // Uses the position captured at bind time and reads the list only when the row is
                // clicked.
                openCastIntent.putExtra("url",xRayList.get(position).getUrlLink());
                openCastIntent.putExtra("orientation",mContext.getRequestedOrientation());
                mContext.startActivity(openCastIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return xRayList.size();
    }

    public class XrayRecyclerViewHolder extends RecyclerView.ViewHolder{

        private TextView artistName;
        private TextView artistDesc;
        private ImageView artistImage;

        public XrayRecyclerViewHolder(View itemView){
            super(itemView);
            // These lookups run once per holder, so binding does not repeat them.
            artistName = itemView.findViewById(R.id.artist_name);
            artistDesc = itemView.findViewById(R.id.artist_description);
            artistImage = itemView.findViewById(R.id.artist_image);
        }
    }

}
