/*
 * Shows a pop-up of the user's saved contacts next to an anchor view. show stores the anchor and
 * type and clears the keyword. It then redraws from addressList, or first loads the list through
 * AddressFacade, whose AddressListCallback fills addressList, sets dataLoaded and calls
 * refreshPopup. refreshPopup filters the list and fills either the large popup (type 1) or the
 * small one (any other type). It then posts a PopupPositionRunnable that sizes and places that
 * popup. Both windows are created lazily and reused.
 */
package com.torveria.duapp.modules.du_mall_address.helper;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter;
import com.torveria.duapp.modules.du_mall_address.adapter.AddressEditContactPopupAdapter;
import com.torveria.duapp.modules.du_mall_address.net.AddressFacade;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactPopupWindow;
import com.torveria.duapp.modules.du_mall_address.view.AddressEditContactSmallPopupWindow;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.BaseExposureHelper;
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleSectionExposureHelper;
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils;
import com.torveria.model.UsersAddressModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.safety.SafetyUtil;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactPopupHelper {
    @Nullable
    public AddressEditContactPopupWindow popupWindow;
    @Nullable
    public AddressEditContactSmallPopupWindow smallPopupWindow;
    /**
     * Once true, later show calls reuse addressList without a new request.
     */
    public boolean dataLoaded;
    @Nullable
    public View anchorView;
    /**
     * Case-sensitive substring filter on contact names; null or empty means no filter, and show
     * resets it to null.
     */
    @Nullable
    public String keyword;
    @NotNull
    public final Context context;
    @NotNull
    public final AddressEditContactPopupAdapter.ContactSelectListener listener;
    /**
     * Whether the type 1 popup ends with an extra add-new entry.
     */
    public final boolean showAddNew;
    @NotNull
    public final ArrayList addressList;
    /**
     * 1 selects the large popup, and any other value selects the small one; it starts at 1.
     */
    public int popupType;

    public ContactPopupHelper(@NotNull Context context, @NotNull AddressEditContactPopupAdapter.ContactSelectListener listener, boolean showAddNew) {
        this.context = context;
        this.listener = listener;
        this.showAddNew = showAddNew;
        addressList = new ArrayList<>();
        popupType = 1;
    }

    public final void show(View anchor, int type) {
        ContactPopupHelper helper = this;
        helper.anchorView = anchor;
        helper.popupType = type;
        helper.keyword = null;
        if (helper.dataLoaded) {
            helper.refreshPopup();
        } else {
            // dataLoaded is set only after a successful load with a list, so after a failure the
            // next show requests again.
            AddressFacade.INSTANCE.getAddressList(new AddressListCallback(helper, helper.context).withoutToast());
        }
    }

    public final void dismissPopups() {
        PopupWindow popup = popupWindow;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        PopupWindow smallPopup = smallPopupWindow;
        if (smallPopup != null && smallPopup.isShowing()) {
            smallPopup.dismiss();
        }
    }

    public final void refreshPopup() {
        Context context = this.context;
        // Without a usable context or an anchor there is nothing to place a popup against, so
        // refresh returns without even dismissing.
        if (!SafetyUtil.isObjectSafe(context)) {
            return;
        }
        if (this.anchorView == null) {
            return;
        }
        // Any open popup closes before the list is rebuilt, so an empty result leaves none
        // showing.
        dismissPopups();
        String keyword = this.keyword;
        ArrayList addresses = this.addressList;
        if (keyword != null && keyword.length() != 0) {
            ArrayList filtered = new ArrayList<>();
            for (Object item : addresses) {
                String name = ((UsersAddressModel) item).name;
                String currentKeyword = this.keyword;
                if (currentKeyword == null) {
                    currentKeyword = "";
                }
                // The match is case-sensitive: keyword "ab" keeps a name "xaby" but drops "xABy".
                if (name != null && StringsKt.contains(name, currentKeyword, false)) {
                    filtered.add(item);
                }
            }
            addresses = filtered;
        }
        ArrayList withMobile = new ArrayList<>();
        for (Object item : addresses) {
            String realMobile = ((UsersAddressModel) item).realMobile;
            // Entries whose decrypted realMobile is null or empty are dropped for both popup
            // types.
            if (!(realMobile == null || realMobile.length() == 0)) {
                withMobile.add(item);
            }
        }
        List items = CollectionsKt.toMutableList(withMobile);
        // The add-new entry is marked by userAddressId -1. It is added after filtering, so it
        // appears even when no contact matches and keeps the items from being empty.
        if (this.popupType == 1 && showAddNew) {
            UsersAddressModel addNewModel = new UsersAddressModel();
            addNewModel.name = context.getString(2131755047);
            addNewModel.userAddressId = -1L;
            items.add(addNewModel);
        }
        // Reached only when no contacts remain and no add-new entry was added; the popups then
        // stay dismissed.
        if (items.isEmpty()) {
            return;
        }
        View anchor = this.anchorView;
        int type = this.popupType;
        AddressEditContactPopupAdapter.ContactSelectListener listener = this.listener;
        if (type == 1) {
            if (popupWindow == null) {
                popupWindow = new AddressEditContactPopupWindow(context, listener);
            }
            AddressEditContactPopupWindow popup = popupWindow;
            if (popup != null) {
                ArrayList popupItems = popup.contactList;
                popupItems.clear();
                popupItems.addAll((Collection) items);
                popup.adapter.setItems(popupItems);
                // The exposure helper comes from the popup's lazy delegate and is started with
                // false once the new rows are set.
                BaseExposureHelper exposureHelper = (MallModuleSectionExposureHelper) popup.exposureHelper$delegate.getValue();
                if (exposureHelper != null) {
                    exposureHelper.startExposure(false);
                }
            }
        } else {
            if (smallPopupWindow == null) {
                smallPopupWindow = new AddressEditContactSmallPopupWindow(context, listener);
            }
            AddressEditContactSmallPopupWindow popup = smallPopupWindow;
            if (popup != null) {
                // Keep only the first address for each mobile number
                HashSet mobiles = new HashSet<>();
                ArrayList distinctItems = new ArrayList<>();
                for (Object item : (Iterable) items) {
                    // HashSet.add returns false for a repeat, so mobiles A, B, A give the first A
                    // and then B, in their order.
                    if (mobiles.add(((UsersAddressModel) item).realMobile)) {
                        distinctItems.add(item);
                    }
                }
                ArrayList popupItems = popup.contactList;
                popupItems.clear();
                popupItems.addAll(distinctItems);
                DuDelegateInnerAdapter adapter = popup.adapter;
                // If the small popup has no adapter, only its contactList is updated.
                if (adapter != null) {
                    adapter.setItems(popupItems);
                }
            }
        }
        if (anchor != null) {
            // Positioning waits 300 ms and is posted on the anchor through ViewTouchUtils; the
            // runnable then measures the filled list.
            ViewTouchUtils.postDelayedSafely(anchor, new PopupPositionRunnable(this, anchor), 300L);
        }
    }
}
