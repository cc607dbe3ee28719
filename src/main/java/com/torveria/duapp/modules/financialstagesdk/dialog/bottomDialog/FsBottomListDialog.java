/*
 * Bottom sheet style dialog that lists text rows. The content view is inflated once in the
 * constructor, filled by addItem and showCancel, and attached in onCreate as a full-width window
 * pinned to the bottom.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetec.seller.R;

import java.util.ArrayList;

public final class FsBottomListDialog extends Dialog {
    public ItemClickListener listener;
    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each item row spans the list width and takes
     * its own height.
     */
    public final LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(-1, -2);
    public final LayoutInflater inflater;
    public final View contentView;
    public final LinearLayout listLayout;
    public final View cancelLine;
    public final LinearLayout cancelLayout;

    public static abstract class EmptyItemClickListener implements ItemClickListener {
    }

    public FsBottomListDialog(Context context) {
        super(context, 2131820917);
        new ArrayList<>();
        this.inflater = LayoutInflater.from(getContext());
        // Inflated with no parent so the view can be handed to setContentView later in onCreate.
        View inflate = this.inflater.inflate(2131493459, null);
        this.contentView = inflate;
        this.listLayout = (LinearLayout) inflate.findViewById(R.id.ll_list);
        this.cancelLine = inflate.findViewById(R.id.line_cancle);
        this.cancelLayout = (LinearLayout) inflate.findViewById(R.id.ll_cancel);
    }

    public interface ItemClickListener {
        void onItemSelected(int i);
    }

    /**
     * Shows the separator and cancel row, which stay hidden until this is called, and wires the
     * cancel row to dismiss the dialog.
     */
    public final void showCancel() {
        this.cancelLine.setVisibility(View.VISIBLE);
        LinearLayout linearLayout = this.cancelLayout;
        linearLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(null)) {
            ((TextView) linearLayout.findViewById(R.id.tv_text)).setText((CharSequence) null);
        }
        linearLayout.setOnClickListener(new FsBottomListDialog$1(this));
    }

    /**
     * The int is passed back unchanged to onItemSelected, so it need not match the row's position;
     * rows are appended in call order.
     */
    public final void addItem(int i, String str) {
        LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(2131493575, null);
        ((TextView) linearLayout.findViewById(R.id.tv_text)).setText(str);
        linearLayout.setOnClickListener(new FsBottomListDialog$2(this, i));
        this.listLayout.addView(linearLayout, this.itemLayoutParams);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.contentView);
        // Full width, content height, and gravity 80 (Gravity.BOTTOM) keep the window at the
        // bottom of the screen.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(80);
    }
}
