/*
 * Checks the first input on the two-element real-name screen when its focus changes. Gaining focus
 * hides the error hint, and losing focus with an empty field also hides it. Losing focus with
 * content shows the hint unless the space-stripped content is non-empty and matches the pattern.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.text.TextUtils;
import android.view.View;

import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityTwoElementRealNameBinding;

import java.util.regex.Pattern;

public final class IdInputFocusListener implements View.OnFocusChangeListener {

    public final TwoElementRealNameActivity activity;

    public IdInputFocusListener(TwoElementRealNameActivity twoElementRealNameActivity) {
        this.activity = twoElementRealNameActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TwoElementRealNameActivity twoElementRealNameActivity = this.activity;
        // Focus gained hides any error so the user can edit without a stale warning.
        if (z) {
            ActivityTwoElementRealNameBinding activityTwoElementRealNameBinding = twoElementRealNameActivity.binding;
            activityTwoElementRealNameBinding.firstInputView.setErrorHintVisible(false);
            return;
        }
        ActivityTwoElementRealNameBinding activityTwoElementRealNameBinding2 = twoElementRealNameActivity.binding;
        // An empty field is never flagged; the hint is only for content that fails the check.
        if (TextUtils.isEmpty(activityTwoElementRealNameBinding2.firstInputView.getContent())) {
            ActivityTwoElementRealNameBinding activityTwoElementRealNameBinding3 = twoElementRealNameActivity.binding;
            activityTwoElementRealNameBinding3.firstInputView.setErrorHintVisible(false);
            return;
        }
        ActivityTwoElementRealNameBinding activityTwoElementRealNameBinding4 = twoElementRealNameActivity.binding;
        DuInputView duInputView = activityTwoElementRealNameBinding4.firstInputView;
        // Spaces are stripped first, so spaces shown in the input do not affect the match.
        String contentWithoutSpace = activityTwoElementRealNameBinding4.firstInputView.getContentWithoutSpace();
        // Pattern.matches must match the whole string; a null or empty stripped value also shows
        // the hint.
        duInputView.setErrorHintVisible(!(contentWithoutSpace != null && contentWithoutSpace.length() != 0
                && Pattern.matches("", contentWithoutSpace)));
    }
}
