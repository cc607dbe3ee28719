/*
 * Carries a popup's title, content, image, redirect, coupon data and button placement, and passes
 * it between Android components as a Parcelable. popType picks the kind of popup through the four
 * is…Dialog style checks, and getStaticsData builds a key/value map from advId and the optional
 * extend tag. writeToParcel and the Parcel constructor must keep one identical field order,
 * including the four button ints that sit between redirect and image.
 */
package com.torveria.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torveria.duapp.common.bean.CouponInfoModel;
import com.torveria.duapp.common.bean.RecallCouponModel;
import com.torveria.duapp.common.bean.RedirectModel;
import com.torveria.model.Extend;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterModel implements Parcelable {
    public int price;
    public boolean visitor;
    public String alertTitle;
    //弹窗 -- (温馨提示 内容 广告弹窗 使用)
    public String title = "";
    public String alertContent;
    public RedirectModel redirect;
    public String image;
    public long advId;
    public int popNum;
    public int visitorPopNum;
    public boolean pop;
    public int popType;

    // 优惠券信息
    public CouponInfoModel couponInfo;
    // u_popType 5 优惠券倒计时类型
    public ArrayList<RecallCouponModel> recallGiftCouponInfo;

    // 通用打标
    public Extend extend;

    /**
     * Each of these checks compares popType to one fixed code (3, 1, 4 and 5). The default 0, or
     * any other code, makes all four return false.
     */
    public boolean isSignDialog() {
        return popType == 3;
    }

    public boolean isNewUserDialog() {
        return popType == 1;
    }

    public boolean isUnBuyDialog() {
        return popType == 4;
    }

    public boolean isCouponCountDown() {
        return popType == 5;
    }

    //****************** 样式信息
    public int buttonX = 7;
    public int buttonY = 77;
    public int buttonWidth = 87;
    public int buttonHeight = 15;

    /**
     * bannerId is always the decimal text of advId, and hupuId is added only when extend exists
     * and its hupuAdvId is non-empty. Example: advId 12 with extend null gives {bannerId=12}, and
     * with hupuAdvId "x" it gives {bannerId=12, hupuId=x}. Each call builds a new map.
     */
    public HashMap<String, String> getStaticsData() {
        HashMap<String, String> staticsData = new HashMap<>();
        staticsData.put("bannerId", String.valueOf(advId));
        if (extend != null && !TextUtils.isEmpty(extend.hupuAdvId)) {
            staticsData.put("hupuId", extend.hupuAdvId);
        }
        return staticsData;
    }

    public RegisterModel() {
    }

    /**
     * Returns null without extend. Otherwise it returns hupuAdvId as it stands, which may be null
     * or empty, since there is no emptiness check here.
     */
    public String getHuPuId() {
        if (extend != null) {
            return extend.hupuAdvId;
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // visitor and pop each go out as one byte, 1 or 0, and any non-zero byte reads back as
        // true.
        parcel.writeInt(this.price);
        parcel.writeByte(this.visitor ? (byte) 1 : (byte) 0);
        parcel.writeString(this.alertTitle);
        parcel.writeString(this.title);
        parcel.writeString(this.alertContent);
        parcel.writeParcelable(this.redirect, flags);
        parcel.writeInt(this.buttonX);
        parcel.writeInt(this.buttonY);
        parcel.writeInt(this.buttonWidth);
        parcel.writeInt(this.buttonHeight);
        parcel.writeString(this.image);
        parcel.writeLong(this.advId);
        parcel.writeInt(this.popNum);
        parcel.writeInt(this.visitorPopNum);
        parcel.writeByte(this.pop ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.popType);
        parcel.writeParcelable(this.extend, flags);
        parcel.writeParcelable(this.couponInfo, flags);
        // writeTypedList writes a count and then each element. A null list is written so that
        // createTypedArrayList reads it back as null, not as an empty list.
        parcel.writeTypedList(recallGiftCouponInfo);
    }

    public RegisterModel(Parcel parcel) {
        this.price = parcel.readInt();
        this.visitor = parcel.readByte() != 0;
        this.alertTitle = parcel.readString();
        // title defaults to an empty string, but this read takes whatever was written, so a title
        // that was null before parceling comes back null.
        this.title = parcel.readString();
        this.alertContent = parcel.readString();
        this.redirect = parcel.readParcelable(RedirectModel.class.getClassLoader());
        this.buttonX = parcel.readInt();
        this.buttonY = parcel.readInt();
        this.buttonWidth = parcel.readInt();
        this.buttonHeight = parcel.readInt();
        this.image = parcel.readString();
        this.advId = parcel.readLong();
        this.popNum = parcel.readInt();
        this.visitorPopNum = parcel.readInt();
        this.pop = parcel.readByte() != 0;
        this.popType = parcel.readInt();
        this.extend = parcel.readParcelable(Extend.class.getClassLoader());
        this.couponInfo = parcel.readParcelable(CouponInfoModel.class.getClassLoader());
        // RecallCouponModel.CREATOR builds each element. This must stay the final read, matching
        // the final writeTypedList.
        this.recallGiftCouponInfo = parcel.createTypedArrayList(RecallCouponModel.CREATOR);
    }

    public static final Creator<RegisterModel> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new RegisterModel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new RegisterModel[size];
        }
    };
}
