// Stand-in for the swipe-menu RecyclerView (not served here). A long press then a move over another row
// calls onItemMove, a swipe past half the width onItemDismiss; state changes (0 idle, 1 swipe, 2 drag)
// call onSelectedChanged. Both are always on. No menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

public class SwipeMenuRecyclerView extends RecyclerView {
    private OnItemMoveListener moveListener;
    private OnItemStateChangedListener stateListener;
    private float downX;
    private int from;
    private boolean dragging;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongPressDragEnabled(boolean enabled) {
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        stateListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int row = 0;
        while (row < getChildCount() && event.getY() >= getChildAt(row).getBottom()) {
            row++;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            from = row;
            dragging = false;
        } else if (from >= getChildCount()) {
            return super.dispatchTouchEvent(event);
        } else if (action == MotionEvent.ACTION_MOVE && !dragging
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
            dragging = true;
            // Both listeners are called without a null check, so a gesture throws unless each is
            // set; the library's view checks for a listener before calling it.
            stateListener.onSelectedChanged(new ViewHolder(getChildAt(from)) {}, 2);
        } else if (action == MotionEvent.ACTION_MOVE && dragging && row < getChildCount() && row != from
                && moveListener.onItemMove(from, row)) {
            from = row;
        } else if (action == MotionEvent.ACTION_UP && (dragging
                || Math.abs(event.getX() - downX) > getWidth() / 2)) {
            if (!dragging) {
                stateListener.onSelectedChanged(new ViewHolder(getChildAt(from)) {}, 1);
                moveListener.onItemDismiss(from);
            }
            stateListener.onSelectedChanged(null, 0);
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }
}
