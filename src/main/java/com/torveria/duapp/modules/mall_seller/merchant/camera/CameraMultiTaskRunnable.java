/*
 * Carries one of three small jobs, picked by an integer tag, together with a target object and an
 * argument whose types depend on the tag, and runs that job when posted to a thread. Tag 0
 * finishes a capture for the multi-photo camera: it shows the bitmap, writes it as a JPEG into a
 * picture directory, announces the file to the media scanner, applies it to the current slot and
 * moves to the next one. Tag 1 shows the soft keyboard for an EditText of a mini React fragment,
 * and any other tag sends an error result through a card-game save-image handler.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.utils.PictureDirUtil;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMallMultiPhotoCameraBinding;
import com.torveria.duapp.modules.rn.mini.MiniReactFragment;
import com.torveria.duapp.modules.web.handlers.defaults.CardGameSaveImageHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CameraMultiTaskRunnable implements Runnable {
    /**
     * Argument for the job: a Bitmap for tag 0, an EditText for tag 1, and a String message for
     * any other tag.
     */
    public final Object $runnable;
    public final int $taskType;
    /**
     * Object the job acts on: the camera activity for tag 0, the fragment for tag 1, the image
     * handler otherwise; a mismatched type throws ClassCastException in run.
     */
    public final Object target;

    public CameraMultiTaskRunnable(int $taskType2, Object target2, Object $runnable2) {
        this.$taskType = $taskType2;
        this.target = target2;
        this.$runnable = $runnable2;
    }

    @Override
    public final void run() {
        File dir;
        // Stays null when no save was tried because the directory could not be made, and then
        // applyImage is skipped.
        String imageUrl = null;
        switch (this.$taskType) {
            case 0:
                final MallMultiPhotoCameraActivity mallMultiPhotoCameraActivity = (MallMultiPhotoCameraActivity) this.target;
                ActivityMallMultiPhotoCameraBinding activityMallMultiPhotoCameraBinding = mallMultiPhotoCameraActivity.binding;
                Bitmap bitmap = (Bitmap) this.$runnable;
                activityMallMultiPhotoCameraBinding.firstThumbnail.setImageBitmap(bitmap);
                // The thumbnail and preview are updated first, before the compress and file write
                // that follow on this same thread.
                mallMultiPhotoCameraActivity.showPreview();
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                if (TextUtils.isEmpty(null)) {
                    dir = PictureDirUtil.getDuappPictureDir();
                } else {
                    dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), null);
                }
                // Saving goes on only if the directory already exists or could be created;
                // otherwise imageUrl stays null.
                if (dir.exists() || dir.mkdirs()) {
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    // The name only has one-second resolution. A numeric suffix keeps a later
                    // capture in the same second from overwriting an earlier one.
                    File file2 = new File(new StringBuilder()
                            .append(dir.getPath()).append(File.separator).append("IMG_").append(timestamp).append(".jpg").toString());
                    // For example, if IMG_<ts>.jpg and IMG_<ts>_1.jpg both exist, the loop stops
                    // at IMG_<ts>_2.jpg.
                    for (int i = 1; file2.exists(); i++) {
                        file2 = new File(dir, "IMG_" + timestamp + "_" + i + ".jpg");
                    }
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Quality 100 is the highest JPEG quality, and the whole image is encoded
                        // in memory before the file is opened.
                        bitmap.compress(compressFormat, 100, byteArrayOutputStream);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            fileOutputStream.write(byteArrayOutputStream.toByteArray());
                        }
                        // Asks the Android media scanner to index the new file so gallery apps can
                        // see it.
                        Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent2.setData(Uri.fromFile(file2));
                        mallMultiPhotoCameraActivity.sendBroadcast(intent2);
                        imageUrl = file2.getPath();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed write still applies an entry below, with an empty url instead
                        // of a file path.
                        imageUrl = "";
                    }
                }
                if (imageUrl != null) {
                    ImageViewModel imageViewModel = new ImageViewModel();
                    imageViewModel.url = imageUrl;
                    imageViewModel.from = 0;
                    mallMultiPhotoCameraActivity.applyImage(imageViewModel, false);
                }
                // Cleared on every tag-0 path, whether the save worked, failed or was skipped.
                mallMultiPhotoCameraActivity.takingPhoto = false;
                // Moves on only when the current slot is not the last; with 3 items, positions 0
                // and 1 advance and position 2 stays.
                if (mallMultiPhotoCameraActivity.currentPosition < mallMultiPhotoCameraActivity.getAdapter().items.size() - 1) {
                    mallMultiPhotoCameraActivity.selectPhoto(mallMultiPhotoCameraActivity.currentPosition + 1);
                    return;
                }
                return;
            case 1:
                Context context = ((MiniReactFragment) this.target).getContext();
                // "input_method" is Context.INPUT_METHOD_SERVICE; a fragment that is not attached
                // has no context, and then no keyboard is shown.
                InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService("input_method") : null);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput((EditText) this.$runnable, 0);
                    return;
                }
                return;
            // Any tag other than 0 or 1 sends result code -500 with the String argument to the
            // handler.
            default:
                ((CardGameSaveImageHandler) this.target).sendResult(-500, (String) this.$runnable);
                return;
        }
    }
}
