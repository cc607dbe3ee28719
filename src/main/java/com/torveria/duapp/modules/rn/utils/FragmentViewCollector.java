/*
 * Builds a map from each fragment's root view to that fragment, walking child fragment managers
 * recursively. A fragment without a view is skipped together with all of its children.
 */
package com.torveria.duapp.modules.rn.utils;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Collection;
import java.util.LinkedHashMap;

/** 递归收集 Fragment 根 View 到 Fragment 的映射。 */
public final class FragmentViewCollector {
    public static final void collectFragmentViews(Collection fragments, LinkedHashMap out) {
        if (fragments == null) {
            return;
        }

        for (Fragment f : (Collection<Fragment>) fragments) {
            if (f == null) continue;

            View root = f.getView();
            if (root == null) continue;

            // The LinkedHashMap keeps each parent ahead of its children in iteration order.
            out.put(root, f);
            // 递归遍历子 Fragment
            collectFragmentViews((Collection) f.getChildFragmentManager().getFragments(), out);
        }
    }
}
