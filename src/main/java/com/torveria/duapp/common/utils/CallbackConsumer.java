package com.torveria.duapp.common.utils;


import common.function.ThrowingConsumer;
import upload.UploadListener;

import kotlin.jvm.functions.Function1;

/**
 * 通用 ThrowingConsumer 回调适配器
 *
 * <ol>
 *   <li>type 0: Kotlin (Any) -> Unit lambda</li>
 *   <li>其他 type: UploadUtilsV2.notifyVideoParamsFailed(UploadListener, Throwable)</li>
 * </ol>
 */
public final class CallbackConsumer implements ThrowingConsumer {

    /**
     * 0 means target is a Function1. Any other value means target is an UploadListener and accept
     * expects a Throwable.
     */
    public final int type;
    public final Object target;

    /**
     * @param target type 0 时为 (Any) -> Unit，其他 type 时为 UploadListener
     * @param type   回调类型
     */
    public CallbackConsumer(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void accept(Object t) {
        // If target or the argument has the wrong type for this mode, the cast throws
        // ClassCastException.
        switch (type) {
            case 0:
                ((Function1) target).invoke(t);
                break;
            default:
                ((UploadListener) target).onFailed((Throwable) t);
                break;
        }
    }
}
