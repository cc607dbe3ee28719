/*
 * Loads the top-level categories into the category picker, selects one and shows its
 * sub-categories. The list is stored on the activity in level1Categories, which the later delayed
 * scroll also reads. Each category gets the activity's select listener. Then one category is
 * chosen by id, or the first one as a fallback, and marked selected. Its children go to the
 * second-level view, the level-1 adapter is refilled, and a delayed scroll is posted that brings
 * the choice into view.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import com.torveria.duapp.common.component.module.NormalModuleAdapter;
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySelectCategoryAsBinding;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.CategoryListModel;
import com.torveria.duapp.modules.mall_seller.sell.apply_sell.model.LevelCategoryModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CategoryListCallback
extends LoadingRequestCallback<CategoryListModel> {
    public final SelectCategoryActivity activity;

    public CategoryListCallback(SelectCategoryActivity selectCategoryActivity) {
        super(selectCategoryActivity, true);
        this.activity = selectCategoryActivity;
    }

    @Override
    public void onSuccess(CategoryListModel model) {
        super.onSuccess(model);
        List<LevelCategoryModel> list;
        if (model != null) {
            list = model.getCategoryList();
        } else {
            list = null;
        }
        SelectCategoryActivity activity = this.activity;
        // Null is stored as-is when there is no model or list, so later reads of level1Categories
        // must handle null.
        activity.level1Categories = list;
        if (list != null) {
            for (LevelCategoryModel levelCategoryModel : list) {
                levelCategoryModel.setOnItemSelectListener(activity.level1ItemClickListener);
            }
        }
        // select the category matching level1CategoryId, else the first one
        LevelCategoryModel selected = null;
        List<LevelCategoryModel> categories = activity.level1Categories;
        if (categories != null) {
            for (LevelCategoryModel levelCategoryModel : categories) {
                long categoryId = levelCategoryModel.getCategoryId();
                Long level1CategoryId = activity.level1CategoryId;
                // A null level1CategoryId never matches. Example: ids [5, 8, 9] with
                // level1CategoryId 8 picks the second item, while 7 or null falls back to 5.
                if (level1CategoryId != null && categoryId == level1CategoryId.longValue()) {
                    selected = levelCategoryModel;
                    break;
                }
            }
        }
        if (selected == null) {
            List<LevelCategoryModel> firstCategories = activity.level1Categories;
            if (firstCategories != null) {
                // firstOrNull yields null for an empty list, so nothing gets selected.
                selected = CollectionsKt.firstOrNull(firstCategories);
            } else {
                selected = null;
            }
        }
        if (selected != null) {
            // The selected flag is set on the model before the adapter receives the list, so the
            // binding can show it as chosen.
            selected.setSelected(Boolean.TRUE);
            List<LevelCategoryModel> items = selected.getItems();
            // A selected category whose child list is null still shows an empty second level
            // rather than passing null.
            activity.showLevel2Categories(items == null ? CollectionsKt.<LevelCategoryModel>emptyList() : items);
            // Kept on the activity as the current level-1 choice; it is only updated when
            // something was selected.
            activity.selectedLevel1Category = selected;
        }
        NormalModuleAdapter normalModuleAdapter = activity.level1Adapter;
        normalModuleAdapter.clearItems();
        List<LevelCategoryModel> list2 = activity.level1Categories;
        normalModuleAdapter.setItems(list2 == null ? CollectionsKt.<LevelCategoryModel>emptyList() : list2);
        // There is no else branch here, because the second level was already populated above.
        if (normalModuleAdapter.isItemsEmpty()) {
            activity.showEmpty();
        }
        if (selected != null) {
            ActivitySelectCategoryAsBinding binding = activity.binding;
            // The runnable runs 50 ms later on the list view's queue, after the items set above,
            // and it reads the visible range at that time.
            binding.categoryList.postDelayed(new ScrollToCategoryRunnable(activity, selected), 50L);
        }
    }
}
