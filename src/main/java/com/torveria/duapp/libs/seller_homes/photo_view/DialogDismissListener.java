package com.torveria.duapp.libs.seller_homes.photo_view;

import com.torveria.duapp.common.dialog.BottomListDialog;

public final class DialogDismissListener extends BottomListDialog.NoOpItemClickListener {
    public final PicturePreviewFragment fragment;
    public final BottomListDialog dialog;

    public DialogDismissListener(PicturePreviewFragment picturePreviewFragment, BottomListDialog bottomListDialog) {
        this.fragment = picturePreviewFragment;
        this.dialog = bottomListDialog;
    }

    @Override
    public final void onItemClick(int i) {
        // Item 0 saves the photo, and with the emoji item listed (addCustomEmoji) every item
        // saves. In both cases the dialog is dismissed afterwards.
        if (i == 0 && !fragment.getAddCustomEmoji()) {
            PicturePreviewFragment.requestSavePermission(fragment);
        } else if (fragment.getAddCustomEmoji()) {
            PicturePreviewFragment.requestSavePermission(fragment);
        }
        this.dialog.dismiss();
    }
}
