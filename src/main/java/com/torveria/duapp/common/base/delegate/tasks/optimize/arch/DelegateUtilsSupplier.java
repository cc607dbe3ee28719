/*
 * Kotlin Function0 adapter whose invoke asks DeviceLevelHelper.isLowEndDevice() again on each call
 * and returns the answer boxed as an Object; DuImageInitTask hands it to the image config as its
 * low-level-device test.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import com.torveria.duapp.common.base.delegate.utils.DeviceLevelHelper;

import kotlin.jvm.functions.Function0;

public final class DelegateUtilsSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return DeviceLevelHelper.isLowEndDevice();
    }
}
