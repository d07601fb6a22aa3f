/*
 * Shows purchased videos in a RecyclerView, one HomeCategory per row. Binding a row loads the
 * thumbnail through Utils.profileUpdate and fills in the title, both view counts, a reformatted
 * transaction time and the status text. The status is coloured by comparing the two view counts.
 * Tapping a row opens DetailPageActivity with that row's video id. The adapter reads the list it
 * was given directly, so changes to that list appear only after the owner notifies the adapter.
 */
package com.dallevan.purchasevideo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.HomeCategory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PurchaseVideoAdapter extends RecyclerView.Adapter<PurchaseVideoAdapter.PurchaseVideoViewHolder>
{
    /**
     * Used only to inflate rows; strings, resources and activity launches go through mActivity.
     */
    private Context mContext;
    private Activity mActivity;
    /**
     * Held by reference, not copied; getItemCount and every bind read it live.
     */
    private List<HomeCategory> mPurchaseVideoList;

    public PurchaseVideoAdapter(Activity activity, Context context, List<HomeCategory> videoList)
    {
        this.mActivity = activity;
        this.mContext = context;
        this.mPurchaseVideoList = videoList;
    }

    @Override
    public PurchaseVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PurchaseVideoViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_purchase_video_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final PurchaseVideoViewHolder holder, int position)
    {
        HomeCategory homeCategory = mPurchaseVideoList.get(position);
        Utils.profileUpdate(mActivity, homeCategory.getVideoData().getThumbnailImage(), holder.videoImageView);
        holder.videoText.setText(homeCategory.getVideoData().getTitle());
        // Fills the video_view_count_number format with the row's own view count first and the
        // global count second, both as strings.
        holder.videoViewCountText.setText(mActivity.getString(R.string.video_view_count_number, String.valueOf(homeCategory.getViewCount()),
                String.valueOf(homeCategory.getGlobalViewCount())));
        String dateTime = getTransactedDateTimeFormat(homeCategory.getUpdatedAt());
        holder.dateTimeText.setText(dateTime);
        holder.mPurchaseStatusText.setText(homeCategory.getStatus());
        // The status is red only when viewCount is positive and equals globalViewCount: 3 and 3
        // gives red, while 2 and 3, or 0 and 0, gives green.
        if (homeCategory.getViewCount() > 0 && (homeCategory.getGlobalViewCount() == homeCategory.getViewCount()))
            holder.mPurchaseStatusText.setTextColor(mActivity.getResources().getColor(R.color.red));
        else
            holder.mPurchaseStatusText.setTextColor(mActivity.getResources().getColor(R.color.green));

        // The position is read at click time through getAdapterPosition rather than captured at
        // bind time, so a row that has moved since binding opens its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(mActivity, DetailPageActivity.class);
                // The same id is stored under two keys, the video_id string resource and the
                // literal "video_id", so a reader using either key finds it.
                intent.putExtra(mActivity.getResources().getString(R.string.video_id), mPurchaseVideoList
                        .get(holder.getAdapterPosition()).getVideoData().getId());
                intent.putExtra("video_id", mPurchaseVideoList.get(holder.getAdapterPosition()).getVideoData().getId());
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * This method converts the updated date time value to the format that
     * needs to be displayed. (Gives date time according to the Location).
     */
    private String getTransactedDateTimeFormat(String updatedAt)
    {
        // Input must match yyyy-MM-dd HH:mm:ss; in the display form a time of 14:05:00 becomes
        // 2:05 PM and the month becomes a short name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date transactedDateTime = null;
        try
        {
            transactedDateTime = simpleDateFormat.parse(updatedAt);
        }
        catch (ParseException e)
        {
            Logger.logError(e);
        }
        // On a parse failure the error is logged and the date stays null, so the row shows an
        // empty string rather than the raw value.
        if (transactedDateTime == null)
        {
            return "";
        }
        simpleDateFormat = new SimpleDateFormat("MMM dd yyyy h:mm a");
        return simpleDateFormat.format(transactedDateTime);
    }

    @Override
    public int getItemCount()
    {
        return mPurchaseVideoList.size();
    }

    /**
     * ButterKnife binds the row views by id in the constructor; the fields are not private because
     * ButterKnife must be able to assign them.
     */
    public class PurchaseVideoViewHolder extends RecyclerView.ViewHolder
    {
        //ButterKnife Instantiation.
        @BindView(R.id.purchaseVideoImageView)
        ImageView videoImageView;

        @BindView(R.id.purchaseVideoText)
        TextView videoText;

        @BindView(R.id.dateTime_text)
        TextView dateTimeText;

        @BindView(R.id.purchase_video_view_count_text)
        TextView videoViewCountText;

        @BindView(R.id.purchase_status_text)
        TextView mPurchaseStatusText;

        @BindView(R.id.purchase_reorder_button)
        Button mPurchaseReorderButton;

        PurchaseVideoViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
