/*
 * Does its work only on subscription, using the fragment, frame layout and flag fixed at
 * construction. The crop frame's on-screen corners are mapped through the inverse of the image
 * view's matrix into bitmap space. There they are boxed and clamped, cut out of the source bitmap
 * and rescaled by the same matrix. The result is then saved under the context's cache directory.
 * The media scanner is started on the file before the value goes to the emitter.
 */
package com.torveria.duapp.modules.imagepicker.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.util.Pair;

import com.torveria.duapp.modules.imagepicker.view.CropFrameLayout;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the displayed bitmap to the crop frame, writes it as JPEG to the cache directory and emits
 * (path, openConfirmPage). Nothing is emitted when detached, when there is no source or drawable,
 * when the cache directory cannot be created, or when writing the file fails. onComplete and
 * onError are never called here.
 */
public final class CropResultSubscriber implements ObservableOnSubscribe {
    public final CropFragment fragment;
    public final CropFrameLayout cropFrameLayout;
    public final boolean openConfirmPage;

    @Override
    public final void subscribe(ObservableEmitter resultEmitter) {
        CropFragment cropFragment = this.fragment;
        CropFrameLayout cropFrameLayout = this.cropFrameLayout;
        boolean openConfirmPage = this.openConfirmPage;
        // getContext returns null once the fragment is detached, and the context is needed later
        // for both the cache directory and the scan.
        if (cropFragment.getContext() != null) {
            Bitmap cropBitmap;
            // The drawable is cast to BitmapDrawable, so the image view must hold a bitmap-backed
            // drawable for this branch to work.
            if (cropFrameLayout.cropHelper != null && cropFrameLayout.backgroundView.getDrawable() != null) {
                Bitmap sourceBitmap = ((BitmapDrawable) cropFrameLayout.backgroundView.getDrawable()).getBitmap();
                Matrix imageMatrix = cropFrameLayout.backgroundView.getImageMatrix();
                imageMatrix.getValues(new float[9]);
                // Corners of the crop frame, mapped back into bitmap coordinates and clamped to the bitmap bounds
                float[] corners = {cropFrameLayout.overlayView.getLeft(), cropFrameLayout.overlayView.getTop(),
                        cropFrameLayout.overlayView.getRight(), cropFrameLayout.overlayView.getTop(),
                        cropFrameLayout.overlayView.getRight(), cropFrameLayout.overlayView.getBottom(),
                        cropFrameLayout.overlayView.getLeft(), cropFrameLayout.overlayView.getBottom()};
                Matrix inverse = new Matrix();
                imageMatrix.invert(inverse);
                // Taking the min and max over all four mapped corners gives a bounding box even
                // when the matrix rotates or flips the image and left and right swap. With scale
                // 0.5 and no translation, a frame from (100,200) to (500,600) maps to
                // (200,400)-(1000,1200). With imageWidth 800, the right edge is then clamped to
                // 800.
                inverse.mapPoints(corners);
                int left = Math.round(Math.max(0.0F, Math.min(Math.min(Math.min(corners[0], corners[2]), corners[4]), corners[6])));
                int top = Math.round(Math.max(0.0F, Math.min(Math.min(Math.min(corners[1], corners[3]), corners[5]), corners[7])));
                int right = Math.round(Math.min(cropFrameLayout.imageWidth, Math.max(Math.max(Math.max(corners[0], corners[2]), corners[4]), corners[6])));
                int bottom = Math.round(Math.min(cropFrameLayout.imageHeight, Math.max(Math.max(Math.max(corners[1], corners[3]), corners[5]), corners[7])));
                Rect rect = new Rect(left, top, right, bottom);
                // Passing the display matrix rescales the cut region, so the example's 600 by 800
                // region comes out near 300 by 400, about the frame's on-screen size; the filter
                // flag smooths that scaling.
                cropBitmap = Bitmap.createBitmap(sourceBitmap, rect.left, rect.top, rect.width(), rect.height(), imageMatrix, true);
            } else {
                cropBitmap = null;
            }
            Context context = cropFragment.getContext();
            File file = null;
            if (cropBitmap != null) {
                File file2 = new File(context.getCacheDir().getAbsolutePath());
                // An existing cache directory is reused; mkdirs is tried only when it is missing.
                if (file2.exists() || file2.mkdirs()) {
                    // The name carries the current time in milliseconds.
                    String valueOf = String.valueOf(System.currentTimeMillis());
                    file = new File(file2.getPath() + File.separator + "Du_" + valueOf + ".jpg");
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                        cropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bufferedOutputStream);
                    } catch (Exception e) {
                        // Clearing file is how a failed open or compress skips the emission below.
                        file = null;
                        e.printStackTrace();
                    } finally {
                        if (bufferedOutputStream != null) {
                            // The nested try makes close run even when flush throws, and an
                            // IOException from either one discards the result.
                            try {
                                try {
                                    bufferedOutputStream.flush();
                                } finally {
                                    bufferedOutputStream.close();
                                }
                            } catch (IOException e2) {
                                file = null;
                                e2.printStackTrace();
                            }
                        }
                    }
                }
            }
            if (file != null) {
                // The scan is started without MIME types or a completion callback, so the emission
                // does not wait for it to finish.
                MediaScannerConnection.scanFile(cropFragment.getContext(), new String[]{file.getAbsolutePath()}, null, null);
                resultEmitter.onNext(new Pair<>(file.getPath(), openConfirmPage));
            }
        }
    }

    public CropResultSubscriber(CropFragment cropFragment, CropFrameLayout cropFrameLayout, boolean openConfirmPage) {
        this.fragment = cropFragment;
        this.cropFrameLayout = cropFrameLayout;
        this.openConfirmPage = openConfirmPage;
    }
}
