/*
 * A Runnable whose taskType selects one of two actions on untyped fields. Type 0 sends a single
 * fresh location request, with target as the TencentLocationManager and context as the Handler
 * whose looper receives results. Any other value shows the keyboard on the code field, with target
 * as the binding and context as the activity.
 */
package com.torveria.duapp.libs.location;

import android.os.Handler;

import com.torveria.duapp.modules.tcc.databinding.ActivityTccPhoneCodeBaseBinding;
import com.torveria.duapp.modules.tcc.phone.TccBeforeApplyVerCodeActivity;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import app.display.KeyboardUtils;

public final class LocationTask implements Runnable {
    private final Object context;
    private final int taskType;
    private final Object target;

    /**
     * The casts in run rely on the arguments matching taskType; a mismatch throws
     * ClassCastException.
     */
    public LocationTask(int taskType, Object object, Object obj2) {
        this.taskType = taskType;
        this.target = object;
        this.context = obj2;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        Object obj = this.context;
        Object obj2 = this.target;
        switch (type) {
            case 0:
                ((TencentLocationManager) obj2).requestSingleFreshLocation(TencentLocationRequest.create(), LocationManagerV2.locationListener, ((Handler) obj).getLooper());
                break;
            default:
                KeyboardUtils.showKeyboard(((ActivityTccPhoneCodeBaseBinding) obj2).codeEditText, (TccBeforeApplyVerCodeActivity) obj);
                break;
        }
    }
}
