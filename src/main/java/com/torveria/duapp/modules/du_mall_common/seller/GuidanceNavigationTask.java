/*
 * Opens the multi-photo camera page for the seller pre-check flow, using data from a
 * QueryAssistanceModel. Each guidance entry becomes an IdentifyOptionalModel carrying its title,
 * sample picture, step icon and suggestion. A separate model carries the extra photo background.
 * The page receives both lists, and its maximum image count is the number of guidance entries plus
 * the extra photo limit. The event id and the activity used for navigation come from
 * SellerValidPreCheckHelper.
 */
package com.torveria.duapp.modules.du_mall_common.seller;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.bean.IdentifyOptionalModel;
import com.torveria.duapp.modules.du_mall_common.seller.model.Guidance;
import com.torveria.duapp.modules.du_mall_common.seller.model.QueryAssistanceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GuidanceNavigationTask implements Runnable {
    public final SellerValidPreCheckHelper helper;
    public final QueryAssistanceModel assistance;

    public GuidanceNavigationTask(SellerValidPreCheckHelper helper, QueryAssistanceModel assistance) {
        this.helper = helper;
        this.assistance = assistance;
    }

    @Override
    public final void run() {
        // Build optional model list from assistance guidance list
        List<Guidance> guidanceList = assistance.getGuidanceList();
        List<IdentifyOptionalModel> mappedList;
        // A null guidance list maps to an empty list. A null entry still adds a model whose four
        // fields are null, so the output keeps one model per entry, in order.
        if (guidanceList != null) {
            Iterable<Guidance> guidances = guidanceList;
            Collection<IdentifyOptionalModel> destination = new ArrayList<>(guidanceList.size());
            Iterator<Guidance> iterator = guidances.iterator();

            while(iterator.hasNext()) {
                Guidance guidance = iterator.next();
                IdentifyOptionalModel model = new IdentifyOptionalModel();
                model.title = guidance != null ? guidance.getTitle() : null;
                model.samplePicUrl = guidance != null ? guidance.getSampleUrl() : null;
                model.icon = guidance != null ? guidance.getStepUrl() : null;
                model.description = guidance != null ? guidance.getSuggestion() : null;
                destination.add(model);
            }

            mappedList = (List<IdentifyOptionalModel>)destination;
        } else {
            mappedList = null;
        }

        List<IdentifyOptionalModel> optionals = mappedList;
        if (mappedList == null) {
            optionals = CollectionsKt.emptyList();
        }

        List<? extends IdentifyOptionalModel> optionalList = optionals;
        // Build "other optional" model to hold the extra photo background info
        IdentifyOptionalModel otherOptional = new IdentifyOptionalModel();
        otherOptional.icon = assistance.getExtraPhotoBackground();
        // The models are copied into an ArrayList because withParcelableArrayList takes that type.
        ArrayList<IdentifyOptionalModel> optionalsArray = new ArrayList<>(optionalList);
        List<Guidance> guidanceList2 = assistance.getGuidanceList();
        int guidanceSize = 0;
        if (guidanceList2 != null) {
            guidanceSize = guidanceList2.size();
        }

        // The count below is the guidance size plus this limit. For example, three entries and a
        // limit of 2 give a maxImageCount of 5, while a null list and a null limit give 0.
        Integer extraPhotoSizeLimit = assistance.getExtraPhotoSizeLimit();
        int extraLimit = extraPhotoSizeLimit == null ? 0 : extraPhotoSizeLimit;
        int guidanceCount = guidanceSize + extraLimit;
        // Launch the take-photo page via ARouter
        ARouter.getInstance().build("/seller/multiPhotoCameraPage")
                .withParcelableArrayList("optianls", optionalsArray)
                .withParcelable("otherOptional", otherOptional)
                .withBoolean("hideAdd", false)
                .withBoolean("preCheck", true)
                .withInt("position", 0)
                .withString("eventId", helper.eventId)
                .withInt("maxImageCount", guidanceCount)
                .navigation(helper.activity);
    }
}
