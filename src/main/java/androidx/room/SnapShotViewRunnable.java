/*
 * Runnable with three actions chosen by taskType. Type 0 passes target to
 * QueryInterceptorStatement.f. Type 1 works only when capture is enabled and the thumbnail file
 * exists and decodes: it lays a clickable, full-size ImageView holding that bitmap over a
 * SnapShotHelper's root view and keeps it as snapshotView. Any other type resets a PhotoFragment
 * that can load images: it clears and hides the image, drops the temp file, sets load state -1,
 * scrolls to the top and makes the background fully opaque.
 */
package androidx.room;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoBinding;
import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.SnapShotHelper;
import com.torveria.duapp.photoviewer.PhotoFragment;

import java.io.File;

/**
 * 按类型执行的任务，包括添加快照视图和重置图片页面
 */
public final class SnapShotViewRunnable implements Runnable {
    public final int taskType;
    public final Object target;

    public SnapShotViewRunnable(Object obj,int i) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.taskType) {
            case 0:
                QueryInterceptorStatement.f((QueryInterceptorStatement) obj);
                return;
            case 1:
                SnapShotHelper snapShotHelper = (SnapShotHelper) obj;
                if (snapShotHelper.captureEnabled) {
                    // Checking that the file exists first lets a missing thumbnail be logged
                    // instead of just yielding a null decode.
                    if (!new File(snapShotHelper.getThumbPath()).exists()) {
                        MiniLog.verbose("SnapShotHelper", "mayAddSnapshotView can not cant snapshot bitmap");
                    } else {
                        Bitmap decodeFile = BitmapFactory.decodeFile(snapShotHelper.getThumbPath());
                        // decodeFile returns null when the file cannot be decoded, and then
                        // nothing is added.
                        if (decodeFile != null) {
                            ImageView imageView = new ImageView(snapShotHelper.activity);
                            // A clickable view consumes touches, so views beneath the snapshot do
                            // not receive them.
                            imageView.setClickable(true);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setImageBitmap(decodeFile);
                            View view = snapShotHelper.rootView;
                            // Only a ViewGroup can hold children; for any other root view, the
                            // decoded bitmap is not shown.
                            if (view instanceof ViewGroup) {
                                MiniLog.verbose("SnapShotHelper", "mayAddSnapshotView add snapshotView " + snapShotHelper.getThumbPath());
                                // snapshotView is set before the add, and the image is added with
                                // width and height -1, which is MATCH_PARENT, so it covers the
                                // whole root.
                                snapShotHelper.snapshotView = imageView;
                                ((ViewGroup) view).addView(imageView, -1, -1);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                int zero = PhotoFragment.ZERO;
                PhotoFragment photoFragment = (PhotoFragment) obj;
                if (photoFragment.canLoadImage()) {
                    photoFragment.binding.imageView.setImageDrawable(null);
                    photoFragment.binding.imageView.setVisibility(8);
                    photoFragment.tempFile = null;
                    photoFragment.setLoadState(-1);
                    photoFragment.binding.scrollContainer.scrollTo(0, 0);
                    // 255 is full opacity for Drawable.setAlpha, whose range is 0 to 255.
                    photoFragment.binding.backgroundView.getBackground().setAlpha(255);
                    return;
                }
                return;
        }
    }
}
