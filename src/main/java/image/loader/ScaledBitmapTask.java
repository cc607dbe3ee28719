/*
 * Rasterizes a drawable at its intrinsic size, rescales it, and installs the result as the overlay
 * image of the holder's view. With DuImageGlobalConfig.enableScaleInsetBorder it draws the scaled
 * bitmap centered on a view-sized bitmap filled with backgroundColor, using the holder's shared
 * matrix, canvas and paint; otherwise it scales the bitmap itself and centers it by gravity.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.torveria.duapp.libs.duimageloaderview.options.DuImageGlobalConfig;

public final class ScaledBitmapTask implements Runnable {
    public final DrawableHolder holder;
    public final Drawable drawable;
    public final float scale;
    public final int backgroundColor;

    public ScaledBitmapTask(DrawableHolder drawableHolder, Drawable drawable, float f, int i) {
        this.holder = drawableHolder;
        this.drawable = drawable;
        this.scale = f;
        this.backgroundColor = i;
    }

    @Override
    public final void run() {
        BitmapDrawable bitmapDrawable;
        DrawableHolder drawableHolder = this.holder;
        View view = drawableHolder.view;
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        Drawable drawable = this.drawable;
        // Before layout the measured size is 0, so conversion is skipped and the original drawable
        // becomes the overlay.
        if (measuredWidth > 0 && measuredHeight > 0) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Bitmap bitmap = null;
            if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                // Opacity -1 is PixelFormat.OPAQUE, which needs no alpha and gets RGB_565;
                // anything else keeps transparency in ARGB_8888. A drawable with no intrinsic size
                // leaves bitmap null and is used unchanged.
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, -1 != drawable.getOpacity() ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                drawable.draw(canvas);
            }
            boolean z = bitmap != null && bitmap.getConfig() != null;
            float f = this.scale;
            int i = this.backgroundColor;
            if (z) {
                if (DuImageGlobalConfig.enableScaleInsetBorder) {
                    Bitmap.Config config = bitmap.getConfig();
                    Bitmap bitmap2 = Bitmap.createBitmap(measuredWidth, measuredHeight, config == null ? Bitmap.Config.ARGB_8888 : config);
                    // Centers the scaled image: a 200x100 view, a 40x20 bitmap and scale 2 give
                    // offsets 100-40=60 and 50-20=30, placing an 80x40 image at (60,30).
                    float width = (measuredWidth / 2) - ((bitmap.getWidth() / 2) * f);
                    float height = (measuredHeight / 2) - ((bitmap.getHeight() / 2) * f);
                    // The matrix and canvas belong to the holder and are reused across runs, so
                    // the matrix is reset before the new scale is set.
                    Matrix matrix = drawableHolder.matrix;
                    matrix.reset();
                    matrix.setScale(f, f);
                    matrix.postTranslate(width, height);
                    Canvas canvas2 = drawableHolder.canvas;
                    canvas2.setBitmap(bitmap2);
                    canvas2.drawColor(i);
                    canvas2.drawBitmap(bitmap, matrix, drawableHolder.paint);
                    bitmap.recycle();
                    bitmapDrawable = new BitmapDrawable(view.getResources(), bitmap2);
                } else {
                    // Sizes truncate: 40x20 at scale 1.5 gives 60x30, and a scale that truncates a
                    // side to 0 makes createScaledBitmap throw.
                    Bitmap bitmap2 = f == 1.0f ? bitmap
                            : Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * f), (int) (bitmap.getHeight() * f), true);
                    bitmapDrawable = new BitmapDrawable(view.getResources(), bitmap2);
                    // Gravity 17 is Gravity.CENTER, so the bitmap is drawn at its own size in the
                    // middle of the view bounds rather than stretched.
                    bitmapDrawable.setGravity(17);
                    bitmapDrawable.setBounds(0, 0, measuredWidth, measuredHeight);
                    // 未生成新位图时原图仍被 drawable 使用，不能回收
                    if (bitmap2 != bitmap) {
                        bitmap.recycle();
                    }
                }
                drawable = bitmapDrawable;
            }
        }
        drawableHolder.view.getHierarchy().setOverlayImage(drawable);
    }
}
