/*
 * Lists video comments in a RecyclerView, each row showing author, text, time, like count and
 * state, an optional delete button and a collapsible list of replies. onBindViewHolder fills a row
 * from a VideoCommentData and wires its clicks: likes are toggled locally, written back to the
 * model and sent through an ISocialMediaPresenter, while reply and delete taps are passed to the
 * two listener interfaces the host supplies. Expanding or collapsing replies flips the comment's
 * expanded flag and rebinds the row, and ViewHolder.bind inflates one view per reply when the row
 * is expanded.
 */
package com.dallevan.detailpage.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;
import com.dallevan.app.AppController;
import com.dallevan.app.Utils;
import com.dallevan.model.VideoCommentData;
import com.dallevan.model.VideoCommentData2;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {
    /**
     * The list passed to the constructor is kept by reference, so addComments and clearComments
     * change the caller's list too, and every position the adapter reports indexes into it.
     */
    ArrayList<VideoCommentData> comments;
    private final OnCommentReplyClickListener listener;
    private final OnCommentDeleted commentDeletedListener;
    private final Context mContext;
    private boolean isLiked=false;
    ISocialMediaPresenter iSocialMediaPresenter;

    public VideoCommentAdapter(ArrayList<VideoCommentData> comments,
                         Context mContext,
                               OnCommentReplyClickListener listener,
                               OnCommentDeleted commentDeletedListener,
                               ISocialMediaView iSocialMediaView
    ) {
        this.comments=comments;
        this.mContext=mContext;
        this.listener=listener;
        this.commentDeletedListener=commentDeletedListener;
        // Like requests from both comments and replies go through this presenter, which is built
        // around the ISocialMediaView given here.
        iSocialMediaPresenter=new ISocialMediaPresenter(iSocialMediaView);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout_comments, parent, false);
        return new ViewHolder(view);
    }

    public void addComments(ArrayList<VideoCommentData> newComments) {
        int oldSize = comments.size();
        comments.addAll(newComments);
        // Only the appended range is announced. Example: 10 comments plus 5 new ones inserts
        // positions 10 to 14; an empty list announces zero items.
        notifyItemRangeInserted(oldSize, newComments.size());
    }
    public void clearComments() {
        comments.clear();
        // Removing everything invalidates all positions, so a full refresh is signalled rather
        // than a range.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoCommentData commentItem = comments.get(position);

        // A one-element array lets the click listener below change a count captured from this bind
        // call, since captured locals cannot be reassigned.
        int number_of_like[] = {0};
        Log.d("comment", "onBindViewHolder: "+commentItem.getComment());
        holder.username.setText(commentItem.getCustomerDetails().getName());
        holder.user_comment.setText(commentItem.getComment());
        holder.time_sent.setText(commentItem.getCreatedAt());

        Utils.commentPicture(mContext, commentItem.getCustomerDetails().getProfilePicture(), holder.comment_user_image);
        Log.d("comment_like", "onBindViewHolder: like count");
        // With no likes the count is made INVISIBLE, not GONE, so the row keeps its layout space.
        if (commentItem.getLikeCount() > 0)
        {
            Log.d("comment_like", "onBindViewHolder: ");

            number_of_like[0] =commentItem.getLikeCount();
            holder.no_of_like.setVisibility(View.VISIBLE);
            holder.no_of_like.setText(commentItem.getLikeCount().toString());
        }
        else
            holder.no_of_like.setVisibility(View.INVISIBLE);

        if( commentItem.getLikeStatus())
        {
            Log.d("comment_like", "onBindViewHolder: liked ");
            holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        else {
            Log.d("comment_like", "onBindViewHolder: not liked");
            holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.dark_white));
        }

        // Only the author of a comment may delete it
        if(AppController.getIntegerPreferences("user_id",0)==commentItem.getCustomerDetails().getId())
        {
            // The adapter does not remove the row itself; it passes the comment id and the
            // position captured at bind time to the host and leaves any removal to it.
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    commentDeletedListener.onCommentDeleted(commentItem.getId(),position);

                }
            });

        }
        else
            holder.delete.setVisibility(View.GONE);
        // The like flag and the new count are both written back to the comment, so the next bind
        // starts number_of_like from the updated getLikeCount.
        holder.comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current like flag is read from the list entry, not from the bind-time value.
                // Example: liked with count 3, a tap colours the label dark_white, sets the count
                // to 2, clears the flag and sends value 0; the next tap restores 3 and sends 1.
                if(comments.get(position).getLikeStatus())
                {
                    Log.d("comment_like", "onClick:liked  no of like  before"+number_of_like[0]);

                    holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.dark_white));
                    number_of_like[0]--;
                    comments.get(position).setLikeStatus(false);
                    Log.d("comment_like", "onClick:liked no of like  after"+number_of_like[0]);
                    iSocialMediaPresenter.sendLike(mContext,4,commentItem.getId(),0);
                }
                else
                {
                    Log.d("comment_like", "onClick: no of like  before"+number_of_like[0]);

                    holder.comment_like.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    number_of_like[0]++;
                    comments.get(position).setLikeStatus(true);
                    Log.d("comment_like", "onClick: no of like  after"+number_of_like[0]);
                    iSocialMediaPresenter.sendLike(mContext,4,commentItem.getId(),1);
                }
                comments.get(position).setLikeCount(number_of_like[0]);

                // The count label follows the same rule as at bind time: shown only when positive.
                if(number_of_like[0]>0) {
                    holder.no_of_like.setVisibility(View.VISIBLE);
                    Log.d("comment_like", "onClick: no of like  visible" + number_of_like[0]);
                    holder.no_of_like.setText(String.valueOf(number_of_like[0]));
                }
                else{
                    holder.no_of_like.setVisibility(View.INVISIBLE);
                }

            }
        });

        // test is the number of replies, used both in the prompt text and as how many reply views
        // bind inflates. Example: 3 replies gives View 3 more reply.
        int test = commentItem.getReplyComment().getData().size();
        holder.no_of_reply.setText(String.format("View %d more reply", test));
        // Expanded rows show the replies and the hide link and drop the prompt; collapsed rows
        // hide both and show the prompt only when replies exist.
        if (commentItem.isExpanded()) {
            holder.reply_layout.setVisibility(View.VISIBLE);
            holder.no_of_reply.setVisibility(View.GONE);
            holder.hide_reply.setVisibility(View.VISIBLE);
        } else {
            holder.reply_layout.setVisibility(View.GONE);
            holder.hide_reply.setVisibility(View.GONE);

            if (test == 0) {
                holder.no_of_reply.setVisibility(View.GONE);
            } else {
                holder.no_of_reply.setVisibility(View.VISIBLE);
            }
        }
        // A reply tap only reports the prompt text, the comment id and true to the host; no reply
        // is sent from here.
        holder.comment_reply.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCommentReplyClicked("Write Reply to " + commentItem.getCustomerDetails().getName().toString(), commentItem.getId(), true);
            }
        });
        holder.no_of_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling the flag and rebinding the row lets onBindViewHolder choose between
                // building and clearing the reply views; the hide link below does the same toggle.
                commentItem.setExpanded(!commentItem.isExpanded());
                notifyItemChanged(position);
            }
        });
        holder.hide_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                commentItem.setExpanded(!commentItem.isExpanded());
                notifyItemChanged(position);
            }
        });
        if (commentItem.isExpanded()) {
            holder.bind(commentItem,test);
        } else {
            // Holders are reused across rows, so reply views built for an expanded comment are
            // removed when this row is collapsed.
            holder.reply_layout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }
    /**
     * Both like and comment_like look up R.id.comment_like, so they refer to the same view;
     * onBindViewHolder works through comment_like.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView username,user_comment,time_sent,no_of_like,like;
        ImageView comment_user_image,delete;
        LinearLayout reply_section,reply_layout;
        TextView no_of_reply,hide_reply;
        TextView comment_reply;
        TextView comment_like;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            username=itemView.findViewById(R.id.user_name);
            user_comment=itemView.findViewById(R.id.user_comment);
            time_sent=itemView.findViewById(R.id.comment_day);
            comment_user_image=itemView.findViewById(R.id.comment_user_image);
            no_of_like=itemView.findViewById(R.id.comment_like_count);
            like=itemView.findViewById(R.id.comment_like);
            no_of_reply=itemView.findViewById(R.id.view_reply);
            reply_section=itemView.findViewById(R.id.view_reply_section);
            reply_layout=itemView.findViewById(R.id.reply_comment_section_one);
            hide_reply=itemView.findViewById(R.id.hide_reply);
            comment_reply=itemView.findViewById(R.id.comment_reply);
            comment_like=itemView.findViewById(R.id.comment_like);
            delete=itemView.findViewById(R.id.delete_button);
        }

        /**
         * Rebuilds the reply views from scratch on each call, one per index below dynamic_value,
         * which therefore must not exceed the size of the comment's reply list.
         */
        public void bind(VideoCommentData comment,int dynamic_value) {
            reply_layout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(reply_layout.getContext());

            for (int i = 0; i < dynamic_value; i++) {
                View view = inflater.inflate(R.layout.reply_layout, reply_layout, false);
                TextView header = view.findViewById(R.id.reply_user_name);
                TextView body = view.findViewById(R.id.reply_user_comment);
                TextView timeView = view.findViewById(R.id.reply_comment_day);
                TextView num = view.findViewById(R.id.reply_comment_like);
                TextView count = view.findViewById(R.id.reply_comment_like_count);
                VideoCommentData2 videoCommentData2  = comment.getReplyComment().getData().get(i);
                // A missing author, text or time falls back to Anonymous or empty text so a
                // partial reply still renders.
                if (videoCommentData2.getCustomer() != null)
                {
                    header.setText(videoCommentData2.getCustomer().getName());}
                else
                {
                    header.setText("Anonymous");
                }
                if (videoCommentData2.getComment() != null)
                {
                    body.setText(videoCommentData2.getComment());}
                else {
                    body.setText("");
                }
                if(videoCommentData2.getCreatedAt() != null) {
                    timeView.setText(videoCommentData2.getCreatedAt());
                }
                else
                {
                    timeView.setText("");
                }
                // The AtomicInteger serves as a mutable counter the lambda below can change; each
                // reply view gets its own.
                AtomicInteger number_of_like = new AtomicInteger(videoCommentData2.getLikeCount());
                count.setText( String.valueOf(number_of_like.get()));
                count.setVisibility(number_of_like.get() >0?View.VISIBLE:View.GONE);
                boolean flag = videoCommentData2.getLikeStatus();
                // Reply likes use white for the unliked state, where top-level comments use
                // dark_white.
                num.setTextColor(mContext.getResources().getColor(flag ? R.color.colorPrimary : R.color.white));
                num.setOnClickListener((v)->{
                    // The flag is reread on each tap from the reply object, which is updated
                    // below, so repeated taps alternate between sending 0 and 1.
                    boolean flag1 = videoCommentData2.getLikeStatus();

                    if(flag1)
                    {
                        num.setTextColor(mContext.getResources().getColor(R.color.white));
                        number_of_like.getAndDecrement();
                        iSocialMediaPresenter.sendLike(mContext,3,videoCommentData2.getId(),0);
                        videoCommentData2.setLikeStatus(false);
                    }
                    else
                    {
                        num.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                        number_of_like.getAndIncrement();
                        iSocialMediaPresenter.sendLike(mContext,3,videoCommentData2.getId(),1);
                        videoCommentData2.setLikeStatus(true);
                    }
                    // Like the top-level like, this writes the new count back to the reply, so a
                    // rebind after expand or collapse shows it.
                    videoCommentData2.setLikeCount(number_of_like.get());
                    count.setText(String.valueOf(number_of_like.get()));
                    count.setVisibility(number_of_like.get() > 0?View.VISIBLE:View.GONE);

                });
                reply_layout.addView(view);
            }
        }
    }

    /**
     * Hosts implement these to act on reply taps and delete taps; the adapter only reports them.
     */
    public interface OnCommentReplyClickListener {
        void onCommentReplyClicked(String text, String commentId, Boolean reply);
    }
    public interface OnCommentDeleted {
        void onCommentDeleted(String commentId, int position);
    }
}
