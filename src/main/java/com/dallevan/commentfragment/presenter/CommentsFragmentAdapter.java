/*
 * Binds a list of Data comments to rows inflated from a caller-chosen layout. Each row gets the
 * author name, picture, reply count, text and date, and its clicks go back through the
 * ReplyComment callback. The caller supplies the list and layout at construction, then feeds the
 * server's total through getTotalCount and the next page number through setCurrentPage. When the
 * last loaded row is bound while fewer rows are held than the total, onBindViewHolder asks
 * LoadMoreListener for currentPage, so advancing pages is left to the caller.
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

public class CommentsFragmentAdapter extends RecyclerView.Adapter<CommentsFragmentAdapter.CommentsFragmentHolder> {
    /**
     * Held by reference and not copied, so rows the caller adds or removes show up once it
     * notifies the adapter.
     */
    private List<Data> dataArrayList;

    private Activity mContext;
    private int layout;
    ReplyComment replyComment;
    private final LoadMoreListener loadMoreListener;
    /**
     * Page number handed to onLoadMore; it starts at 1 and changes only through setCurrentPage.
     */
    private int currentPage = 1;
    /**
     * Only stored here: setLoading and isLoading let callers keep a loading flag with the adapter,
     * and onBindViewHolder does not read it.
     */
    private boolean loading;


    public CommentsFragmentAdapter(int layoutId, Activity context, List<Data> comments, ReplyComment replyComment,
            LoadMoreListener loadMoreListener) {
        dataArrayList = comments;
        mContext = context;
        layout = layoutId;
        this.replyComment = replyComment;
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Total row count; it stays 0 until getTotalCount is called, and while it is 0 no further page
     * is ever requested.
     */
    int totalDataCount;

    /**
     * Despite its name this is a setter: it records the total that the load-more check in
     * onBindViewHolder compares against.
     */
    public void getTotalCount(int count) {
        totalDataCount = count;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so RecyclerView reuses a holder only for the
     * position it was built for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public CommentsFragmentHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Passing false lets the row take layout params from the RecyclerView without attaching
        // it, since RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        CommentsFragmentHolder commentsFragmentHolder = new CommentsFragmentHolder(view);
        return commentsFragmentHolder;

    }


    @Override
    public void onBindViewHolder(CommentsFragmentHolder commentsFragmentHolder, final int i) {
        // Author fields, the reply link and the delete button are filled only for customer rows
        // with a non-null customer, and other rows leave these views untouched; getUserType must
        // not return null here.
        if (dataArrayList.get(i).getUserType().equals(mContext.getString(R.string.customer_type))) {
            if(dataArrayList.get(i).getCustomer()!=null) {
                String userName = dataArrayList.get(i).getCustomer().getName();
                // Capitalises only the first letter, e.g. "guest" becomes "Guest"; an empty name
                // makes substring(0, 1) throw.
                String commentName=userName.substring(0, 1).toUpperCase() + userName.substring(1);
                commentsFragmentHolder.userNameComment.setText(commentName);
                Utils.commentPicture(mContext, dataArrayList.get(i).getCustomer().getProfilePicture(), commentsFragmentHolder.commentPic);
                // getReplyComment must be non-null; its total picks the label: 3 gives view + " 3
                // " + replies, 1 gives the singular reply_text, and 0 or less hides the link.
                int replyCount = dataArrayList.get(i).getReplyComment().getTotal();
                if (replyCount > 1) {
                    commentsFragmentHolder.viewAllReplies.setVisibility(View.VISIBLE);
                    commentsFragmentHolder.viewAllReplies.setText(mContext.getString(R.string.view) + " "+ replyCount + " " + mContext.getString(R.string.replies));
                } else if (replyCount == 1) {
                    commentsFragmentHolder.viewAllReplies.setVisibility(View.VISIBLE);
                    commentsFragmentHolder.viewAllReplies.setText(mContext.getString(R.string.view) + " "+ replyCount + " " + mContext.getString(R.string.reply_text));
                } else {
                    commentsFragmentHolder.viewAllReplies.setVisibility(View.GONE);
                }
                commentsFragmentHolder.viewAllReplies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true asks for all replies, while the reply button below passes false;
                        // both pass the comment id and the whole Data row.
                        replyComment.onReplyClicked(true, dataArrayList.get(i).getCommentId(), dataArrayList.get(i));
                    }
                });
                commentsFragmentHolder.replyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyComment.onReplyClicked(false, dataArrayList.get(i).getCommentId(), dataArrayList.get(i));
                    }
                });

                int id = dataArrayList.get(i).getCustomer().getId();

                // Only the author of a comment may delete it
                if (AppController.getIntegerPreferences(("user_id"),0)==id){
                    // Visibility is set in both branches because a rebound holder keeps its
                    // earlier state; with no stored user_id the default 0 is what gets compared.
                    commentsFragmentHolder.deleteComment.setVisibility(View.VISIBLE);
                    commentsFragmentHolder.deleteComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports the comment id together with the position i captured when
                            // this row was bound.
                            replyComment.onCommentDeleted(dataArrayList.get(i).getCommentId(), i);
                        }
                    });
                }else {
                    commentsFragmentHolder.deleteComment.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every row, whatever its user type.
        checkNullComment(i, commentsFragmentHolder);
        commentsFragmentHolder.dateComment.setText(dataArrayList.get(i).getCreatedAt());

        // Request the next page once the last loaded item is bound
        if (i >= dataArrayList.size() - 1 && dataArrayList.size() < totalDataCount) {
            // Example: with 10 rows held and a total of 25, binding position 9 calls
            // onLoadMore(currentPage); this repeats on each rebind of that row until the list
            // grows.
            loadMoreListener.onLoadMore(currentPage);
        }

    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }


    public interface LoadMoreListener {
        void onLoadMore(int page);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
    /**
     * Implemented by the host to act on reply and delete clicks; reply_id and Id carry
     * getCommentId of the clicked row.
     */
    public interface ReplyComment {
        public void onReplyClicked(boolean replyAll, String reply_id, Data data);
        public void onCommentDeleted(String Id, int position);

    }


    /**
     * Sets the text only for a non-null comment; above 200 characters, e.g. 201, the view goes to
     * Utils.makeTextViewResizable with 3 and the read-more string.
     */
    private void checkNullComment(final int i, CommentsFragmentHolder radioListFragmentHolder) {
        if (dataArrayList.get(i).getComment() != null) {
            radioListFragmentHolder.comment.setText(dataArrayList.get(i).getComment());

            if (dataArrayList.get(i).getComment().length() > 200) {
                Utils.makeTextViewResizable(mContext, radioListFragmentHolder.comment, 3, mContext.getString(R.string.read_more_text), true, null);
            }

        }
    }

    /**
     * Looks up the row's views once per holder by id in the inflated layout; a layout lacking one
     * of these ids leaves that field null, and binding then throws.
     */
    public class CommentsFragmentHolder extends RecyclerView.ViewHolder {
        private ImageView commentPic;
        private TextView comment;

        private TextView userNameComment, dateComment;
        private final TextView viewAllReplies;
        private final TextView replyBtn;
        private TextView deleteComment;

        public CommentsFragmentHolder(View view) {
            super(view);
            commentPic = (ImageView) view.findViewById(R.id.profile_image);
            comment = (TextView) view.findViewById(R.id.raw_comment);
            userNameComment = (TextView) view.findViewById(R.id.name);
            dateComment = (TextView) view.findViewById(R.id.date);
            viewAllReplies = (TextView) view.findViewById(R.id.reply_view_all);
            replyBtn = (TextView) view.findViewById(R.id.replay_to_comment);
            deleteComment = view.findViewById(R.id.delete);


        }
    }

}
