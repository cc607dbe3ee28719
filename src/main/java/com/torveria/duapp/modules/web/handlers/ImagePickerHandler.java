/*
 * Launches a gallery picker configured from a web page's bridge request, and reports uploaded
 * media back to the page. handleRequest reads each option from the request map with a type check
 * and a default. It stores the video-type and file-size limits on the handler, fills the picker's
 * SelectionSpec and starts the picker. notifyUploadSuccess reaches the page through
 * controllerProvider, so that provider must be set before anything can be delivered.
 */
package com.torveria.duapp.modules.web.handlers;

import android.app.Activity;
import android.content.Context;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.web.JockeyRequestHandler;
import com.torveria.duapp.libs.web.JsBridgeCallback;
import com.torveria.duapp.modules.imagepicker.bean.PickerTipsConfig;
import com.torveria.duapp.modules.imagepicker.enums.ActionType;
import com.torveria.duapp.modules.imagepicker.enums.ImageType;
import com.torveria.duapp.modules.imagepicker.enums.MediaModel;
import com.torveria.duapp.modules.imagepicker.helper.ImagePicker;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerBuilder;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ImagePickerHandler implements JockeyRequestHandler {

    /**
     * Overwritten by each request that reaches the picker launch. It holds only the String entries
     * of "supportVideoType", or an empty list when that key is missing or is not a List.
     */
    @NotNull
    public List<String> supportVideoTypes;

    /**
     * Read from "maxFileSize", falling back to 262144000 when the value is missing or is not an
     * Integer.
     */
    public int maxFileSize;

    @Nullable
    public String maxFileSizeToast;

    /**
     * Supplies the bridge callback lazily. When it is null, or returns null, notifyUploadSuccess
     * sends nothing.
     */
    @Nullable
    public Function0<? extends JsBridgeCallback> controllerProvider;

    /**
     * Builds a JSON array with one {"url", "type"} object per non-empty result. It sends the array
     * as "selectMediaUploadSuccess" only if at least one entry was added. For example, results
     * ["a", ""] with fileType 1 give [{"url":"a","type":1}].
     */
    public static final void notifyUploadSuccess(ImagePickerHandler handler, List<String> results, int fileType) {
        Function0<? extends JsBridgeCallback> provider = handler.controllerProvider;
        JsBridgeCallback jsBridgeCallback = provider != null ? provider.invoke() : null;
        if (jsBridgeCallback != null) {
            JSONArray jsonArray = new JSONArray();
            for (String item : results) {
                if (item.length() > 0) {
                    // The checked exception from JSONObject.put is swallowed, so an entry that
                    // fails is left out.
                    try {
                        JSONObject json = new JSONObject();
                        json.put("url", item);
                        json.put("type", fileType);
                        jsonArray.put(json);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (jsonArray.length() > 0) {
                jsBridgeCallback.respondWithValue("selectMediaUploadSuccess", jsonArray.toString());
            }
        }
    }

    @Override
    @Nullable
    public Map<Object, Object> handleRequest(@Nullable Context context, @Nullable Map<Object, Object> map) {
        // Any other context, null included, skips the picker and leaves the stored limits from the
        // previous request as they were.
        if (context instanceof Activity) {
            Object maxImageCountV2 = map != null ? map.get("maxImageCountV2") : null;
            // Only an Integer is accepted here. A Long or Double under this key falls back to the
            // default of 5, as the other Integer options below fall back to their own defaults.
            Integer maxCountValue = maxImageCountV2 instanceof Integer ? (Integer) maxImageCountV2 : null;
            int maxCount = maxCountValue != null ? maxCountValue.intValue() : 5;
            Object mode = map != null ? map.get("mode") : null;
            Integer modeValue = mode instanceof Integer ? (Integer) mode : null;
            int modeCode = modeValue != null ? modeValue.intValue() : 0;
            // Mode 1 picks images only and 2 picks videos only. Any other value, including the
            // default 0, allows both.
            ImageType imageType = modeCode != 1 ? modeCode != 2 ? ImageType.TYPE_ALL : ImageType.TYPE_VIDEO : ImageType.TYPE_IMAGE;
            Object actionTypeObj = map != null ? map.get("actionType") : null;
            Integer actionTypeValue = actionTypeObj instanceof Integer ? (Integer) actionTypeObj : null;
            int actionTypeCode = actionTypeValue != null ? actionTypeValue.intValue() : 0;
            // Action code 1 maps to CONFIRM, 2 to CROP, and anything else to DEFAULT.
            ActionType actionType = actionTypeCode != 1 ? actionTypeCode != 2 ? ActionType.DEFAULT : ActionType.CROP : ActionType.CONFIRM;
            Object tipsObj = map != null ? map.get("tips") : null;
            String tips = tipsObj instanceof String ? (String) tipsObj : null;
            if (tips == null) {
                tips = "";
            }
            // Single-pick mode needs both a limit of exactly one and CONFIRM, so maxCount 1 with
            // CROP still runs as multi-pick.
            boolean pickSingle = maxCount == 1 && actionType == ActionType.CONFIRM;
            Object cameraRatioObj = map != null ? map.get("cameraRatio") : null;
            // Unlike the counts, any Number is accepted here, so 0.75 and 1 both work. A missing
            // value gives 1.0.
            Number number = cameraRatioObj instanceof Number ? (Number) cameraRatioObj : null;
            float cameraRatio = number != null ? number.floatValue() : 1.0f;
            Object sourceObj = map != null ? map.get("source") : null;
            String source = sourceObj instanceof String ? (String) sourceObj : null;
            if (source == null) {
                source = "";
            }
            Object reportObj = map != null ? map.get("report") : null;
            String report = reportObj instanceof String ? (String) reportObj : null;
            if (report == null) {
                report = "";
            }
            Object supportVideoTypeObj = map != null ? map.get("supportVideoType") : null;
            List list = supportVideoTypeObj instanceof List ? (List) supportVideoTypeObj : null;
            List<String> videoTypes = null;
            if (list != null) {
                videoTypes = new ArrayList<>();
                // keep only the string entries
                for (Object item : list) {
                    if (item instanceof String) {
                        videoTypes.add((String) item);
                    }
                }
            }
            if (videoTypes == null) {
                videoTypes = CollectionsKt.emptyList();
            }
            this.supportVideoTypes = videoTypes;
            Object maxFileSizeObj = map != null ? map.get("maxFileSize") : null;
            Integer maxFileSizeValue = maxFileSizeObj instanceof Integer ? (Integer) maxFileSizeObj : null;
            this.maxFileSize = maxFileSizeValue != null ? maxFileSizeValue.intValue() : 262144000;
            Object maxFileSizeToastObj = map != null ? map.get("maxFileSizeToast") : null;
            this.maxFileSizeToast = maxFileSizeToastObj instanceof String ? (String) maxFileSizeToastObj : null;
            ImagePickerBuilder builder = ImagePicker.with((Activity) context).newBuilder();
            MediaModel mediaModel = MediaModel.GALLERY;
            SelectionSpec selectionSpec = builder.selectionSpec;
            selectionSpec.openMediaModel = mediaModel;
            selectionSpec.imageType = imageType;
            builder.setMaxCount(maxCount);
            SelectionSpec selectionSpec2 = builder.selectionSpec;
            selectionSpec2.minVideoDuration = 0;
            selectionSpec2.actionType = actionType;
            // Crop support is only ever switched on here, never off.
            if (actionType == ActionType.CROP) {
                selectionSpec2.isSupportCrop = true;
            }
            // An empty or missing "tips" clears the tips config. Otherwise the string is parsed as
            // JSON into PickerTipsConfig.
            if (tips.isEmpty()) {
                builder.selectionSpec.pickerTipsConfig = null;
            } else {
                builder.selectionSpec.pickerTipsConfig = (PickerTipsConfig) GsonHelper.fromJson(tips, PickerTipsConfig.class, "GsonHelper_fromJson");
            }
            SelectionSpec selectionSpec3 = builder.selectionSpec;
            selectionSpec3.isPickSingle = pickSingle;
            selectionSpec3.cameraRatio = cameraRatio;
            selectionSpec3.sourceScene = source;
            selectionSpec3.reportData = report;
            // 102 is the request code for the picker result
            builder.start(102);
        }
        // The request map is returned as it came in, null included, whether or not the picker
        // started.
        return (Map<Object, Object>) map;
    }
}
