/*
 * Page events a listener receives; onBackPressed returns true when it consumed the press, which
 * stops CompositePageCallback from asking later listeners.
 */
package com.torveria.duapp.modules.du_mall_common.utils.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public interface PageEventListener {

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    boolean onBackPressed();

    void onDestroy();

    void onCreate(@Nullable Bundle savedInstanceState);
}
