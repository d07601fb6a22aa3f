/*
 * Binds a list of PaymentData plans to package_item rows, showing the price, the name and a
 * subscribe button. On each button tap it decides whether to pass the plan to the click callback
 * or to show a short message. That decision depends on the user's subscription state passed to the
 * constructor and on the free, extend and recurring flags set through the setters after
 * construction.
 */
package com.dallevan.subscription.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.model.PaymentData;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.SubscriptionHolder> {
    private Activity activity;
    private List<PaymentData> preferenceSelectedListDetails;
    private final boolean fromDetail;
    private final ItemClickInterfaceSubscription itemClickInterfaceSubscription;
    /**
     * Chooses the price prefix; it is false by default, so amounts show the Dollar string until
     * setSubContinentValue(true) is called.
     */
    private boolean subContinentValue;
    /**
     * Zero means the user has no subscription; any other value switches taps to the isfree,
     * extendplan and isRecuring rules.
     */
    private int isSubscribedUser;
    /**
     * Compared with "1" and "0"; it is read only when isSubscribedUser is nonzero, and in that
     * case it must be set before a tap.
     */
    private String isfree;
    private String extendplan;
    private Integer isRecuring;


    public SubscriptionAdapter(Activity activity, List<PaymentData> preferenceSelectedListDetails,
                               boolean fromDetail, ItemClickInterfaceSubscription itemClickInterfaceSubscription, int isSubscribedUser) {
        this.activity = activity;
        this.preferenceSelectedListDetails = preferenceSelectedListDetails;
        this.fromDetail = fromDetail;
        this.itemClickInterfaceSubscription = itemClickInterfaceSubscription;
        this.isSubscribedUser = isSubscribedUser;
    }

    @Override
    public SubscriptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.package_item, parent, false);
        return new SubscriptionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SubscriptionHolder holder, final int position) {
        // Keeps this holder out of the recycling pool, so the listener set below, which captures
        // position, stays with this row.
        holder.setIsRecyclable(false);
        if (subContinentValue) {
            // For example, with subContinentValue true and an amount of 499, the text is the Rs
            // string followed by 499.
            holder.amount.setText(activity.getString(R.string.Rs) + preferenceSelectedListDetails.get(position).getAmount());
        } else {
            holder.amount.setText(activity.getString(R.string.Dollar) + preferenceSelectedListDetails.get(position).getAmount());
        }
        holder.membership.setText(preferenceSelectedListDetails.get(position).getName());
        // The label reflects only the plan's own flag; whether a tap does anything is decided
        // separately in the listener.
        if (preferenceSelectedListDetails.get(position).getIsSubscribe() == 1) {
            holder.subscribeButton.setText(R.string.subscribed);
        } else {
            holder.subscribeButton.setText(R.string.subscribe_now);
        }

        holder.subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user without a subscription can pick only plans not already marked subscribed;
                // a tap on a subscribed plan does nothing.
                if (isSubscribedUser == 0) {
                    if (preferenceSelectedListDetails.get(position).getIsSubscribe() == 0) {
                        itemClickInterfaceSubscription.onItemClickListener(preferenceSelectedListDetails.get(position), position);
                    }
                } else {
                    // For a subscribed user, the four branches cover each pairing of the user's
                    // isfree with the plan's isFree; any other values fall through with no action.
                    if (isfree.equals("1") && preferenceSelectedListDetails.get(position).getIsFree().equals("1")) {

                        Logger.showShortMessage(activity, activity.getString(R.string.free_plan));
                    } else if (isfree.equals("1") && preferenceSelectedListDetails.get(position).getIsFree().equals("0")) {
                        itemClickInterfaceSubscription.onItemClickListener(preferenceSelectedListDetails.get(position), position);
                    } else if (isfree.equals("0") && preferenceSelectedListDetails.get(position).getIsFree().equals("1")) {
                        Logger.showShortMessage(activity, activity.getString(R.string.free_not));
                    } else if (isfree.equals("0") && preferenceSelectedListDetails.get(position).getIsFree().equals("0")) {
                        // When both are paid, extendplan "1" lets the plan be chosen. Otherwise
                        // isRecuring 1 shows already_recuring and any other value shows
                        // already_subscribed, so isfree "0", plan "0", extendplan "0" and
                        // isRecuring 1 give already_recuring.
                        if (extendplan.equals("1")){
                            itemClickInterfaceSubscription.onItemClickListener(preferenceSelectedListDetails.get(position), position);
                        }else if (isRecuring == 1){
                            Logger.showShortMessage(activity, activity.getString(R.string.already_recuring));
                        } else{
                            Logger.showShortMessage(activity, activity.getString(R.string.already_subscribed));
                        }

                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list object itself, so this count follows any changes
        // the owner makes to that list.
        return preferenceSelectedListDetails.size();
    }

    /**
     * for item click listener
     */
    public interface ItemClickInterfaceSubscription {
        /**
         * Receives the chosen plan and its row position whenever the tap rules allow a selection.
         */
        void onItemClickListener(PaymentData data, int pos);
    }

    /**
     * viewholder
     */
    public class SubscriptionHolder extends RecyclerView.ViewHolder {
        private TextView amount, period, membership, descriptionTv;
        private Button subscribeButton;

        public SubscriptionHolder(View itemView) {
            super(itemView);
            amount = (TextView) itemView.findViewById(R.id.amount);
            membership = (TextView) itemView.findViewById(R.id.membership);
            period = (TextView) itemView.findViewById(R.id.period);
            subscribeButton = (Button) itemView.findViewById(R.id.subscribe_button);
            descriptionTv = (TextView) itemView.findViewById(R.id.descriptiontv);
        }
    }

    public void setSubContinentValue(boolean subContinentValue) {
        this.subContinentValue = subContinentValue;
    }

    public void setisfree(String isfreevalue) {
        isfree = isfreevalue;
    }

    public void setextendplan(String extendor) {
        extendplan = extendor;
    }

    /**
     * isRecuring is an Integer that is unboxed in the tap check, so it must be set before a tap
     * reaches that branch.
     */
    public void setisrecuringdplan(int is_recuringdplan) {
        isRecuring = is_recuringdplan;
    }
}
