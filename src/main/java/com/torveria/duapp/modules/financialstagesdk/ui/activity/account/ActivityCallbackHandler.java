/*
 * Receives three unrelated callbacks and applies each one to a single target object. Keyboard
 * changes clear focus in a TccAggregateApplyActivity, an activity result closes a
 * RealNameSetTransPwdBridgeActivity, and picked images are inserted into a
 * ProductCorrectionPhotoGridView. Every method casts the same target field to its own expected
 * type, so an instance may only receive the callback that matches the object it was built with;
 * any other call throws ClassCastException. The target is the only state kept.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.imagepicker.ImageItem;
import com.torveria.duapp.modules.mall_seller.correction.model.PhotoErrorWidgetModel;
import com.torveria.duapp.modules.mall_seller.correction.widget.ProductCorrectionPhotoGridView;
import com.torveria.duapp.modules.tcc.ui.TccAggregateApplyActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.keyboard3.OnKeyboardChangedListener;
import app.safety.SafetyUtil;

public final class ActivityCallbackHandler implements ActivityResultCallback<ActivityResult>, OnKeyboardChangedListener {
    public final KeyEvent.Callback target;

    public ActivityCallbackHandler(KeyEvent.Callback target) {
        this.target = target;
    }

    @Override
    public void onKeyboardChanged(int size, boolean visible) {
        // The cast requires the target to be a TccAggregateApplyActivity; the size argument plays
        // no part in the decision.
        TccAggregateApplyActivity activity = (TccAggregateApplyActivity) this.target;
        // drop focus once the keyboard is hidden
        if (SafetyUtil.isObjectSafe(activity) && !visible) {
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK, and only that code is passed back to this activity's caller.
        // Any other result finishes the activity with whatever result it already had.
        int resultCode = ((ActivityResult) result).getResultCode();
        RealNameSetTransPwdBridgeActivity activity = (RealNameSetTransPwdBridgeActivity) this.target;
        if (resultCode == -1) {
            activity.setResult(-1);
            // In both branches the AOP hook is told which class and lambda is finishing before
            // finish() runs.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity",
                    "initView$lambda$1");
            activity.finish();
        } else {
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity",
                    "initView$lambda$1");
            activity.finish();
        }
    }

    public void addPhotos(ArrayList<ImageItem> list) {
        if (!list.isEmpty()) {
            // The capacity equals the number of picked images, because collectionSizeOrDefault
            // returns the size of a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<ImageItem> iterator = list.iterator();
            ProductCorrectionPhotoGridView productCorrectionPhotoGridView;
            while (true) {
                boolean hasNext = iterator.hasNext();
                // The cast runs before the hasNext check, so the variable is definitely assigned
                // when the loop breaks.
                productCorrectionPhotoGridView = (ProductCorrectionPhotoGridView) this.target;
                if (!hasNext) {
                    break;
                }
                ImageItem photoPickItem = iterator.next();
                arrayList.add(new PhotoErrorWidgetModel(photoPickItem.path, productCorrectionPhotoGridView.clickListener));
            }
            // new photos go in front of the "add" placeholder
            int indexOf = productCorrectionPhotoGridView.photoModels.indexOf(productCorrectionPhotoGridView.addModel);
            List photoModels = productCorrectionPhotoGridView.photoModels;
            photoModels.addAll(indexOf, arrayList);
            // The mutated list itself is submitted along with the grid's adapter. An empty pick
            // list returns earlier and submits nothing.
            productCorrectionPhotoGridView.submitPhotos(productCorrectionPhotoGridView.adapter, photoModels);
        }
    }
}
