/*
 * Scrolls the level-1 category list so the chosen category becomes visible. It compares the
 * category's index in level1Categories with the last completely visible row and scrolls only when
 * the category lies past that row. A missing layout manager counts as last visible 0, and a
 * missing list leaves the position at 0.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectCategoryAsBinding;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel;

import java.util.List;

public final class ScrollToCategoryRunnable
implements Runnable {
    public final SelectCategoryActivity activity;
    public final LevelCategoryModel category;

    public ScrollToCategoryRunnable(SelectCategoryActivity selectCategoryActivity, LevelCategoryModel levelCategoryModel) {
        this.activity = selectCategoryActivity;
        this.category = levelCategoryModel;
    }

    @Override
    public final void run() {
        SelectCategoryActivity activity = this.activity;
        LinearLayoutManager layoutManager = activity.level1LayoutManager;
        int position = 0;
        // findLastCompletelyVisibleItemPosition gives -1 when no row is fully visible.
        int lastVisible = layoutManager != null ? layoutManager.findLastCompletelyVisibleItemPosition() : 0;
        List<LevelCategoryModel> categories = activity.level1Categories;
        if (categories != null) {
            // indexOf gives -1 when the category is absent, and -1 is never greater than
            // lastVisible, so no scroll happens.
            position = categories.indexOf(this.category);
        }
        // only scroll when the selected category is below the visible area
        if (position > lastVisible) {
            ActivitySelectCategoryAsBinding binding = activity.binding;
            // Example: index 12 with row 7 last fully visible scrolls to 12. With no list and
            // lastVisible -1, it scrolls to 0.
            binding.categoryList.scrollToPosition(position);
        }
    }
}
