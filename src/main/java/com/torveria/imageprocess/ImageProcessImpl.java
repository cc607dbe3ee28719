package com.torveria.imageprocess;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;

import com.torveria.imageprocess.listener.ImageProcessCallback;
import com.torveria.imageprocess.model.StickerInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes the image, draws the sticker at its relative position, and writes the result (JPEG, or
 * PNG for a .png output) on a worker thread; the callback runs on the main thread. Error codes:
 * ERROR_DECODE (the input can't be read), ERROR_WRITE (the output can't be written),
 * ERROR_RELEASED (process called after release).
 */
public final class ImageProcessImpl implements ImageProcess {

    public static final int ERROR_DECODE = 1;
    public static final int ERROR_WRITE = 2;
    public static final int ERROR_RELEASED = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public synchronized void process(String inputPath, String outputPath, StickerInfo sticker, ImageProcessCallback callback) {
        if (worker == null) {
            MAIN.post(() -> callback.onError(ERROR_RELEASED));
            return;
        }
        worker.execute(() -> {
            Bitmap source = BitmapFactory.decodeFile(inputPath);
            if (source == null) {
                MAIN.post(() -> callback.onError(ERROR_DECODE));
                return;
            }
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
            source.recycle();
            if (sticker != null && sticker.bitmap != null) {
                Canvas canvas = new Canvas(result);
                canvas.drawBitmap(sticker.bitmap, sticker.x * result.getWidth(), sticker.y * result.getHeight(), null);
            }
            boolean png = outputPath.toLowerCase().endsWith(".png");
            File out = new File(outputPath);
            File parent = out.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, stream)) {
                    throw new IOException("compress failed");
                }
            } catch (IOException e) {
                MAIN.post(() -> callback.onError(ERROR_WRITE));
                return;
            } finally {
                result.recycle();
            }
            MAIN.post(() -> deliverResult(callback, outputPath));
        });
    }

    /** Hands the written file's path to the callback (run on the main thread). */
    public static void deliverResult(ImageProcessCallback callback, String path) {
        callback.onSuccess(path);
    }

    @Override
    public synchronized void release() {
        if (worker != null) {
            worker.shutdown();
            worker = null;
        }
    }
}
