/*
 * Names each upload file by passing it, with the stored context, to
 * UploadUtilsV2.makeUploadImageName; the result is the same as ContextPathResolver's naming.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Context;

import java.io.File;

import upload.FileNamer;

public final class FilePathResolver implements FileNamer {

    //region BindingFields
    public final Context context;
    //endregion

    public FilePathResolver(Context context) {
        this.context = context;
    }

    @Override
    public final String resolveName(File file) {
        return UploadUtilsV2.makeUploadImageName(this.context, file);
    }
}
