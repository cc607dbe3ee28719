/*
 * Handles the search key on the category search screen. Blank input only shows a toast and keeps
 * the screen open. Otherwise the keyword is returned to the caller under the "searchKey" extra and
 * the activity finishes.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.databinding.ActivitySellSearchCategoryBinding;

import kotlin.text.StringsKt;

public final class SearchCategoryEditorListener
implements TextView.OnEditorActionListener {
    public final ApplySellSearchCategoryActivity activity;

    public SearchCategoryEditorListener(ApplySellSearchCategoryActivity applySellSearchCategoryActivity) {
        this.activity = applySellSearchCategoryActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n2, KeyEvent keyEvent) {
        // 3 == EditorInfo.IME_ACTION_SEARCH
        if (n2 == 3) {
            ApplySellSearchCategoryActivity activity = this.activity;
            ActivitySellSearchCategoryBinding binding = activity.binding;
            String keyword = String.valueOf(binding.searchEditText.getText());
            // isBlank also treats whitespace-only input as blank, so "   " is rejected.
            if (StringsKt.isBlank(keyword)) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u641c\u7d22\u5173\u952e\u8bcd");
                // Returning true consumes the action, so the IME takes no further step on blank
                // input.
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("searchKey", keyword);
            // -1 is Activity.RESULT_OK; the caller reads the keyword from the returned intent.
            activity.setResult(-1, intent);
            // The hook is told about the finish just before finish() is called.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.mall_seller.sell.apply_sell.activity.ApplySellSearchCategoryActivity",
                    "initView$lambda$1");
            activity.finish();
        }
        // Reached after finishing and for every other action, so neither case is consumed.
        return false;
    }
}
