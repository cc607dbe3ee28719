package com.google.android.gms.internal.mlkit_common;

import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.helper.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own picture helper under the name its callers import: one picture url as the `pic`
 * argument of RouterHelper.showPicsDialog (a JSON array of ImageViewModel, here of one).
 */
public final class ng_2 {

    private ng_2() {
    }

    public static String b(String url) {
        ImageViewModel model = new ImageViewModel();
        model.url = url;
        List<ImageViewModel> pics = new ArrayList<>();
        pics.add(model);
        return GsonHelper.toJson(pics);
    }
}
