package com.dallevan.UserPlaylistDetatils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder the songs of a user playlist. A long press picks a row up, it moves up or down,
 * and swiping is off. Each step and the start and end of the drag go to the adapter through
 * ItemTouchHelperContract.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    /**
     * Called with the row being picked up; the idle call that ends a drag has no row and goes to
     * clearView instead.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof UsersongListAdapter.AlbumViewHolder) {
            adapter.onRowSelected((UsersongListAdapter.AlbumViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called once the dropped row has settled.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof UsersongListAdapter.AlbumViewHolder) {
            adapter.onRowClear((UsersongListAdapter.AlbumViewHolder) viewHolder);
        }
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(UsersongListAdapter.AlbumViewHolder myViewHolder);

        void onRowClear(UsersongListAdapter.AlbumViewHolder myViewHolder);
    }
}
