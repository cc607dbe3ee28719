/*
 * Holds the amounts, tip texts and a list of typed tags used to confirm a hold order, and parcels
 * them as one unit. Money fields mix int, long and double, so each must be written and read with
 * the matching Parcel call. The parcel sequence does not follow declaration order: holdTimeLimit
 * comes right after buttomTips, and the long amounts run in reverse of their declarations.
 * writeToParcel and the Parcel constructor therefore have to be edited together. The nested
 * topTipsTag type travels inside the list through its own CREATOR.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ConfirmHoldOrder implements Parcelable {

    //商品金额
    public int price;
    //运费
    public int freight;
    //优惠
    public int discountPrice;
    //订货定金
    public int deposit;
    //总金额
    public double totalMoney;
    //顶部提示（主标题）
    public String topTipsTitle;
    //顶部提示（子标题）
    public String topTipsTitleLittle;
    //顶部标签列表
    public ArrayList<topTipsTag> topTipsTagList = new ArrayList<>();
    //底部提示
    public String buttomTips;
    //预计返还金额
    public int returnMoney;
    //运费优惠策略类型
    public int expressDiscount;
    //运费优惠享受
    public int expressActivity;
    //优惠券金额
    public long voucher;
    //红包金额
    public long redPacket;
    //折扣活动金额
    public long discountActivity;
    //平台补贴金额
    public long platformSubsidyAmount;
    //抵用金
    public long allowance;
    //持有时限
    public long holdTimeLimit;



    /**
     * A tag is an int type plus a content string, written in that order. The outer list relies on
     * this CREATOR to rebuild each element.
     */
    public static class topTipsTag implements Parcelable {

        //类型
        public int type;
        //标签内容
        public String content;

        public topTipsTag(){

        }

        public topTipsTag(Parcel in) {
            type = in.readInt();
            content = in.readString();
        }

        public static final Creator<topTipsTag> CREATOR = new Creator<topTipsTag>() {
            @Override
            public topTipsTag createFromParcel(Parcel in) {
                return new topTipsTag(in);
            }

            @Override
            public topTipsTag[] newArray(int size) {
                return new topTipsTag[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(type);
            parcel.writeString(content);
        }
    }

    /**
     * This is the only declared constructor, so Java code cannot create an instance except from a
     * Parcel.
     */
    public ConfirmHoldOrder(Parcel in) {
        price = in.readInt();
        freight = in.readInt();
        discountPrice = in.readInt();
        deposit = in.readInt();
        totalMoney = in.readDouble();
        topTipsTitle = in.readString();
        topTipsTitleLittle = in.readString();
        // createTypedArrayList returns null when a null list was written, which replaces the empty
        // list set up by the field initializer. Code reading a parcelled copy must therefore
        // handle a null topTipsTagList.
        topTipsTagList = in.createTypedArrayList(topTipsTag.CREATOR);
        buttomTips = in.readString();
        // holdTimeLimit is read here to mirror writeToParcel, not at the place where it is
        // declared.
        holdTimeLimit = in.readLong();
        returnMoney = in.readInt();
        expressDiscount = in.readInt();
        expressActivity = in.readInt();
        // The five long amounts are read from platformSubsidyAmount back to voucher, the reverse
        // of declaration order and the same order the write side uses.
        platformSubsidyAmount = in.readLong();
        discountActivity = in.readLong();
        allowance = in.readLong();
        redPacket = in.readLong();
        voucher = in.readLong();
    }

    public static final Creator<ConfirmHoldOrder> CREATOR = new Creator<ConfirmHoldOrder>() {
        @Override
        public ConfirmHoldOrder createFromParcel(Parcel in) {
            return new ConfirmHoldOrder(in);
        }

        @Override
        public ConfirmHoldOrder[] newArray(int size) {
            return new ConfirmHoldOrder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(price);
        parcel.writeInt(freight);
        parcel.writeInt(discountPrice);
        parcel.writeInt(deposit);
        parcel.writeDouble(totalMoney);
        parcel.writeString(topTipsTitle);
        parcel.writeString(topTipsTitleLittle);
        parcel.writeTypedList(topTipsTagList);
        parcel.writeString(buttomTips);
        parcel.writeLong(holdTimeLimit);
        parcel.writeInt(returnMoney);
        parcel.writeInt(expressDiscount);
        parcel.writeInt(expressActivity);
        parcel.writeLong(platformSubsidyAmount);
        parcel.writeLong(discountActivity);
        parcel.writeLong(allowance);
        parcel.writeLong(redPacket);
        parcel.writeLong(voucher);
    }
}
