package com.torveria.duapp.modules.du_mall_address.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.widget.DuSearchLayout;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditTagViewBinding;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;
import com.torveria.duapp.modules.financialstagesdk.model.SupplyInfoType;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.AdditionalInformationFragment;

import app.display.KeyboardUtils;

/**
 * A single click listener shared by three targets, where type decides how target is cast. 0 means
 * AddressEditTagView, 1 means AdditionalInformationFragment, and any other value means
 * DuSearchLayout. A type paired with the wrong target throws ClassCastException on click.
 */
public final class AddressEditClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public AddressEditClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // type selects which kind of target this shared listener handles
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding = null;
        switch (this.type) {
            case 0:
                AddressEditTagView addressEditTagView = (AddressEditTagView) obj;
                // The binding must be set before a click. A null binding stays null and throws
                // NullPointerException on the next line.
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding2 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding2 == null) {
                    layoutAddressEditTagViewBinding2 = null;
                }
                // Switches the tag view into custom-tag editing mode. The delete icon, edit icon
                // and title are hidden, and the input and tag text are shown.
                layoutAddressEditTagViewBinding2.iconDelete.setVisibility(8);
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding3 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding3 == null) {
                    layoutAddressEditTagViewBinding3 = null;
                }
                layoutAddressEditTagViewBinding3.inputEditText.setVisibility(0);
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding4 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding4 == null) {
                    layoutAddressEditTagViewBinding4 = null;
                }
                layoutAddressEditTagViewBinding4.tagText.setVisibility(0);
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding5 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding5 == null) {
                    layoutAddressEditTagViewBinding5 = null;
                }
                layoutAddressEditTagViewBinding5.iconEdit.setVisibility(8);
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding6 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding6 == null) {
                    layoutAddressEditTagViewBinding6 = null;
                }
                layoutAddressEditTagViewBinding6.titleText.setVisibility(8);
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding7 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding7 == null) {
                    layoutAddressEditTagViewBinding7 = null;
                }
                // The input is cleared each time, so a new custom tag always starts empty.
                layoutAddressEditTagViewBinding7.inputEditText.setText("");
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding8 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding8 == null) {
                    layoutAddressEditTagViewBinding8 = null;
                }
                // Focus is requested before showKeyboard so the keyboard attaches to
                // inputEditText.
                layoutAddressEditTagViewBinding8.inputEditText.requestFocus();
                LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding9 = addressEditTagView.binding;
                if (layoutAddressEditTagViewBinding9 != null) {
                    layoutAddressEditTagViewBinding = layoutAddressEditTagViewBinding9;
                }
                KeyboardUtils.showKeyboard(layoutAddressEditTagViewBinding.inputEditText, addressEditTagView.getContext());
                AddressEditTagListener addressEditTagListener = addressEditTagView.tagCallback;
                if (addressEditTagListener != null) {
                    // The listener receives a fixed string resource, not the input text, and only
                    // when tagCallback is set.
                    addressEditTagListener.onTagSelected(ResourceExtensionsKt.getStringRes(2131756046));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                AdditionalInformationFragment additionalInformationFragment = (AdditionalInformationFragment) obj;
                additionalInformationFragment.hideKeyboard();
                // currentSupplyKey is assigned before showOptionsPicker is called.
                additionalInformationFragment.setCurrentSupplyKey(SupplyInfoType.DIRECT_CONTACT.getKey());
                additionalInformationFragment.showOptionsPicker();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            default:
                DuSearchLayout duSearchLayout = (DuSearchLayout) obj;
                // Any type other than 0 or 1 is treated as the search layout's back button.
                duSearchLayout.handleClick(DuSearchLayout.ClickType.BACK);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}
