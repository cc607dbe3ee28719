/*
 * One listener type that serves three callback interfaces, each casting target to a different
 * type. The switch-state callback forwards to AppointFillWeightView.applyVolumeSwitch, the
 * consumer invokes a Kotlin function, and the Observable source decodes the photo at
 * FsIdCardPhotoPreviewActivity.photoPath. Only the callback whose cast matches the target passed
 * to the constructor can run without a ClassCastException.
 */
package com.torveria.duapp.common.base.delegate.tasks.net;

import android.graphics.BitmapFactory;

import com.torveria.duapp.common.widget.ShSwitchView;
import com.torveria.duapp.modules.financialstagesdk.upload.ui.FsIdCardPhotoPreviewActivity;
import com.torveria.duapp.modules.seller_order.module.delivery.view.AppointFillWeightView;

import common.function.ThrowingConsumer;
import kotlin.jvm.functions.Function1;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SwitchStateChangeListener implements ThrowingConsumer, ObservableOnSubscribe, ShSwitchView.OnStateChangeListener {

    public final Object target;

    public SwitchStateChangeListener(Object target) {
        this.target = target;
    }

    @Override
    public void onStateChanged(boolean isOpen) {
        AppointFillWeightView.applyVolumeSwitch((AppointFillWeightView) target, isOpen);
    }

    @Override
    public void accept(Object value) {
        ((Function1) target).invoke(value);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Decodes synchronously on the thread that subscribes and emits one value; onComplete is
        // not called here.
        emitter.onNext(BitmapFactory.decodeFile(((FsIdCardPhotoPreviewActivity) target).photoPath));
    }
}
