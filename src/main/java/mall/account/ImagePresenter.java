/*
 * Uploads a list of images and swaps in their returned URLs. uploadImages wraps each image's url
 * in an UploadItem and hands the items to an XmpWriteHelper built from the attached view's
 * Context. An ImageUrlCallback then writes the results back and refreshes the view.
 */
package mall.account;

import android.content.Context;

import com.torveria.duapp.common.bean.ImageViewModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.upload2.ImageListView;
import mvp.BaseView;
import mvp.CleanupCallback;
import upload.UploadItem;
import app.xmp.XmpWriteHelper;

public final class ImagePresenter implements CleanupCallback<ImageListView> {
    @Nullable
    public ImageListView view;

    /**
     * Must run before uploadImages, because the Context used for uploading comes from this view.
     */
    public final void attach(Object viewInterface) {
        this.view = (ImageListView)viewInterface;
    }

    @Override
    public final void detach() {
    }

    public final void uploadImages(@NotNull ArrayList images) {
        ArrayList<UploadItem> uploadItems = new ArrayList<>();

        for (ImageViewModel image : (ArrayList<ImageViewModel>) images) {
            uploadItems.add(new UploadItem(image.url, true));
        }

        Context context = null;
        ImageListView baseView = this.view;
        if (baseView != null) {
            context = baseView.getContext();
        }

        // With no attached view, or a view whose Context is null, the upload is skipped without
        // notice.
        if (context != null) {
            XmpWriteHelper helper = XmpWriteHelper.create(context);
            helper.items = uploadItems;
            // The callback gets the same images list, so the URLs are written into these
            // ImageViewModel objects in place.
            helper.exportImages(new ImageUrlCallback(context, this, images));
        }
    }
}
