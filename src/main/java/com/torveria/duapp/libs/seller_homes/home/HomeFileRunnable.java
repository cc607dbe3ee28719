/*
 * Runnable with two jobs chosen by kind. Kind 0 preloads a HomeActivity's tab fragments from a
 * list. Any other kind reads an image file's dimensions and hands them to a PhotoFragment. target
 * and list change type with kind, so whoever creates this must pair them correctly.
 */
package com.torveria.duapp.libs.seller_homes.home;

import android.graphics.BitmapFactory;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.photoviewer.DecodedBoundsRunnable;
import com.torveria.duapp.photoviewer.PhotoFragment;

import java.io.File;
import java.util.List;

public final class HomeFileRunnable implements Runnable {
    public final Object list;
    public final Object target;
    public final int kind;

    public HomeFileRunnable(int kind, Object target, Object list) {
        this.kind = kind;
        this.target = target;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HomeActivity activity = (HomeActivity) this.target;
                // When the activity is not alive the tab list is dropped and no tab is preloaded.
                if (ViewAliveKt.isActivityAlive(activity)) {
                    activity.preloadTabFragments((List) this.list);
                }
                break;
            }
            default: {
                // Reads only the image bounds, not the bitmap itself.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                File file = (File) this.target;
                // Decoding only the bounds returns no bitmap but fills options.outWidth and
                // options.outHeight, which are passed on inside options.
                BitmapFactory.decodeFile(file.getPath(), options);
                PhotoFragment fragment = (PhotoFragment) this.list;
                // Posting to the photo view runs the follow-up on that view's UI thread, so the
                // decode can run on another thread first.
                fragment.getBinding().pvPhotoView.post(new DecodedBoundsRunnable(fragment, file, options));
                break;
            }
        }
    }
}
