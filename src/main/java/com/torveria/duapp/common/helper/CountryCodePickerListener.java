/*
 * Customizes the country-code picker's layout: CountryCodeSelector passes it to the picker
 * builder. It sets the title, gives both buttons the default typeface, and attaches cancel and
 * confirm handlers that each receive the selector.
 */
package com.torveria.duapp.common.helper;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melnetec.seller.R;

import picker.CustomLayoutListener;

/**
 * 功能 区号对话框
 */
public final class CountryCodePickerListener implements CustomLayoutListener {
    public final CountryCodeSelector selector;

    public CountryCodePickerListener(CountryCodeSelector selector) {
        this.selector = selector;
    }

    @Override
    public final void customLayout(View v) {

        CountryCodeSelector selector = this.selector;
        int viewId = R.id.tvTitle;
        // The views are cast and used without null checks, so the picker layout must contain
        // tvTitle, btnCancel and btnSubmit.
        TextView tvTitle = (TextView) v.findViewById(viewId);
        viewId = R.id.btnCancel;
        Button btnCancel = (Button) v.findViewById(viewId);
        viewId = R.id.btnSubmit;
        Button btnSubmit = (Button) v.findViewById(viewId);
        Typeface typeface = Typeface.DEFAULT;
        btnCancel.setTypeface(typeface);
        btnSubmit.setTypeface(typeface);
        // 标题
        tvTitle.setText("选择区号");
        // 取消按钮
        btnCancel.setOnClickListener(new CountryCodeSelectUtil$3(selector));
        // 确定按钮
        btnSubmit.setOnClickListener(new CountryCodeSelectUtil$4(selector));
    }
}
