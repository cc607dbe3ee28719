/*
 * Selection and navigation helpers for ImagePickerActivity that work on its selectedImages list
 * and model. Every method first checks that the given context is that activity and otherwise does
 * nothing or returns 0 or false. Add and remove renumber each item's 1-based pos and publish the
 * new size to model.count, while finishWithResult hands the selection to PickerGlobals.account and
 * to the activity result before finishing.
 */
package app.imagepicker.util;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.melnetec.seller.R;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ActivityCallbackHandler;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.imagepicker.ImagePickerActivity;
import com.torveria.duapp.modules.imagepicker.PickerGlobals;

import java.util.ArrayList;

public final class ImagePickerHelper {
    public static void addImage(Context context, ImageItem imageItem) {
        if (context instanceof ImagePickerActivity) {
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) context;
            ArrayList<ImageItem> arrayList = imagePickerActivity.selectedImages;
            arrayList.add(imageItem);
            // positions are 1-based
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).pos = i + 1;
            }
            // Publishing the size after renumbering lets observers of count see the list's final
            // state.
            imagePickerActivity.model.count.setValue(Integer.valueOf(arrayList.size()));
        }
    }

    public static void finishWithResult(Context context, ImageItem imageItem) {
        if (context instanceof ImagePickerActivity) {
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) context;
            ArrayList<ImageItem> arrayList = imagePickerActivity.selectedImages;
            // With nothing selected, the passed item becomes the sole result; a null item leaves
            // the result list empty.
            if (arrayList.isEmpty() && imageItem != null) {
                arrayList.add(imageItem);
            }
            imagePickerActivity.pendingImages.addAll(arrayList);
            // The copy into pendingImages happens even when the activity is already finishing or
            // destroyed; only the callback and the result are skipped.
            if (!imagePickerActivity.isFinishing() && !imagePickerActivity.isDestroyed()) {
                ActivityCallbackHandler activityCallbackHandler = PickerGlobals.account;
                if (activityCallbackHandler != null) {
                    activityCallbackHandler.addPhotos(arrayList);
                    // The global handler is cleared after one delivery, so a later finish won't
                    // send photos to it again.
                    PickerGlobals.account = null;
                }
                Intent intent = new Intent();
                intent.putExtra("imageList", arrayList);
                int i = imagePickerActivity.model.selectedGender;
                // Gender is added only when positive, so receivers must treat a missing
                // "genderData" extra as unset.
                if (i > 0) {
                    intent.putExtra("genderData", i);
                }
                imagePickerActivity.setResult(-1, intent);
                ActivityAop.onPreFinish(imagePickerActivity, "com.torveria.duapp.modules.imagepicker.util.ImagePickerUtils", "completeWithLiveResult");
                imagePickerActivity.finish();
            }
        }
    }

    public static void removeImage(Context context, ImageItem imageItem) {
        if (context instanceof ImagePickerActivity) {
            ImagePickerActivity imagePickerActivity = (ImagePickerActivity) context;
            ArrayList<ImageItem> arrayList = imagePickerActivity.selectedImages;
            arrayList.remove(imageItem);
            // Renumbering keeps pos contiguous; removing the second of three items leaves
            // positions 1 and 2.
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).pos = i + 1;
            }
            imagePickerActivity.model.count.setValue(Integer.valueOf(arrayList.size()));
        }
    }

    public static int getSelectedCount(Context context) {
        if (context instanceof ImagePickerActivity) {
            return ((ImagePickerActivity) context).selectedImages.size();
        }
        return 0;
    }

    public static boolean containsImage(Context context, ImageItem imageItem) {
        if (imageItem == null) {
            return false;
        }
        if (context instanceof ImagePickerActivity) {
            return ((ImagePickerActivity) context).selectedImages.contains(imageItem);
        }
        return false;
    }

    public static void switchFragment(Fragment fragment, Fragment fragment2, @Nullable FragmentActivity fragmentActivity, String str) {
        if (fragmentActivity instanceof ImagePickerActivity) {
            FragmentTransaction transaction = ((ImagePickerActivity) fragmentActivity).getSupportFragmentManager().beginTransaction();
            // The current fragment is held at STARTED while the new one is added into flContent
            // and RESUMED; the back-stack entry lets Back restore the old fragment.
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            transaction.addToBackStack(null);
            transaction.add(R.id.flContent, fragment2, str).setMaxLifecycle(fragment2, Lifecycle.State.RESUMED);
            // Committing while allowing state loss avoids an exception when the activity's state
            // is already saved.
            transaction.commitAllowingStateLoss();
        }
    }
}
