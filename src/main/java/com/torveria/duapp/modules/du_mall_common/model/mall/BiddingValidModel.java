/*
 * Parcelable result of a seller bidding check: real-name, bidding permission, photo upload,
 * deposit and merchant status codes with their tip texts, plus nested detail models. Instances are
 * built empty or rebuilt from a Parcel; writeToParcel and the Parcel constructor must walk the
 * same fields in the same order.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall;

import android.os.Parcel;
import android.os.Parcelable;

import com.torveria.duapp.modules.du_mall_common.model.seller.AppLimitBiddingTipsModel;

public class BiddingValidModel implements Parcelable {

    public int userRealName;// 是否实名 0--未实名 1--已实名
    /**
     * Starts at 0, so a model that nothing fills reads as having no bidding permission.
     */
    public int checkBiddingAuth = 0;//是否有出价权限 1有 0 无
    public String checkBiddingAuthTip;//登录用户出价权限提示

    public int isUploadPhoto;//是否需要上传证件
    public String isUploadPhotoTip;//是否需要上传证件提示

    public int isRecharge;//账户金额是否满足保证金
    public String isRechargeTip;//账户金额不足提示
    public boolean hitVirtualZeroDeposit;//虚拟商品是否命中检验金额
    public int isSettingService;//是否兑换保证金
    public int isMerchant;// 是否商家 0--不是 1--是
    public int merchantType; // 0-- 原有流程老商家流程; 1--新商家号流程
    public int isSell; // 0--不是 1--是 ，老商家逻辑，新的商家下有多种销售类型
    public String merchantTips; // 商家tips

    /**
     * 人工认证状态
     * 返回说明：0-去申请, 1-待初审，2-待审核，4-已认证，5-审核未通过
     */
    public int manualCertifyStatus;
    public int serviceVersion;// 0-默认，1-新入驻协议，2-新入驻协议待解约
    public String serviceUpdateTips;// 新入驻协议更新提示
    public SellerUpcOptimizeValidModel validTipsDTO;// 出价校验信息
    public boolean showCheckBiddingAuthLink; // 是否展示出价权限提示弹框 出价权限为0与1时都可能为true
    public CollectGoodsTipsInfo collectGoodsTipsInfo; // 代收商品的错误信息映射
    public SellerUpcOptimizeValidModel articleNumberTips; // 货号错误信息
    public AppLimitBiddingTipsModel appLimitBiddingTips;

    public BiddingValidModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: each int and String is written in sequence, so adding
        // a field means placing it at the same position in both this method and the Parcel
        // constructor.
        dest.writeInt(this.userRealName);
        dest.writeInt(this.checkBiddingAuth);
        dest.writeString(this.checkBiddingAuthTip);
        dest.writeInt(this.isUploadPhoto);
        dest.writeString(this.isUploadPhotoTip);
        dest.writeInt(this.isRecharge);
        dest.writeString(this.isRechargeTip);
        dest.writeInt(this.isSettingService);
        dest.writeInt(this.isMerchant);
        dest.writeInt(this.merchantType);
        dest.writeInt(this.isSell);
        dest.writeString(this.merchantTips);
        dest.writeInt(this.manualCertifyStatus);
        dest.writeInt(this.serviceVersion);
        dest.writeString(this.serviceUpdateTips);
        // The boolean goes into the Parcel as one byte: true becomes 1, false becomes 0.
        dest.writeByte(this.showCheckBiddingAuthLink ? (byte) 1 : (byte) 0);
    }

    public BiddingValidModel(Parcel in) {
        // Reads mirror the writes one for one; reading one value too few or too many would shift
        // every later value into the wrong field.
        this.userRealName = in.readInt();
        this.checkBiddingAuth = in.readInt();
        this.checkBiddingAuthTip = in.readString();
        this.isUploadPhoto = in.readInt();
        this.isUploadPhotoTip = in.readString();
        this.isRecharge = in.readInt();
        this.isRechargeTip = in.readString();
        this.isSettingService = in.readInt();
        this.isMerchant = in.readInt();
        this.merchantType = in.readInt();
        this.isSell = in.readInt();
        this.merchantTips = in.readString();
        this.manualCertifyStatus = in.readInt();
        this.serviceVersion = in.readInt();
        this.serviceUpdateTips = in.readString();
        // Any nonzero byte counts as true, so the 1 written above comes back as true and 0 as
        // false.
        this.showCheckBiddingAuthLink = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an empty array
     * of the given size.
     */
    public static final Creator<BiddingValidModel> CREATOR = new Creator<BiddingValidModel>() {
        @Override
        public BiddingValidModel createFromParcel(Parcel source) {
            return new BiddingValidModel(source);
        }

        @Override
        public BiddingValidModel[] newArray(int size) {
            return new BiddingValidModel[size];
        }
    };

}
