/*
 * Handles the server reply to the security-token request made after compression. A business error
 * becomes a RuntimeException carrying the server message, which goes to the helper's listener and
 * is reported as a token-step failure. A token starts an RxJava chain that encrypts the compressed
 * file with that token and hands the result to the uploader, with failures going to
 * EncryptFileBySlatFailure. The subscription is kept on the helper through setDisposable.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.helper;

import android.content.Context;
import android.util.Log;

import com.torveria.duapp.modules.financialstagesdk.helper.bm.EncryptUploadStep;
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import finance.UploadIdImageHelper2;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

import upload.UploadListener;

public final class SecurityTokenCallback extends BaseNetCallback<IdCardAliToken> {
    public final String filePath;
    public final FsUploadIdImageHelper helper;

    public SecurityTokenCallback(Context context, FsUploadIdImageHelper fsUploadIdImageHelper, String str) {
        super(context);
        this.helper = fsUploadIdImageHelper;
        this.filePath = str;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // When no error object is given, the exception message is null.
        RuntimeException runtimeException = new RuntimeException(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
        UploadListener uploadListener = this.helper.callback;
        if (uploadListener != null) {
            uploadListener.onFailed(runtimeException);
        }
        UploadIdImageHelper2.reportEncryptUploadFailure(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_GET_SECURITY_TOKEN.getStep(), Log.getStackTraceString(runtimeException), null);
    }

    @Override
    public void onSuccess(IdCardAliToken obj) {
        IdCardAliToken idCardAliToken = (IdCardAliToken) obj;
        super.onSuccess(idCardAliToken);
        FsUploadIdImageHelper fsUploadIdImageHelper = this.helper;
        // A null token fails the listener with an IllegalArgumentException and, unlike a business
        // error, sends no failure report.
        if (idCardAliToken == null) {
            UploadListener uploadListener = fsUploadIdImageHelper.callback;
            if (uploadListener != null) {
                uploadListener.onFailed(new IllegalArgumentException("getAliTokenForId aliToken null"));
                return;
            }
            return;
        }
        // Encrypt the compressed file off the main thread and hand the result back on the main thread.
        // The encryption step is given the token, so the token must be non-null here.
        EncryptFileBySlatReader encrypt = new EncryptFileBySlatReader(fsUploadIdImageHelper, idCardAliToken);
        // Wrapped so that DelegatingCallback.accept invokes the Function1.
        DelegatingCallback onNextCallback = new DelegatingCallback(new EncryptFileBySlatUploader(fsUploadIdImageHelper, idCardAliToken));
        EncryptFileBySlatFailure onError = new EncryptFileBySlatFailure(fsUploadIdImageHelper);
        // Flowable.just emits the single file path, and observeOn(Schedulers.io()) runs the
        // encryption map on a background thread. The second observeOn returns the encrypted result
        // to the main thread before onNext or onError runs.
        fsUploadIdImageHelper.setDisposable((LambdaSubscriber<String>) Flowable.just(this.filePath)
                .observeOn(Schedulers.io())
                .map(encrypt::invoke)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextCallback::accept, onError::invoke));
        // This success report is sent as soon as the chain is subscribed, before encryption or
        // upload has finished.
        UploadIdImageHelper2.reportEncryptUploadSuccess(EncryptUploadStep.ENCRYPT_UPLOAD_STEP_GET_SECURITY_TOKEN.getStep());
    }
}
