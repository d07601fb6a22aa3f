package com.dallevan.playlistdetailpage.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevan.playlistdetailpage.presenter.PlaylistDetailAdapter;

/**
 * Drag to reorder the videos of a playlist shown as a grid. A long press picks a cell up, it moves
 * in all four directions, and swiping is off. Each step and the start and end of the drag go to the
 * adapter through ItemGridTouchHelperContract.
 */
public class ItemGirdMoveCallback extends ItemTouchHelper.Callback {
    private final ItemGridTouchHelperContract adapter;

    public ItemGirdMoveCallback(ItemGridTouchHelperContract adapter) {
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
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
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
                && viewHolder instanceof PlaylistDetailAdapter.PlaylistViewHolder) {
            adapter.onRowSelected((PlaylistDetailAdapter.PlaylistViewHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called once the dropped row has settled.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof PlaylistDetailAdapter.PlaylistViewHolder) {
            adapter.onRowClear((PlaylistDetailAdapter.PlaylistViewHolder) viewHolder);
        }
    }

    public interface ItemGridTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(PlaylistDetailAdapter.PlaylistViewHolder myViewHolder);

        void onRowClear(PlaylistDetailAdapter.PlaylistViewHolder myViewHolder);
    }
}
