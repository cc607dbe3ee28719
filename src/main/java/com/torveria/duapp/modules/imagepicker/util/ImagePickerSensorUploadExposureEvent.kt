/*
 * Singleton function object that takes an event parameter map; invoking it has no effect.
 */
package com.torveria.duapp.modules.imagepicker.util

import android.util.ArrayMap

object ImagePickerSensorUploadExposureEvent : (ArrayMap<String, Any?>) -> Unit {


    override fun invoke(map: ArrayMap<String, Any?>) {

    }
}
