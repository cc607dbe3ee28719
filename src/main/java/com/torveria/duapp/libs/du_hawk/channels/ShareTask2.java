/*
 * Builds and shows a share dialog. It turns a list of numeric share types into dialog icons, fills
 * ShareParams from the title, link and content, and attaches a listener that reports the user's
 * choice through the method result. The Runnable keeps every input in a field, so it can run later
 * against the stored activity. The dialog's first factory argument and the choice of listener both
 * depend on whether the type list is empty.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.libs.du_hawk.R;
import com.torveria.duapp.modules.share.CommonShareDialog;
import com.torveria.duapp.modules.share.ShareIconBean;
import com.torveria.duapp.modules.share.ShareParams;

import app.channel.MethodChannel;
import app.channel.MethodResultImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ShareTask2 implements Runnable {

    public final ShareChannel helper;
    public final String title;
    public final String link;
    public final String content;
    public final List shareTypes;
    public final AppCompatActivity activity;
    public final MethodChannel.MethodResult callback;

    public ShareTask2(ShareChannel helper, String title, String link, String content, String extra, ArrayList shareTypes, AppCompatActivity activity, MethodResultImpl callback) {
        this.helper = helper;
        this.title = title;
        this.link = link;
        this.content = content;
        this.shareTypes = shareTypes;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ShareChannel shareChannel = this.helper;
        List shareTypes = this.shareTypes;

        ArrayList shareIcons = new ArrayList();
        Iterator iterator = shareTypes.iterator();
        while (iterator.hasNext()) {
            // Each element is read as a Number, so Integer and Long both work; an element that
            // isn't a Number throws ClassCastException. Codes outside 1–6 add no icon, so [1, 3,
            // 9] gives two icons.
            switch (((Number) iterator.next()).intValue()) {
                case 1:
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_wechat, R.string.wechat_moments, 1, null, null, null, null));
                    break;
                case 2:
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_wechat_friends, R.string.wechat_friend, 2, null, null, null, null));
                    break;
                case 3:
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_weibo, R.string.weibo, 3, null, null, null, null));
                    break;
                case 4:
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_mingyan, R.string.forum, 4, null, null, null, null));
                    break;
                case 5:
                    // The third ShareIconBean argument doesn't always equal the list code. Codes
                    // 1–4 keep their value, but 5 becomes 10 and 6 becomes 7.
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_word, R.string.doc, 10, null, null, null, null));
                    break;
                case 6:
                    shareIcons.add(new ShareIconBean(R.drawable.new_ic_snackbar_url, R.string.copy_link, 7, null, null, null, null));
                    break;
                default:
                    break;
            }
        }
        ShareParams shareParams = new ShareParams();
        String title = this.title;
        shareParams.summary = title;
        // The title carries the link after the page title; webUrl gets the share text below.
        shareParams.title = androidx.camera.core.impl.utils.b_2.b(title, " ", this.link);
        // For title "T" and content "C", the text is the fixed opening, "T", the fixed closing,
        // then "C" directly with no separator, and finally the fixed suffix.
        StringBuilder builder = new StringBuilder().append("我分享了【").append(title).append("】，快来看吧！");
        String content = this.content;
        shareParams.webUrl = builder.append(content).append(" (分享自 @示例APP)").toString();
        // copyText holds the content alone, without the title or the suffix.
        shareParams.copyText = content;
        AppCompatActivity activity = this.activity;
        MethodChannel.MethodResult callback = this.callback;
        // An empty type list gives the factory 4 and no icons; a non-empty list gives 6 and the
        // icons built above.
        CommonShareDialog dialog = CommonShareDialog.Factory.newInstance(shareTypes.isEmpty() ? 4 : 6, false, shareIcons);
        dialog.shareHelper = shareParams;
        // With no types, ShareCallback reports the mapped share type. Otherwise
        // ShareSelectListener receives the same callback and channel.
        if (shareTypes.isEmpty()) {
            dialog.itemClickListener = new ShareCallback((MethodResultImpl) callback, shareChannel);
        } else {
            dialog.itemClickListener = new ShareSelectListener((MethodResultImpl) callback, shareChannel);
        }
        dialog.showInActivity(activity);
    }
}
