/*
 * JS bridge handler that opens the image picker in gallery mode for still images. It reads an
 * optional cover ratio and an optional maximum selection count from the request. It needs an
 * Activity context; with any other context the map is returned and no picker is started.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.app.Activity;
import android.content.Context;

import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class ImageSelectHandler implements JockeyRequestHandler {
    @Nullable
    public JsBridgeCallback webCallback;
    public int maxCount;

    @Override
    @Nullable
    public final Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return (Map<Object, Object>) map;
        }
        Object obj = map != null ? map.get("coverRatio") : null;
        Number number = obj instanceof Number ? (Number) obj : null;
        // A missing or non-numeric coverRatio defaults to 1.0; the value is stored as the picker's
        // camera ratio.
        float floatValue = number != null ? number.floatValue() : 1.0f;
        Object obj2 = map != null ? map.get("max") : null;
        Number number2 = obj2 instanceof Number ? (Number) obj2 : null;
        // -1 marks an absent max. Only positive values reach the builder, so max 3 sets a limit of
        // three, while 0 or -2 leave the builder's own limit in place.
        int intValue = number2 != null ? number2.intValue() : -1;
        ImagePickerBuilder newBuilder = ImagePicker.with(activity).newBuilder();
        SelectionSpec selectionSpec = newBuilder.selectionSpec;
        selectionSpec.openMediaModel = MediaModel.GALLERY;
        selectionSpec.imageType = ImageType.TYPE_IMAGE;
        selectionSpec.cameraRatio = floatValue;
        if (intValue > 0) {
            newBuilder.setMaxCount(intValue);
        }
        newBuilder.start(1004);
        return (Map<Object, Object>) map;
    }
}
