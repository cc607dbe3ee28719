package com.torveria.duapp.common.bean;

import com.torveria.duapp.common.helper.json.GsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture url as the `pic` argument of RouterHelper.showPicsDialog (a JSON array of
 * ImageViewModel, here of one).
 */
public final class PicsDialogJson {

    private PicsDialogJson() {
    }

    public static String of(String url) {
        ImageViewModel model = new ImageViewModel();
        model.url = url;
        List<ImageViewModel> pics = new ArrayList<>();
        pics.add(model);
        return GsonHelper.toJson(pics);
    }
}
