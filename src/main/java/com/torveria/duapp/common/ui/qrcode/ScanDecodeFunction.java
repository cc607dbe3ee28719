/*
 * Turns a picked image path into a barcode analysis. It runs on the io scheduler inside the album
 * decode stream, decodes the file scaled to the screen size via DuImage, and feeds the bitmap to
 * an ML Kit analyzer built with the activity's scanner. The analyzer delivers results on the main
 * executor to BarcodeResultConsumer, which receives the scan state, a ScanResultCallback and the
 * bitmap.
 */
package com.torveria.duapp.common.ui.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.camera.mlkit.vision.MlKitBitmapAnalyzer;
import androidx.core.content.ContextCompat;

import common.function.ThrowingFunction;

import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.duimageloaderview.options.DuRequestOptions;
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize;
import app.display.ScreenUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.internal.operators.flowable.FlowableJust;

import java.util.List;
import java.util.concurrent.Executor;

public final class ScanDecodeFunction implements ThrowingFunction {
    public final BaseScanCodeActivity activity;

    public ScanDecodeFunction(BaseScanCodeActivity baseScanCodeActivity) {
        this.activity = baseScanCodeActivity;
    }

    @Override
    public final Object apply(Object obj) {
        String path = (String) obj;
        int i = BaseScanCodeActivity.NO_VALUE;
        BaseScanCodeActivity baseScanCodeActivity = this.activity;
        new BitmapFactory.Options().inJustDecodeBounds = true;
        DuImage.Companion companion = DuImage.Companion;
        DuRequestOptions createOptions = companion.createOptions(path);
        createOptions.size = new ImageSize(ScreenUtils.screenWidth, ScreenUtils.screenHeight);
        Bitmap decodeBitmap = companion.decodeBitmap(createOptions);
        // If the bitmap fails to decode or no scan state exists, nothing is analyzed and no result
        // callback fires.
        if (decodeBitmap != null) {
            ScanState scanState = baseScanCodeActivity.scanState;
            if (scanState != null) {
                ScanResultCallback scanResultCallback = new ScanResultCallback(baseScanCodeActivity);
                List listOf = CollectionsKt.listOf(scanState.barcodeScanner);
                Executor mainExecutor = ContextCompat.getMainExecutor(baseScanCodeActivity);
                BarcodeResultConsumer barcodeResultConsumer = new BarcodeResultConsumer(scanState, scanResultCallback, decodeBitmap);
                new MlKitBitmapAnalyzer(listOf, mainExecutor, barcodeResultConsumer).analyze(decodeBitmap);
            }
        }
        int bufferSize = io.reactivex.Flowable.bufferSize();
        // One empty-string item is returned in every case, so the stream emits once; the real
        // result travels through ScanResultCallback.
        return new FlowableJust<>("");
    }
}
