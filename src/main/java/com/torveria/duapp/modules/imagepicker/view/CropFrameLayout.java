/*
 * Sizes a crop frame over a zoomable image and fits the image into it. applyAspectRatio turns a
 * preset index into a centred crop box as large as the view allows, optionally capped on wide
 * screens. It animates the overlay to that box and hands the box to the PhotoViewAttacher as
 * cropRect, then scales the image to cover the box and moves it to the box's centre.
 * CropBitmapConsumer supplies the image size and the first index; CropLayoutTask reruns the method
 * later when the view has no size yet or its size changes.
 */
package com.torveria.duapp.modules.imagepicker.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.imagepicker.util.FileUtils;
import app.imagepicker.util.ScreenUtils;
import app.log2.AppLogger;

import com.melnetec.seller.R;
import com.torveria.duapp.common.utils.FoldDisplayUtils;

import photoview.PhotoViewAttacher;

public class CropFrameLayout extends FrameLayout {

    /**
     * Width-to-height ratios matched by CropBitmapConsumer; their order must match the index
     * branches in applyAspectRatio, where index 1 is 4:3 and index 4 is 9:16.
     */
    public static final float[] PRESET_RATIOS = {1.0f, 1.33f, 0.75f, 1.78f, 0.56f};

    public CropImageOverlayView overlayView;

    public PhotoViewAttacher cropHelper;

    public final ChangeBounds changeBounds = new ChangeBounds();
    /**
     * Bitmap size set by CropBitmapConsumer; while either value is 0 the image is not rescaled.
     */
    public int imageWidth;
    public int imageHeight;

    public int ratioIndex = 0;

    /**
     * True once a bitmap has been applied and false after detach; only then do size changes re-run
     * the layout.
     */
    public boolean needLayout = false;

    public ImageView backgroundView;

    public ViewGroup rootContainer;

    public CropFrameLayout(@NonNull Context context) {
        this(context,null);
    }

