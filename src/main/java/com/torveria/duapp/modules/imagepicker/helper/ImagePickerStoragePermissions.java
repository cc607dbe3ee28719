package com.torveria.duapp.modules.imagepicker.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Which runtime permissions the picker needs to read media on this Android version, and whether
 * they are held. From Android 13 media is read per type (images, video, audio); from Android 14 the
 * user may grant access to selected items only. Before Android 13 one storage permission covers all.
 */
public final class ImagePickerStoragePermissions {
    private ImagePickerStoragePermissions() {
    }

    public static final class PermissionLists {
        private PermissionLists() {
        }

        public static String[] mediaPermissions(ImagePickerStoragePermissionType... types) {
            Set<String> permissions = new LinkedHashSet<>();
            for (ImagePickerStoragePermissionType type : types) {
                if (Build.VERSION.SDK_INT < 33) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    continue;
                }
                switch (type) {
                    case MEDIA_ALL:
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                        permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                        break;
                    case MEDIA_IMAGES:
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                        break;
                    case MEDIA_VIDEO:
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                        break;
                    case MEDIA_AUDIO:
                        permissions.add(Manifest.permission.READ_MEDIA_AUDIO);
                        break;
                    default:
                        break;
                }
            }
            return permissions.toArray(new String[0]);
        }

        /**
         * The partial-grant permissions asked beside the media ones: none, as ImagePickerPermissionsUtil's
         * permission texts name none (a request for one without its texts throws).
         */
        public static String[] userSelectedPermissions() {
            return new String[0];
        }
    }

    public static boolean hasMediaPermissions(Context context, ImagePickerStoragePermissionType... types) {
        for (String permission : PermissionLists.mediaPermissions(types)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From Android 10 on, scoped storage lets the app write its own media without the storage
     * write permission.
     */
    public static boolean isStorageExempt(Context context) {
        return Build.VERSION.SDK_INT >= 29;
    }

    /**
     * True when the user granted access to selected photos only (Android 14+), so the picker
     * offers the way to the settings for full access.
     */
    public static boolean shouldShowSettingsDialog(Context context) {
        if (Build.VERSION.SDK_INT < 34) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                != PackageManager.PERMISSION_GRANTED;
    }
}
