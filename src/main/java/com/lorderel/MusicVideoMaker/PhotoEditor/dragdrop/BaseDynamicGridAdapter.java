/*
 * Serves a caller-owned list to a grid and moves one element within it when DynamicGridView
 * reports a drop.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A grid adapter over the caller's own list, which reorderItems changes in place.
 */
public abstract class BaseDynamicGridAdapter extends BaseAdapter implements DynamicGridAdapterInterface {
    private Context context;
    private List<Object> items;
    private int columnCount;

    @SuppressWarnings("unchecked")
    protected BaseDynamicGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        // Unchecked cast of the same list, not a copy: later edits by either side show in both.
        this.items = (List<Object>) items;
        this.columnCount = columnCount;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it is moved.
        return position;
    }

    @Override
    public boolean canReorder(int position) {
        return true;
    }

    @Override
    public void reorderItems(int originalPosition, int newPosition) {
        // Remove, then insert at the new index: moving 0 to 2 turns [A, B, C, D] into [B, C, A,
        // D].
        items.add(newPosition, items.remove(originalPosition));
        notifyDataSetChanged();
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
