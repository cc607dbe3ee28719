/*
 * Describes a jump target as an int key, a route value, a source page name and a router address,
 * and can move through a Parcel or yield a small map for statistics. The Parcel constructor reads
 * the four fields in exactly the order writeToParcel writes them, the int first and then three
 * strings, so adding a field means changing both in step.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class RedirectModel implements Parcelable {
    //跳转页面的key
    public int key;
    //跳转路由的值
    public String val;
    //页面名称供数据统计使用
    public String sourceName;
    //路由地址
    public String routerUrl;

    public RedirectModel(int key, String val, String sourceName, String  routerUrl) {
        this.key = key;
        this.val = val;
        this.sourceName = sourceName;
        this.routerUrl = routerUrl;
    }

    /**
     * Leaves routerUrl null, and writeToParcel and toString pass that null on as it is.
     */
    @Deprecated
    public RedirectModel(int key, String val, String sourceName) {
        this.key = key;
        this.val = val;
        this.sourceName = sourceName;
    }

    public RedirectModel() {
    }

    /**
     * Builds a fresh map with only "type" and "value". The key becomes text by string
     * concatenation, so key 3 gives "3", and a null val is stored as a null value, which HashMap
     * permits.
     */
    public Map<String, String> generateStaticsData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("type", key + "");
        maps.put("value", val);
        return maps;
    }


    @Override
    public String toString() {
        return "RedirectModel{" +
                "key=" + key +
                ", val='" + val + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", routerUrl='" + routerUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeString(this.val);
        dest.writeString(this.sourceName);
        dest.writeString(this.routerUrl);
    }

    public RedirectModel(Parcel in) {
        this.key = in.readInt();
        this.val = in.readString();
        this.sourceName = in.readString();
        this.routerUrl = in.readString();
    }

    public static final Parcelable.Creator<RedirectModel> CREATOR = new Parcelable.Creator<RedirectModel>() {
        @Override
        public RedirectModel createFromParcel(Parcel source) {
            return new RedirectModel(source);
        }

        @Override
        public RedirectModel[] newArray(int size) {
            return new RedirectModel[size];
        }
    };
}
