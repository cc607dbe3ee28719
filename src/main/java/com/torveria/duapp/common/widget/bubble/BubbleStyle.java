package com.torveria.duapp.common.widget.bubble;

/**
 * The shape of a bubble view: which side its arrow points to.
 */
public interface BubbleStyle {

    enum ArrowDirection {
        None, Left, Up, Right, Down
    }

    void setArrowDirection(ArrowDirection direction);

    ArrowDirection getArrowDirection();

    /** Padding of the content inside the bubble; the arrow's side gets the arrow's height on top. */
    void setBubblePadding(int left, int top, int right, int bottom);
}
