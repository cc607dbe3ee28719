/*
 * Holds one entry of a user list: a UsersModel, an optional PostUserModel, follow and selection
 * flags, counts, and text used for sorting and recommendation. It moves between Android components
 * as a Parcelable. writeToParcel emits the fields in an order unlike their declaration order, and
 * the Parcel constructor must read them in exactly that emitted order.
 */
package com.torveria.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.UsersModel;

/**
 * 用户信息瀑布流实体类
 */
public class UsersStatusModel implements Parcelable {
    /**
     * A default-built instance never has a null userInfo. The Parcel constructor replaces it with
     * the unparceled value, which is null if null was written.
     */
    public UsersModel userInfo = new UsersModel();

    public PostUserModel postUser;

    public int isLimit;
    public String acm;

    /**
     * 是否关注
     **/
    public int isFollow;

    /**
     * 是否已入选
     */
    public int isSelected;
    //拼接赛选全拼音
    public String sortLetters;

    public String friendName;//关联名字
    public String friendtest;//关联名字

    /**
     * 是否已选击
     */
    public boolean selected = false;
    public int num;
    public String recommendReason; // 推荐用户排序理由
    public String authInfo;//引荐理由
    public int interestType; // 兴趣类型
    public int type;
    public int contentNum;//文章数量
    public int fansNum;//粉丝数量

    public UsersStatusModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order from userInfo through isLimit is the parcel layout. A field added on one side
        // must be added at the same position on the other, or every later read shifts.
        parcel.writeParcelable(this.userInfo, flags);
        parcel.writeInt(this.isFollow);
        parcel.writeInt(this.isSelected);
        parcel.writeString(this.sortLetters);
        // selected takes one byte, 1 or 0, and any non-zero byte reads back as true.
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.num);
        parcel.writeString(this.recommendReason);
        parcel.writeInt(this.interestType);
        parcel.writeInt(this.type);
        parcel.writeString(this.friendName);
        parcel.writeParcelable(this.postUser, flags);
        parcel.writeString(this.friendtest);
        parcel.writeInt(this.contentNum);
        parcel.writeInt(this.fansNum);
        parcel.writeString(this.authInfo);
        parcel.writeString(this.acm);
        parcel.writeInt(this.isLimit);
    }

    public UsersStatusModel(Parcel parcel) {
        this.userInfo = parcel.readParcelable(UsersModel.class.getClassLoader());
        this.isFollow = parcel.readInt();
        this.isSelected = parcel.readInt();
        this.sortLetters = parcel.readString();
        this.selected = parcel.readByte() != 0;
        this.num = parcel.readInt();
        this.recommendReason = parcel.readString();
        this.interestType = parcel.readInt();
        this.type = parcel.readInt();
        this.friendName = parcel.readString();
        // postUser is read with PostUserModel's class loader and comes back null when null was
        // written.
        this.postUser = parcel.readParcelable(PostUserModel.class.getClassLoader());
        this.friendtest = parcel.readString();
        this.contentNum = parcel.readInt();
        this.fansNum = parcel.readInt();
        this.authInfo = parcel.readString();
        this.acm = parcel.readString();
        this.isLimit = parcel.readInt();
    }

    /**
     * createFromParcel hands the parcel to the Parcel constructor, and newArray returns a typed
     * array of null slots.
     */
    public static final Creator<UsersStatusModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new UsersStatusModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new UsersStatusModel[size];
        }
    };
}
