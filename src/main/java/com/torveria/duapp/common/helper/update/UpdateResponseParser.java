/*
 * Turns the server's update-check response into an Update. A null return marks an unusable
 * response: empty text, a null root, a status other than 200, or no data object. An empty Update
 * marks a valid response that offers nothing to show. A filled Update carries the download
 * details, plus display settings packed into a JSONObject. The updateInfo object is serialized
 * again and parsed into UpdateBean.UpdateInfo, so its field names must match that class.
 */
package com.torveria.duapp.common.helper.update;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.libs.update.model.Update;

import org.json.JSONObject;

import app.update.UpdateParser;

public final class UpdateResponseParser extends UpdateParser {
    @Override
    public final Update parse(String response) throws Exception {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        JsonObject rootObject = (JsonObject) GsonHelper.fromJson(response, JsonObject.class, "GsonHelper_fromJson");
        // The status field must be present whenever the root parses. Only status 200 together with
        // a data object leads to the success path.
        if (rootObject != null && rootObject.get("status").getAsInt() == 200
                && rootObject.getAsJsonObject("data") != null) {
            JsonObject dataObject = rootObject.getAsJsonObject("data");
            if (dataObject.get("updateInfo") == null) {
                return new Update();
            }
            String jsonData = dataObject
                    .get("updateInfo")
                    .toString();
            UpdateBean.UpdateInfo updateInfo = (UpdateBean.UpdateInfo) GsonHelper.fromJson(jsonData,
                    UpdateBean.UpdateInfo.class, "GsonHelper_fromJson");
            if (updateInfo != null) {
                // Type 0 with no floating layer means there is no prompt, so an empty Update is
                // returned. Type 0 with a floating layer still builds a full Update.
                if (updateInfo.updateType == 0 && !updateInfo.showFloatingLayer){
                    return new Update();
                }
                Update originUpdate = new Update();
                originUpdate.setMd5(updateInfo.md5);
                // updateType 1 makes the update ignorable and 2 makes it forced. Other values,
                // such as 0, set neither flag.
                originUpdate.setForced(updateInfo.updateType == 2);
                originUpdate.setIgnore(updateInfo.updateType == 1);
                originUpdate.setUpdateContent(updateInfo.updateCopy);
                // buildNumber fills both the version name and the build number.
                originUpdate.setVersionName(updateInfo.buildNumber);
                originUpdate.setBuildNumber(updateInfo.buildNumber);
                originUpdate.setUpdateUrl(updateInfo.url);

                // Null or empty text fields become "", so readers get a string for every text key
                // except updateId.
                JSONObject jo = new JSONObject();
                jo.put("updateId", updateInfo.updateId);
                // updateType and noviceProtectionSecond are stored as strings, not as numbers.
                jo.put("updateType", String.valueOf(updateInfo.updateType));
                jo.put("noviceProtectionSecond", String.valueOf(updateInfo.noviceProtectionSecond));
                jo.put("updateTitle", TextUtils.isEmpty(updateInfo.updateTitle) ? "" : updateInfo.updateTitle);
                jo.put("showWifiOption", updateInfo.showWifiOption);
                jo.put("updateHint", TextUtils.isEmpty(updateInfo.updateHint) ? "" : updateInfo.updateHint);
                jo.put("showNono", updateInfo.showNono);
                jo.put("installDialogTitle", TextUtils.isEmpty(updateInfo.installDialogTitle) ? "" : updateInfo.installDialogTitle);
                jo.put("installDialogContent", TextUtils.isEmpty(updateInfo.installDialogContent) ? "" : updateInfo.installDialogContent);
                jo.put("channelUpdate", updateInfo.channelUpdate);
                jo.put("showFloatingLayer", updateInfo.showFloatingLayer);
                jo.put("floatingLayerCopy", updateInfo.floatingLayerCopy != null ? updateInfo.floatingLayerCopy : "");
                jo.put("floatingLayerBtnText", updateInfo.floatingLayerBtnText != null ? updateInfo.floatingLayerBtnText : "");
                // Stored as a boolean that is true only when the A/B test value read here equals
                // 1.
                jo.put("v581UpdateDialogOptimize", AbTestManager.getIntValue(0, "v581UpdateDialogOptimize") == 1);
                originUpdate.setExtraInfo(jo);
                return originUpdate;
            }
            // a valid response without usable update info yields an empty Update
            return new Update();
        } else {
            return null;
        }
    }

}
