/*
 * Resets an AddressEditTagView to its empty, untagged state when clicked. Of the views it toggles,
 * it shows only the delete icon and hides the input, tag text, edit icon and title. It blanks the
 * title text and currentTag. It then notifies the optional tagCallback with the edit icon's
 * current text and the optional onTagSureCallback with an empty string, and finally records the
 * click.
 */
package com.torveria.duapp.modules.du_mall_address.view;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_address.databinding.LayoutAddressEditTagViewBinding;

import kotlin.jvm.functions.Function1;

public final class AddressEditTagClearClickListener implements View.OnClickListener {
    /**
     * The view whose binding, tag state and callbacks each click changes.
     */
    public final AddressEditTagView tagView;

    public AddressEditTagClearClickListener(AddressEditTagView tagView) {
        this.tagView = tagView;
    }

    @Override
    public final void onClick(View view) {
        AddressEditTagView addressEditTagView = this.tagView;
        LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding = addressEditTagView.binding;
        LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding2 = null;
        if (layoutAddressEditTagViewBinding == null) {
            layoutAddressEditTagViewBinding = null;
        }
        layoutAddressEditTagViewBinding.iconDelete.setVisibility(0);
        LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding3 = addressEditTagView.binding;
        if (layoutAddressEditTagViewBinding3 == null) {
            layoutAddressEditTagViewBinding3 = null;
        }
        layoutAddressEditTagViewBinding3.inputEditText.setVisibility(8);
        LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding4 = addressEditTagView.binding;
        if (layoutAddressEditTagViewBinding4 == null) {
            layoutAddressEditTagViewBinding4 = null;
        }
        layoutAddressEditTagViewBinding4.tagText.setVisibility(8);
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
        // The title text and currentTag are both cleared, so the shown tag and the stored tag
        // agree on being empty.
        layoutAddressEditTagViewBinding7.titleText.setText("");
        addressEditTagView.currentTag = "";
        AddressEditTagListener addressEditTagListener = addressEditTagView.tagCallback;
        if (addressEditTagListener != null) {
            LayoutAddressEditTagViewBinding layoutAddressEditTagViewBinding8 = addressEditTagView.binding;
            if (layoutAddressEditTagViewBinding8 != null) {
                layoutAddressEditTagViewBinding2 = layoutAddressEditTagViewBinding8;
            }
            // The value passed is the text of iconEdit, not currentTag, so the listener receives
            // that view's label rather than the empty tag.
            addressEditTagListener.onTagSelected(layoutAddressEditTagViewBinding2.iconEdit.getText().toString());
        }
        Function1 function1 = addressEditTagView.onTagSureCallback;
        if (function1 != null) {
            // onTagSureCallback gets the same empty value just stored in currentTag, and it runs
            // after tagCallback.
            function1.invoke("");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
