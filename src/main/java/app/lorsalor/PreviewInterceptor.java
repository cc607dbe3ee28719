/*
 * Marks the postcard as a type 1 preview and copies the "evneLorPreviewId" and "showPageUrl" query
 * parameters of the route URI into extras. "showPageUrl" is stored under the key "loadUrl". With
 * no URI, both extras are put as null.
 */
package app.lorsalor;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;

public final class PreviewInterceptor extends EvneLorFilter {

    public PreviewInterceptor(Postcard postcard) {
        super(postcard);
    }

    @Override
    public final void release() {
        postcard.withInt("evnelor_type", 1);
        Uri uri1 = postcard.getUri();
        String previewId = uri1 == null ? null : uri1.getQueryParameter
                ("evneLorPreviewId");
        postcard.withString("evneLorPreviewId", previewId);
        Uri uri2 = postcard.getUri();
        String loadUrl = uri2 == null ? null : uri2.getQueryParameter
                ("showPageUrl");
        postcard.withString("loadUrl", loadUrl);
    }
}
