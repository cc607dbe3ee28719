/*
 * Sets each TabLayout tab's text from the AddressTabTitleModel at the same position in the titles
 * list, for use with a TabLayoutMediator.
 */
package com.torveria.duapp.common.helper.address;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torveria.duapp.common.helper.address.model.AddressTabTitleModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public final List titles;

    public TabTitleConfigurator(List list) {
        this.titles = list;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // getOrNull gives null for an index outside the list, e.g. position 3 of a 3-item list,
        // and that case, like a null title, falls back to empty text instead of failing.
        AddressTabTitleModel addressTabTitleModel = (AddressTabTitleModel) CollectionsKt.getOrNull(this.titles, i);
        String str = null;
        if (addressTabTitleModel != null) {
            str = addressTabTitleModel.getTabTitle();
        }
        if (str == null) {
            str = "";
        }
        tab.setText(str);
    }
}
