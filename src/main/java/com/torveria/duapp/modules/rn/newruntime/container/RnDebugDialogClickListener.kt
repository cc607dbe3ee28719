/*
 * Builds and shows a debug dialog when the attached view is clicked, using runtime information
 * obtained from helper.configProvider. The dialog stacks two buttons that open further debug
 * listeners, a new-runtime switch handed together with a save button to NewRuntimeSwitchListener,
 * two editors that write a testId and a minimum base version into mini storage, and a read-only
 * block of runtime fields. The dialog is stored in helper.dialog, and a DebugDialogDismissListener
 * is attached before it is shown. The click is reported to SensorsDataAutoTrackHelper on both the
 * early-return path and the full path.
 */
package com.torveria.duapp.modules.rn.newruntime.container

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.modules.rn.MiniConstants
import com.torveria.duapp.modules.rn.mini.MiniEnvironment
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment

class RnDebugDialogClickListener(
    val helper: DebugToolPanel,
    val container: ViewGroup,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val runtimeInfo = helper.configProvider.invoke()
        // Without runtime info no dialog is built, but the click is still tracked before
        // returning.
        if (runtimeInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Every child view uses this wrapper, which has the same style resource as the dialog
        // created below.
        val themeContext = ContextThemeWrapper(container.context, 2131821297)
        val contentView = android.widget.LinearLayout(themeContext).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(helper.dpToPx(20), helper.dpToPx(8), helper.dpToPx(20), helper.dpToPx(20))
        }
        val toolButton = Button(themeContext).apply {
            text = "Open RN Debug Tool"
            setOnClickListener(DebugToolClickListener(helper, this))
        }
        contentView.addView(toolButton, DebugToolPanel.createLayoutParams(helper.dpToPx(12)))

        val storageButton = Button(themeContext).apply {
            text = "查看 mini Storage"
            setOnClickListener(StorageDebugClickListener(helper, container))
        }
        contentView.addView(storageButton, DebugToolPanel.createLayoutParams(helper.dpToPx(12)))

        val switchRow = SwitchMaterial(themeContext).apply {
            text = "使用新 RN Runtime"
            // The stored override is read first, and the current runtime flag is passed as the
            // fallback value.
            isChecked = MiniEnvironment.getMiniStorage().getBoolean(
                "mini_key_debug_use_new_rn_runtime_switch",
                MiniRuntimeEnvironment.isNewRuntimeEnabled(),
            )
        }
        contentView.addView(switchRow, DebugToolPanel.createLayoutParams(helper.dpToPx(12)))

        val saveButton = Button(themeContext).apply {
            text = "保存配置"
            // The switch is not persisted on toggle; its state is only acted on through this
            // listener, which receives both the switch and the button.
            setOnClickListener(NewRuntimeSwitchListener(switchRow, this))
        }
        contentView.addView(
            saveButton,
            android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                // Unlike the other rows, the save button wraps its content and sits at the end of
                // the row.
                gravity = Gravity.END
            },
        )

        // The key is built per miniId, and orEmpty turns a null read into an empty string so the
        // editor never shows "null".
        val currentTestId = MiniEnvironment.getMiniStorage().getString(
            MiniConstants.buildTestIdKey(runtimeInfo.miniId),
            "",
        ).orEmpty()
        contentView.addView(
            helper.createEditorLayout(
                themeContext,
                "${runtimeInfo.miniId} testId",
                currentTestId,
                "输入 testId",
                { newValue ->
                    MiniEnvironment.getMiniStorage().putString(
                        MiniConstants.buildTestIdKey(runtimeInfo.miniId),
                        newValue,
                    )
                    // An empty input is stored as an empty string rather than removed, and the
                    // toast changes its text for that case.
                    Toast.makeText(
                        helper.fab?.context,
                        if (newValue.isEmpty()) "testId 已清空，重新进入容器后生效" else "testId 已保存，重新进入容器后生效",
                        Toast.LENGTH_SHORT,
                    ).show()
                },
            ),
            DebugToolPanel.createLayoutParams(helper.dpToPx(12)),
        )

        // A missing or blank stored value is shown as "4.0.0"; for example, a stored "  " fails
        // takeIf and displays the default.
        val currentBaseMinVersion = MiniEnvironment.getMiniStorage()
            .getString("mini_key_min_base_version", null)
            ?.takeIf { it.isNotBlank() }
            ?: "4.0.0"
        contentView.addView(
            helper.createEditorLayout(
                themeContext,
                "Base 最小版本",
                currentBaseMinVersion,
                "默认 4.0.0",
                { newValue ->
                    if (newValue.isEmpty()) {
                        // An empty input removes the key, unlike the testId editor, so the editor
                        // later shows "4.0.0" again.
                        MiniEnvironment.getMiniStorage().remove("mini_key_min_base_version")
                    } else {
                        MiniEnvironment.getMiniStorage().putString(
                            "mini_key_min_base_version",
                            newValue,
                        )
                    }
                    Toast.makeText(
                        helper.fab?.context,
                        if (newValue.isEmpty()) "已恢复默认版本，重启 App 后生效" else "Base 最小版本已保存，重启 App 后生效",
                        Toast.LENGTH_SHORT,
                    ).show()
                },
            ),
            DebugToolPanel.createLayoutParams(helper.dpToPx(8)),
        )

        val infoText = TextView(themeContext).apply {
            text = buildString {
                appendLine("miniId: ${runtimeInfo.miniId}")
                appendLine("sessionId: ${runtimeInfo.sessionId}")
                // Nullable fields print as empty text rather than "null".
                appendLine("bundleVersion: ${runtimeInfo.bundleVersion.orEmpty()}")
                appendLine("releaseId: ${runtimeInfo.releaseId ?: ""}")
                appendLine("packageType: ${runtimeInfo.packageType.orEmpty()}")
                appendLine("bundleSource: ${runtimeInfo.bundleFrom.orEmpty()}")
                appendLine("baseVersion: ${runtimeInfo.commonBundleVersion.orEmpty()}")
                // The == true comparison maps both null and false to false.
                appendLine("isSplit: ${runtimeInfo.bundleType == true}")
                appendLine("hitBasePreload: ${runtimeInfo.hitBasePreload}")
                appendLine("providerReused: ${runtimeInfo.providerReused}")
                appendLine("instanceUsageCount: ${runtimeInfo.rnUsageCount}")
            }
            textSize = 15f
            setLineSpacing(0f, 1.1f)
            setTextColor(android.graphics.Color.DKGRAY)
        }
        contentView.addView(infoText, DebugToolPanel.createLayoutParams(helper.dpToPx(16)))

        val panel = AppCompatDialog(container.context, 2131821297).apply {
            setTitle("RN Debug 信息")
            setContentView(ScrollView(themeContext).apply { addView(contentView) })
        }
        // The dialog is stored on the helper before it is shown, and the dismiss listener receives
        // the same helper.
        helper.dialog = panel
        panel.setOnDismissListener(DebugDialogDismissListener(helper))
        panel.show()
        // The width is set after show() and is the smaller of 92% of the screen width and 520 dp;
        // on a 1080 px screen the first term is (1080 × 0.92).toInt() = 993.
        panel.window?.setLayout(
            minOf((themeContext.resources.displayMetrics.widthPixels * 0.92f).toInt(), helper.dpToPx(520)),
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Tracking comes last, after the dialog has been shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
