package com.torveria.duapp.common.bean;

import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/**
 * One "@user" mention in an edit text: the name, where it starts and ends in the text (end is the
 * index of its last character), the user's id and the spans that colour it. While a mention is
 * marked for deletion (isCanDelete) it also carries a background span.
 */
public class AtBean {
    public String name;
    public int start;
    public int end;
    public String userId;
    public ForegroundColorSpan foregroundColorSpan;
    public BackgroundColorSpan backgroundColorSpan;
    public boolean isCanDelete;

    public AtBean(String name, int start, int end, String userId, ForegroundColorSpan foregroundColorSpan) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.userId = userId;
        this.foregroundColorSpan = foregroundColorSpan;
    }
}
