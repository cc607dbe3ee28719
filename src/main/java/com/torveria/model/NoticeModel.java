/*
 * Carries one notice: the int fields k, pt and switchTab and the strings u, v, o, ev and od, plus
 * a large icon and a router URL. It can be printed for debugging and copied across Parcels.
 * writeToParcel and the Parcel constructor handle the ten fields in one order.
 */
package com.torveria.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeModel implements Parcelable {
    public int k;
    public int pt;
    public String u;
    public String v;
    public String o;
    public String ev;
    public String od;
    public String largeIcon;
    public String routerUrl;
    public int switchTab;

    @Override
    public String toString() {
        // Each string field is wrapped in single quotes, so null prints as 'null' and an empty
        // string as two quotes; int fields print bare.
        return "NoticeModel{" +
                "k=" + k +
                ", pt=" + pt +
                ", u='" + u + '\'' +
                ", v='" + v + '\'' +
                ", o='" + o + '\'' +
                ", ev='" + ev + '\'' +
                ", od='" + od + '\'' +
                ", largeIcon='" + largeIcon + '\'' +
                ", routerUrl='" + routerUrl + '\'' +
                ", switchTab=" + switchTab +
                '}';
    }

    public NoticeModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is two ints, seven strings, then switchTab as a final int; the Parcel constructor
        // reads back in this sequence.
        dest.writeInt(this.k);
        dest.writeInt(this.pt);
        dest.writeString(this.u);
        dest.writeString(this.v);
        dest.writeString(this.o);
        dest.writeString(this.ev);
        dest.writeString(this.od);
        dest.writeString(this.largeIcon);
        dest.writeString(this.routerUrl);
        dest.writeInt(this.switchTab);
    }

    /**
     * Mirrors writeToParcel; moving switchTab would make a string read pull an int's bytes.
     */
    public NoticeModel(Parcel in) {
        this.k = in.readInt();
        this.pt = in.readInt();
        this.u = in.readString();
        this.v = in.readString();
        this.o = in.readString();
        this.ev = in.readString();
        this.od = in.readString();
        this.largeIcon = in.readString();
        this.routerUrl = in.readString();
        this.switchTab = in.readInt();
    }

    public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel source) {
            return new NoticeModel(source);
        }

        @Override
        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };
}
