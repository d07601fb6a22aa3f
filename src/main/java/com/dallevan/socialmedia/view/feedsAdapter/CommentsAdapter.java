/*
 * Shows a list of comments, each with author, text, time, a like toggle with a count, and a block
 * of replies that opens and closes. onBindViewHolder fills each row from its Comments object and
 * sets the listeners. Like taps change the model's like flag and count and call the presenter's
 * sendLike. Reply taps go to OnCommentReplyClickListener. Whether a comment is expanded is stored
 * on the Comments object itself; toggling it calls notifyItemChanged, and the rebind then builds
 * the reply rows through ViewHolder.bind. The list passed to the constructor is kept by reference
 * and changed in place by addComments and clearComments.
 */
package com.dallevan.socialmedia.view.feedsAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.model.Comments;
import com.dallevan.model.ReplyComments;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private final Context mContext;
    private final OnCommentReplyClickListener listener;
    /**
     * Same list object the caller passed in, so changes made here are visible to the caller and
     * the other way round.
     */
    ArrayList<Comments> comments;
    ISocialMediaPresenter iSocialMediaPresenter;
    private  boolean isLiked=false;
    public CommentsAdapter(ArrayList<Comments> comments, Context context, OnCommentReplyClickListener listener, ISocialMediaView iSocialMediadView) {
        this.comments = comments;
        mContext = context;
        this.listener = listener;
        // Each adapter makes its own presenter around the given view, and every like from a
        // comment or reply goes through it.
        iSocialMediaPresenter=new ISocialMediaPresenter(iSocialMediadView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_comments, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Appends to the shared list and announces only the new range; for example, 10 existing plus 5
     * new gives notifyItemRangeInserted(10, 5), so rows already shown are not rebound.
     */
    public void addComments(ArrayList<Comments> newComments) {
        int previousSize = comments.size();
        comments.addAll(newComments);
        notifyItemRangeInserted(previousSize, newComments.size());
    }

    /**
     * Every row is gone, so the whole data set is reported as changed rather than a range.
     */
    public void clearComments() {
        comments.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comments comment = comments.get(position);
        // A one-element array lets the anonymous click listener below change the count. It stays 0
        // unless the model's count is positive; for example, a model count of 3 makes it 3, and a
        // tap on a liked comment drops it to 2.
        int []number_of_like={0};
        Log.d("comment", "onBindViewHolder: "+comment.getComment());
        holder.username.setText(comment.getCustomer().getName());
        holder.user_comment.setText(comment.getComment());
        holder.time_sent.setText(comment.getCreatedAt());
        {
            Log.d("comment_like", "onBindViewHolder: like count");
            // A zero count is made INVISIBLE rather than GONE, so the row keeps the same layout
            // whether or not a number is shown.
            if (comment.getLike().getLikeCount() > 0) {
                Log.d("comment_like", "onBindViewHolder: ");
                number_of_like[0]=comment.getLike().getLikeCount();
                holder.no_of_like.setVisibility(View.VISIBLE);
                holder.no_of_like.setText(comment.getLike().getLikeCount().toString());
            }else
                holder.no_of_like.setVisibility(View.INVISIBLE);
            // The like label's colour comes from the model flag each time the row is bound, so a
            // recycled holder never keeps another comment's colour.
            if (comment.getLike().getIsLike()){
                Log.d("comment_like", "onBindViewHolder: liked ");
                holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else {
                Log.d("comment_like", "onBindViewHolder: not liked");
                holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.dark_white));
            }
    }
        // Each tap flips isLike on the model first, then the local count. It sends 0 when unliking
        // and 1 when liking. The new count is also written back to the model's like count.
        holder.comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice reads the model's flag rather than the label colour, so it stays
                // right after the row has been rebound.
                if (comments.get(position).getLike().getIsLike()){
                    Log.d("comment_like", "onClick:liked  no of like  before"+number_of_like[0] );
                    holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.dark_white));
                    number_of_like[0]--;
                    comments.get(position).getLike().setIsLike(false);
                    Log.d("comment_like", "onClick:liked no of like  after"+number_of_like[0] );
                     iSocialMediaPresenter.sendLike(mContext,3,comment.getId(),0);
                }
                else
                {
                    Log.d("comment_like", "onClick: no of like  before"+number_of_like[0]  );

                    holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    number_of_like[0]++;
                    comments.get(position).getLike().setIsLike(true);
                    Log.d("comment_like", "onClick: no of like  after"+number_of_like[0]  );
                    iSocialMediaPresenter.sendLike(mContext,3,comment.getId(),1);
                }
                comments.get(position).getLike().setLikeCount(number_of_like[0]);
                // Applies the same visibility rule as binding; for example, unliking a comment
                // that had 1 like gives 0 and hides the number.
                if (number_of_like[0]>0){
                    holder.no_of_like.setVisibility(View.VISIBLE);
                    Log.d("comment_like", "onClick: no of like  visible"+number_of_like[0]  );
                    holder.no_of_like.setText(String.valueOf(number_of_like[0]));
                }else holder.no_of_like.setVisibility(View.INVISIBLE);

            }
        });
        // The reply count drives both the "View N more reply" label and the number of reply rows
        // bind inflates; for example, 3 replies gives "View 3 more reply".
        int size = comment.getReplyComment().size();
        holder.no_of_reply.setText(String.format("View %d more reply", size));

        // When expanded, the replies and the hide link show and the count label is hidden. When
        // collapsed, both are hidden and the count label shows only if there is at least one
        // reply.
        if (comment.isExpanded()) {
            holder.reply_layout.setVisibility(View.VISIBLE);
            holder.no_of_reply.setVisibility(View.GONE);
            holder.hide_reply.setVisibility(View.VISIBLE);
        } else {
            holder.reply_layout.setVisibility(View.GONE);
            holder.hide_reply.setVisibility(View.GONE);
            holder.no_of_reply.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        }

        // With a null listener the reply tap does nothing. Otherwise it receives a prompt built
        // from the author's name and the id of the comment being answered.
        holder.comment_reply.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCommentReplyClicked("Write Reply to " + comment.getCustomer().getName().toString(), comment.getId()); // Invoke the listener method
            }
        });


        // Flips the expansion flag on the model and asks for a rebind of this row; the visibility
        // branch above and the reply building below then apply the new state.
        holder.no_of_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setExpanded(!comment.isExpanded());
                notifyItemChanged(position);
            }
        });
        // Same toggle as the count label, so whichever of the two is visible always reverses the
        // current state.
        holder.hide_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment.setExpanded(!comment.isExpanded());
                notifyItemChanged(position);
            }
        });

        // A collapsed row empties reply_layout, so a holder recycled from an expanded comment does
        // not show its old replies.
        if (comment.isExpanded()) {
            holder.bind(comment, size);
        } else {
            holder.reply_layout.removeAllViews();
        }
    }



    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Not static, so bind can reach mContext and the adapter's presenter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView username, user_comment, time_sent, no_of_like, like, no_of_reply, hide_reply, comment_reply, comment_like;
        LinearLayout reply_section,reply_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            username = itemView.findViewById(R.id.user_name);
            user_comment = itemView.findViewById(R.id.user_comment);
            time_sent = itemView.findViewById(R.id.comment_day);
            no_of_like = itemView.findViewById(R.id.comment_like_count);
            like = itemView.findViewById(R.id.comment_like);
            no_of_reply = itemView.findViewById(R.id.view_reply);
            reply_section = itemView.findViewById(R.id.view_reply_section);
            reply_layout =  itemView.findViewById(R.id.reply_comment_section_one);
            hide_reply = itemView.findViewById(R.id.hide_reply);
            comment_reply = itemView.findViewById(R.id.comment_reply);
            comment_like = itemView.findViewById(R.id.comment_like);
        }

        /**
         * Rebuilds the reply rows from scratch on each call. dynamicValue is the number of replies
         * to draw, read by index from getReplyComment(), so it must not exceed that list's size.
         */
        public void bind(Comments comment, int dynamicValue) {
            reply_layout.removeAllViews(); // Clear previous views
            LayoutInflater inflater = LayoutInflater.from(reply_layout.getContext());

            for (int i = 0; i < dynamicValue; i++) {
                View view = inflater.inflate(R.layout.reply_layout, reply_layout, false);
                TextView reply_user_name = view.findViewById(R.id.reply_user_name);
                TextView reply_user_comment = view.findViewById(R.id.reply_user_comment);
                TextView reply_user_time_sent = view.findViewById(R.id.reply_comment_day);
                TextView reply_user_like = view.findViewById(R.id.reply_comment_like);
                TextView reply_user_no_of_like = view.findViewById(R.id.reply_comment_like_count);

                ReplyComments replyComment = comment.getReplyComment().get(i);
                // A missing author shows as "Anonymous", and a missing text or time shows as an
                // empty string.
                if (replyComment.getCustomer() != null) {
                    reply_user_name.setText(replyComment.getCustomer().getName());
                } else reply_user_name.setText("Anonymous");

                if (replyComment.getComment() != null) {
                    reply_user_comment.setText(replyComment.getComment());
                } else reply_user_comment.setText("");

                if (replyComment.getCreatedAt() != null) {
                    reply_user_time_sent.setText(replyComment.getCreatedAt());
                } else reply_user_time_sent.setText("");
                // AtomicInteger gives the lambda a count it can change. As with top comments, each
                // tap writes the new count back to the model, so a later rebind shows the same
                // number.
                AtomicInteger no_of_like_count= new AtomicInteger(replyComment.getLike().getLikeCount());
                reply_user_no_of_like.setText(String.valueOf(no_of_like_count.get()));
                // Unlike top-level comments, a zero reply count uses GONE, which removes the
                // number's space altogether.
                reply_user_no_of_like.setVisibility(no_of_like_count.get()>0?View.VISIBLE:View.GONE);
                boolean liked=replyComment.getLike().getIsLike();
                // An unliked reply uses white, while an unliked top-level comment uses dark_white.
                reply_user_like.setTextColor(mContext.getResources().getColor(liked? R.color.colorPrimary:R.color.white));

                    reply_user_like.setOnClickListener(view1 -> {
                        // Each tap reads the model's flag, changes the count by one in that
                        // direction, and sends 0 for an unlike or 1 for a like through the
                        // presenter.
                        if (replyComment.getLike().getIsLike()){
                            reply_user_like.setTextColor(mContext.getResources().getColor(R.color.white));
                            no_of_like_count.getAndDecrement();
                            iSocialMediaPresenter.sendLike(mContext,3,replyComment.getId(),0);
                            replyComment.getLike().setIsLike(false);
                        }
                        else {
                            reply_user_like.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                            no_of_like_count.getAndIncrement();

                            iSocialMediaPresenter.sendLike(mContext,3,replyComment.getId(),1);
                            replyComment.getLike().setIsLike(true);
                        }

                        replyComment.getLike().setLikeCount(no_of_like_count.get());
                        reply_user_no_of_like.setText(String.valueOf(no_of_like_count.get()));
                        reply_user_no_of_like.setVisibility(no_of_like_count.get()>0?View.VISIBLE:View.GONE);
                    });

                // Rows are added in list order, so replies show in the same order as
                // getReplyComment().
                reply_layout.addView(view);
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; it receives the "Write Reply to <name>"
     * prompt and the comment id the reply belongs to.
     */
    public interface OnCommentReplyClickListener {
        void onCommentReplyClicked(String replyText,String commentId);
    }


}
