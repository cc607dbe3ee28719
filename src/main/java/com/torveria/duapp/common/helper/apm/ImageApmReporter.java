/*
 * Reports image loading metrics: each non-null DuImageApmOptions is turned into a string map, gets
 * DNS parameters added, and is logged as an "app_image" event in the "app" module with section
 * type "image".
 */
package com.torveria.duapp.common.helper.apm;

import androidx.core.util.Consumer;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.utils.imagelog.ImageLogCenter;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.duimageloaderview.apm.DuImageApmOptions;


import java.util.HashMap;

public final class ImageApmReporter implements Consumer {

    @Override
    public final void accept(Object obj) {
        DuImageApmOptions duImageApmOptions = (DuImageApmOptions) obj;
        if (duImageApmOptions != null) {
            try {
                // Serializing to JSON and reading it back as HashMap<String, String> flattens the
                // options object into a string map.
                HashMap hashMap = (HashMap) GsonHelper.fromJson(GsonHelper.toJson(duImageApmOptions), new DuApmTaskListener$1$1().getType(), "GsonHelper_fromJson");
                if (hashMap != null) {
                    ImageLogCenter.addDnsParams(hashMap);
                    hashMap.remove("tag");
                    BM.SectionLogger moduleLogger = BM.biModuleId("app");
                    moduleLogger.sectionType.set("image");
                    moduleLogger.logMap("app_image", hashMap);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                BM.app().logError("app_error_cacheRateError", e2);
            }
        }
    }
}
