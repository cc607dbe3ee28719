/*
 * Reports a failed image query as the image_picker_error_query event, with a type label and the
 * throwable's message as error.
 */
package com.torveria.duapp.modules.imagepicker;

import com.torveria.duapp.libs.bpm.BM;

import common.function.ThrowingConsumer;

import java.util.HashMap;

import maps.MapFactory;

public final class QueryErrorConsumer implements ThrowingConsumer {
    @Override
    public final void accept(Object o) throws Exception {
        // The argument must be a Throwable; anything else makes accept throw ClassCastException.
        Throwable throwable = (Throwable) o;
        HashMap map = MapFactory.create("type", "图片选择库查询失败");
        String message = throwable.getMessage();
        map.put("error", message);

        BM.community().report("image_picker_error_query", map);
    }
}
