/*
 * Reduces a list of short-link models to a single string: the short link of the first element, or
 * an empty string when the list is empty, or when that element or its link is null.
 */
package com.torveria.duapp.modules.du_mall_common.api;

import com.torveria.duapp.common.helper.net.facade.ResultMapper;
import com.torveria.duapp.modules.du_mall_common.model.ShortLinkModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShortLinkMapper implements ResultMapper<List<ShortLinkModel>, String> {
    @Override
    public final String apply(List<ShortLinkModel> it) {
        String shortLink;
        CommonProductFacade commonProductFacade = CommonProductFacade.INSTANCE;
        ShortLinkModel shortLinkModel = CollectionsKt.firstOrNull(it);
        if (shortLinkModel == null || (shortLink = shortLinkModel.getShortLink()) == null) {
            shortLink = "";
        }
        return shortLink;
    }
}
