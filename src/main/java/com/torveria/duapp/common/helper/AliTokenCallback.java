/*
 * Handles the reply to an ID-card token request for one image file and starts that file's
 * encryption. A business error or a null token becomes an exception passed to the helper's
 * UploadListener, if one is set. A token leads to a Flowable that runs EncryptFileBySlatLambda1 on
 * the path and hands the result to EncryptFileBySlatLambda2, or any error to
 * EncryptFileBySlatLambda3. XmpJpegCallback and WebPXmpCallback act here only as consumer
 * adapters, each calling its wrapped Function1.
 */
package com.torveria.duapp.common.helper;

import android.content.Context;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.model.IdCardAliToken;
import common.function.ThrowingFunction;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;
import rx.android.scheduler.MainThreadScheduler;
import upload.UploadListener;

import org.jetbrains.annotations.Nullable;

public final class AliTokenCallback extends ToastErrorCallback<IdCardAliToken> {
    public final UploadIdImageHelper helper;
    public final String filePath;

    public AliTokenCallback(Context context, UploadIdImageHelper uploadIdImageHelper, String str) {
        super(context);
        this.helper = uploadIdImageHelper;
        this.filePath = str;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        String str;
        super.onBzError(simpleErrorMsg);
        if (simpleErrorMsg == null) {
            str = null;
        } else {
            str = simpleErrorMsg.msg;
        }
        // The message is null when no error object came back, so the listener may get an exception
        // with no message.
        RuntimeException runtimeException = new RuntimeException(str);
        // With no listener set, the failure is not reported onward.
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            uploadListener.onFailed(runtimeException);
        }
    }

    @Override
    public void onSuccess(IdCardAliToken idCardAliToken) {
        super.onSuccess(idCardAliToken);
        UploadIdImageHelper uploadIdImageHelper = this.helper;
        // A null token ends the flow here: nothing is encrypted, and the listener, if set, gets an
        // IllegalArgumentException.
        if (idCardAliToken == null) {
            UploadListener uploadListener = uploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onFailed(new IllegalArgumentException("getAliTokenForId aliToken null"));
                return;
            }
            return;
        }
        // Encrypt the file on the io scheduler and deliver the result on the main thread
        final EncryptFileBySlatLambda1 encrypt = new EncryptFileBySlatLambda1(uploadIdImageHelper, idCardAliToken);
        // Items in the Flowable are untyped, so the mapper casts each one back to the file path
        // string.
        ThrowingFunction mapper = input -> encrypt.invoke((String) input);
        // The helper keeps the returned subscription through setDisposable, and both the success
        // and the error consumer get the same helper, the success one also the token.
        uploadIdImageHelper.setDisposable((LambdaSubscriber) new FlowableMap(new FlowableJust<>(this.filePath).observeOn(Schedulers.io()), mapper)
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(new XmpJpegCallback(new EncryptFileBySlatLambda2(uploadIdImageHelper, idCardAliToken)), new WebPXmpCallback(new EncryptFileBySlatLambda3(uploadIdImageHelper))));
    }
}
