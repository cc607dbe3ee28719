/*
 * Holds a user's profile, account flags and session tokens as one mutable bean that Android can
 * pass between components through a Parcel. Most data lives in public fields, while the three
 * tokens and typeId sit behind accessors. Display helpers build a gender label, badge and avatar
 * URLs and a local name, and one of them rewrites a field as it runs. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR ties that constructor to
 * Android's unmarshalling.
 */
package com.torveria.duapp.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.torveria.model.live.message.LiveItemLevelInfo;
import com.torveria.model.user.UserRelatedBrandInfo;

import java.util.List;

/**
 * Also serves as ILinkUserInfo, exposing userId and userName through the two link getters below.
 */
public class UsersModel implements Parcelable, ILinkUserInfo {
    /**
     * Private like the three tokens, yet still written to the Parcel and printed by toString.
     */
    private int typeId;
    public String acm;
    public String userId;
    public long merchantId;
    public String userName;
    public String formerName;
    private String loginToken;
    private String duToken;
    private String xAuthToken;
    public int vLabelEnum;
    public String specialList;
    public String remarkName;
    public String icon;
    public String vIcon;
    public int sex;
    public String sexStr;
    public String idiograph;
    public int banned;
    public String formatTime;
    public String phone;
    public String password;
    public int isQuestionExpert;
    public String account;
    public String recommendReason;
    /**
     * Not written to the Parcel, so it is null on any copy rebuilt from one.
     */
    public String subId;
    public int joinDays;
    public int isAdmin;
    public int isBindMobile;
    public int isOlder;
    public int isCommunityAgreements;
    public int isMerchant;
    public int isReadProtocol;
    public String badge;
    /**
     * Like subId, this is left out of writeToParcel and comes back null after a Parcel round trip.
     */
    public String avatarFrame;
    public int isCertify;
    public int isIdentifyExpert;
    public int isRegister;
    public String code;
    public int userLevel;
    public int kolLevel;
    public LiveInfo liveInfo;
    public String authInfo;
    public int fans;
    public int contentNum;
    public int vip;
    public String mobile;

    /**
     * May be null; writeParcelable and readParcelable carry a null value through a round trip
     * unchanged.
     */
    @Nullable
    public UserRelatedBrandInfo relatedBrandInfo;

    public int linkType;
    public boolean jumpDisable;
    public List<LiveItemLevelInfo> extraLevel;

    public int isAnon;

    public List<UserTagModel> userTags;

    //星级达人
    public String creatorStarIcon;
    public String creatorStarJumpUrl;

    //是否被选中
    public boolean isSelect;

    //头像挂件信息
    public AvatarPendantModel avatarPendant;

    //审核状态列表
    public List<UserInfoAuditStatus> auditStatus;

    public String getDuToken() {
        return duToken;
    }

