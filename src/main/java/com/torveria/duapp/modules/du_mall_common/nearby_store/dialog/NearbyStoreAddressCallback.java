/*
 * Applies an address picked in the address selector to a NearbyStoreDialog. The province, city and
 * district names are normalised and stored on the dialog, which then redraws its address text. The
 * store list then jumps to the top and its paging reloads. The codes and the street that the
 * selector passes are not used.
 */
package com.torveria.duapp.modules.du_mall_common.nearby_store.dialog;

import com.torveria.duapp.common.helper.address.AddressSelectCallback;
import com.torveria.duapp.modules.du_mall_common.databinding.DialogNearbyStoreBinding;
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreItem;
import com.torveria.duapp.modules.du_mall_common.paging.PagingHelper;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class NearbyStoreAddressCallback implements AddressSelectCallback {
    public final NearbyStoreDialog dialog;

    public NearbyStoreAddressCallback(NearbyStoreDialog nearbyStoreDialog) {
        this.dialog = nearbyStoreDialog;
    }

    @Override
    public final void onAddressSelected(@Nullable String province, @Nullable String provinceCode, @Nullable String city,
            @Nullable String cityCode, @Nullable String district, @Nullable String districtCode,
            @Nullable String street, @Nullable String streetCode) {
        String provinceName;
        NearbyStoreDialog nearbyStoreDialog = this.dialog;
        String districtName = null;
        // isBlank treats whitespace-only text as empty. For example, "  " is stored as null, the
        // same as a missing name.
        if (province == null || StringsKt.isBlank(province)) {
            provinceName = null;
        } else {
            provinceName = province;
        }
        nearbyStoreDialog.provinceName = provinceName;
        String cityName = (city == null || StringsKt.isBlank(city)) ? null : city;
        nearbyStoreDialog.cityName = cityName;
        if (district != null && !StringsKt.isBlank(district)) {
            districtName = district;
        }
        nearbyStoreDialog.districtName = districtName;
        // This runs after all three names are stored, so the redrawn text shows the new province,
        // city and district together.
        nearbyStoreDialog.updateAddressText();
        DialogNearbyStoreBinding binding = nearbyStoreDialog.binding;
        if (binding == null) {
            binding = null;
        }
        // The list returns to its first row before the refresh, so the newly loaded stores start
        // at the top.
        binding.rvStoreList.scrollToPosition(0);
        PagingHelper<NearbyStoreItem> pagingHelper = nearbyStoreDialog.pagingHelper;
        (pagingHelper != null ? pagingHelper : null).refresh();
    }
}
