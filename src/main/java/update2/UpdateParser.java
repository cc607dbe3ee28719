/*
 * Turns the update JSON held in the json field into an Update. Empty JSON gives null, a missing or
 * zero-type UpdateInfo gives a blank Update, and otherwise fields are copied over with extra
 * values packed into a JSONObject.
 */
package update2;

import android.text.TextUtils;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.update.UpdateBean;
import com.torveria.duapp.libs.update.model.Update;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class UpdateParser extends app.update.UpdateParser {
    public String json;

    @Override
    @Nullable
    public final Update parse(@Nullable String value) throws Exception {
        // The value argument is not read; the input must be placed in json before parse is called.
        String updateJson = this.json;
        if (TextUtils.isEmpty(updateJson)) {
            return null;
        } else {
            UpdateBean.UpdateInfo updateInfo = (UpdateBean.UpdateInfo) GsonHelper.fromJson(updateJson, UpdateBean.UpdateInfo.class, "GsonHelper_fromJson");

            if (updateInfo != null && updateInfo.updateType != 0) {
                Update packet = new Update();
                packet.setMd5(updateInfo.md5);
                // Update type 11 marks the update as ignorable; any other non-zero type does not.
                packet.setIgnore(updateInfo.updateType == 11);
                packet.setUpdateContent(updateInfo.updateCopy);
                // buildNumber fills both the version name and the build number.
                packet.setVersionName(updateInfo.buildNumber);
                packet.setBuildNumber(updateInfo.buildNumber);
                packet.setUpdateUrl(updateInfo.url);
                JSONObject extraInfo = new JSONObject();
                extraInfo.put("updateId", updateInfo.updateId);
                // String.valueOf turns null fields into the text null, while updateId is stored as
                // it is.
                extraInfo.put("updateType", String.valueOf(updateInfo.updateType));
                extraInfo.put("noviceProtectionSecond", String.valueOf(updateInfo.noviceProtectionSecond));
                extraInfo.put("updateTitle", String.valueOf(updateInfo.updateTitle));
                extraInfo.put("positiveText", String.valueOf(updateInfo.positiveText));
                extraInfo.put("nagetiveText", String.valueOf(updateInfo.nagetiveText));
                extraInfo.put("sourceName", String.valueOf(updateInfo.sourceName));
                packet.setExtraInfo(extraInfo);
                return packet;
            } else {
                return new Update();
            }
        }
    }
}
