/*
 * Casts an incoming activity result to ActivityResult, and offers a static int hash mix of a
 * float's bits.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.du_mall_account.ui.ExtractRestrictActivity;

public final class ExtractRestrictResultCallback implements ActivityResultCallback {
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;

    }

    public static int mixHash(float left, int seed, int multiplier) {
        // Example: 1.0f gives bits 1065353216, and with seed 0 and multiplier 31 the int product
        // wraps to -1333788672.
        int hashCode = Float.floatToIntBits(left);
        hashCode = (hashCode + seed) * multiplier;
        return hashCode;
    }
}
