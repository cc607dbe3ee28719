/*
 * One ActivityResultCallback class serves two unrelated screens: type chooses the behaviour and
 * target holds the owner. Type 0 expects a VerifyTransAndSmsActivity. On RESULT_OK it copies the
 * returned token and policy name into it and calls goNext. Any other type expects a
 * BankCardOcrContext. On RESULT_OK with at least one image, it exports the first image's path
 * through XmpWriteHelper with an IdImageSelectListener.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.financialstagesdk.helper.BankCardOcrContext;
import com.torveria.duapp.modules.financialstagesdk.helper.IdImageSelectListener;
import com.torveria.duapp.modules.imagepicker.ImageItem;

import java.util.ArrayList;

import app.xmp.XmpWriteHelper;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import upload.UploadItem;

public final class MultiResultCallback implements ActivityResultCallback {

    // Selects which of the shared callbacks this instance serves.
    public final int type;

    /**
     * Cast according to type. A target that does not match the type throws ClassCastException when
     * a result arrives.
     */
    public final Object target;

    public MultiResultCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        // Reused: it holds the policy name in case 0 and the image path otherwise.
        String str = null;
        switch (i) {
            case 0:
                if (((ActivityResult) obj).getResultCode() == -1) {
                    Intent data = ((ActivityResult) obj).getData();
                    String stringExtra = data != null ? data.getStringExtra("token") : null;
                    VerifyTransAndSmsActivity verifyTransAndSmsActivity = (VerifyTransAndSmsActivity) obj2;
                    // Token and policy name are both set, as null when absent, before goNext is
                    // called.
                    verifyTransAndSmsActivity.userToken = stringExtra;
                    Intent data2 = ((ActivityResult) obj).getData();
                    if (data2 != null) {
                        str = data2.getStringExtra("policyName");
                    }
                    verifyTransAndSmsActivity.userType = str;
                    verifyTransAndSmsActivity.goNext();
                    return;
                }
                return;
            // Covers every type other than 0, so type 1 and type 5 both take the image path.
            default:
                ArrayList<ImageItem> arrayList = null;
                // The image list is read before the result code is checked, but it is only used
                // when the code is RESULT_OK.
                Intent data3 = ((ActivityResult) obj).getData();
                if (data3 != null) {
                    arrayList = data3.getParcelableArrayListExtra("imageList");
                }
                if (((ActivityResult) obj).getResultCode() == -1 && arrayList != null && (!arrayList.isEmpty())) {
                    // Only the first image is used and the rest are ignored. A null first item
                    // leaves the path null, and it is still wrapped in an UploadItem.
                    ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(arrayList, 0);
                    if (imageItem != null) {
                        str = imageItem.path;
                    }
                    BankCardOcrContext bankCardOcrContext = (BankCardOcrContext) obj2;
                    XmpWriteHelper create = XmpWriteHelper.create(bankCardOcrContext.activity);
                    create.items = CollectionsKt.listOf(new UploadItem(str, true));
                    create.exportImages(new IdImageSelectListener(bankCardOcrContext));
                    return;
                }
                return;
        }
    }
}
