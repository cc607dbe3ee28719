/*
 * Turns taps on RecyclerView items into onItemClick calls with the item's adapter position.
 * onInterceptTouchEvent passes each event to gestureDetector, then records the child under the
 * touch and the RecyclerView, and returns false so the list keeps handling scrolling. Because the
 * detector runs first, a tap uses the child recorded on an earlier event of the same gesture.
 * gestureDetector must be assigned before the first touch arrives.
 */
package com.torveria.duapp.common.component.recyclerview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView通用的点击事件
 */
public abstract class OnRecyclerItemClickListener extends GestureDetector.SimpleOnGestureListener
        implements RecyclerView.OnItemTouchListener {

    public GestureDetector gestureDetector;
    public View currentChild;
    public RecyclerView recyclerView;

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        currentChild = rv.findChildViewUnder(e.getX(), e.getY());
        recyclerView = rv;
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(int position);

    @Override
    public final void onLongPress(MotionEvent e) {
        if (currentChild != null) {
            recyclerView.getChildAdapterPosition(currentChild);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (currentChild != null) {
            int position = recyclerView.getChildAdapterPosition(currentChild);
            // A negative adapter position, such as -1 while the item has no position, leaves the
            // tap unhandled.
            if (position < 0) {
                return false;
            }
            onItemClick(position);
            return true;
        }
        return true;
    }
}
