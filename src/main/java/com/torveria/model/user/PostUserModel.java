/*
 * Holds a user's profile fields as plain get/set properties and lets Android carry the object
 * between components as a Parcelable. writeToParcel flattens the fields in one fixed sequence, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the
 * two must always change together. vFlag, isFollow and fans travel as ints, liveInfo as a nested
 * Parcelable, and the other eleven fields as Strings.
 */
package com.torveria.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.common.bean.LiveInfo;

/**
 * 帖子，笔记，话题里面用到的user实体
 */
public class PostUserModel implements Parcelable {

    private String userId;
    private String icon;
    /**
     * 达人类型
     */
    private String talentType;
    private String talentArea;
    /**
     * 达人标识
     */
    private int vFlag;
    private String authInfo;
    private String activeness;
    private String userName;
    private int isFollow;
    private String vFlagImage;
    private String vType;
    private String talentUrl;

    private int fans;
    private String background;
    private LiveInfo liveInfo;


    /**
     * Leaves every String and liveInfo null and every int 0; an instance built here gets its
     * values only through the setters.
     */
    public PostUserModel() {
    }

    public String getActiveness() {
        return activeness;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public String getBackground() {
        return background;
    }

    public int getFans() {
        return fans;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    public String getTalentArea() {
        return talentArea;
    }

    public String getTalentType() {
        return talentType;
    }

    public String getTalentUrl() {
        return talentUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getvFlag() {
        return vFlag;
    }

    public String getvFlagImage() {
        return vFlagImage;
    }

    public String getvType() {
        return vType;
    }

    public void setActiveness(String activeness) {
        this.activeness = activeness;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setTalentArea(String talentArea) {
        this.talentArea = talentArea;
    }

    public void setTalentType(String talentType) {
        this.talentType = talentType;
    }

    public void setTalentUrl(String talentUrl) {
        this.talentUrl = talentUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setvFlag(int vFlag) {
        this.vFlag = vFlag;
    }

    public void setvFlagImage(String vFlagImage) {
        this.vFlagImage = vFlagImage;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.userId);
        parcel.writeString(this.icon);
        parcel.writeString(this.talentType);
        parcel.writeString(this.talentArea);
        parcel.writeInt(this.vFlag);
        parcel.writeString(this.authInfo);
        parcel.writeString(this.activeness);
        parcel.writeString(this.userName);
        parcel.writeInt(this.isFollow);
        parcel.writeString(this.vFlagImage);
        parcel.writeString(this.vType);
        parcel.writeString(this.talentUrl);
        parcel.writeInt(this.fans);
        parcel.writeString(this.background);
        // writeParcelable stores the class name before the data, so a null liveInfo is written as
        // a marker and read back as null.
        parcel.writeParcelable(this.liveInfo, flags);
    }

    public PostUserModel(Parcel parcel) {
        this.userId = parcel.readString();
        this.icon = parcel.readString();
        this.talentType = parcel.readString();
        this.talentArea = parcel.readString();
        this.vFlag = parcel.readInt();
        this.authInfo = parcel.readString();
        this.activeness = parcel.readString();
        this.userName = parcel.readString();
        this.isFollow = parcel.readInt();
        this.vFlagImage = parcel.readString();
        this.vType = parcel.readString();
        this.talentUrl = parcel.readString();
        this.fans = parcel.readInt();
        this.background = parcel.readString();
        // The LiveInfo class loader lets readParcelable find that class by its stored name. This
        // read stays last to match the last write.
        this.liveInfo = parcel.readParcelable(LiveInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel hands the parcel
     * to the Parcel constructor, and newArray returns a typed array of the given size with every
     * slot null.
     */
    public static final Creator<PostUserModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new PostUserModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PostUserModel[size];
        }
    };
}
