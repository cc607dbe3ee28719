/*
 * Describes one deposit option, exposing it through getters and setters and parcelling it as one
 * unit. It holds a consign type, title and description, postage and pay texts, two URL strings, a
 * nested warehouse-cost block and two lists of copy. Some getters turn null into an empty value so
 * callers need no null check, while the rest are marked @Nullable or left unannotated.
 * writeToParcel and the Parcel constructor walk the ten fields in declaration order. They hand the
 * nested block to WarehouseCostBean and the tip list to OrderTips.CREATOR.
 */
package com.torveria.duapp.modules.du_mall_common.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DepositMode implements Parcelable {
    //寄售类型
    private int consign;
    //标题
    private String title;
    //描述
    private String desc;
    //运费文案
    private String postageTag;
    //描述跳转
    private String descriptionUrl;
    //合同跳转
    private String protocolUrl;
    //支付项提示
    private String payCopywriting;
    //仓储费用展示
    private WarehouseCostBean warehouseCost;
    //文案列表
    private List<String> copywriting;
    //提示文案列表
    private List<OrderTips> tipsCopywriting;

    public int getConsign() {
        return consign;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Returns "" rather than null so callers can bind the text directly. The stored field itself
     * may still be null, and it is parcelled as null.
     */
    @NonNull
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    @Nullable
    public String getPostageTag() {
        return postageTag;
    }

    @Nullable
    public String getDescriptionUrl() {
        return descriptionUrl;
    }

    @Nullable
    public String getProtocolUrl() {
        return protocolUrl;
    }

    @Nullable
    public String getPayCopywriting() {
        return payCopywriting;
    }

    /**
     * Not annotated: warehouseCost stays null until setWarehouseCost is called or a non-null block
     * is parcelled in, so callers must check.
     */
    public WarehouseCostBean getWarehouseCost() {
        return warehouseCost;
    }

    @Nullable
    public List<String> getCopywriting() {
        return copywriting;
    }

    /**
     * When the field is null, a fresh empty ArrayList is returned on every call. Items added to
     * that result are not kept in this object; setTipsCopywriting is the way to store a list.
     */
    @NonNull
    public List<OrderTips> getTipsCopywriting() {
        return tipsCopywriting == null ? new ArrayList<>() : tipsCopywriting;
    }

    /**
     * Warehouse storage cost block with four texts, an int cost and a name, parcelled in
     * declaration order. getTitle and getName fall back to "", while the tag, cost text and days
     * text stay nullable.
     */
    public static class WarehouseCostBean implements Parcelable {
        /**
         * 仓储-标签
         */
        private String activityTag;
        /**
         * 仓储-活动费用文案
         */
        private String activityCost;
        /**
         * 仓储-超期文案
         */
        private String costDays;
        /**
         * 仓储-标题
         */
        private String title;
        /**
         * 仓储费
         */
        private int cost;
        /**
         * 仓储-名称
         */
        private String name;

        public WarehouseCostBean() {
        }

        @Nullable
        public String getActivityTag() {
            return activityTag;
        }

        public void setActivityTag(String activityTag) {
            this.activityTag = activityTag;
        }

        @Nullable
        public String getActivityCost() {
            return activityCost;
        }

        public void setActivityCost(String activityCost) {
            this.activityCost = activityCost;
        }

        @Nullable
        public String getCostDays() {
            return costDays;
        }

        public void setCostDays(String costDays) {
            this.costDays = costDays;
        }

        @NonNull
        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCost() {
            return cost;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        @NonNull
        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes activityTag, activityCost, costDays, title, cost, name. The Parcel constructor
         * below reads the same sequence, so both must change together.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(this.activityTag);
            dest.writeString(this.activityCost);
            dest.writeString(this.costDays);
            dest.writeString(this.title);
            dest.writeInt(this.cost);
            dest.writeString(this.name);
        }

        public WarehouseCostBean(@NonNull Parcel in) {
            this.activityTag = in.readString();
            this.activityCost = in.readString();
            this.costDays = in.readString();
            this.title = in.readString();
            this.cost = in.readInt();
            this.name = in.readString();
        }

        /**
         * DepositMode reaches this through readParcelable with WarehouseCostBean's class loader,
         * so the field must keep the name CREATOR.
         */
        public static final Creator<WarehouseCostBean> CREATOR = new Creator<WarehouseCostBean>() {

            public WarehouseCostBean createFromParcel(Parcel source) {
                return new WarehouseCostBean(source);
            }

            public WarehouseCostBean[] newArray(int size) {
                return new WarehouseCostBean[size];
            }
        };
    }

    public void setConsign(int consign) {
        this.consign = consign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPostageTag(String postageTag) {
        this.postageTag = postageTag;
    }

    public void setDescriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setPayCopywriting(String payCopywriting) {
        this.payCopywriting = payCopywriting;
    }

    public void setWarehouseCost(WarehouseCostBean warehouseCost) {
        this.warehouseCost = warehouseCost;
    }

    public void setCopywriting(List<String> copywriting) {
        this.copywriting = copywriting;
    }

    public void setTipsCopywriting(List<OrderTips> tipsCopywriting) {
        this.tipsCopywriting = tipsCopywriting;
    }

    /**
     * Leaves every field null or zero. getDesc and getTipsCopywriting cover the null case, but
     * getTitle and the other nullable getters will return null.
     */
    public DepositMode() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(this.consign);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.postageTag);
        dest.writeString(this.descriptionUrl);
        dest.writeString(this.protocolUrl);
        dest.writeString(this.payCopywriting);
        // writeParcelable stores the class name before the data, so a null block is allowed. It
        // lets the read side find WarehouseCostBean.CREATOR through the class loader.
        dest.writeParcelable(this.warehouseCost, flags);
        // Both lists may be null: writeStringList and writeTypedList record null, and the matching
        // create calls return null instead of an empty list.
        dest.writeStringList(this.copywriting);
        dest.writeTypedList(this.tipsCopywriting);
    }

    public DepositMode(@NonNull Parcel in) {
        this.consign = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
        this.postageTag = in.readString();
        this.descriptionUrl = in.readString();
        this.protocolUrl = in.readString();
        this.payCopywriting = in.readString();
        this.warehouseCost = in.readParcelable(WarehouseCostBean.class.getClassLoader());
        this.copywriting = in.createStringArrayList();
        // Relies on OrderTips.CREATOR reading back what each OrderTips wrote. A null list written
        // above yields null here, which getTipsCopywriting then hides as an empty list.
        this.tipsCopywriting = in.createTypedArrayList(OrderTips.CREATOR);
    }

    public static final Parcelable.Creator<DepositMode> CREATOR = new Parcelable.Creator<DepositMode>() {
        @Override
        public DepositMode createFromParcel(Parcel source) {
            return new DepositMode(source);
        }

        @Override
        public DepositMode[] newArray(int size) {
            return new DepositMode[size];
        }
    };
}
