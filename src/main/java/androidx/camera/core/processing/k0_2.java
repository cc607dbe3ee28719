/*
 * A Runnable with two actions, chosen by an integer tag, over two held objects. Tag 0 hands a
 * surface output to a surface processor's static helper. Any other tag opens the multi-photo
 * camera page for a photo-task view, passing the view model's optional item list, the position of
 * the tapped item, the extra optional model and the page size as the image limit.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.bean.IdentifyOptionalModel;
import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.modules.mall_seller.merchant.task.photo.view.PhotoTaskAddImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class k0_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public k0_2(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        List list;
        int i = this.b;
        int i2 = 0;
        if (i != 0) {
            PhotoTaskAddImageView photoTaskAddImageView = (PhotoTaskAddImageView) this.c;
            Object obj = this.d;
            ArrayList arrayList = new ArrayList();
            // A missing pair and a pair with a null second list both fall back to an empty list,
            // so addAll never receives null.
            Pair pair = (Pair) photoTaskAddImageView.getViewModel().getOptionalListLiveData().getValue();
            if (pair == null) {
                list = null;
            } else {
                list = (List) pair.getSecond();
            }
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            arrayList.addAll(list);
            // An item that is not in the list gives -1, which leaves the position at 0. A match at
            // index 3 passes 3.
            int indexOf = arrayList.indexOf((IdentifyOptionalModel) obj);
            if (indexOf >= 0) {
                i2 = indexOf;
            }
            // A fresh copy of the list goes into the route, and navigation starts from the
            // activity hosting the view, so any result returns to that activity.
            ARouter.getInstance().build("/seller/multiPhotoCameraPage").withParcelableArrayList("optianls", new ArrayList(arrayList)).withParcelable("otherOptional", photoTaskAddImageView.getViewModel().getOptionalModel()).withBoolean("hideAdd", false).withInt("position", i2).withInt("maxImageCount", photoTaskAddImageView.getViewModel().getPageSize()).navigation(ViewExtensionKt.requireActivity(photoTaskAddImageView), 200);
            return;
        }
        SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.c, (SurfaceOutput) this.d);
    }
}
