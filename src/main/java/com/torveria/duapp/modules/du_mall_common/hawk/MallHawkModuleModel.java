/*
 * Extends HawkModuleModel with a typeId, feedback data, a showFeed flag and an animator image, and
 * serves the IMallFeedState and AnimatorData interfaces. The tracking getters for cn, requestId,
 * acm and contentId each read one key from getDataObj() and return an empty string rather than
 * null. typeId is folded into equality, hashing and the custom key, so modules that differ only in
 * typeId count as different.
 */
package com.torveria.duapp.modules.du_mall_common.hawk;

import com.torveria.duapp.NoArgSupport;
import com.torveria.duapp.libs.du_hawk.model.HawkModuleModel;
import com.torveria.duapp.modules.du_mall_common.model.FeedbackModel;
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState;
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData;

import java.util.Map;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

@NoArgSupport
public final class MallHawkModuleModel extends HawkModuleModel implements IMallFeedState, AnimatorData {
    @Nullable
    public transient String animatorImage;
    @Nullable
    public String identifyType;
    public int typeId;
    @Nullable
    public FeedbackModel feedback;
    public boolean showFeed;
    /**
     * Generated as a random UUID on first access; only the int constructor sets it, so after the
     * no-arg constructor it stays null.
     */
    @NotNull
    public transient Lazy uniqueId;

    public MallHawkModuleModel() {
        super();
    }

    public MallHawkModuleModel(int i) {
        super();
        // The int constructor sets typeId to -1; the no-arg one leaves it at 0.
        this.typeId = -1;
        this.feedback = null;
        this.uniqueId = LazyKt.lazy(() -> UUID.randomUUID().toString());
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // The type, typeId and the base fields must all match; hashCode mixes in typeId the same
        // way, so equal models hash alike.
        if (!(obj instanceof MallHawkModuleModel) || this.typeId != ((MallHawkModuleModel) obj).typeId || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public final String getAlgorithmCn() {
        JSONObject dataObj = getDataObj();
        // JSONObject.optString returns an empty string for a missing key, so the null fallback
        // below only applies when there is no data object.
        String optString = dataObj != null ? dataObj.optString("cn") : null;
        if (optString == null) {
            return "";
        }
        return optString;
    }

    @Override
    @NotNull
    public final String getAlgorithmRequestId() {
        JSONObject dataObj = getDataObj();
        String optString = dataObj != null ? dataObj.optString("requestId") : null;
        if (optString == null) {
            return "";
        }
        return optString;
    }

    @Override
    @Nullable
    public final String getAnimatorImage() {
        return this.animatorImage;
    }

    @Override
    @NotNull
    public final String getContentAcm() {
        JSONObject dataObj = getDataObj();
        String optString = dataObj != null ? dataObj.optString("acm") : null;
        if (optString == null) {
            return "";
        }
        return optString;
    }

    @Override
    @NotNull
    public final String getContentTypeId() {
        JSONObject dataObj = getDataObj();
        String optString = dataObj != null ? dataObj.optString("contentId") : null;
        if (optString == null) {
            return "";
        }
        return optString;
    }

    @Override
    @NotNull
    public final String getCustomKey() {
        // Example: base key "abc" and typeId 7 give "abc7".
        return super.getCustomKey() + this.typeId;
    }

    @Override
    @Nullable
    public final String getFeedbackThemeId() {
        Map<String, String> flyingPoints;
        FeedbackModel feedbackModel = this.feedback;
        // Null when there is no feedback or no flyingPoints map; otherwise the map's theme_type
        // entry, which may itself be null.
        if (feedbackModel == null || (flyingPoints = feedbackModel.getFlyingPoints()) == null) {
            return null;
        }
        return flyingPoints.get("theme_type");
    }

    @Override
    @NotNull
    public final Long getProductPropertyValueId() {
        // Always 0 for this model.
        return 0L;
    }

    @Override
    @Nullable
    public final String getUniqueIdentifyType() {
        // An explicitly set identifyType wins, even an empty one; otherwise contentId from the
        // data is used, with an empty value mapped to null.
        String str = this.identifyType;
        if (str == null) {
            JSONObject dataObj = getDataObj();
            str = dataObj != null ? dataObj.optString("contentId") : null;
            if (str == null) {
                str = "";
            }
            // Example: contentId "42" returns "42", while a missing key reads as "" and returns
            // null.
            if (str.length() <= 0) {
                str = null;
            }
        }
        return str;
    }

    @Override
    public final int hashCode() {
        // Example: typeId 3 hashes to 3 * 31 = 93 plus the base hash.
        int i = this.typeId * 31;
        return i + super.hashCode();
    }

    @Override
    public final boolean isAdProduct() {
        return IMallFeedState.DefaultImpls.isAdProduct(this);
    }

    @Override
    public final boolean isShowFeed() {
        return this.showFeed;
    }

    @Override
    @Nullable
    public final String productSpuId() {
        return IMallFeedState.DefaultImpls.productSpuId(this);
    }

    @Override
    public final void setAnimatorImage(@Nullable String str) {
        this.animatorImage = str;
    }

    @Override
    public final void setShowFeed(boolean z) {
        this.showFeed = z;
    }

    @Override
    public final void setUniqueIdentifyType(@Nullable String str) {
        this.identifyType = str;
    }

    @Override
    @NotNull
    public final String toString() {
        // Only typeId and feedback appear; the base-class fields are left out.
        return "MallHawkModuleModel(typeId=" + this.typeId + ", feedback=" + this.feedback + ")";
    }
}
