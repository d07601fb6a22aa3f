/*
 * Shows a video's comments in a bottom sheet and lets the user page through them, post comments or
 * replies, and delete them, all through a DetailPresenter whose results come back through the view
 * callbacks this class implements. onCreateView builds the presenter and the empty comment list,
 * then onViewCreated asks for page 1 and wires the send tap, the adapter and the scroll-to-load
 * listener. onGetVideoCommentsSuccess fills the adapter, while a successful send or delete reloads
 * page 1. isLoading and currentPage are shared by the scroll listener and the load and failure
 * callbacks; parent_id and isREPLY carry a pending reply target from the adapter to the next send.
 */
package com.dallevan.detailpage.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dallevan.R;
import com.dallevan.detailpage.presenter.DetailPresenter;
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.TvodResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoCommentData;
import com.dallevan.model.VideoCommentResponseSuper;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.view.ISocialMediaView;

import java.util.ArrayList;

import retrofit2.Response;

public class VideoCommentBottomSheet extends BottomSheetDialogFragment implements IDetailView, ISocialMediaView, VideoCommentAdapter.OnCommentReplyClickListener, VideoCommentAdapter.OnCommentDeleted {

    EditText editText;
    ArrayList<VideoCommentData> comments;
    VideoCommentAdapter commentsAdapter;
    RecyclerView comment_recycler;
    ImageView closeButton;
    private OnBottomSheetDismissListener dismissListener;
    DetailPresenter detailPresenter;
    private boolean isLoading = false;
    /**
     * Set only by the one-argument constructor and passed to every presenter call; sending parses
     * it with Integer.parseInt, which throws NumberFormatException unless it holds a decimal
     * integer.
     */
    private String videoId = "";
    private int currentPage = 1;
    int id_2 = 1;
    int asset_type = 1;
    /**
     * Id of the comment being replied to, set by onCommentReplyClicked and cleared by the send tap
     * after each send.
     */
    private String parent_id = "";
    private Boolean isREPLY = false;
    private final int PAGE_SIZE = 10;

    /** Used only when the system recreates the sheet (rotation, process restore); it then closes itself in onViewCreated. */
    public VideoCommentBottomSheet() {
    }

    /**
     * The host must call setOnDismissListener separately; the constructor stores only the video
     * id.
     */
    public VideoCommentBottomSheet(String videoID) {
        Log.d("video_comment", "VideoCommentBottomSheet: "+videoID);
        this.videoId = videoID;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_bottom_sheet, container, false);
        comment_recycler = view.findViewById(R.id.feed_comments_recycler);
        editText = view.findViewById(R.id.send_comment);
        closeButton = view.findViewById(R.id.close_bottom_sheet);


