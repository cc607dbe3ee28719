/*
 * Receives uploaded URLs for ImagePresenter. onSuccess writes each URL into the ImageViewModel at
 * the same position. If the context passes SafetyUtil.isObjectSafe, it then shows the updated list
 * on the presenter's current view.
 */
package mall.account;

import android.content.Context;

import com.torveria.duapp.common.bean.ImageViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

import app.upload2.ImageListView;
import app.apm.DeflateCompressor;
import app.safety.SafetyUtil;

public final class ImageUrlCallback extends DeflateCompressor {
   public final Context context;
   public final ImagePresenter presenter;
   public final List<ImageViewModel> images;

   public ImageUrlCallback(Context context, ImagePresenter presenter, ArrayList images) {
      this.context = context;
      this.presenter = presenter;
      this.images = images;
   }

   @Override
   public final void onSuccess(@Nullable ArrayList urls) {
      // Expects urls in the same order as images and no longer than it; the n-th URL replaces the
      // n-th image's url, e.g. three URLs update images 0, 1 and 2.
      Iterator iterator = urls.iterator();
      int index = 0;
      Object item;
      while(iterator.hasNext()) {
         item = iterator.next();
         // index only turns negative after overflowing past Integer.MAX_VALUE, which
         // CollectionsKt.throwIndexOverflow reports by throwing.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         ((ImageViewModel)this.images.get(index)).url = (String)item;
         ++index;
      }

      if (SafetyUtil.isObjectSafe(this.context)) {
         ImageListView view = this.presenter.view;
         if (view != null) {
            view.showImages(this.images);
         }

      }
   }

   @Override
   public final void onError(@Nullable Throwable throwable) {
   }
}
