/*
 * Declares what a drag-to-reorder grid needs from its adapter.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop;

public interface DynamicGridAdapterInterface {

    public boolean canReorder(int position);

    public void reorderItems(int originalPosition, int newPosition);

    int getColumnCount();
}
