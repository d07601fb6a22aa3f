/*
 * Shows the comments of one asset, given by id and type, in a bottom sheet that opens fully
 * expanded at full height. Pages come from the presenter's getComments, and getCommentResponse
 * adds them through the adapter. Scrolling to the last comment asks for the next page, with
 * isLoading and currentPage shared between the scroll listener and the two callbacks. Tapping the
 * end icon of the text field sends the text through sendComment. parent_id holds the comment being
 * replied to; onCommentReplyClicked sets it and each send resets it to empty.
 */
package com.dallevan.socialmedia.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.dallevan.model.CommentResponseModel;
import com.dallevan.model.Comments;
import com.dallevan.model.ExamplePhoto;
import com.dallevan.model.FeedResponse;
import com.dallevan.model.PhotoBaseResponse;
import com.dallevan.model.PhotoFeedResponse;
import com.dallevan.model.SeeAllAlbumResponse;
import com.dallevan.model.UserResponse;
import com.dallevan.model.VideoResponse;
import com.dallevan.socialmedia.presenter.ISocialMediaPresenter;
import com.dallevan.socialmedia.view.ISocialMediaView;
import com.dallevan.socialmedia.view.feedsAdapter.CommentsAdapter;

import java.util.ArrayList;

import retrofit2.Response;

public class CommentBottomSheet extends BottomSheetDialogFragment implements ISocialMediaView, CommentsAdapter.OnCommentReplyClickListener {

    ImageView closeButton;
    ISocialMediaPresenter socialMediaPresenter;
    ArrayList<Comments> comments;
    RecyclerView comment_recycler;
    private boolean isLoading = false;
    private int currentPage = 1;
    /**
     * Empty for a top-level comment; holds the replied-to comment's id between a reply tap and the
     * next send.
     */
    private String parent_id = "";
    private final int PAGE_SIZE = 10;
    CommentsAdapter commentsAdapter;
    EditText editText;
    /**
     * Asset id and asset type used by every comment request and send; filled from the arguments in
     * onCreateView.
     */
    int id_2, asset_type;

    /** Used when the system recreates the sheet (rotation, process restore); the ids come back from its arguments. */
    public CommentBottomSheet() {
    }

    /**
     * The ids also go into the arguments bundle, because a recreated sheet is built by the
     * no-argument constructor and reads them back from there.
     */
    public CommentBottomSheet(int id, int type) {
        this.id_2 = id;
        this.asset_type = type;
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_bottom_sheet, container, false);
        // Read from the arguments rather than the constructor fields, so the values survive
        // recreation.
        id_2 = getArguments().getInt("id");
        asset_type = getArguments().getInt("type");
        comment_recycler = view.findViewById(R.id.feed_comments_recycler);
        editText = view.findViewById(R.id.send_comment);
        closeButton = view.findViewById(R.id.close_bottom_sheet);
        socialMediaPresenter = new ISocialMediaPresenter(this);
        comments = new ArrayList<>();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First page. isLoading stays false for it, so a failure leaves currentPage at 1.
        socialMediaPresenter.getComments(getContext(), id_2, asset_type, currentPage);

        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        // A finger release over the end drawable is treated as a send tap.
        editText.setOnTouchListener((view1, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of the relative compound drawables is the end drawable (start, top, end,
                // bottom).
                Drawable drawableEnd = editText.getCompoundDrawablesRelative()[2];
                if (drawableEnd != null) {
                    int drawableWidth = drawableEnd.getBounds().width();

                    // A release whose raw x lies within the drawable's width of the field's right
                    // edge counts as a tap on it. Example: a right edge of 1000 and a 64-wide icon
                    // accept x from 936.
                    if ((int) event.getRawX() >= (editText.getRight() - drawableWidth)) {
                        String text = editText.getText().toString().trim();
                        if (!text.isEmpty()) {
                            // Sent before parent_id is reset, so a reply carries its parent id;
                            // the reset below makes the next comment top-level.
                            onDrawableEndClicked(text);
                            editText.setText("");
                            parent_id = "";
                            editText.setHint("Add a comment");
                        } else {
                            Toast.makeText(FacebookSdk.getApplicationContext(), "Comment cannot be empty", Toast.LENGTH_SHORT).show();
                        }
                        // Consuming the event keeps the field's own touch handling from running
                        // for this tap.
                        return true;
                    }
                }
            }
            // Any other touch falls through to the field's normal handling, such as placing the
            // cursor.
            return false;
        });


