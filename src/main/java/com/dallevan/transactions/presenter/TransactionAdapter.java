/*
 * Renders HomeCategory transactions as RecyclerView rows: the plan's first letter and name, an
 * amount with one of two currency labels, a status colored green only for "Paid", and a
 * reformatted creation time. Tapping a row opens a full-screen translucent dialog with the plan
 * name or video title, the transaction id, the status and the same formatted time. The list is
 * kept by reference, so the caller changes it and then uses the usual notify calls to refresh the
 * rows.
 */
package com.dallevan.transactions.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.Logger;
import com.dallevan.model.HomeCategory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends  RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>{


    private int totalDataCount;
    List<HomeCategory> transactedDatas;
    Context mContext;
    LoadMoreListener loadMoreListener;
    Activity activity;
    public TransactionAdapter(Activity activity,Context context ,List<HomeCategory> trandactedDatas,LoadMoreListener loadMoreListener) {

        this.activity = activity;
        mContext =context;
        this.transactedDatas = trandactedDatas;
        this.loadMoreListener = loadMoreListener;
    }



    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.transaction_item_new,parent,false);
        TransactionViewHolder viewHolder = new TransactionViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, final int position) {

        // The amount must be non-null, since the equalsIgnoreCase check below is called on it.
        String amount = transactedDatas.get(position).getAmount();
        String globalPrice=transactedDatas.get(position).getGlobalPrice();
        // A null or empty plan name clears both plan views, which keeps substring(0, 1) from
        // failing on an empty string.
        if (!TextUtils.isEmpty(transactedDatas.get(position).getPlanName())) {

            String planName = transactedDatas.get(position).getPlanName();
            // For example, a plan named "Gold" shows "G" in the logo view.
            String firstLetter = planName.substring(0, 1);
            holder.planLogoTextView.setText(firstLetter);
            holder.planTextView.setText(planName);
        } else {
            holder.planLogoTextView.setText("");
            holder.planTextView.setText("");
        }
        // Only the exact string "0" counts as zero. An amount of "499" shows the Rs label with
        // "499", an amount of "0" shows the Dollar label with globalPrice, and "0.00" still takes
        // the Rs branch.
        if (!(amount.equalsIgnoreCase("0"))) {

            holder.amountTextView.setText(activity.getString(R.string.Rs) + " " + amount);
        }else{

            holder.amountTextView.setText(activity.getString(R.string.Dollar) + " " + globalPrice);
        }

        holder.responseTextView.setText(transactedDatas.get(position).getStatus());
        // The comparison is case-sensitive, and a null status also turns red, because
        // "Paid".equals(null) is false.
        if ("Paid".equals(transactedDatas.get(position).getStatus())) {
            holder.responseTextView.setTextColor(activity.getResources().getColor(R.color.green));
        } else {
            holder.responseTextView.setTextColor(activity.getResources().getColor(R.color.red));
        }

        String s = transactedDatas.get(position).getCreatedAt();

        // Locale.ENGLISH makes parsing and formatting independent of the device language, so month
        // names and AM/PM always come out in English.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            Logger.logError(e);
        }
        SimpleDateFormat finalDateFormat = new SimpleDateFormat("MMM dd yyyy h:mm a", Locale.ENGLISH);
        // Fall back to the raw value when it could not be parsed
        final String finalTransactedTime = date != null ? finalDateFormat.format(date) : s;


        holder.dateTextView.setText(finalTransactedTime);

        // The click uses the position captured at bind time, so the popup shows the matching item
        // as long as the list order has not changed since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(position,finalTransactedTime);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactedDatas.size();
    }

    public void getTotalCount(int totalCount){
        this.totalDataCount=totalCount;

    }
    /**
     * Holds the row's five text views so each lookup happens once per inflated row rather than on
     * every bind.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder{

        private TextView planTextView;
        private TextView planLogoTextView;
        private TextView responseTextView;
        private TextView dateTextView;
        private TextView amountTextView;


        public TransactionViewHolder(View itemView) {
            super(itemView);
            planTextView = (TextView) itemView.findViewById(R.id.plan_tv);
            amountTextView=(TextView)itemView.findViewById(R.id.amount_tv);
            responseTextView=(TextView)itemView.findViewById(R.id.response_tv);
            dateTextView=(TextView)itemView.findViewById(R.id.date_tv);
            planLogoTextView =(TextView)itemView.findViewById(R.id.plan_logo);

        }
    }





    /**
     * Builds and shows a fresh dialog for the item at position. It fills the dialog from that item
     * and uses the time already formatted by onBindViewHolder.
     */
    private void showPopup(final int position,String transactedTime) {

        final Dialog dialogCreatePopUp;
        dialogCreatePopUp = new Dialog(activity,android.R.style.Theme_Translucent_NoTitleBar);
        // The match-parent size with the translucent no-title theme makes the dialog cover the
        // whole screen.
        dialogCreatePopUp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogCreatePopUp.setTitle(null);
        dialogCreatePopUp.setCancelable(true);

        dialogCreatePopUp.setContentView(R.layout.dialog_transaction);
        dialogCreatePopUp.show();


        TextView plan = (TextView)dialogCreatePopUp.findViewById(R.id.plan_tv);
        TextView transactionId =(TextView)dialogCreatePopUp.findViewById(R.id.transaction_id_tv);
        TextView transactionTime=(TextView)dialogCreatePopUp.findViewById(R.id.transaction_time_text);
        TextView videoName=(TextView)dialogCreatePopUp.findViewById(R.id.video_name);
        TextView planStatus =(TextView)dialogCreatePopUp.findViewById(R.id.plan_status);

        LinearLayout videoLayout=(LinearLayout)dialogCreatePopUp.findViewById(R.id.video_layout);
        RelativeLayout planTypeLayout=(RelativeLayout)dialogCreatePopUp.findViewById(R.id.plan_type_layout);

        // Tapping anywhere on the root layout closes the dialog; because it is cancelable, the
        // back key closes it too.
        RelativeLayout mainDialog =(RelativeLayout)dialogCreatePopUp.findViewById(R.id.main_dialog);
        mainDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreatePopUp.dismiss();
            }
        });
        Button downloadButton= (Button)dialogCreatePopUp.findViewById(R.id.download_button);
        // The download button currently only closes the dialog.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogCreatePopUp.dismiss();
            }
        });

        // Only null selects the video branch, so an empty plan name still shows the plan layout.
        // Items without a plan must carry non-null video data, because getTitle is called on it.
        if(transactedDatas.get(position).getPlanName() != null) {
            plan.setText(transactedDatas.get(position).getPlanName());
            videoLayout.setVisibility(View.GONE);
        }else{
            videoName.setText(transactedDatas.get(position).getVideoData().getTitle());
            planTypeLayout.setVisibility(View.GONE);
            videoLayout.setVisibility(View.VISIBLE);
        }


        transactionId.setText(transactedDatas.get(position).getTransactionId());
        planStatus.setText(transactedDatas.get(position).getStatus());
        transactionTime.setText(transactedTime);

    }
    /**
     * Single-method callback type the constructor accepts and stores.
     */
    public interface LoadMoreListener{

        void onLoadMore();
    }
}
