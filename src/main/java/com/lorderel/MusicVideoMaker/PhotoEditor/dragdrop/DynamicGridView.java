/*
 * Reorders a grid by long press and drag: dragPosition and dragView are set by the long-click
 * listener and cleared when the finger lifts or the gesture is cancelled, and downX/downY hold the
 * press point the drag offset is measured from. The adapter must implement
 * DynamicGridAdapterInterface, since setAdapter casts it to read the column count.
 */
package com.lorderel.MusicVideoMaker.PhotoEditor.dragdrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A grid whose adapter is a DynamicGridAdapterInterface: a long-pressed tile follows the finger, and
 * where it is lifted over another tile the adapter moves it there.
 */
public class DynamicGridView extends GridView {
    private int dragPosition = INVALID_POSITION;
    private View dragView;
    private float downX, downY;

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (!getDynamicAdapter().canReorder(position)) {
                    return false;
                }
                dragPosition = position;
                dragView = view;
                // Consuming the long press keeps it from also firing a click.
                return true;
            }
        });
    }

    private DynamicGridAdapterInterface getDynamicAdapter() {
        return (DynamicGridAdapterInterface) getAdapter();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        setNumColumns(getDynamicAdapter().getColumnCount());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Saved on every press, before any long press, because the drag is measured from where
            // the finger first went down.
            downX = event.getX();
            downY = event.getY();
        }
        if (dragPosition == INVALID_POSITION) {
            // No drag running: GridView handles scrolling, clicks and long-press detection as
            // usual.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(event.getX() - downX);
                dragView.setTranslationY(event.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int from = dragPosition;
                int to = pointToPosition((int) event.getX(), (int) event.getY());
                dragView.setTranslationX(0);
                dragView.setTranslationY(0);
                dragPosition = INVALID_POSITION;
                // Only a lift over a different reorderable tile moves anything: with three
                // columns, lifting tile 0 over tile 4 calls reorderItems(0, 4); a cancel just
                // snaps back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION
                        && to != from && getDynamicAdapter().canReorder(to)) {
                    getDynamicAdapter().reorderItems(from, to);
                }
                break;
        }
        // Consumed while dragging so the grid does not scroll under the finger.
        return true;
    }
}
