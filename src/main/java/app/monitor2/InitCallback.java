/*
 * Upload callback that only prints to standard output, and onFinish prints "onFail".
 */
package app.monitor2;

import app.upload.LogUploadDispatcher;

public final class InitCallback implements LogUploadDispatcher.UploadCallback {

    @Override
    public void onFinish() {
        System.out.println("onFail");
    }

    @Override
    public void onSuccess() {
        System.out.println("onSuccess");
    }
}
