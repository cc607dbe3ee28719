/*
 * Groups the smart-entry frame with its entry view and shape view. It has no bind of its own and
 * is built by ActivityCommonSearchResultBinding.bind from the frame with id smartEntry.
 */
package com.torveria.duapp.libs.du_common_search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.torveria.duapp.libs.common_search.widget.smartentry.SearchResultSmartEntryView;
import com.torveria.duapp.libs.darktheme.shapeview.ShapeView;

public final class LayoutCommonSearchResultSmartEntryBinding implements ViewBinding {
    @NonNull
    public final ShapeView smartEntryShape;

    @NonNull
    public final SearchResultSmartEntryView smartEntryView;

    @NonNull
    public final FrameLayout root;

    /**
     * smartEntryView comes before smartEntryShape, the order in which
     * ActivityCommonSearchResultBinding.bind passes them.
     */
    public LayoutCommonSearchResultSmartEntryBinding(@NonNull FrameLayout root,
                                                     @NonNull SearchResultSmartEntryView smartEntryView,
                                                     @NonNull ShapeView smartEntryShape) {
        this.root = root;
        this.smartEntryView = smartEntryView;
        this.smartEntryShape = smartEntryShape;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
