package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the swipe-to-load library's load-more footer base (served by no registry): a
 * FrameLayout that SwipeToLoadLayout tells about each stage of a load-more. Subclasses override
 * the stages they show.
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A drag towards load-more begins. */
    public void onPrepare() {
    }

    /** The drag moved: yScrolled px shown, isComplete once it passed the trigger distance. */
    public void b(int yScrolled, boolean isComplete) {
    }

    /** The drag was let go. */
    public void onRelease() {
    }

    /** Loading more has started. */
    public void a() {
    }

    /** Loading more finished. */
    public void complete() {
    }

    /** Back at rest after a load. */
    public void e() {
    }
}
