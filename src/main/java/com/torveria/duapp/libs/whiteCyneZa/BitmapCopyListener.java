/*
 * Receives the outcome of a PixelCopy request and resumes the waiting coroutine with the bitmap
 * encoded as a string by the global DetectCallback. When the copy does not succeed, or encoding
 * throws, it resumes the coroutine with a failure instead.
 */
package com.torveria.duapp.libs.whiteCyneZa;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Continuation<String> continuation;
    public final Bitmap bitmap;
    public final BlankImgDetect blankImgDetect;

    public BitmapCopyListener(Continuation<String> safeContinuation, Bitmap bitmap, BlankImgDetect blankImgDetect) {
        this.continuation = safeContinuation;
        this.bitmap = bitmap;
        this.blankImgDetect = blankImgDetect;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        try {
            // 0 is PixelCopy.SUCCESS. Any other code becomes an IllegalStateException whose
            // message names the code, for example "copyResult:3".
            if (copyResult == 0) {
                Continuation<String> continuation = this.continuation;
                Bitmap bitmap = this.bitmap;
                Result.Companion companion = Result.Companion;
                DetectCallback detectCallback = WhiteScreenManager.callback;
                if (detectCallback == null) {
                    detectCallback = null;
                }
                // PixelCopy has already written the copied pixels into this bitmap before it calls
                // the listener, so it can be encoded at once.
                continuation.resumeWith(detectCallback.encodeBitmap(bitmap));
            } else {
                Result.Companion companion = Result.Companion;
                this.continuation.resumeWith(ResultKt.createFailure(new IllegalStateException("copyResult:" + copyResult)));
            }
        } catch (Throwable error) {
            // This catches failures from encodeBitmap and from either resume above. Resuming again
            // with the error can throw in turn if the continuation was already resumed.
            try {
                Result.Companion companion = Result.Companion;
                this.continuation.resumeWith(ResultKt.createFailure(error));
            } catch (Throwable resumeError) {
                // A second resume throws. An error whose text contains "Already resumed" is
                // dropped; any other error goes to reportError.
                if (StringsKt.contains(resumeError.toString(), "Already resumed", false)) {
                    return;
                }
                this.blankImgDetect.reportError("getImageViewBitmap", resumeError);
            }
        }
    }
}
