/*
 * Fills an analytics parameter map when invoked. The argument is cast to ArrayMap and gains the
 * current source scene, the button title given at construction and the report data from
 * SelectionSpec. The return value is null.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.util.ArrayMap;

import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import app.imagepicker.util.ImagePickerSensor;

import kotlin.jvm.functions.Function1;

public final class SceneReportFunction implements Function1 {
    public final String buttonTitle;

    public SceneReportFunction(String str) {
        this.buttonTitle = str;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayMap map = (ArrayMap) obj;
        map.put("source_scene", SelectionSpec.getInstance().sourceScene);
        map.put("button_title", this.buttonTitle);
        ImagePickerSensor.putJsonParams(map, SelectionSpec.getInstance().reportData);
        return null;
    }
}
