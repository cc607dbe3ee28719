/*
 * Handles a click in one of several ways chosen by type, casting target to the class that case
 * needs, then reports the click to analytics. Type 0 does nothing and type 1 dismisses a bank card
 * selection dialog. Any other type treats target as a ViewGroup holding a dev menu.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnetec.seller.R;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.JSEngineResolutionAlgorithm;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.v8.androidexecutor.reactexecutor.V8ExecutorFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.SelectBankCardDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A target of the wrong class for its type throws ClassCastException before the click is
        // tracked.
        switch (type) {
            case 0:
                break;
            case 1:
                SelectBankCardDialog bankCardDialog = (SelectBankCardDialog) target;
                bankCardDialog.dismiss();
                break;
            default:
                // Opens the dev settings if present, otherwise shows which JS engine is running
                View devButton = ((ViewGroup) target).findViewById(R.id.btn_setting);
                if (devButton == null) {
                    Context context = v.getContext();
                    LinearLayout container = new LinearLayout(context.getApplicationContext());
                    // 1 is LinearLayout.VERTICAL, so the title sits above the engine text.
                    container.setOrientation(1);
                    TextView title = new TextView(context.getApplicationContext());
                    title.setText("React Native Dev Menu (Bridge)");
                    title.setPadding(0, 50, 0, 0);
                    // 17 is Gravity.CENTER; padding values are in pixels and text sizes in sp.
                    title.setGravity(17);
                    title.setTextColor(Color.DKGRAY);
                    title.setTextSize(16);
                    title.setTypeface(title.getTypeface(), Typeface.BOLD);
                    TextView engineText = new TextView(context.getApplicationContext());
                    // The text is "Running " followed by the string form of a new executor
                    // factory: Hermes when the resolution algorithm is HERMES, V8 otherwise.
                    engineText.setText("Running " + (ReactInstanceManagerBuilder.jsEngineResolutionAlgorithm == JSEngineResolutionAlgorithm.HERMES ? new HermesExecutorFactory() : new V8ExecutorFactory()));
                    engineText.setPadding(0, 20, 0, 0);
                    engineText.setGravity(17);
                    engineText.setTextColor(Color.GRAY);
                    engineText.setTextSize(14);
                    container.addView(title);
                    container.addView(engineText);
                    // The labels form the dialog's custom title and no message is set; the builder
                    // uses the clicked view's context while the labels use the application
                    // context.
                    AlertDialog dialog = new AlertDialog.Builder(context).setCustomTitle(container).create();
                    dialog.show();
                } else {
                    devButton.performClick();
                }
                break;
        }
        // Tracking runs after every case, including type 0.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
