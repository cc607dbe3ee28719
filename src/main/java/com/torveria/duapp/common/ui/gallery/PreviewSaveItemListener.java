/*
 * Handles item clicks in the preview fragment's save dialog, whose meaning depends on the owner's
 * addCustomEmoji flag. Without the flag, position 0 saves the image. With it, position 0 adds the
 * image URL as a custom emoji through ITrendDetailsService and records an analytics event, and
 * position 1 saves. Every click, matched or not, ends by dismissing the dialog passed to the
 * constructor.
 */
package com.torveria.duapp.common.ui.gallery;

import android.util.ArrayMap;

import com.torveria.duapp.common.dialog.BottomListDialog;
import com.torveria.duapp.modules.router.service.trenddetails.ITrendDetailsService;
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory;

import app.router.ServiceLocator;

public final class PreviewSaveItemListener extends BottomListDialog.NoOpItemClickListener {
    @Override
    public final void onItemClick(int position) {
        PicturePreviewFragment owner = this.owner;
        PicturePreviewFragment fragment;
        // Trace: flag false and position 0 saves; flag false and position 1 reaches the else
        // branch, fails the flag check and only dismisses; flag true and position 0 takes the
        // emoji branch.
        if (position == 0 && !(fragment = owner).addCustomEmoji) {
            PicturePreviewFragment.clickSaveImage(fragment);
        } else {
            PicturePreviewFragment previewFragment = owner;
            if (previewFragment.addCustomEmoji) {
                if (position == 0) {
                    // The service is looked up from ServiceLocator on each click and receives the
                    // fragment's context together with the URL being shown.
                    ITrendDetailsService service = (ITrendDetailsService) ServiceLocator.getService(ITrendDetailsService.class);
                    PicturePreviewFragment currentFragment = owner;
                    String imageUrl = currentFragment.imageUrl;
                    service.addCustomEmoji(currentFragment.getContext(), imageUrl);
                    // The tracking params hold current_page "666".
                    ArrayMap<String, Object> params = new ArrayMap<>(8);
                    params.put("current_page", "666");

                    // The event is sent after addCustomEmoji has been called, so it is recorded
                    // whatever that call does.
                    PeldalioAnalyzeFactory.track("community_comment_emoji_save_click", params);
                } else if (position == 1) {
                    PicturePreviewFragment.clickSaveImage(previewFragment);
                }
            }
        }

        // Dismissal comes last, after the chosen action has started.
        this.saveImageDialog.dismiss();
    }

    public PreviewSaveItemListener(BottomListDialog saveImageDialog, PicturePreviewFragment owner) {
        this.saveImageDialog = saveImageDialog;
        this.owner = owner;
    }

    public final BottomListDialog saveImageDialog;
    public final PicturePreviewFragment owner;
}
