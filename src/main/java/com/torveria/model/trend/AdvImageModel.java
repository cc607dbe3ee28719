/*
 * Describes one advertisement image with its ids, picture, redirect target, media type, title,
 * validity dates and an Extend block, and turns it into id strings and a statistics map. Both
 * hupuAdId and the hupuAdvId inside extend hold an id of the same role, and the two helpers choose
 * between them in opposite priority. The Parcel constructor reads the nine fields in exactly the
 * order writeToParcel writes them, with redirect and extend as nested Parcelables that may be
 * null.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torveria.duapp.common.bean.RedirectModel;
import com.torveria.model.Extend;

import java.util.HashMap;

public class AdvImageModel implements Parcelable {

    public int advId;
    public String hupuAdId;
    public String image;
    public RedirectModel redirect;
    public int mediaType;
    public String title;
    public String effectiveDate;
    public String expiryDate;
    public Extend extend;

    /**
     * Concatenation gives the decimal text of advId, so 1203 becomes "1203".
     */
    public String getAdvId() {
        return advId + "";
    }

    /**
     * Prefers the id stored in extend, and falls back to hupuAdId only when extend is null or its
     * id is null or empty. In that case it returns hupuAdId as is, even if it is null.
     */
    public String getHuPuId() {
        if (extend != null && !TextUtils.isEmpty(extend.hupuAdvId)) {
            return extend.hupuAdvId;
        } else {
            return hupuAdId;
        }
    }

    /**
     * Builds a fresh map on each call, and bannerId is always present. hupuId comes from hupuAdId
     * first and from extend second, and is left out when both are empty, so advId 7 with no ids
     * gives only bannerId=7.
     */
    public HashMap<String, String> getStaticsData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bannerId", String.valueOf(advId));
        if (!TextUtils.isEmpty(hupuAdId)) {
            map.put("hupuId", hupuAdId);
        } else if (extend != null && !TextUtils.isEmpty(extend.hupuAdvId)) {
            map.put("hupuId", extend.hupuAdvId);
        }
        return map;
    }

    public AdvImageModel() {
    }

    public AdvImageModel(Parcel in) {
        this.advId = in.readInt();
        this.hupuAdId = in.readString();
        this.image = in.readString();
        this.redirect = in.readParcelable(RedirectModel.class.getClassLoader());
        this.mediaType = in.readInt();
        this.title = in.readString();
        this.effectiveDate = in.readString();
        this.expiryDate = in.readString();
        this.extend = in.readParcelable(Extend.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.advId);
        dest.writeString(this.hupuAdId);
        dest.writeString(this.image);
        dest.writeParcelable(this.redirect, flags);
        dest.writeInt(this.mediaType);
        dest.writeString(this.title);
        dest.writeString(this.effectiveDate);
        dest.writeString(this.expiryDate);
        dest.writeParcelable(this.extend, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvImageModel> CREATOR = new Creator<AdvImageModel>() {
        @Override
        public AdvImageModel createFromParcel(Parcel source) {
            return new AdvImageModel(source);
        }

        @Override
        public AdvImageModel[] newArray(int size) {
            return new AdvImageModel[size];
        }
    };
}
