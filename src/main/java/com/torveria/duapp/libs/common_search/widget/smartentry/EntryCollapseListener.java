/*
 * Animator listener that acts only when the animation ends. It sets the entry view's hint view to
 * GONE (the value 8) and clears all padding on its content layout. Start, repeat and cancel are
 * ignored.
 */
package com.torveria.duapp.libs.common_search.widget.smartentry;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;

public final class EntryCollapseListener implements Animator.AnimatorListener {
    public final SearchResultSmartEntryView entryView;

    public EntryCollapseListener(SearchResultSmartEntryView entryView) {
        this.entryView = entryView;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationStart(@NotNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animator) {
        SearchResultSmartEntryView searchResultSmartEntryView = this.entryView;
        searchResultSmartEntryView.hintView.setVisibility(8);
        searchResultSmartEntryView.contentLayout.setPadding(0, 0, 0, 0);
    }
}
