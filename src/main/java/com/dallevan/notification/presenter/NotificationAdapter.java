/*
 * Binds notification records to rows of a RecyclerView and turns taps into navigation. For each
 * row it derives the read flag from readAt, picks a thumbnail, renders the HTML message, and wires
 * a tap handler that opens a screen chosen by notification type and reports unread items through
 * ItemClickNotificationInterface. A popup menu per row forwards deletes through the same
 * interface. The adapter keeps the caller's list reference, so the caller adds pages to it and
 * sets the total through getTotalCount; binding the last row then asks LoadMoreListener for the
 * next page while fewer items than the total are loaded.
 */
package com.dallevan.notification.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Utils;
import com.dallevan.detailpage.view.DetailPageActivity;
import com.dallevan.model.Data;
import com.dallevan.socialmedia.view.SocialSearchActivity;
import com.dallevan.subscription.view.SubscriptionActivity;
import com.dallevan.views.ExpandableTextView;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    private Activity activity;
    /**
     * Backing list shared with the caller, who must call a notify method on this adapter after
     * changing it.
     */
    private List<Data> dataArray;
    private LoadMoreListener loadMoreListener;
    private ItemClickNotificationInterface itemClickNotificationInterface;
    /**
     * Total number of notifications on the server; it stays 0 until getTotalCount is called, which
     * keeps load-more from firing.
     */
    private int totalDataCount;


    public NotificationAdapter(Activity activity, List<Data> dataArray, LoadMoreListener loadMoreListener, ItemClickNotificationInterface itemClickNotificationInterface) {
        this.activity = activity;
        this.dataArray = dataArray;
        this.loadMoreListener = loadMoreListener;
        this.itemClickNotificationInterface = itemClickNotificationInterface;
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_itemnew, parent, false);
        return new NotificationHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NotificationHolder holder, final int position) {
        // Html.fromHtml with a flags argument is available from API level 24; String.valueOf
        // flattens the result to plain text, so markup and spans are dropped before display.
        final String notificationMessage = String.valueOf(Html.fromHtml(dataArray.get(position).getNotificationContent(), Html.FROM_HTML_MODE_COMPACT));
        final String notificationType = dataArray.get(position).getNotificationType();
        Log.d("check_notify", "clicked on bind" + notificationType);
        holder.time.setText(dataArray.get(position).getDate());
        // The read flag is recomputed on every bind from readAt, so a null readAt always shows the
        // item as unread regardless of an earlier setIsRead; setValueForIsRead sets a non-null
        // readAt for this reason.
        if (dataArray.get(position).getReadAt() == null) {
            dataArray.get(position).setIsRead(false);
        } else {
            dataArray.get(position).setIsRead(true);
        }
        if (dataArray.get(position).isRead()) {
            holder.pointTextView.setVisibility(View.INVISIBLE);
        } else {
            holder.pointTextView.setVisibility(View.VISIBLE);
        }
        // notificationType must be non-null because equals is called on it directly. Subscription
        // items always use the launcher icon, others use the video thumbnail when video details
        // exist.
        if (notificationType.equals("subscription")) {
            holder.videoThumb.setImageResource(R.mipmap.ic_launcher);
        } else {
            if (dataArray.get(position).getVideosDetails() != null) {
                Utils.glideLoadImage(activity, dataArray.get(position).getVideosDetails().getVideoThumbImage(), holder.videoThumb);
            } else {
                holder.videoThumb.setImageResource(R.mipmap.ic_launcher);
            }
        }
        // Custom notifications hide the thumbnail and pass the URLs found in the text to
        // ExpandableTextView along with the activity; visibility is set in both branches because
        // holders are recycled.
        if (notificationType.equalsIgnoreCase("custom-notify")) {
            holder.videoThumb.setVisibility(View.GONE);
            List<String> urls = Utils.extractUrl(notificationMessage);
            holder.notificationMessage.setText(notificationMessage, urls, activity);
        } else {
            holder.videoThumb.setVisibility(View.VISIBLE);
            holder.notificationMessage.setText(notificationMessage);
        }
        holder.notificationTitle.setVisibility(View.VISIBLE);
        holder.notificationTitle.setText(dataArray.get(position).getTitle());
        // Listeners capture the position this row was bound at, so taps act on dataArray at that
        // index until the row is rebound.
        holder.popupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpMenu(holder.popupImage, position);
            }
        });
        // Routing by type: subscription opens SubscriptionActivity, new_post opens
        // SocialSearchActivity with the post id as a string, reply_comment_post adds comment=1,
        // reply_comment opens DetailPageActivity with showComment, and any other type opens
        // DetailPageActivity; the detail cases need video details and do nothing without them.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("check_notify", "clicked" + dataArray.get(position).getNotificationType());
                if (dataArray.get(position).getNotificationType().equals("subscription")) {
                    Intent intent = new Intent(activity, SubscriptionActivity.class);
                    intent.putExtra("title", activity.getString(R.string.subscription_details));
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("new_post")) {
                    int postID = dataArray.get(position).getPostID();
                    Intent intent = new Intent(activity, SocialSearchActivity.class);
                    intent.putExtra("post_id", String.valueOf(postID));
                    Log.d("check_notify", "onUpdateBundle: post id" + postID);
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("reply_comment_post")) {
                    int postID = dataArray.get(position).getPostID();
                    Intent intent = new Intent(activity, SocialSearchActivity.class);
                    intent.putExtra("post_id", String.valueOf(postID));
                    intent.putExtra("comment", 1);
                    Log.d("check_notify", "onUpdateBundle: post id" + postID);
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("reply_comment")) {
                    if (dataArray.get(position).getVideosDetails() != null) {
                        Intent intent = new Intent(activity, DetailPageActivity.class);
                        intent.putExtra(activity.getString(R.string.video_id), dataArray.get(position).getVideosDetails().getVideoId());
                        intent.putExtra(activity.getString(R.string.is_live_module), false);
                        intent.putExtra("showComment", true);
                        // Request code 101 lets the hosting Activity recognise the return from the
                        // detail page in onActivityResult.
                        activity.startActivityForResult(intent, 101);
                    }
                } else {
                    if (dataArray.get(position).getVideosDetails() != null) {
                        Intent intent = new Intent(activity, DetailPageActivity.class);
                        intent.putExtra(activity.getString(R.string.video_id), dataArray.get(position).getVideosDetails().getVideoId());
                        intent.putExtra(activity.getString(R.string.is_live_module), false);
                        activity.startActivityForResult(intent, 101);
                    }
                }
                // Only unread items report a read; the id passed is the comment id, and the index
                // lets the listener update this row.
                if (!dataArray.get(position).isRead()) {
                    itemClickNotificationInterface.onItemReadListener(dataArray.get(position).getCommentId(), position);
                }

            }
        });
        // The inner parentScreen layout gets the same routing as the whole row, so taps consumed
        // by that layout still navigate.
        holder.parentScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("check_notify", "clicked" + dataArray.get(position).getNotificationType());
                if (dataArray.get(position).getNotificationType().equals("subscription")) {
                    Intent intent = new Intent(activity, SubscriptionActivity.class);
                    intent.putExtra("title", activity.getString(R.string.subscription_details));
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("new_post")) {
                    int postID = dataArray.get(position).getPostID();
                    Intent intent = new Intent(activity, SocialSearchActivity.class);
                    intent.putExtra("post_id", String.valueOf(postID));
                    Log.d("check_notify", "onUpdateBundle: post id" + postID);
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("reply_comment_post")) {
                    int postID = dataArray.get(position).getPostID();
                    Intent intent = new Intent(activity, SocialSearchActivity.class);
                    intent.putExtra("post_id", String.valueOf(postID));
                    intent.putExtra("comment", 1);
                    Log.d("check_notify", "onUpdateBundle: post id" + postID);
                    activity.startActivity(intent);
                } else if (dataArray.get(position).getNotificationType().equals("reply_comment")) {
                    if (dataArray.get(position).getVideosDetails() != null) {
                        Intent intent = new Intent(activity, DetailPageActivity.class);
                        intent.putExtra(activity.getString(R.string.video_id), dataArray.get(position).getVideosDetails().getVideoId());
                        intent.putExtra(activity.getString(R.string.is_live_module), false);
                        intent.putExtra("showComment", true);
                        activity.startActivityForResult(intent, 101);
                    }
                } else {
                    if (dataArray.get(position).getVideosDetails() != null) {
                        Intent intent = new Intent(activity, DetailPageActivity.class);
                        intent.putExtra(activity.getString(R.string.video_id), dataArray.get(position).getVideosDetails().getVideoId());
                        intent.putExtra(activity.getString(R.string.is_live_module), false);
                        activity.startActivityForResult(intent, 101);
                    }
                }
                if (!dataArray.get(position).isRead()) {
                    itemClickNotificationInterface.onItemReadListener(dataArray.get(position).getCommentId(), position);
                }

            }
        });
        // Request the next page when the last loaded item is bound
        if (position >= dataArray.size() - 1) {
            // With totalDataCount 45 and 20 items loaded, binding index 19 calls onLoadMore; once
            // 45 are loaded, or while the total is still 0, nothing is requested. Rebinding the
            // last row can call it again before the page arrives.
            if (dataArray.size() < (totalDataCount)) {
                loadMoreListener.onLoadMore();
            }
        }
    }


    @Override
    public int getItemCount() {
        return dataArray.size();
    }

    /**
     * Sets the total used by the load-more check in onBindViewHolder; call it whenever a page
     * reports the total.
     */
    public void getTotalCount(int totalCount) {
        this.totalDataCount = totalCount;
    }

    public void showPopUpMenu(ImageView moreOptions, final int positionValue) {
        // Menu entries come from the notify_menu string array; only index 0 has an action,
        // deletion, and any other choice just closes the popup.
        String[] type = activity.getResources().getStringArray(R.array.notify_menu);
        final ArrayAdapter adapter = new ArrayAdapter<>(activity, R.layout.popup_menu, R.id.details, type);
        final ListPopupWindow popup = new ListPopupWindow(activity);
        // Content width comes from Utils.measureContentWidth over the menu adapter rather than
        // from the anchor's width.
        popup.setContentWidth(Utils.measureContentWidth(adapter, activity));
        popup.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.res_popup_dialog_background));
        popup.setAdapter(adapter);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setAnchorView(moreOptions);
        // Modal so that touches outside close the popup rather than reaching the list underneath.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    itemClickNotificationInterface.onItemDeleteListener(dataArray.get(positionValue).getCommentId(), positionValue);
                    // notifyDataSetChanged runs right after the listener returns, so any removal
                    // the listener makes synchronously is reflected; a later asynchronous removal
                    // needs its own notify.
                    notifyDataSetChanged();
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * Marks the row read in the model only; the marker string makes readAt non-null so the next
     * bind keeps it read. The caller must notify the adapter for the dot to update.
     */
    public void setValueForIsRead(boolean status, int readSelectedIndex) {
        dataArray.get(readSelectedIndex).setIsRead(status);
        dataArray.get(readSelectedIndex).setReadAt("isRead");
    }


    /**
     * Caches the row's subviews once per inflated view so binding avoids repeated findViewById
     * lookups.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {
        private RelativeLayout parentLayout, parentScreen;
        private ExpandableTextView notificationMessage;
        private ImageView popupImage, videoThumb;
        private TextView time, pointTextView, notificationTitle;

        public NotificationHolder(View itemView) {
            super(itemView);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            parentScreen = (RelativeLayout) itemView.findViewById(R.id.parent_screen);
            notificationMessage = (ExpandableTextView) itemView.findViewById(R.id.notification_text);
            popupImage = (ImageView) itemView.findViewById(R.id.popup);
            time = (TextView) itemView.findViewById(R.id.time);
            videoThumb = (ImageView) itemView.findViewById(R.id.video_image);
            pointTextView = (TextView) itemView.findViewById(R.id.pointTv);
            notificationTitle = (TextView) itemView.findViewById(R.id.notification_title);
        }
    }

    /**
     * Implemented by the screen to fetch the next page when the last row binds.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Implemented by the screen to act on delete and read taps; both get the item's comment id and
     * its list index.
     */
    public interface ItemClickNotificationInterface {
        void onItemDeleteListener(String commentId, int position);

        void onItemReadListener(String commentId, int position);
    }


}
