/*
 * Puts two unrelated callbacks on one object, and each casts the held activity to its own screen.
 * The activity-result callback serves TwoElementRealNameActivity and forwards a returned extra
 * into its redirect URL. The option-select callback serves TransUpgradeActivity and stores the
 * picked occupation, then refreshes the submit button. A mismatched activity throws
 * ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import androidx.camera.core.impl.utils.b_2;
import app.router.RouterHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransUpgradeBinding;
import com.torveria.duapp.modules.financialstagesdk.model.Dictionary;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.TransUpgradeActivity;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;
import com.torveria.duapp.modules.financialstagesdk.ui.view.pickerview.FsOptionsPickerView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class OptionPickerResultCallback implements ActivityResultCallback,
        FsOptionsPickerView.OnOptionsSelectListener {

    /**
     * Held as the base type; each callback casts it.
     */
    public final AppCompatActivity activity;

    public OptionPickerResultCallback(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result leaves the screen untouched.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            // A missing Intent and a missing extra both end up as an empty string.
            String stringExtra = data != null ? data.getStringExtra("") : null;
            if (stringExtra == null) {
                stringExtra = "";
            }
            TwoElementRealNameActivity twoElementRealNameActivity = (TwoElementRealNameActivity) this.activity;
            // Nothing is opened when the screen has no redirect URL.
            if (twoElementRealNameActivity.redirectUrl.length() != 0) {
                String str = "";
                // The routed URL comes from b_2.b applied to the redirect URL and the returned
                // extra.
                RouterHelper.openUrlInActivity(twoElementRealNameActivity, twoElementRealNameActivity.redirectUrl.contains("?") ? b_2.b(twoElementRealNameActivity.redirectUrl, str, stringExtra) : b_2.b(twoElementRealNameActivity.redirectUrl, str, stringExtra));
            }
        }
    }

    @Override
    public void onOptionsSelect(int options1, int options2) {
        TransUpgradeActivity transUpgradeActivity = (TransUpgradeActivity) this.activity;
        List<Dictionary> list = transUpgradeActivity.occupationList;
        // With no occupation list the field is left as it is, but the index is still stored below.
        if (list != null) {
            ActivityFsTransUpgradeBinding activityFsTransUpgradeBinding = transUpgradeActivity.binding;
            FsDuInputView fsDuInputView = activityFsTransUpgradeBinding.inputRelation;
            // getOrNull guards the index, so an out-of-range options1 writes an empty string
            // instead of throwing.
            Dictionary dictionary = CollectionsKt.getOrNull(list, options1);
            String str = dictionary != null ? dictionary.getDesc() : null;
            if (str == null) {
                str = "";
            }
            fsDuInputView.setContent(str);
        }
        // careerIndex takes the raw picker position even when the list was null or the index out
        // of range; options2 is ignored.
        transUpgradeActivity.careerIndex = options1;
        transUpgradeActivity.updateSubmitButton();
    }
}