    public CropFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_crop_frame_layout,this);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout, with an old size of 0, is left to the retry in applyAspectRatio.
        if (!needLayout) {
            return;
        }
        if (oldw <= 0 || oldh <= 0) {
            return;
        }
        if (w != oldw || h != oldh) {
            if (FileUtils.isPublishEnabled("580_large_screen")) {//大屏幕适配
                postDelayed(new CropLayoutTask(this, ratioIndex),50);
            }
        }
    }
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        needLayout = false;
    }
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        overlayView = findViewById(R.id.fl_imgs);
        overlayView.setDisplayGridLine(false);
        backgroundView = findViewById(R.id.img_background);
        rootContainer = findViewById(R.id.root_container);
        cropHelper = new PhotoViewAttacher(backgroundView);
        cropHelper.maxScale = 10f;
        cropHelper.minScale = 1f;
        cropHelper.midScale = 9f;

        changeBounds.setDuration(300L);
        changeBounds.setInterpolator(new AccelerateDecelerateInterpolator());

    }

    public final void applyAspectRatio(int ratioIndex) {
        if ( getWidth() == 0 || getHeight() == 0) {
            // The view is not measured yet, so this retries every 20 ms until it has a size.
            postDelayed(new CropLayoutTask(this,ratioIndex), 20);
            return;
        }
        this.ratioIndex = ratioIndex;
        ConstraintLayout.LayoutParams overlayParams = (ConstraintLayout.LayoutParams) overlayView.getLayoutParams();
        // Box height if the box spans the full width: index 0 is square, index 1 is 3/4 of the
        // width, index 2 is 4/3, index 3 is 9/16, and any other index is 16/9.
        float imageRatio = ratioIndex == 0 ? getWidth() :
                (ratioIndex == 1 ? (1.f * getWidth() * 3 / 4) :
                        (ratioIndex == 2 ? (1.f * getWidth() * 4 / 3) :
                                (ratioIndex == 3 ? (1.f * getWidth() * 9 / 16) : (1.f * getWidth() * 16 / 9))));
        RectF cropBounds = new RectF();
        // Too tall: the box takes the full height and is centred horizontally. For example, in a
        // 1080x1500 view index 4 needs 1920, so the box becomes 843x1500 starting at left 118.
        if (imageRatio > getHeight()) {
            float height = getHeight();
            float width = ratioIndex == 0 ? height : (ratioIndex == 1 ? (height * 1.f * 4 / 3) : (ratioIndex == 2 ? (height * 1.f * 3 / 4) : (ratioIndex == 3 ? (height * 1.f * 16 / 9) : (height * 1.f * 9 / 16))));
            overlayParams.width = (int) width;
            overlayParams.height = getHeight();
            int left = (int) ((getWidth() - width) / 2f);
            int right = (int) ((getWidth() + width) / 2f);
            int top = 0;
            int bottom = getHeight();
            cropBounds.set(left, top, right, bottom);
        } else {
            overlayParams.width = getWidth();
            overlayParams.height = (int) imageRatio;
            float height = imageRatio;
            int left = 0;
            int top = (int) ((getHeight() - height) / 2f);
            int right = getWidth();
            int bottom = (int) (top + height);
            cropBounds.set(left, top, right, bottom);
        }
        if (FileUtils.isPublishEnabled("580_large_screen")) {//大屏幕适配
            try {
                Context context = getContext();
                //较短边最大为600dp
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    int screenWidthDp = FoldDisplayUtils.getDisplayWidthDp(activity);
                    // Applies from 600 dp of display width. The shorter side is capped at 600 dp
                    // and the longer side is scaled by the same factor, so a 2000x1600 px box with
                    // a 1200 px cap becomes 1500x1200, re-centred in the view.
                    if (screenWidthDp >= 840 || screenWidthDp >= 600) {
                        int maxSize = ScreenUtils.dpToPx(context, 600);
                        int width = overlayParams.width;
                        int height = overlayParams.height;
                        if (width > height) {
                            //限制height
                            if (height > maxSize) {
                                overlayParams.height = maxSize;
                                overlayParams.width = (int) (width * (maxSize / (float) height));

                                int left = (getWidth() - overlayParams.width) / 2;
                                int right = (getWidth() + overlayParams.width) / 2;
                                int top = (getHeight() - overlayParams.height) / 2;
                                int bottom = top + overlayParams.height;
                                cropBounds.set(left, top, right, bottom);
                            }
                        } else if (width > maxSize) {
                            //限制width
                            overlayParams.width = maxSize;
                            overlayParams.height = (int) (height * (maxSize / (float) width));

                            int left = (getWidth() - overlayParams.width) / 2;
                            int right = (getWidth() + overlayParams.width) / 2;
                            int top = (getHeight() - overlayParams.height) / 2;
                            int bottom = top + overlayParams.height;
                            cropBounds.set(left, top, right, bottom);
                        }
                    }
                }

            } catch (Exception e) {
                // A failure is logged, and the steps below still run with the box as it stands.
                AppLogger.error("applyLargeScreenLimit, error: " + e.getMessage());
            }
        }
        overlayParams.leftMargin = 0;
        overlayView.setLayoutParams(overlayParams);

        TransitionManager.beginDelayedTransition(rootContainer, changeBounds);
        cropHelper.cropRect = cropBounds;

        float scale = 1;
        if (imageHeight != 0 && imageWidth != 0) {
            float sourceWidth = imageWidth;
            float sourceHeight = imageHeight;
            // A source larger than 1080x1920 on both sides is first reduced by the larger of the
            // two factors: 3000x4000 becomes 1440x1920 with factor 0.48.
            if (sourceHeight > 1920f && sourceWidth > 1080f) {
                float resize = Math.max(1080f / sourceWidth, 1920f / sourceHeight);
                sourceWidth *= resize;
                sourceHeight *= resize;
            }
            // The larger ratio makes the image cover the box on both sides: a 1440x1920 image in a
            // 1080x1440 box gives 0.75.
            scale = Math.max(cropBounds.height() / sourceHeight, cropBounds.width() / sourceWidth);
        }

        // 按裁剪框缩放图片并居中
        cropHelper.minScale = scale;
        // Dividing by the attacher's current scale and post-scaling about the crop centre brings
        // the total scale to the target.
        float deltaScale = scale / cropHelper.getScale();
        Matrix suppMatrix = cropHelper.suppMatrix;
        suppMatrix.postScale(deltaScale, deltaScale, cropHelper.cropRect.centerX(), cropHelper.cropRect.centerY());
        if (cropHelper.getImageView() != null) {
            RectF displayRect = cropHelper.getDisplayRect(cropHelper.getDisplayMatrix());
            if (displayRect != null) {
                RectF bounds = cropHelper.cropRect;
                if (bounds != null) {
                    // These reduce to the distance between the crop box centre and the displayed
                    // image centre, so the image ends up centred in the box.
                    float dy = (displayRect.height() - cropHelper.cropRect.height()) / 2f + (bounds.bottom - displayRect.bottom);
                    float dx = (displayRect.width() - cropHelper.cropRect.width()) / 2f + (cropHelper.cropRect.right - displayRect.right);
                    suppMatrix.postTranslate(dx, dy);
                    cropHelper.setImageMatrix(cropHelper.getDisplayMatrix());
                }
            }
        }
    }


}