        comment_recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter gets the same comments list whose size the scroll listener checks, with this
        // sheet as its reply listener.
        commentsAdapter = new CommentsAdapter(comments, getContext(), this,this);
        comment_recycler.setAdapter(commentsAdapter);

        comment_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null && !isLoading) {
                    int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Example: with 10 comments, position 9 becoming fully visible triggers page
                    // 2.
                    if (lastVisibleItemPosition == comments.size() - 1) {
                        // Load more data
                        isLoading = true;
                        // isLoading is set before the request, so further scroll events wait until
                        // a response or failure clears it.
                        currentPage++;
                        socialMediaPresenter.getComments(getContext(), id_2, asset_type,
                                currentPage);
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet view exists only once the dialog is shown, so its behavior and size are set in
        // the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog1) {
                BottomSheetDialog d = (BottomSheetDialog) dialog1;
                FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    // Skipping the collapsed state makes a downward drag dismiss the sheet instead
                    // of stopping at peek height.
                    behavior.setSkipCollapsed(true);
                    // Make the bottom sheet fill the full height
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    bottomSheet.setLayoutParams(layoutParams);

                    // Adjust the dialog's window parameters to ensure visibility of the EditText
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                }
            }
        });

        return dialog;
    }

    /**
     * Sends with the current parent_id, then hides the keyboard and scrolls the list to position
     * 0.
     */
    private void onDrawableEndClicked(String text) {
        socialMediaPresenter.sendComment(getContext(), asset_type, id_2, text,parent_id);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        comment_recycler.scrollToPosition(0);

    }

    @Override
    public void onApiFailure(String message, int statusCode) {
        // Clearing the flag lets scrolling ask again. A failed later page steps currentPage back,
        // so the next request asks for that page again.
        if (isLoading) {
            currentPage--;
        }
        isLoading = false;
    }

    @Override
    public void getVideoAudioResponse(Response<VideoResponse> response, int page) {

    }

    @Override
    public void getFeedResponse(Response<FeedResponse> response) {

    }

    @Override
    public void getLevel2Response(Response<UserResponse> response) {

    }

    @Override
    public void getPhotoCollectionResponse(Response<ExamplePhoto> response, int page) {

    }

    @Override
    public void getAlbumResponse(Response<SeeAllAlbumResponse> response, int page) {

    }

    @Override
    public void getCommentResponse(Response<CommentResponseModel> response, int page) {
        // A null response or body changes nothing, but isLoading is still cleared below.
        if (response != null && response.body() != null) {
            ArrayList<Comments> data = response.body().getResponse().getData();
            // An empty page neither clears nor adds, so the list stays as it is and currentPage
            // keeps the value it advanced to.
            if(data != null && !data.isEmpty()) {
                // A page-1 response replaces the whole list and resets the counter, so pages
                // loaded earlier are dropped.
                if (page == 1) {
                    commentsAdapter.clearComments();
                    currentPage = 1;
                }
                commentsAdapter.addComments(data);
            }

        }
        // Cleared on every response, whatever it held, so scrolling can request again.
        isLoading = false;
    }

    @Override
    public void getPhotoFeedResponse(Response<PhotoFeedResponse> response, int page) {

    }

    @Override
    public void getPhotoByAlbum(Response<PhotoBaseResponse> response, int page) {

    }


    /**
     * Puts the field in reply mode: the hint comes from the adapter, and commentId becomes the
     * parent of the next comment sent.
     */
    @Override
    public void onCommentReplyClicked(String comment_hint, String commentId) {
        editText.setHint(comment_hint);
        parent_id = commentId;
    }
}
