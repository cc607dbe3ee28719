/*
 * Holds a red packet amount, a join flag and a share URL, and moves them through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order of int, byte and string, since
 * a Parcel is read back by position.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketModel implements Parcelable {
    public int redPacketAmount;// 獲得的紅包金額
    public boolean canJoin;//   是否還能瓜分紅包
    public String shareUrl;//shareUrl


    public RedPacketModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.redPacketAmount);
        // The boolean travels as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.canJoin ? (byte) 1 : (byte) 0);
        dest.writeString(shareUrl);
    }

    public RedPacketModel(Parcel in) {
        this.redPacketAmount = in.readInt();
        this.canJoin = in.readByte() != 0;
        this.shareUrl = in.readString();
    }

    public static final Creator<RedPacketModel> CREATOR = new Creator<RedPacketModel>() {
        @Override
        public RedPacketModel createFromParcel(Parcel source) {
            return new RedPacketModel(source);
        }

        @Override
        public RedPacketModel[] newArray(int size) {
            return new RedPacketModel[size];
        }
    };
}
