/*
 * Binds a list of Data items to rows inflated from the notification_sample layout, showing each
 * item's notification content in an ExpandableTextView. The row count follows the size of the list
 * passed in, and that list is read again on every bind.
 */
package com.dallevan.notification.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.Data;
import com.dallevan.views.ExpandableTextView;

import java.util.List;

public class NotificationSampleAdapter extends RecyclerView.Adapter<NotificationSampleAdapter.NotificationViewHolder> {
   private Activity activity;
    private List<Data> dataList;

    public NotificationSampleAdapter(Activity activity, List<Data> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public NotificationSampleAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_sample, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationSampleAdapter.NotificationViewHolder holder, int position) {
        // Reads the item at this position on each bind, so edits to the shared list show only
        // after the adapter is notified.
        holder.notificationText.setText(dataList.get(position).getNotificationContent());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        private ExpandableTextView notificationText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused each time the holder is recycled.
            notificationText = itemView.findViewById(R.id.notification_text);
        }
    }
}
