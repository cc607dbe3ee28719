package com.torveria.duapp.modules.du_mall_common.api;

import com.torveria.duapp.common.helper.net.facade.ResultMapper;
import com.torveria.duapp.modules.du_mall_common.model.ShortLinkModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ShortLinkMapper implements ResultMapper {
    @Override
    public final Object apply(Object obj) {
        String shortLink;
        List it = (List) obj;
        CommonProductFacade commonProductFacade = CommonProductFacade.instance;
        ShortLinkModel shortLinkModel = (ShortLinkModel) CollectionsKt.firstOrNull(it);
        // An empty list, a null first element or a null link all map to an empty string, so this
        // mapper never returns null.
        if (shortLinkModel == null || (shortLink = shortLinkModel.getShortLink()) == null) {
            shortLink = "";
        }
        return shortLink;
    }
}
