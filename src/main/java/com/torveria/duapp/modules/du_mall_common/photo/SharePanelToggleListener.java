/*
 * Toggles the QR code section of a PhotoShareDialog on each click. It flips the dialog's hasQrCode
 * flag and shows or hides the QR image and its description text to match. It also swaps the switch
 * button's label and start drawable between their open and close versions. Each view is
 * null-checked, so a missing view is skipped while the flag still flips.
 */
package com.torveria.duapp.modules.du_mall_common.photo;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.du_mall_common.R;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutProductShareBinding;
import com.torveria.duapp.modules.du_mall_common.extension.ResourceExtensionsKt;

// 二维码开关点击监听，切换 PhotoShareDialog 中二维码及其说明的显示状态
public final class SharePanelToggleListener implements View.OnClickListener {
    public final PhotoShareDialog dialog;

    public SharePanelToggleListener(PhotoShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // hasQrCode drives the state. Every branch sets visibility explicitly, so the views match
        // the flag again after each click.
        if (dialog.hasQrCode) {
            // 关闭二维码
            dialog.hasQrCode = false;

            if (dialog.qrCodeImage != null) {
                dialog.qrCodeImage.setVisibility(View.GONE);
            }

            LayoutProductShareBinding binding4 = dialog.getBinding();
            if (binding4 != null && binding4.qrDescText != null) {
                binding4.qrDescText.setVisibility(View.GONE);
            }

            if (dialog.qrSwitchButton != null) {
                // With the QR code hidden, the button offers the open action.
                dialog.qrSwitchButton.setText(ResourceExtensionsKt.getStringRes(
                    R.string.mall_copy_qr_code_open)
                );
            }

            if (dialog.qrSwitchButton != null) {
                // The drawable goes in the start slot, and the zeros leave the top, end and bottom
                // slots empty.
                dialog.qrSwitchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable
                        .product_detail_share_top_open,
                    0,
                    0,
                    0
                );
            }
        } else {
            // 开启二维码
            dialog.hasQrCode = true;

            if (dialog.qrCodeImage != null) {
                dialog.qrCodeImage.setVisibility(View.VISIBLE);
            }

            LayoutProductShareBinding binding4 = dialog.getBinding();
            if (binding4 != null && binding4.qrDescText != null) {
                binding4.qrDescText.setVisibility(View.VISIBLE);
            }

            if (dialog.qrSwitchButton != null) {
                // With the QR code shown, the button offers the close action.
                dialog.qrSwitchButton.setText(ResourceExtensionsKt.getStringRes(
                    R.string.mall_copy_qr_code_close)
                );
            }

            if (dialog.qrSwitchButton != null) {
                dialog.qrSwitchButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable
                        .product_detail_share_top_open_close,
                    0,
                    0,
                    0
                );
            }
        }

        // The click is reported to analytics on both branches, after the state change.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
