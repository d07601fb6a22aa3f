/*
 * Binds reply rows from a caller-owned list into a caller-chosen layout, showing the author's
 * capitalised name, picture, reply text and date. A delete link appears only on replies whose
 * customer id matches the stored user_id preference. Its click goes to the DeleteReply callback
 * with the reply's id and position. Unlike the comment list, this adapter requests no further
 * pages.
 */
package com.dallevan.commentfragment.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.Data;

import java.util.List;

public class ReplyListAdapter extends RecyclerView.Adapter<ReplyListAdapter.ReplyFragmentHolder> {
    private Activity mContext;
    private int layout;
    /**
     * Kept by reference and never modified here; changes the caller makes show up after it
     * notifies the adapter.
     */
    private final List<Data> replyData;
    private final DeleteReply deleteReply;

    public ReplyListAdapter(int layoutId, Activity context, List<Data> replies, DeleteReply deleteReply) {
        this.mContext = context;
        this.layout = layoutId;
        this.replyData = replies;
        this.deleteReply=deleteReply;
    }

    @Override
    public ReplyFragmentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        ReplyFragmentHolder replyFragmentHolder = new ReplyFragmentHolder(view);
        return replyFragmentHolder;
    }

    @Override
    public void onBindViewHolder(ReplyFragmentHolder replyFragmentHolder, final int i) {


        // Name, picture and delete link are set only for customer rows with a customer attached;
        // getUserType must be non-null.
        if (replyData.get(i).getUserType().equals(mContext.getString(R.string.customer_type))) {
            if(replyData.get(i).getCustomer()!=null) {
                String userName = replyData.get(i).getCustomer().getName();
                // Upper-cases the first character only, e.g. "guest" becomes "Guest"; an empty
                // name makes substring throw.
                String replyUserName=userName.substring(0, 1).toUpperCase() + userName.substring(1);
                replyFragmentHolder.userName.setText(replyUserName);
                Utils.commentPicture(mContext, replyData.get(i).getCustomer().getProfilePicture(), replyFragmentHolder.replyPic);

                int id = replyData.get(i).getCustomer().getId();

                // Only the author of a reply may delete it
                if (AppController.getIntegerPreferences("user_id",0)==id){
                    // Both branches set visibility because a reused holder keeps its last state;
                    // with no stored user_id the default 0 is compared.
                    replyFragmentHolder.deleteComment.setVisibility(View.VISIBLE);
                    replyFragmentHolder.deleteComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the reply's getCommentId and the position captured at bind
                            // time.
                            deleteReply.onReplyDeleted(replyData.get(i).getCommentId(), i);
                        }
                    });
                }else {
                    replyFragmentHolder.deleteComment.setVisibility(View.GONE);
                }
            }
        }

        checkNullComment(i, replyFragmentHolder);

        replyFragmentHolder.date.setText(replyData.get(i).getCreatedAt());

    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Position doubles as view type, so each holder is reused only at its own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return replyData.size();
    }

    public class ReplyFragmentHolder extends RecyclerView.ViewHolder {
        private ImageView replyPic;
        private TextView reply;
        private TextView deleteComment;

        private TextView userName, date;

        public ReplyFragmentHolder(View itemView) {
            super(itemView);
            replyPic = (ImageView) itemView.findViewById(R.id.profile_image);
            reply = (TextView) itemView.findViewById(R.id.raw_comment);
            userName = (TextView) itemView.findViewById(R.id.name);
            date = (TextView) itemView.findViewById(R.id.date);
            deleteComment = itemView.findViewById(R.id.delete);

        }
    }

    /**
     * A null reply text is skipped; text longer than 200 characters is passed with 3 and the
     * read-more string to Utils.makeTextViewResizable.
     */
    private void checkNullComment(final int i, ReplyFragmentHolder radioListFragmentHolder) {
        if (replyData.get(i).getComment() != null) {
            radioListFragmentHolder.reply.setText(replyData.get(i).getComment());
            if (replyData.get(i).getComment().length() > 200) {
                Utils.makeTextViewResizable(mContext, radioListFragmentHolder.reply, 3, mContext.getString(R.string.read_more_text), true, null);
            }
        }
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Implemented by the host to remove a reply; Id is the reply's getCommentId.
     */
    public interface DeleteReply {
        void onReplyDeleted(String Id, int position);

    }

}
