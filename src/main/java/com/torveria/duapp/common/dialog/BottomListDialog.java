/*
 * Builds a list dialog anchored to the bottom of the screen. The one-argument constructor inflates
 * a content layout and finds the list container, the cancel divider and the cancel row. Each
 * addItem call appends one clickable row, and showCancelButton reveals the cancel row. Row clicks
 * pass their position to the shared listener field, while cancel dismisses first and reports -1.
 * onCreate installs the inflated content and sizes the window to full width at the bottom.
 * addItem, showCancelButton and onCreate rely on views that only initViews sets, and the
 * two-argument constructor does not call it.
 */
package com.torveria.duapp.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetec.seller.R;

import java.util.ArrayList;

public class BottomListDialog extends Dialog {
    /**
     * May be null. In that case row clicks do nothing, and the cancel row only dismisses.
     */
    public ItemClickListener listener;
    public View contentView;
    public LinearLayout listLayout;
    public View cancelLine;
    public LinearLayout cancelLayout;
    public LayoutInflater layoutInflater;
    /**
     * The same params object is reused for every added row: full width, with height wrapping the
     * content.
     */
    public LinearLayout.LayoutParams layoutParams;

    public BottomListDialog(Context context) {
        super(context, 2131820801);
        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        new ArrayList<>();
        initViews();
    }

    public BottomListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The cancel row dismisses the dialog and reports position -1 to the listener, if one is set.
     */
    public final void showCancelButton() {
        cancelLine.setVisibility(View.VISIBLE);
        cancelLayout.setVisibility(View.VISIBLE);
        CharSequence value = null;
        if (!TextUtils.isEmpty(value)) {
            ((TextView) cancelLayout.findViewById(R.id.tv_text)).setText(value);
        }
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(-1);
                }
            }
        });
    }

    /**
     * Row clicks do not dismiss the dialog; only the cancel row does. The position is whatever the
     * caller passes, so duplicates or gaps reach the listener unchanged.
     */
    public final void addItem(final int position, String text) {
        // Inflated without a parent, so the row root's own layout attributes are not applied and
        // layoutParams takes their place when the row is added.
        LinearLayout item = (LinearLayout) layoutInflater.inflate(2131493545, null);
        TextView textView = (TextView) item.findViewById(R.id.tv_text);
        textView.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // Rows are appended in call order, so the order on screen follows the addItem calls, not
        // the position values.
        listLayout.addView(item, layoutParams);
    }

    public final void initViews() {
        layoutInflater = LayoutInflater.from(getContext());
        contentView = layoutInflater.inflate(2131493180, null);
        listLayout = (LinearLayout) contentView.findViewById(R.id.ll_list);
        cancelLine = contentView.findViewById(R.id.line_cancle);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.ll_cancel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Runs after setContentView in the same onCreate, so the window already holds the content
        // when it is stretched to full width and pinned to the bottom.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Ignores every position, so clicks reach no handler.
     */
    public static class NoOpItemClickListener implements ItemClickListener {
        @Override
        public void onItemClick(int position) {
        }
    }
}
