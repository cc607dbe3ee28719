/*
 * Builds a TextView's text from a list of ContentListItemModel pieces. Each piece is appended in
 * list order with a foreground color parsed from its color string, and the result is applied
 * through SpannableTextBuilder.
 */
package com.torveria.duapp.modules.financialstagesdk.utils;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import app.span.SpannableTextBuilder;

import com.torveria.duapp.modules.financialstagesdk.model.ContentListItemModel;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColoredTextUtils {
    public static void setColoredText(@NotNull TextView textView, @Nullable List list) {
        Collection collection = list;
        // A null or empty list clears the text.
        if (collection == null || collection.isEmpty()) {
            textView.setText("");
            return;
        }
        // If any color cannot be parsed, or any other exception occurs, the whole build is
        // discarded and the text is cleared, so partial output is never shown.
        try {
            SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(textView, true);
            for (ContentListItemModel contentListItemModel : (List<ContentListItemModel>) list) {
                String text = contentListItemModel.getText();
                // A null text is appended as an empty piece, which still carries its color span.
                if (text == null) {
                    text = "";
                }
                spannableTextBuilder.append(text, new ForegroundColorSpan(Color.parseColor(contentListItemModel.getColor())));
            }
            spannableTextBuilder.apply();
        } catch (Exception e) {
            e.printStackTrace();
            textView.setText("");
        }
    }
}
