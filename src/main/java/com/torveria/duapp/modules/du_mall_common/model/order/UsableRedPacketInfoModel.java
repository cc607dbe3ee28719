/*
 * Describes the red packets usable on an order: whether to show the entry, their ids, amount
 * totals and tip lines. One helper turns the Integer ids into Strings for a request, and another
 * joins the tips into one display text. The Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UsableRedPacketInfoModel implements Parcelable {
    public int isShow;               //是否展示红包按钮，1显示，0不显示
    public List<Integer> redPacketIdList;

    /**
     * 生成请求需要的红包id列表
     */
    public List<String> generateRedPacketIdList() {
        List<String> ids = new ArrayList<>();
        // Expects redPacketIdList to be set. An empty list gives an empty result, and ids keep
        // their order, so [12, 7] becomes ["12", "7"].
        for (Integer integer : redPacketIdList) {
            ids.add(String.valueOf(integer));
        }
        return ids;
    }

    public String generateTipsString() {
        StringBuffer sb = new StringBuffer();
        for (String tip : tips) {
            // Each tip is followed by two newlines, the last one too, so tips ["a", "b"] give
            // "a\n\nb\n\n".
            sb.append(tip).append("\n\n");
        }
        return sb.toString();
    }

    public int redPacketAmountSum;   //可用金额总计
    public int useRedPacketAmount;   //实际使用总金额(商品会扣除此处金额)
    public List<String> tips;         //提示文字


    public UsableRedPacketInfoModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isShow);
        dest.writeList(this.redPacketIdList);
        dest.writeInt(this.redPacketAmountSum);
        dest.writeInt(this.useRedPacketAmount);
        dest.writeStringList(this.tips);
    }

    public UsableRedPacketInfoModel(Parcel in) {
        this.isShow = in.readInt();
        // readList fills an existing list, so a fresh one is created first; the Integer class
        // loader is what readList uses to rebuild the boxed ids.
        this.redPacketIdList = new ArrayList<Integer>();
        in.readList(this.redPacketIdList, Integer.class.getClassLoader());
        this.redPacketAmountSum = in.readInt();
        this.useRedPacketAmount = in.readInt();
        this.tips = in.createStringArrayList();
    }

    public static final Creator<UsableRedPacketInfoModel> CREATOR = new Creator<UsableRedPacketInfoModel>() {
        @Override
        public UsableRedPacketInfoModel createFromParcel(Parcel source) {
            return new UsableRedPacketInfoModel(source);
        }

        @Override
        public UsableRedPacketInfoModel[] newArray(int size) {
            return new UsableRedPacketInfoModel[size];
        }
    };
}
