package com.dallevan.albumdetail.presenter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.R;

/**
 * Item Decoration for creating RecyclerView divider
 */
public class PlaylistDetailItemDecoration extends RecyclerView.ItemDecoration {  // PlaylistDetailItemDecoration extends RecyclerView ItemDecoration

    /**
     * One drawable instance is reused for every divider; its bounds are reset before each draw.
     */
    private Drawable mDivider;                                                      // Defines the ItemDecoration objects to draw between RecyclerView items

    public PlaylistDetailItemDecoration(Context context) {                          // PlaylistDetailItemDecoration takes the Context to load the divider
        mDivider = context.getResources().getDrawable(R.drawable.playlist_detail_song_list_divider); // Loads the divider drawable
    }

    /**
     * onDrawOver paints after the items, so the divider stays on top of item content. Only
     * attached children are visited, so rows off screen get no divider.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {            // This method calls the draw functionality
        // Left and right follow the parent's padding, so the divider spans the content width
        // rather than the full view.
        int left = parent.getPaddingLeft();                                                           // Defines the position of view to the left  A dimension in the <code>Rect.left</code> field indicates the boundary
        int right = parent.getWidth() - parent.getPaddingRight();                                     // Defines the position of view to the right A dimension in the <code>Rect.right</code> field indicates the boundary
        int childCount = parent.getChildCount();                                                      // Gets the available child count of recycler view
        for (int i = 0; i < childCount; i++) {                                               // for loop over each child view
            View child = parent.getChildAt(i);                                                   // Gets the child view at the current index
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams(); // This class defines the size of view
            // A divider follows every child, including the last. Example: bottom 200, bottomMargin
            // 8 and a divider height of 2 give bounds from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;                                   // the divider starts below the child and its bottom margin
            int bottom = top + mDivider.getIntrinsicHeight();                                    // The bottom position is top and divider intrinsic height. It is equally to the divider size
            mDivider.setBounds(left, top, right, bottom);                    // sets the dimension of boundary which is defined above
            mDivider.draw(canvas);
        }
    }

}
