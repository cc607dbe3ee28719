/*
 * Horizontal, non-reversed RecyclerView that creates its own DarkShareViewAdapter over a fresh
 * list in the constructor, so both layout manager and adapter are set on every instance.
 */
package com.torveria.duapp.modules.share.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torveria.duapp.modules.share.adapter.DarkShareViewAdapter;

import java.util.ArrayList;

/**
 * 深色分享视图
 */
public class ShareDarkCommonView extends RecyclerView {

    public ShareDarkCommonView(Context context) {
        this(context, null);
    }

    public ShareDarkCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareDarkCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ArrayList list = new ArrayList<>();
        DarkShareViewAdapter adapter = new DarkShareViewAdapter(list);
        list.clear();

        // With the item animator removed, adapter updates redraw items at once, without the
        // default change and move animations.
        setItemAnimator(null);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }
}
