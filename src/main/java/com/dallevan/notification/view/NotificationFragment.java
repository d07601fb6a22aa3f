/*
 * Shows a paged notification list. On view creation it builds an adapter over a shared list, asks
 * the presenter for page one, and wires the activity's clear button, toolbar and count badge.
 * Presenter callbacks append pages, remove a deleted row, empty the list or mark a row read, and
 * most of them switch between the empty layout and the list. Row actions from the adapter store
 * the affected position in a field, and the matching callback reads that field, so each callback
 * uses the position stored by the latest row action.
 */
package com.dallevan.notification.view;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.app.Utils;
import com.dallevan.model.Data;
import com.dallevan.model.User;
import com.dallevan.model.UserResponse;
import com.dallevan.notification.presenter.INotificationPresenter;
import com.dallevan.notification.presenter.NotificationAdapter;
import com.dallevan.notification.presenter.NotificationPresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NotificationFragment extends Fragment implements INotificationView, NotificationAdapter.LoadMoreListener,
        NotificationAdapter.ItemClickNotificationInterface, View.OnKeyListener {
    RecyclerView recyclerView;
    ImageView noNotification;
    TextView emptyMessage, emptyText, notifyCount;
    View emptyView;
    Toolbar toolbar;
    String type;
    /**
     * currentPage is the next page to request: it starts at 1 and after each list response becomes
     * the response's page plus one, while lastPage bounds further loads. selectedDelPos and
     * readSelectedIndex hold the row positions used by the delete and read responses.
     */
    private int currentPage = 1, lastPage, selectedDelPos, readSelectedIndex;
    /**
     * Shared with the adapter, which is handed this same list, so every edit here must be followed
     * by an adapter notify call.
     */
    private List<Data> dataArray;
    private NotificationAdapter notificationAdapter;
    private Button clearButton;
    private INotificationPresenter notificationPresenter;

    public NotificationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both branches inflate the same layout, and only the theme wrapped around the inflater
        // differs, so dark mode changes styled attributes and not the layout.
        if (Utils.isDarkThemeEnabled()) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppThemeDark));
            View view = inflater.inflate(R.layout.notification_fragmentnew, container, false);
            ButterKnife.bind(this, view);
            return view;
        }
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
        View view = inflater.inflate(R.layout.notification_fragmentnew, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the adapter and recycler setup below, which use the recyclerView field
        // it fills.
        bindView(view);

        // create a empty array list
        dataArray = new ArrayList<>();

        // init notification adapter
        notificationAdapter = new NotificationAdapter(getActivity(), dataArray,
                this, this);

        // vertical RecyclerView
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(notificationAdapter);

        notificationPresenter = new NotificationPresenter(this);
        // Requests the first page with 1 as the third argument and the all_text string as the
        // type, where onLoadMore passes 0 and the type field.
        notificationPresenter.getNotificationList(getActivity(), currentPage, 1, getString(R.string.all_text));

        // These views are looked up in the hosting activity, not in this fragment's layout, so the
        // activity layout must contain clear_button, toolbar and notifyCount or the calls below
        // fail on null.
        clearButton = getActivity().findViewById(R.id.clear_button);
        toolbar = getActivity().findViewById(R.id.toolbar);

        notifyCount = getActivity().findViewById(R.id.notifyCount);
        notifyCount.setVisibility(View.GONE);

        if (Utils.isDarkThemeEnabled()) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_color_dark));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.toolbar_color));
        }

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationPresenter.clearAllNotification(getActivity());
            }
        });

        // Taking focus in touch mode lets the root view receive key events, so onKey can see the
        // back key.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(this);
        }
    }

    private void bindView(View view) {
        recyclerView = view.findViewById(R.id.notification_recycler);
        noNotification = view.findViewById(R.id.no_video);
        emptyMessage = view.findViewById(R.id.empty_message);
        emptyText = view.findViewById(R.id.empty_txt);
        emptyView = view.findViewById(R.id.empty_layout);
    }

    /**
     * Method invoked when success response
     *
     * @param status
     * @param response
     */
    @Override
    public void onSuccess(boolean status, Response<UserResponse> response) {
        // Pages are appended, and the list is cleared only when currentPage is 0 at the moment the
        // response arrives.
        if (currentPage == 0) {
            dataArray.clear();
        }

        // get user details
        User user = response.body().getUserDetails();

        int count = user.getTotalValue();
        // Example: a response for page 2 with last page 5 sets currentPage to 3, and onLoadMore
        // keeps requesting until currentPage passes 5.
        currentPage = user.getCurrentPage() + 1;
        lastPage = user.getLastPage();

        // The total goes to the adapter before the status check, so it is updated even when status
        // is false and no items are added.
        notificationAdapter.getTotalCount(count);

        if (status) {
            dataArray.addAll(user.getData());
            // Checked after appending, so the empty layout appears only when no earlier page left
            // items in the list.
            if (dataArray.isEmpty()) {
                noNotification.setImageResource(R.drawable.notification_empty);
                emptyMessage.setText(R.string.no_notifications_available);

                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);

                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                notificationAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteNotification(boolean status, Response<UserResponse> response) {
        if (status) {
            Logger.showShortMessage(getActivity(), response.body().getMessage());
            // Removes the row at the position stored by onItemDeleteListener. The range change
            // then rebinds the rows after it, whose positions shifted down by one. For example,
            // deleting position 2 of 5 leaves 4 items and rebinds from index 2.
            dataArray.remove(selectedDelPos);
            notificationAdapter.notifyItemRemoved(selectedDelPos);
            notificationAdapter.notifyItemRangeChanged(selectedDelPos, dataArray.size());
            if (dataArray.isEmpty()) {
                noNotification.setImageResource(R.drawable.notification_empty);
                emptyMessage.setText(R.string.no_notifications_available);

                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);

                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void clearAllNotification(boolean status, Response<UserResponse> response) {
        if (status) {
            // The local list is cleared only on success, so on failure the rows stay as shown.
            dataArray.clear();
            // get success message
            Logger.showShortMessage(getActivity(), response.body().getMessage());
            noNotification.setImageResource(R.drawable.notification_empty);
            emptyMessage.setText(R.string.no_notifications_available);
            // show empty
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            notificationAdapter.notifyDataSetChanged();
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void readNotifyResponse(boolean status, Response<UserResponse> response) {
        if (status) {
            // Marks the stored row as read in the adapter and redraws only that row.
            notificationAdapter.setValueForIsRead(true, readSelectedIndex);
            notificationAdapter.notifyItemChanged(readSelectedIndex);
        }
    }

    /**
     * Method invoked to load more cards
     */
    @Override
    public void onLoadMore() {
        // Example: once page 5 of 5 has loaded, currentPage is 6 and no further request is made.
        if (currentPage <= lastPage) {
            notificationPresenter.getNotificationList(getActivity(), currentPage, 0, type);
        }
    }

    @Override
    public void onItemDeleteListener(String notificationID, int selectedPosition) {
        // The position is stored after the request is sent, and onDeleteNotification reads it when
        // the response arrives.
        notificationPresenter.deleteNotification(getActivity(), notificationID);
        this.selectedDelPos = selectedPosition;
    }

    @Override
    public void onItemReadListener(String notificationId, int position) {
        // Stored before the request so that readNotifyResponse can use it.
        this.readSelectedIndex = position;
        notificationPresenter.readNotification(getActivity(), notificationId);
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Hides the activity-owned clear button on back. Returning false leaves the key event to
        // the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearButton.setVisibility(View.GONE);
        }
        return false;
    }
}
