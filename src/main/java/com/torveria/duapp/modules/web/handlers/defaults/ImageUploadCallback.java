/*
 * Receives upload events for images picked through an ImageSelectHandler and reports the uploaded
 * image list back to the web page. An event is acted on only while the handler's maxCount still
 * equals the request code captured at construction. Success and failure both dismiss the common
 * dialog, and failure also shows a toast.
 */
package com.torveria.duapp.modules.web.handlers.defaults;

import android.content.Context;

import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.web.JsBridgeCallback;

import upload.UploadListener;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageUploadCallback implements UploadListener {
    public final int requestCode;
    public final ImageSelectHandler uploadTask;
    public final Context context;

    @Override
    public void onFailed(@Nullable Throwable throwable) {
        // results of an outdated upload are ignored
        if (this.requestCode != this.uploadTask.maxCount) {
            return;
        }
        CommonDialogs.dismissCommonDialog(this.context);
        ToastUtils.showToast("上传失败");
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onStart() {
    }

    public ImageUploadCallback(int requestCode, ImageSelectHandler imageSelectHandler, Context context) {
        this.requestCode = requestCode;
        this.uploadTask = imageSelectHandler;
        this.context = context;
    }

    @Override
    public void onSuccess(@Nullable List<String> list) {
        // Same guard as onFailed: with a request code of 3 and maxCount now 4, the result is
        // dropped and the dialog is not dismissed here.
        if (this.requestCode != this.uploadTask.maxCount) {
            return;
        }
        CommonDialogs.dismissCommonDialog(this.context);
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        // Null entries are dropped, so ["a", null, "b"] becomes {"imageList":["a","b"]}; a null
        // list sends an empty array.
        Iterator it = CollectionsKt.filterNotNull(list).iterator();
        JSONArray array = new JSONArray();
        while (it.hasNext()) {
            array.put((String) it.next());
        }
        JSONObject result;
        try {
            result = new JSONObject().put("imageList", array);
        } catch (JSONException e) {
            // onSuccess cannot declare the checked JSONException, so sneakyThrow rethrows it
            // unwrapped.
            throw ImageUploadCallback.<RuntimeException>sneakyThrow(e);
        }
        JsBridgeCallback jsBridgeCallback = this.uploadTask.webCallback;
        // The JSON goes to the page as a string. If the handler has no web callback set, nothing
        // is sent.
        if (jsBridgeCallback != null) {
            jsBridgeCallback.respondWithValue("liveCoverUploadSuccess", result.toString());
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
