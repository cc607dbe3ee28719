/*
 * Holds a tip message together with an id, a url and button text, parcelled as four strings in the
 * order tips, id, url, btnStr.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTips implements Parcelable {

    private String tips;

    public String id;
    public String url;
    public String btnStr;

    /**
     * Appends btnStr directly after tips with no separator, or appends nothing when btnStr is
     * null; tips "Pay now" with btnStr "Go" gives "Pay nowGo".
     */
    public String getTips() {
        return tips + (btnStr == null ? "" : btnStr);
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw tips field rather than getTips, so the button text is not merged into the
        // message when the object is rebuilt.
        dest.writeString(this.tips);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.btnStr);
    }

    public OrderTips() {
    }

    public OrderTips(Parcel in) {
        this.tips = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.btnStr = in.readString();
    }

    public static final Creator<OrderTips> CREATOR = new Creator<OrderTips>() {
        @Override
        public OrderTips createFromParcel(Parcel source) {
            return new OrderTips(source);
        }

        @Override
        public OrderTips[] newArray(int size) {
            return new OrderTips[size];
        }
    };
}
