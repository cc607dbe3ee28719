/*
 * Immutable holder for a single integer margin value.
 */
package app.guide.model;

public final class GuideMargin {
    public final int margin;

    public GuideMargin(int margin) {
        this.margin = margin;
    }
}
