/*
 * Holds one circle's profile, counters and per-user flags and copies them across Android
 * components as a Parcel. The write order in writeToParcel differs from the declaration order, and
 * the Parcel constructor mirrors it field by field. A Parcel carries no field names, so the two
 * lists must change together, or a shifted read assigns values to the wrong fields or reads ints
 * where strings were written.
 */
package com.torveria.model.trend;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleModel implements Parcelable {
    public String circleId;
    public String circleName;
    public String thumb;
    public String circleDesc;
    /**
     * It is still written and read in the Parcel, so removing it means dropping it from both
     * methods at once.
     */
    @Deprecated
    public String cover;
    public int joinNum;
    public int containsNum;
    public int isJoin;
    public int isTop;
    public String simpleTitle;
    public int isPick;
    public int newContainsNum;
    public int isHot;
    public int isCircleAdmin;

    public int userType;
    public String join;

    /**
     * It stays in the Parcel stream between isCircleAdmin and userType even though deprecated, and
     * both methods must keep it in that slot.
     */
    @Deprecated
    public int circleAdminFlag;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.circleId);
        dest.writeString(this.circleName);
        // circleDesc goes before thumb here, opposite to the declaration order, and the
        // constructor reads it in this position too.
        dest.writeString(this.circleDesc);
        dest.writeString(this.thumb);
        dest.writeString(this.cover);
        dest.writeInt(this.joinNum);
        dest.writeInt(this.containsNum);
        dest.writeInt(this.isJoin);
        dest.writeInt(this.newContainsNum);
        dest.writeInt(this.isHot);
        dest.writeInt(this.isTop);
        dest.writeInt(this.isCircleAdmin);
        dest.writeInt(this.circleAdminFlag);
        dest.writeInt(this.userType);
        dest.writeString(this.simpleTitle);
        dest.writeInt(this.isPick);
        dest.writeString(this.join);

    }

    public CircleModel() {
    }

    public CircleModel(Parcel in) {
        this.circleId = in.readString();
        this.circleName = in.readString();
        this.circleDesc = in.readString();
        this.thumb = in.readString();
        this.cover = in.readString();
        this.joinNum = in.readInt();
        this.containsNum = in.readInt();
        this.isJoin = in.readInt();
        this.newContainsNum = in.readInt();
        this.isHot = in.readInt();
        this.isTop = in.readInt();
        this.isCircleAdmin = in.readInt();
        this.circleAdminFlag = in.readInt();
        this.userType = in.readInt();
        this.simpleTitle = in.readString();
        this.isPick = in.readInt();
        this.join = in.readString();

    }

    public static final Parcelable.Creator<CircleModel> CREATOR = new Parcelable.Creator<CircleModel>() {
        public CircleModel createFromParcel(Parcel source) {
            return new CircleModel(source);
        }

        public CircleModel[] newArray(int size) {
            return new CircleModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }
}
