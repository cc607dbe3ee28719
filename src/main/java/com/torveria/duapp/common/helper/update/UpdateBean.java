/*
 * Parcelable holder for update prompt data. The outer bean parcels only its nested UpdateInfo
 * through writeParcelable, and UpdateInfo writes and reads its own fields in one fixed sequence.
 * Both CREATORs rebuild objects from a Parcel. @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.torveria.duapp.common.helper.update;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UpdateBean implements Parcelable {


    /**
     * Android reads this static CREATOR field to rebuild beans; newArray only allocates, leaving
     * every entry null.
     */
    public static final Creator<UpdateBean> CREATOR = new Creator<UpdateBean>() {
        @Override
        public UpdateBean createFromParcel(Parcel in) {
            return new UpdateBean(in);
        }

        @Override
        public UpdateBean[] newArray(int size) {
            return new UpdateBean[size];
        }
    };
    /**
     * 对应更新页面提示信息
     */
    public UpdateInfo updateInfo;

    public static class UpdateInfo implements Parcelable {

        public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
            @Override
            public UpdateInfo createFromParcel(Parcel in) {
                return new UpdateInfo(in);
            }

            @Override
            public UpdateInfo[] newArray(int size) {
                return new UpdateInfo[size];
            }
        };
        public String md5;
        public String url;
        public String buildNumber;
        public int updateType;
        public String updateId;
        public String updateCopy;
        public String updateTitle;

        public String updateABkey;
        //新手保护期
        public long noviceProtectionSecond;
        public boolean showWifiOption;

        public String updateHint;

        //是否显示暂不更新
        public boolean showNono;

        //安装弹窗Title
        public String installDialogTitle;
        public String installDialogContent;
        //是否展示渠道包更新
        public int channelUpdate;

        public boolean showFloatingLayer;
        //浮层文字内容
        public String floatingLayerCopy;
        //浮层按钮文字内容
        public String floatingLayerBtnText;

        //间隔
        public int promptInterval;

        public String positiveText;

        //更新包来源
        public String sourceName;
        public String nagetiveText;

        public UpdateInfo() {
        }

        /**
         * Reads must follow exactly the order and types used in writeToParcel; adding or moving a
         * field on only one side shifts every later value. Booleans travel as one byte, where
         * nonzero means true.
         */
        public UpdateInfo(Parcel in) {
            updateType = in.readInt();
            updateCopy = in.readString();
            md5 = in.readString();
            buildNumber = in.readString();
            url = in.readString();
            updateId = in.readString();
            updateTitle = in.readString();
            updateABkey = in.readString();
            noviceProtectionSecond = in.readLong();
            showWifiOption = in.readByte() != 0;
            updateHint = in.readString();
            showNono = in.readByte() != 0;
            installDialogTitle = in.readString();
            installDialogContent = in.readString();
            channelUpdate = in.readInt();
            showFloatingLayer = in.readByte() != 0;
            floatingLayerCopy = in.readString();
            floatingLayerBtnText = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only these eighteen fields cross a parcel; promptInterval, positiveText, sourceName
            // and nagetiveText are not written and come back with default values.
            dest.writeInt(updateType);
            dest.writeString(updateCopy);
            dest.writeString(md5);
            dest.writeString(buildNumber);
            dest.writeString(url);
            dest.writeString(updateId);
            dest.writeString(updateTitle);
            dest.writeString(updateABkey);
            dest.writeLong(noviceProtectionSecond);
            // Example: showWifiOption true writes byte 1, which the reading constructor turns back
            // into true.
            dest.writeByte((byte) (showWifiOption ? 1 : 0));
            dest.writeString(updateHint);
            dest.writeByte((byte) (showNono ? 1 : 0));
            dest.writeString(installDialogTitle);
            dest.writeString(installDialogContent);
            dest.writeInt(channelUpdate);
            dest.writeByte((byte) (showFloatingLayer ? 1 : 0));
            dest.writeString(floatingLayerCopy);
            dest.writeString(floatingLayerBtnText);
        }

    }

    public UpdateBean(Parcel in) {
        // Passes UpdateInfo's class loader so the nested type can be resolved; a null updateInfo
        // written by writeParcelable reads back as null.
        updateInfo = in.readParcelable(UpdateInfo.class.getClassLoader());
    }

    public UpdateBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed unchanged to the nested object.
        dest.writeParcelable(updateInfo, flags);
    }
}