        // The presenter gets this sheet as its view, so each request it makes is answered through
        // one of the callbacks further down.
        detailPresenter = new DetailPresenter(this);
        comments = new ArrayList<>();
        return view;
    }
    public void setOnDismissListener(OnBottomSheetDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onBottomSheetDismiss();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated sheet has neither its video id nor the page's dismiss listener, so it closes
        // at once; the recreated page asks its comment count itself.
        if (savedInstanceState != null) {
            dismiss();
            return;
        }

        // The result of this first request arrives in onGetVideoCommentsSuccess, which fills the
        // empty adapter.
        detailPresenter.getVideoComments(videoId, currentPage);

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }

        // A tap on the end drawable of the input sends the comment
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // getCompoundDrawablesRelative returns start, top, end and bottom in that order,
                // so index 2 is the end drawable.
                Drawable drawableEnd = editText.getCompoundDrawablesRelative()[2];
                if (drawableEnd != null) {
                    int drawableWidth = drawableEnd.getBounds().width();

                    if ((int) event.getRawX() >= (editText.getRight() - drawableWidth)) {
                        String commentText = editText.getText().toString().trim();
                        if (!(commentText.isEmpty())) {
                            // onDrawableEndClicked reads parent_id before it is cleared on the
                            // next lines, so this order keeps the reply target for the send.
                            onDrawableEndClicked(commentText);
                            editText.setText("");
                            parent_id = "";
                            editText.setHint("Add a comment");
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), "Comment cannot be empty", Toast.LENGTH_SHORT).show();
                        }
                        // Returning true consumes the tap, so the EditText does not also handle it
                        // as a cursor move.
                        return true;
                    }
                }
            }
            // Any other touch returns false and reaches the EditText's normal handling, so focus
            // and typing still work.
            return false;
        });

        comment_recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The sheet is passed as both the reply listener and the delete listener, so taps in rows
        // come back to onCommentReplyClicked and onCommentDeleted.
        commentsAdapter = new VideoCommentAdapter(comments, getContext(), VideoCommentBottomSheet.this, this, this);
        comment_recycler.setAdapter(commentsAdapter);

        // Load the next page once the last comment is fully visible
        comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled (@NonNull RecyclerView recyclerView,int dx, int dy){
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // isLoading blocks a second page request until onGetVideoCommentsSuccess or onApiFailure clears
                // it. currentPage is raised before the call, so the request is for the next page.
                if (!isLoading && lastCompletelyVisibleItemPosition == comments.size() - 1) {
                    isLoading = true;
                    currentPage++;
                    detailPresenter.getVideoComments(videoId, currentPage);
                }
            }
        });


    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(dialogInterface -> {
            // The Material dialog wraps the content in a FrameLayout with this id; it is looked up
            // on show, once the dialog's views exist.
            FrameLayout bottomSheetLayout = ((BottomSheetDialog) dialogInterface)
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheetLayout != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                // With a 2000 px tall display the sheet is sized to 1400 px, and the same value is
                // used as the peek height.
                int peekHeight = (int) (height * 0.7);

                ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = peekHeight;
                }
                bottomSheetLayout.setLayoutParams(layoutParams);

                // Resize the sheet when the keyboard shows or hides
                bottomSheetLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                    Rect r = new Rect();
                    bottomSheetLayout.getWindowVisibleDisplayFrame(r);
                    // The gap between the screen height and the bottom of the visible frame is
                    // taken as the keyboard height; with height 2000 and r.bottom 1200 it is 800,
                    // which is over the 300 px (15%) threshold, so the sheet becomes 2000 - 800 -
                    // 50 = 1150 px.
                    int keypadHeight = height - r.bottom;
                    // layoutParams is the same object captured above and is changed in place, so
                    // its old value is kept here to tell whether it moved.
                    int oldHeight = layoutParams.height;

                    if (keypadHeight > height * 0.15) { // Keyboard is visible
                        layoutParams.height = height - keypadHeight - 50; // Adjust bottom sheet height
                    } else { // Keyboard is hidden
                        layoutParams.height = peekHeight;
                    }

                    // Only a changed height is set: each set requests another layout, and so this listener again.
                    if (layoutParams.height != oldHeight) {
                        bottomSheetLayout.setLayoutParams(layoutParams);
                    }
                });

                behavior.setPeekHeight(peekHeight);
                // The sheet opens fully expanded; hideable lets a swipe down dismiss it, which
                // then runs onDismiss.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setSkipCollapsed(false);
                behavior.setHideable(true);

                // Ensure input field remains visible above the keyboard
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                );
            }
        });

        return dialog;
    }


    /**
     * Sends the typed text through the presenter as a reply or a top-level comment, then hides the
     * keyboard and scrolls to the top of the list.
     */
    private void onDrawableEndClicked(String commentText) {
                // isREPLY starts as false, so a send goes out as a top-level comment until
                // onCommentReplyClicked sets it. After one reply, later sends go out as top-level
                // comments until onCommentReplyClicked sets it again.
                if ((isREPLY)) {
                    detailPresenter.sendComment(getActivity(), Integer.parseInt(videoId), commentText, true,parent_id);
                    isREPLY=false;
                    editText.setHint("Add a comment");
                }
                else{
                    detailPresenter.sendComment(getActivity(), Integer.parseInt(videoId), commentText, false,parent_id);

                }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        // The page-1 reload triggered by a successful send refills the list, and this puts the
        // view at its start.
        comment_recycler.scrollToPosition(0);
    }

    /**
     * The presenter callbacks with empty bodies here and below are ignored by this sheet.
     */
    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int pageNumber) {

    }


    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int pageNumber) {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int pageNumber) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int pageNumber) {

    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int pageNumber) {

    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int pageNumber) {

    }

    @Override
    public void onApiFailure(String message, int code) {
        // A failed later page clears isLoading and steps currentPage back, so scrolling asks for it again.
        if (isLoading) {
            isLoading = false;
            currentPage--;
        }
    }

    @Override
    public void onInternetFailure(String message) {

    }

    @Override
    public void onPostTermsBooleanSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onSeasonListSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onSeekPostApiFailure(String message, int code) {

    }

    @Override
    public void onSuccess(boolean isPost, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessDetailPresenter(boolean isPost, Response<UserResponse> response, boolean isFromOnVideoChanged) {

    }

    @Override
    public void onCommentReplyClicked(String commentHint, String commentId, Boolean isReply) {
        // Called by the adapter when a reply is tapped: the hint shows the reply target and the
        // next send goes out with this comment id as its parent.
        editText.setHint(commentHint);
        parent_id = commentId;
        isREPLY = isReply;

    }

    @Override
    public void onSuccessDislike(boolean isPost, String message) {

    }

    @Override
    public void onSuccessGetReply(boolean isPost, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessRecentlyView(Response<UserResponse> response) {

    }

    @Override
    public void onSuccessGetTimeStamp(boolean isPost, Response<UserResponse> response) {

    }

    @Override
    public void onSuccessCommentDeleted(boolean status, Response<UserResponse> response, boolean isFromCommentFeed) {
        // The list reloads from page 1, which replaces it (the scroll listener may have moved
        // currentPage on).
        detailPresenter.getVideoComments(videoId, 1);
    }

    @Override
    public void onSuccessLike(boolean isPost, String message) {

    }

    @Override
    public void onSuccessSeekPostPresenter(boolean isPost, Response<TvodResponse> response) {

    }

    @Override
    public void onSuccessSendCommentPresenter(boolean success, String message) {
        Log.d("video_comments", "onSuccessSendCommentPresenter: "+success);
        Log.d("video_comments", "onSuccessSendCommentPresenter: "+message);
        // The list reloads from page 1 after a send, as above, so the new comment shows at the top.
        detailPresenter.getVideoComments(videoId, 1);
    }

    @Override
    public void onGetVideoCommentsSuccess(Response<VideoCommentResponseSuper> response) {

        if(response!=null && response.body()!=null) {
        // The inner data list is cast to ArrayList, so the response must carry one at runtime or
        // the cast throws ClassCastException.
        ArrayList<VideoCommentData> commentList = (ArrayList<VideoCommentData>) response.body().getData().getData();
           // When the server reports page 1, the list is replaced rather than appended (emptied when
           // the page is empty), and paging starts again from page 2.
           if( response.body().getData().getCurrentPage() == 1){
            commentsAdapter.clearComments();
            // For example, after scrolling has asked for page 3, a send reloads page 1; the list
            // is cleared and currentPage drops from 3 to 1, so the next scroll to the end asks for
            // page 2.
            currentPage = 1;
            }
        // An empty or null page adds nothing, and the list stays as it was unless it was page 1.
        if (commentList != null && !commentList.isEmpty()) {
            Log.d("video_comments", "onGetVideoCommentsSuccess: "+ commentList.get(0));
            commentsAdapter.addComments(commentList);

            }
        }
        // isLoading is cleared even when the response or its body is null, so scrolling can ask
        // for a page again.
        isLoading = false;
    }


    @Override
    public void onCommentDeleted(String commentID,int pos) {
        // Only the comment id is sent; the position is not used, and the list refreshes through
        // the page-1 reload in onSuccessCommentDeleted.
        detailPresenter.onCommentDeleted (getActivity(),commentID,false);
    }

    @Override
    public void onWatchVideoSuccess(Response<UserResponse> response) {

    }

    @Override
    public void onXrayApiSuccess(boolean isPost, Response<UserResponse> response) {

    }


    /**
     * Implemented by the host to learn that the sheet closed; onDismiss calls it whether the sheet
     * was closed by the close button, a swipe, or the dismiss on recreation.
     */
    public interface OnBottomSheetDismissListener {
        void onBottomSheetDismiss();
    }

}
