/*
 * Fills the two optional link rows of the merchant apply success screen from the server's personal
 * settled links. The first list item fills the first row and the second item the second row. A row
 * and its divider are made visible only when the item exists, and the row shows its title and
 * subtitle, with null shown as empty text. Each row also gets a click handler that receives the
 * activity and the item. Errors are left to the toast-error base callback, and rows without an
 * item are not touched here.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.result;

import android.widget.TextView;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.ViewExtensionsKt;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantApplySuccessBinding;
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.model.MerchantLinkItemModel;
import com.torveria.duapp.modules.mall_seller.merchant.apply.result.model.MerchantLinkModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MerchantLinksCallback extends ToastErrorCallback<MerchantLinkModel> {
    public final MerchantApplySuccessActivity activity;

    public MerchantLinksCallback(MerchantApplySuccessActivity merchantApplySuccessActivity) {
        super(merchantApplySuccessActivity);
        this.activity = merchantApplySuccessActivity;
    }

    @Override
    public void onSuccess(MerchantLinkModel merchantLinkModel) {
        // Base handling runs first, even when the model is null.
        super.onSuccess(merchantLinkModel);
        // A null model changes nothing on screen.
        if (merchantLinkModel != null) {
            MerchantApplySuccessActivity merchantApplySuccessActivity = this.activity;
            List<MerchantLinkItemModel> personalSettledLinks = merchantLinkModel.getPersonalSettledLinks();
            String emptyText = "";
            ActivityMerchantApplySuccessBinding nullBinding = null;
            if (personalSettledLinks != null) {
                // getOrNull returns null instead of throwing, so an empty list shows neither row
                // and a one-item list shows only the first row.
                MerchantLinkItemModel firstLink = CollectionsKt.getOrNull(personalSettledLinks, 0);
                if (firstLink != null) {
                    // The binding is read from the activity again before each view access.
                    ActivityMerchantApplySuccessBinding binding = merchantApplySuccessActivity.binding;
                    (binding == null ? null : binding).firstLinkLayout.setVisibility(0);
                    ActivityMerchantApplySuccessBinding binding1 = merchantApplySuccessActivity.binding;
                    (binding1 == null ? null : binding1).firstLinkDivider.setVisibility(0);
                    ActivityMerchantApplySuccessBinding binding2 = merchantApplySuccessActivity.binding;
                    TextView titleView = (binding2 == null ? null : binding2).firstLinkTitle;
                    String title = firstLink.getTitle();
                    // A null title is shown as empty text.
                    titleView.setText(title == null ? "" : title);
                    ActivityMerchantApplySuccessBinding binding3 = merchantApplySuccessActivity.binding;
                    TextView subTitleView = (binding3 == null ? null : binding3).firstLinkSubTitle;
                    String subTitle = firstLink.getSubTitle();
                    subTitleView.setText(subTitle == null ? "" : subTitle);
                    ActivityMerchantApplySuccessBinding binding4 = merchantApplySuccessActivity.binding;
                    // The first row gets its own click handler class, given this activity and the
                    // first item.
                    ViewExtensionsKt.setOnClick((binding4 == null ? null : binding4).firstLinkLayout,
                            new MerchantApplySuccessActivityMerchantLinkClick(merchantApplySuccessActivity, firstLink));
                }
            }
            // The list is read again for the second row. The two rows are filled independently, so
            // the second row appears only when the list has at least two items. For example, three
            // items fill both rows and the third is ignored.
            List<MerchantLinkItemModel> personalSettledLinks1 = merchantLinkModel.getPersonalSettledLinks();
            if (personalSettledLinks1 != null) {
                // Index 1 is the second link.
                MerchantLinkItemModel secondLink = CollectionsKt.getOrNull(personalSettledLinks1, 1);
                if (secondLink != null) {
                    ActivityMerchantApplySuccessBinding binding = merchantApplySuccessActivity.binding;
                    (binding == null ? null : binding).secondLinkLayout.setVisibility(0);
                    ActivityMerchantApplySuccessBinding binding1 = merchantApplySuccessActivity.binding;
                    (binding1 == null ? null : binding1).secondLinkDivider.setVisibility(0);
                    ActivityMerchantApplySuccessBinding binding2 = merchantApplySuccessActivity.binding;
                    TextView titleView = (binding2 == null ? null : binding2).secondLinkTitle;
                    String title = secondLink.getTitle();
                    titleView.setText(title == null ? "" : title);
                    ActivityMerchantApplySuccessBinding binding3 = merchantApplySuccessActivity.binding;
                    TextView subTitleView = (binding3 == null ? null : binding3).secondLinkSubTitle;
                    String subTitle = secondLink.getSubTitle();
                    // The subtitle follows the same null-to-empty rule as the first row.
                    subTitleView.setText(subTitle != null ? subTitle : emptyText);
                    ActivityMerchantApplySuccessBinding binding4 = merchantApplySuccessActivity.binding;
                    // The second row uses a separate click handler class, given this activity and
                    // the second item.
                    ViewExtensionsKt.setOnClick((binding4 != null ? binding4 : nullBinding).secondLinkLayout,
                            new MerchantApplySuccessActivityMerchantLinkClick2(merchantApplySuccessActivity, secondLink));
                }
            }
        }
    }
}
