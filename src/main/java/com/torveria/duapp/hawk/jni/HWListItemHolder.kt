/*
 * Holds a native handle supplied by the caller and declares a native initializer returning a
 * nullable handle.
 */
package com.torveria.duapp.hawk.jni

import androidx.annotation.Keep
import com.torveria.duapp.hawk.fbjni.HybridData

@Keep
class HWListItemHolder(var mHybridData: HybridData) {

    private external fun initHybrid(): HybridData?
}
