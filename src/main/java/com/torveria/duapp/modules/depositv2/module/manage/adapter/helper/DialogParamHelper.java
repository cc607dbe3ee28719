/*
 * Provides a dialog button listener that only dismisses its dialog, and a static helper that
 * builds a two-entry ArrayMap.
 */
package com.torveria.duapp.modules.depositv2.module.manage.adapter.helper;

import android.util.ArrayMap;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogButtonListener;

public final class DialogParamHelper implements CommonDialogButtonListener {

    @Override
    public void onButtonClick(CommonDialog2 dialog) {
        dialog.dismiss();
    }

    /**
     * size only sets the initial capacity. If key1 equals key2, the second put replaces the first
     * value and the map holds one entry.
     */
    public static ArrayMap<String, Object> buildParamMap(int size, String key1, Object value1, String key2, Object value2) {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>(size);
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
