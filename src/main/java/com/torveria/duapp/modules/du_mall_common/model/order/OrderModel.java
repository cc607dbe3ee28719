/*
 * Holds one order's data for the mall screens and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must agree field by field: both handle the
 * same values in one fixed sequence, and that sequence differs from the declaration order, so a
 * change to one method needs the matching change in the other. CREATOR sends parcel input to that
 * constructor. A few helpers read subTypeId to choose display labels and a deposit flag, convert
 * the pay limit to milliseconds, and build a one-entry statistics map keyed by the order number.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torveria.duapp.common.bean.UsersModel;
import com.torveria.duapp.modules.du_mall_common.model.ProductItemModel;
import com.torveria.model.OrderAddressModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderModel implements Parcelable {
    @Nullable
    public String tabID;
    @Nullable
    public String sourceName;
    public int typeId;

    /**
     * Android finds this public static field by name when unparcelling; createFromParcel hands
     * every read to the Parcel constructor below, and newArray only allocates an empty typed array
     * of the requested size.
     */
    public static final Creator<OrderModel> CREATOR = new Creator<OrderModel>() {
        @Override
        public OrderModel createFromParcel(Parcel in) {
            return new OrderModel(in);
        }

        @Override
        public OrderModel[] newArray(int size) {
            return new OrderModel[size];
        }
    };

    /**
     * 订单类型
     * 1:预售
     * 2:求购
     * 3:海外直邮
     * 100:限时抢购
     */
    public int subTypeId;
    @Nullable
    public String orderNum;
    @Nullable
    public String productId;
    @Nullable
    public ProductItemModel item;
    @Nullable
    public UsersModel buyer;
    @Nullable
    public UsersModel seller;
    @Nullable
    public String comment;
    @Nullable
    public OrderAddressModel sellerAddress;
    @Nullable
    public OrderAddressModel buyerAddress;
    @Nullable
    public OrderAddressModel duAddress;
    public int price;
    @Nullable
    public OrderFreightCostModel freightCost;
    public int dispatchChannelId;
    @Nullable
    public String dispatchChannelName;
    public int earnest;
    @Nullable
    public String earnestTime;
    @Nullable
    public String formatPayTime;
    public long payTime;
    public long deliverCountdownTime;
    @Nullable
    public List<PayLogModel> buyerPayLogs;
    @Nullable
    public List<PayLogModel> sellerPayLogs;
    public int amount;
    public int poundage;
    @Nullable
    public String poundagePercent;
    public int deposit;
    @Nullable
    public OrderStatusDescModel orderStatusDesc;
    @Nullable
    public String platform;
    @Nullable
    public String formatTime;
    /**
     * 支付状态
     */
    public int payStatus;
    /**
     * 订单发货状态
     */
    public int deliverStatus;
    /**
     * 交易状态
     */
    public int tradeStatus;
    /**
     * 交易关闭类型
     */
    public int tradeCloseType;
    @Nullable
    public String depositTitle;
    @Nullable
    public String depositDest;
    //订单支持取消的时限
    public int cancelTimeLimit;
    @Nullable
    public String plusTip;
    @Nullable
    public String billNo;
    public long depotFee;
    public long prepaidFee;
    @Nullable
    public String depotFeeTitle;
    @Nullable
    public String prepaidFeeTitle;
    public int refundStatus;
    public long addTime;
    //支付限制时间（单位秒）
    public int payLimitTimes;
    @Nullable
    public List<OrderDiscountModel> discountList;
    //关税
    public int tariff;
    public int isDutyFree;
    public int evaluateStatus;
    public int isClear;
    //发货最后期限（单位秒）
    public long deliveryExpiresTimeSecond;
    //可生成发货单的期限（单位秒）
    public long canDeliverTimeLimitSecond;
    //当前时间（单位秒）
    public long deliveryCurrentTimeSecond;

    @Nullable
    public AppointDetailModel appointDetail;

    //跨境订单信息
    @Nullable
    public CrossOrderConfirmModel overseasModel;

    //占货订单是否需要二次确认 true需要二次确认
    public boolean hasUnComfirmHoldOrder;

    //占货订单头部提示
    @Nullable
    public String holdOrderTopTips;

    // 改价占货，赔付的现金金额
    @Nullable
    public String holdOrderCompensateMoney;

    //改价占货，赔付的优惠券金额
    @Nullable
    public String holdOrderCompensateCoupon;

    //复购信息
    @Nullable
    public HoldOrderCanReBuyInfo holdOrderCanReBuyInfo;

    //占货订单信息
    @Nullable
    public HoldOrderInfo holdOrderInfo;

    //确认占货订单确认信息
    @Nullable
    public ConfirmHoldOrder confirmHoldOrder;

    /**
     * Leaves every field at its Java default: null references, zero numbers and false for
     * hasUnComfirmHoldOrder.
     */
    public OrderModel() {
    }

    /**
     * Builds a model that carries only the order number; every other field stays at its default,
     * so the Nullable fields must be checked before use.
     */
    public OrderModel(String orderNum) {

        this.orderNum = orderNum;
    }

    /**
     * Sets the four identifying strings and leaves all other fields at their defaults.
     */
    public OrderModel(String orderNum, String productId, String tabID, String sourceName) {
        this.orderNum = orderNum;
        this.productId = productId;
        this.tabID = tabID;
        this.sourceName = sourceName;
    }

    /**
     * Creates a new mutable map on each call with the single key orderNum; the value is null when
     * orderNum was never set, which HashMap accepts.
     */
    @NonNull
    public Map<String, String> generateStaticsData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        return params;
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them, because a Parcel carries no
     * field names and one read out of place shifts every later value into the wrong field. The
     * addresses come in the order buyerAddress, duAddress, sellerAddress, unlike their
     * declarations.
     */
    public OrderModel(Parcel in) {
        typeId = in.readInt();
        subTypeId = in.readInt();
        orderNum = in.readString();
        productId = in.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can create
        // the class recorded in the parcel; a null written on the other side comes back as null.
        item = in.readParcelable(ProductItemModel.class.getClassLoader());
        buyer = in.readParcelable(UsersModel.class.getClassLoader());
        seller = in.readParcelable(UsersModel.class.getClassLoader());
        comment = in.readString();
        buyerAddress = in.readParcelable(OrderAddressModel.class.getClassLoader());
        duAddress = in.readParcelable(OrderAddressModel.class.getClassLoader());
        sellerAddress = in.readParcelable(OrderAddressModel.class.getClassLoader());
        price = in.readInt();
        freightCost = in.readParcelable(OrderFreightCostModel.class.getClassLoader());
        dispatchChannelId = in.readInt();
        dispatchChannelName = in.readString();
        earnest = in.readInt();
        earnestTime = in.readString();
        formatPayTime = in.readString();
        payTime = in.readLong();
        deliverCountdownTime = in.readLong();
        // createTypedArrayList returns null when writeTypedList was given a null list, so both
        // pay-log lists keep their null-or-list state across the trip.
        buyerPayLogs = in.createTypedArrayList(PayLogModel.CREATOR);
        sellerPayLogs = in.createTypedArrayList(PayLogModel.CREATOR);
        amount = in.readInt();
        poundage = in.readInt();
        poundagePercent = in.readString();
        deposit = in.readInt();
        orderStatusDesc = in.readParcelable(OrderStatusDescModel.class.getClassLoader());
        platform = in.readString();
        formatTime = in.readString();
        payStatus = in.readInt();
        deliverStatus = in.readInt();
        tradeStatus = in.readInt();
        tradeCloseType = in.readInt();
        depositTitle = in.readString();
        depositDest = in.readString();
        cancelTimeLimit = in.readInt();
        plusTip = in.readString();
        billNo = in.readString();
        depotFee = in.readLong();
        prepaidFee = in.readLong();
        depotFeeTitle = in.readString();
        prepaidFeeTitle = in.readString();
        refundStatus = in.readInt();
        addTime = in.readLong();
        payLimitTimes = in.readInt();
        // discountList round-trips through OrderDiscountModel.CREATOR in the same way; null stays
        // null and an empty list stays empty.
        discountList = in.createTypedArrayList(OrderDiscountModel.CREATOR);
        tariff = in.readInt();
        isDutyFree = in.readInt();
        evaluateStatus = in.readInt();
        isClear = in.readInt();
        deliveryExpiresTimeSecond = in.readLong();
        canDeliverTimeLimitSecond = in.readLong();
        deliveryCurrentTimeSecond = in.readLong();
        tabID = in.readString();
        sourceName = in.readString();
        appointDetail = in.readParcelable(AppointDetailModel.class.getClassLoader());
        overseasModel = in.readParcelable(CrossOrderConfirmModel.class.getClassLoader());

        // The boolean travels as a single byte, 1 for true and 0 for false, matching the writeByte
        // call in writeToParcel.
        hasUnComfirmHoldOrder = in.readByte() != 0;
        holdOrderTopTips = in.readString();
        holdOrderCompensateMoney = in.readString();
        holdOrderCompensateCoupon = in.readString();
        holdOrderCanReBuyInfo = in.readParcelable(HoldOrderCanReBuyInfo.class.getClassLoader());
        holdOrderInfo = in.readParcelable(HoldOrderInfo.class.getClassLoader());
        confirmHoldOrder = in.readParcelable(ConfirmHoldOrder.class.getClassLoader());
    }

    /**
     * Writes the same fields in the same order the Parcel constructor reads them, and passes flags
     * unchanged to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeInt(subTypeId);
        dest.writeString(orderNum);
        dest.writeString(productId);
        dest.writeParcelable(item, flags);
        dest.writeParcelable(buyer, flags);
        dest.writeParcelable(seller, flags);
        dest.writeString(comment);
        dest.writeParcelable(buyerAddress, flags);
        dest.writeParcelable(duAddress, flags);
        dest.writeParcelable(sellerAddress, flags);
        dest.writeInt(price);
        dest.writeParcelable(freightCost, flags);
        dest.writeInt(dispatchChannelId);
        dest.writeString(dispatchChannelName);
        dest.writeInt(earnest);
        dest.writeString(earnestTime);
        dest.writeString(formatPayTime);
        dest.writeLong(payTime);
        dest.writeLong(deliverCountdownTime);
        dest.writeTypedList(buyerPayLogs);
        dest.writeTypedList(sellerPayLogs);
        dest.writeInt(amount);
        dest.writeInt(poundage);
        dest.writeString(poundagePercent);
        dest.writeInt(deposit);
        dest.writeParcelable(orderStatusDesc, flags);
        dest.writeString(platform);
        dest.writeString(formatTime);
        dest.writeInt(payStatus);
        dest.writeInt(deliverStatus);
        dest.writeInt(tradeStatus);
        dest.writeInt(tradeCloseType);
        dest.writeString(depositTitle);
        dest.writeString(depositDest);
        dest.writeInt(cancelTimeLimit);
        dest.writeString(plusTip);
        dest.writeString(billNo);
        dest.writeLong(depotFee);
        dest.writeLong(prepaidFee);
        dest.writeString(depotFeeTitle);
        dest.writeString(prepaidFeeTitle);
        dest.writeInt(refundStatus);
        dest.writeLong(addTime);
        dest.writeInt(payLimitTimes);
        dest.writeTypedList(discountList);
        dest.writeInt(tariff);
        dest.writeInt(isDutyFree);
        dest.writeInt(evaluateStatus);
        dest.writeInt(isClear);
        dest.writeLong(deliveryExpiresTimeSecond);
        dest.writeLong(canDeliverTimeLimitSecond);
        dest.writeLong(deliveryCurrentTimeSecond);
        dest.writeString(tabID);
        dest.writeString(sourceName);
        dest.writeParcelable(appointDetail, flags);
        dest.writeParcelable(overseasModel, flags);
        dest.writeByte((byte) (hasUnComfirmHoldOrder ? 1 : 0));
        dest.writeString(holdOrderTopTips);
        dest.writeString(holdOrderCompensateMoney);
        dest.writeString(holdOrderCompensateCoupon);
        dest.writeParcelable(holdOrderCanReBuyInfo, flags);
        dest.writeParcelable(holdOrderInfo, flags);
        dest.writeParcelable(confirmHoldOrder, flags);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Maps subTypeId to a bracketed label with a trailing space for the seller side. Values 1 to 5
     * each get their own label, and any other value, including 100 and the default 0, yields an
     * empty string; for example subTypeId 3 returns the overseas direct mail label.
     */
    @NonNull
    public String getSellerTag() {
        if (subTypeId == 1) {
            return "[预售] ";
        } else if (subTypeId == 2) {
            return "[求购] ";
        } else if (subTypeId == 3) {
            return "[海外直邮] ";
        } else if (subTypeId == 4) {
            return "[极速PLUS] ";
        } else if (subTypeId == 5) {
            return "[入仓] ";
        } else return "";
    }

    /**
     * Buyer-side counterpart of getSellerTag: 1 to 3 give the same labels, 4 and 5 share one
     * label, and 100 adds a label the seller side lacks. Unknown values return an empty string.
     */
    @NonNull
    public String getBuyTag() {
        if (subTypeId == 1) {
            return "[预售] ";
        } else if (subTypeId == 2) {
            return "[求购] ";
        } else if (subTypeId == 3) {
            return "[海外直邮] ";
        } else if (subTypeId == 4 || subTypeId == 5) {
            return "[闪电仓发] ";
        } else if (subTypeId == 100) {
            return "[限时抢购]";
        } else {
            return "";
        }
    }

    /**
     * Multiplies payLimitTimes by 1000, turning its seconds value into milliseconds; for example
     * 1800 becomes 1800000.
     */
    public long getPayLimitTime() {
        return payLimitTimes * 1000;
    }

    /**
     * True only when subTypeId is 5, the same value that getSellerTag labels on its own and
     * getBuyTag groups with 4.
     */
    public boolean isDeposit() {
        return subTypeId == 5;
    }

}
