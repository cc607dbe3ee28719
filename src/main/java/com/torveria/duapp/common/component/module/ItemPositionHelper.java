/*
 * Works out where a RecyclerView holder's item sits, both within a module adapter's data and
 * within its group. It combines the holder's own positions with the adapter's start offset and the
 * delegate's type lookup. The item's type is found through the stored position field, while item
 * positions come from the live holder each time they are asked for. When a computed position is
 * negative, it falls back to an Integer tag stored on the item view, and if no tag is there it
 * reports an error listing the positions involved. getGroupPosition builds on getItemPosition, so
 * that fallback feeds group positions as well.
 */
package com.torveria.duapp.common.component.module;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemPositionHelper implements ItemPositionInfo {
    public final ModuleAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    public final ModuleAdapterDelegate delegate;
    /**
     * Value handed to delegate.getViewTypeByIndex to pick this item's type; the item's data
     * position is computed separately from the holder.
     */
    public final int position;

    @Override
    public final int getLayoutPosition() {
        return this.viewHolder.getLayoutPosition();
    }

    @Override
    public final int getGroupItemCount() {
        // With no registered type, the whole adapter count is returned; otherwise only the items
        // sharing this type's groupType are counted.
        ModuleItemType itemType = this.delegate.getViewTypeByIndex(this.position);
        return itemType == null ? this.adapter.getItemCount() : this.adapter.getGroupItemCount(itemType.groupType);
    }

    @Override
    public final int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override
    public final int getItemPosition() {
        int adapterPosition = this.viewHolder.getAdapterPosition();
        int itemPosition;
        // Adapter position is preferred, but it is -1 while the holder has no adapter position, so
        // layout position is used then. Subtracting the start position makes the result relative
        // to this module, e.g. adapter position 7 with start 5 gives 2.
        if (adapterPosition >= 0) {
            itemPosition = adapterPosition - this.adapter.getStartPosition();
        } else {
            itemPosition = this.viewHolder.getLayoutPosition() - this.adapter.getStartPosition();
        }

        // A negative result means the holder lies before this module's start or has no position at
        // all, so the Integer tagged on the view under layoutPositionKey is used instead.
        if (itemPosition < 0) {
            // 位置无效时使用View上记录的位置
            Object tagPosition = this.itemView.getTag(ModuleAdapterDelegateKt.layoutPositionKey);
            if (tagPosition instanceof Integer) {
                ModuleAdapterDelegate.logMessage(this.delegate, "getLayoutPosition tagPosition " + tagPosition);
                return ((Number)tagPosition).intValue();
            }
            String logTag = this.delegate.getLogTag();
            int layoutPosition = this.viewHolder.getLayoutPosition();
            int startPosition = this.adapter.getStartPosition();
            // Without a usable tag, the error is reported and the negative position is still
            // returned to the caller.
            ModuleAdapterDelegateKt.reportError(
                    logTag + " IRvItemHolder getLayoutPosition invalid, " +
                    "adapterPosition:" + adapterPosition + "," + "layoutPosition:" + layoutPosition + ", " +
                    "tagPosition:" + tagPosition + ", startPosition:" + startPosition);
        }

        return itemPosition;
    }

    @Override
    public final int getGroupPosition() {
        ModuleAdapterDelegate delegate = this.delegate;
        ModuleItemType itemType = delegate.getViewTypeByIndex(this.position);
        if (itemType != null) {
            int itemPosition;
            // A negative item position returns -1 straight away, without asking the group lookup.
            if ((itemPosition = this.getItemPosition()) < 0) {
                return -1;
            } else {
                String key = itemType.groupType;
                // Maps the module-relative item position to its index among items with the same
                // groupType; a negative result leads to the tag fallback below.
                int groupPosition = delegate.getPositionInKey(itemPosition, key);
                if (groupPosition >= 0) {
                    return groupPosition;
                } else {
                    // 位置无效时使用View上记录的位置
                    Object tagPosition = this.itemView.getTag(ModuleAdapterDelegateKt.groupPositionKey);
                    if (tagPosition instanceof Integer) {
                        ModuleAdapterDelegate.logMessage(delegate, "getGroupPosition tagPosition " + tagPosition);
                        return ((Number)tagPosition).intValue();
                    }
                    // The report also includes the data item at this position. After reporting,
                    // the negative group position is returned unchanged.
                    Object item = delegate.dataSource.getItem(itemPosition);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(delegate.getLogTag());
                    stringBuilder.append(
                            " IRvItemHolder getGroupPosition is invalid, adapterPosition:");
                    RecyclerView.ViewHolder holder = this.viewHolder;
                    stringBuilder.append(holder.getAdapterPosition());
                    stringBuilder.append(", layoutPosition:");
                    stringBuilder.append(holder.getLayoutPosition());
                    stringBuilder.append(", startPosition:");
                    stringBuilder.append(adapter.getStartPosition());
                    stringBuilder.append(", resultPosition:");
                    stringBuilder.append(itemPosition);
                    stringBuilder.append(", groupType:");
                    stringBuilder.append(key);
                    stringBuilder.append(", clazz:");
                    stringBuilder.append(itemType.itemClass);
                    stringBuilder.append(", item:");
                    stringBuilder.append(item);
                    stringBuilder.append(", itemCount:");
                    stringBuilder.append(adapter.getItemCount());
                    ModuleAdapterDelegateKt.reportError(stringBuilder.toString());
                    return groupPosition;
                }
            }
        } else {
            // Items without a registered type have no group, so their group position is their item
            // position.
            return this.getItemPosition();
        }
    }

    public ItemPositionHelper(ModuleAdapter adapter,
                              RecyclerView.ViewHolder viewHolder,
                              View itemView,
                              ModuleAdapterDelegate delegate,
                              int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.delegate = delegate;
        this.position = position;
    }
}
