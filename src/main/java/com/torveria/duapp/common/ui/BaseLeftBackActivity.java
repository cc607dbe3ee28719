/*
 * An activity base that installs the layout's R.id.toolbar as the support action bar with an up
 * arrow, and treats that arrow as a back press. onCreate, onStart and onResume go through
 * BaseLeftBackActivity$_boostWeave for timing.
 */
package com.torveria.duapp.common.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @描述: 左上角返回的基类Activity
 */
public abstract class BaseLeftBackActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    @SensorsDataInstrumented
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow: it triggers onBackPressed and counts as handled. Both
        // paths record the menu click for analytics.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Layouts without this toolbar skip the setup. Otherwise the home icon is hidden while the
        // up arrow is shown.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState);
    }

    @Override
    public void onResume() {
        BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public void onStart() {
        BaseLeftBackActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }
}