    public void setDuToken(String duToken) {
        this.duToken = duToken;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getXAuthToken() {
        return xAuthToken;
    }

    public void setXAuthToken(String xAuthToken) {
        this.xAuthToken = xAuthToken;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Static and independent of the sexStr field: 1 gives the male label, 2 the female label, and
     * any other value, such as 0 or -1, the not-set label.
     */
    public static String getSexStr(int sex) {
        if (sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        } else {
            return "未设置";
        }
    }

    public UsersModel() {
    }

    /**
     * Sets only userId; every other field keeps its Java default until assigned.
     */
    public UsersModel(String userId) {
        this.userId = userId;
    }

    @Override
    public String getLinkUserId() {
        return userId;
    }

    @Override
    public String getLinkUserName() {
        return userName;
    }

    //有Badge时返回拼接尺寸后缀的url，否则返回空字符串
    public String genBageLogo() {
        // The size suffix is appended with no separator, so a badge of "a/b_" becomes
        // "a/b_15_45_45.png"; a null or empty badge gives an empty string.
        if (!TextUtils.isEmpty(badge)) {
            String result = badge + "15_45_45.png";
            return result;
        }
        return "";
    }

    /**
     * @return 当有badge返回badge，当有网络头像返回网络url，否则返回空字符串
     */
    public String gennerateUserLogo() {

        // Unlike genBageLogo, the badge is returned as stored, without the size suffix, and it
        // takes priority over vIcon.
        if (!TextUtils.isEmpty(badge)) {
            return badge;
        }

        if (!TextUtils.isEmpty(vIcon)) {
            // Rewrites the vIcon field itself, so later reads see the suffixed URL; for example
            // "u/v" becomes "u/v15_45_45.png", and a second call leaves it as is because it now
            // ends with .png.
            if (!vIcon.endsWith(".png") && !vIcon.endsWith(".jpg")) {
                vIcon = vIcon + "15_45_45.png";
            }
            return vIcon;
        }
        return "";
    }

    public boolean isEqualUserId(String userId) {
        // A null or empty own userId never matches, even when the argument is also empty, and a
        // null argument makes equals return false.
        return !TextUtils.isEmpty(this.userId) && this.userId.equals(userId);

    }

    public boolean isIdentity() {
        // Any positive value counts, so 1 and 2 both give true while 0 or a negative value gives
        // false.
        return isIdentifyExpert > 0;
    }

    /**
     * 根据id生成userName本地提示<br/>
     * id是自己 显示 “我”
     *
     * @param userId 用户ID
     * @return 自己返回我、其他用户返回userName
     */
    public String generateLocalUserName(String userId) {
        // Because isEqualUserId rejects an empty own id, a model with no userId always falls
        // through to userName, which may itself be null.
        if (isEqualUserId(userId)) {
            return "我";
        } else {
            return userName;
        }
    }

    @Override
    public String toString() {
        // Leaves out some fields, among them liveInfo, userLevel, kolLevel, specialList, isAnon,
        // extraLevel and avatarPendant, and prints xAuthToken under the label authToken.
        return "UsersModel{" +
                "merchantId='" + merchantId + "'" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", formerName='" + formerName + '\'' +
                ", icon='" + icon + '\'' +
                ", sex=" + sex +
                ", idiograph='" + idiograph + '\'' +
                ", banned=" + banned +
                ", formatTime='" + formatTime + '\'' +
                ", mobile='" + mobile + '\'' +
                ", vip=" + vip +
                ", isSelect=" + isSelect +
                ", code='" + code + '\'' +
                ", sexStr='" + sexStr + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                ", isQuestionExpert=" + isQuestionExpert +
                ", account='" + account + '\'' +
                ", recommendReason='" + recommendReason + '\'' +
                ", isOlder=" + isOlder +
                ", isAdmin=" + isAdmin +
                ", isBindMobile=" + isBindMobile +
                ", isMerchant=" + isMerchant +
                ", badge='" + badge + '\'' +
                ", isReadProtocol=" + isReadProtocol +
                ", joinDays=" + joinDays +
                ", isCertify=" + isCertify +
                ", isIdentifyExpert=" + isIdentifyExpert +
                ", isCommunityAgreements=" + isCommunityAgreements +
                ", isRegister=" + isRegister +
                ", authInfo=" + authInfo +
                ", fans=" + fans +
                ", contentNum=" + contentNum +
                ", remarkName=" + remarkName +
                ", vLabelEnum=" + vLabelEnum +
                ", acm=" + acm +
                ", duToken=" + duToken +
                ", authToken=" + xAuthToken +
                ", creatorStarIcon=" + creatorStarIcon +
                ", userTags=" + userTags +
                ", creatorStarJumpUrl=" + creatorStarJumpUrl +
                ", relatedBrandInfo=" + relatedBrandInfo +
                ", linkType=" + linkType +
                ", jumpDisable=" + jumpDisable +
                ", auditStatus=" + auditStatus +
                ", typeId=" + typeId +
                '}';
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional and carries no field names, so each write here must match the
        // read at the same position in the Parcel constructor; adding a field means inserting it
        // at the same spot in both.
        dest.writeString(this.userId);
        dest.writeLong(this.merchantId);
        dest.writeString(this.userName);
        dest.writeString(this.formerName);
        dest.writeString(this.icon);
        dest.writeString(this.vIcon);
        dest.writeInt(this.sex);
        dest.writeString(this.idiograph);
        dest.writeInt(this.banned);
        dest.writeString(this.formatTime);
        dest.writeString(this.mobile);
        dest.writeInt(this.vip);
        // Booleans go out as a single byte, 1 or 0, and are read back as true for any nonzero
        // byte.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.specialList);
        dest.writeString(this.sexStr);
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeInt(this.isQuestionExpert);
        dest.writeString(this.account);
        dest.writeString(this.recommendReason);
        dest.writeInt(this.isOlder);
        dest.writeInt(this.isAdmin);
        dest.writeInt(this.isBindMobile);
        dest.writeInt(this.isMerchant);
        dest.writeString(this.badge);
        dest.writeInt(this.isReadProtocol);
        dest.writeInt(this.joinDays);
        dest.writeInt(this.isCertify);
        dest.writeInt(this.isCommunityAgreements);
        dest.writeInt(this.isIdentifyExpert);
        dest.writeInt(this.isRegister);
        // writeParcelable records the object's class name before its data, so the reader needs a
        // class loader that can find LiveInfo; a null value is written and read back as null.
        dest.writeParcelable(this.liveInfo, flags);
        dest.writeInt(this.userLevel);
        dest.writeInt(this.kolLevel);
        dest.writeString(this.authInfo);
        dest.writeInt(this.fans);
        dest.writeInt(this.contentNum);
        dest.writeString(this.loginToken);
        dest.writeInt(this.isAnon);
        dest.writeString(this.remarkName);
        dest.writeInt(this.vLabelEnum);
        dest.writeString(this.acm);
        dest.writeString(this.duToken);
        dest.writeString(this.xAuthToken);
        dest.writeInt(this.typeId);
        dest.writeString(this.creatorStarIcon);
        // A null list is written as a marker and comes back from createTypedArrayList as null
        // rather than as an empty list.
        dest.writeTypedList(this.userTags);
        dest.writeString(this.creatorStarJumpUrl);
        dest.writeParcelable(this.relatedBrandInfo, flags);
        dest.writeInt(this.linkType);
        dest.writeByte(this.jumpDisable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.extraLevel);
        dest.writeTypedList(this.auditStatus);
        // Last field written; a field appended after it keeps every earlier position unchanged, as
        // long as the constructor also reads it after avatarPendant.
        dest.writeParcelable(this.avatarPendant, flags);
    }

    /**
     * Rebuilds a model by reading values in exactly the order writeToParcel wrote them; a read
     * that is out of step would put wrong values into that field and every field after it.
     */
    public UsersModel(Parcel in) {
        this.userId = in.readString();
        this.merchantId = in.readLong();
        this.userName = in.readString();
        this.formerName = in.readString();
        this.icon = in.readString();
        this.vIcon = in.readString();
        this.sex = in.readInt();
        this.idiograph = in.readString();
        this.banned = in.readInt();
        this.formatTime = in.readString();
        this.mobile = in.readString();
        this.vip = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.code = in.readString();
        this.specialList = in.readString();
        this.sexStr = in.readString();
        this.phone = in.readString();
        this.password = in.readString();
        this.isQuestionExpert = in.readInt();
        this.account = in.readString();
        this.recommendReason = in.readString();
        this.isOlder = in.readInt();
        this.isAdmin = in.readInt();
        this.isBindMobile = in.readInt();
        this.isMerchant = in.readInt();
        this.badge = in.readString();
        this.isReadProtocol = in.readInt();
        this.joinDays = in.readInt();
        this.isCertify = in.readInt();
        this.isCommunityAgreements = in.readInt();
        this.isIdentifyExpert = in.readInt();
        this.isRegister = in.readInt();
        // Uses LiveInfo's class loader to resolve the class name stored by writeParcelable.
        this.liveInfo = in.readParcelable(LiveInfo.class.getClassLoader());
        this.userLevel = in.readInt();
        this.kolLevel = in.readInt();
        this.authInfo = in.readString();
        this.fans = in.readInt();
        this.contentNum = in.readInt();
        this.loginToken = in.readString();
        this.isAnon = in.readInt();
        this.remarkName = in.readString();
        this.vLabelEnum = in.readInt();
        this.acm = in.readString();
        this.duToken = in.readString();
        this.xAuthToken = in.readString();
        this.typeId = in.readInt();
        this.creatorStarIcon = in.readString();
        // Typed lists store no class name, so UserTagModel.CREATOR must be the creator that
        // matches the elements writeTypedList wrote.
        this.userTags = in.createTypedArrayList(UserTagModel.CREATOR);
        this.creatorStarJumpUrl = in.readString();
        this.relatedBrandInfo = in.readParcelable(UserRelatedBrandInfo.class.getClassLoader());
        this.linkType = in.readInt();
        this.jumpDisable = in.readByte() != 0;
        this.extraLevel = in.createTypedArrayList(LiveItemLevelInfo.CREATOR);
        this.auditStatus = in.createTypedArrayList(UserInfoAuditStatus.CREATOR);
        this.avatarPendant = in.readParcelable(AvatarPendantModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to unmarshal the class; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<UsersModel> CREATOR = new Creator<UsersModel>() {
        @Override
        public UsersModel createFromParcel(Parcel source) {
            return new UsersModel(source);
        }

        @Override
        public UsersModel[] newArray(int size) {
            return new UsersModel[size];
        }
    };
}
