/*
 * ARouter interceptor, at priority 27, that redirects three web-style routes to native pages by
 * inspecting the URL they would load. Matching targets get a new path and group and are completed
 * again. Every postcard, rewritten or not, is passed on through onContinue, so navigation is never
 * stopped here.
 */
package com.torveria.duapp.modules.du_mall_common.router;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(name = "RecommendWebInterceptor", priority = 27)
public class RecommendWebInterceptor implements IInterceptor {
    @Override
    public final void init(Context context) {
    }

    @Override
    public final void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        if ("/web/BrowserPage".equals(postcard.getPath()) || "/web/ProductRecommendPage".equals(postcard.getPath()) || "/product/BoutiqueRecommendDetailPage".equals(postcard.getPath())) {
            BaseBundle extras = postcard.getExtras();
            // The route path is the fallback URL. For the two web routes it is replaced by
            // loadUrl, taken from the extras whenever any extras exist, even if they lack that
            // key, and otherwise from the URI.
            String queryParameter = postcard.getPath();
            Uri uri = postcard.getUri();
            if ("/product/BoutiqueRecommendDetailPage".equals(postcard.getPath())) {
                if (uri != null) {
                    if (!uri.getPath().startsWith("/router")) {
                        queryParameter = uri.getScheme() + "://" + uri.getHost() + "/router" + uri.getPath() + "?" + uri.getQuery();
                    }
                }
            } else if (extras != null) {
                queryParameter = extras.getString("loadUrl");
            } else if (uri != null) {
                queryParameter = uri.getQueryParameter("loadUrl");
            }
            if (!TextUtils.isEmpty(queryParameter)) {
                Uri parse = Uri.parse(queryParameter);
                String path = parse.getPath();
                if (path != null && path.endsWith("/product/BoutiqueRecommendDetailPage")) {
                    // A non-empty cardId query parameter selects the interactive card page.
                    postcard.setPath(TextUtils.isEmpty(parse.getQueryParameter("cardId")) ? "/product/BoutiqueRecommendDetail" : "/product/InteractiveCardDetail");
                    // the web routes come from group "web": the new path is looked up in its own group
                    postcard.setGroup("product");
                    postcard.setUri(parse);
                    postcard.withString("loadUrl", queryParameter);
                    // Reloads the route metadata for the new path and group so that the postcard
                    // targets the native page.
                    LogisticsCenter.completion(postcard);
                } else if (path != null && path.endsWith("/h5merchant/personalEnterIntroduction")) {
                    postcard.setPath("/product/MerchantApplyNewPage");
                    postcard.setGroup("product");
                    LogisticsCenter.completion(postcard);
                } else if (path != null && path.endsWith("/deposit/batchDistributionPage")) {
                    postcard.setPath("/deposit/MfsChooseProductPage");
                    postcard.setGroup("deposit");
                    postcard.withBoolean("isDistribution", true);
                    LogisticsCenter.completion(postcard);
                }
            }
        }
        interceptorCallback.onContinue(postcard);
    }
}
