/*
 * Builds and shows a debug dialog for a mini React Native page when its trigger view is clicked.
 * It gathers the mini key, bundle source, preload and split flags into a MiniDebugInfo, then wires
 * the dialog's buttons: storage viewer, debug tool, runtime switch with its save button, and
 * bundle refresh. It fills text views with container status, bundle details, page name and
 * parameters, and the built-in bundle list. Each view is looked up with a null check, so a layout
 * without a given view just skips that section.
 */
package com.torveria.duapp.modules.rn.mini;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import builtin.BuiltInBundleRegistry;

import com.melnetec.seller.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.seller_common.floating.ClickDispatcher;
import com.torveria.duapp.modules.du_mall_common.dialog.DialogActionClickListener;
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.DialogClickListener;
import com.torveria.duapp.modules.rn.BundleSource;
import com.torveria.duapp.modules.rn.models.MiniDebugInfo;
import com.torveria.duapp.modules.rn.models.MiniKey;
import com.torveria.duapp.modules.rn.models.MiniLaunchOptions;
import com.torveria.duapp.modules.rn.modules.storage.MiniStorage;
import com.torveria.duapp.modules.rn.net.bundleupdate.BundleListModel;
import com.torveria.duapp.modules.rn.newruntime.MiniRuntimeEnvironment;
import com.torveria.duapp.modules.rn.utils.DialogDismissClickListener;
import com.torveria.duapp.modules.rn.utils.MiniDebugSettingsAdapter;
import com.torveria.duapp.modules.rn.utils.MiniFileUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Holds the fragment, its launch bundle and the container view captured when the listener was
 * created; every click builds a new dialog from their current state.
 */
public final class MiniDebugInfoClickListener implements View.OnClickListener {
    public final MiniReactFragment fragment;
    public final Bundle bundle;
    public final ViewGroup container;

    public MiniDebugInfoClickListener(MiniReactFragment miniReactFragment, Bundle bundle, ViewGroup viewGroup) {
        this.fragment = miniReactFragment;
        this.bundle = bundle;
        this.container = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MiniKey miniKey;
        MiniReactFragment miniReactFragment = this.fragment;
        MiniReactDelegate2 miniReactDelegate2 = miniReactFragment.delegate;
        // A V2 delegate supplies the mini key itself; any other delegate falls back to the key in
        // the fragment's launch options.
        if (miniReactDelegate2 instanceof MiniReactDelegateV2) {
            miniKey = ((MiniReactDelegateV2) miniReactDelegate2).getMiniKey();
        } else {
            MiniLaunchOptions miniLaunchOptions = miniReactFragment.launchOptions;
            if (miniLaunchOptions == null) {
                miniLaunchOptions = null;
            }
            miniKey = miniLaunchOptions.getMiniKey();
        }
        MiniLaunchOptions miniLaunchOptions2 = miniReactFragment.launchOptions;
        if (miniLaunchOptions2 == null) {
            miniLaunchOptions2 = null;
        }
        BundleSource bundleSource = miniLaunchOptions2.getBundleSource();
        MiniLaunchOptions miniLaunchOptions3 = miniReactFragment.launchOptions;
        if (miniLaunchOptions3 == null) {
            miniLaunchOptions3 = null;
        }
        boolean hitBasePreload = miniLaunchOptions3.getHitBasePreload();
        MiniLaunchOptions miniLaunchOptions4 = miniReactFragment.launchOptions;
        if (miniLaunchOptions4 == null) {
            miniLaunchOptions4 = null;
        }
        boolean isSplit = miniLaunchOptions4.isSplit();
        Bundle bundle = this.bundle;
        // The listener's own bundle becomes the debug info's launch options, which the page
        // section reads later.
        MiniDebugInfo miniDebugInfo = new MiniDebugInfo(bundle, miniKey, bundleSource, hitBasePreload, isSplit);
        Fragment parentFragment = miniReactFragment.getParentFragment();
        // Refresh is offered only when this fragment sits inside a MiniReactMainFragment;
        // otherwise the callback stays null.
        MiniReactMainFragment miniReactMainFragment = parentFragment instanceof MiniReactMainFragment ? (MiniReactMainFragment) parentFragment : null;
        Function0<Unit> onRefreshBundle;
        if (miniReactMainFragment != null) {
            onRefreshBundle = () -> {
                miniReactMainFragment.refreshBundle();
                return Unit.INSTANCE;
            };
        } else {
            onRefreshBundle = null;
        }
        ViewGroup viewGroup = this.container;
        // The storage action is bound to this page's mini key and container, so the storage button
        // opens data for the current mini.
        DebugStorageAction miniReactFragment$inflateDebugInfoView$1$1 = new DebugStorageAction(miniKey, viewGroup);
        Context context = viewGroup.getContext();
        final AppCompatDialog appCompatDialog = new AppCompatDialog(context, 2131821297);
        appCompatDialog.setContentView(2131493310);
        View findViewById = appCompatDialog.findViewById(R.id.btn_mini_storage);
        if (findViewById != null) {
            findViewById.setEnabled(true);
            findViewById.setOnClickListener(new ClickDispatcher(miniReactFragment$inflateDebugInfoView$1$1, 2));
        }
        View findViewById2 = appCompatDialog.findViewById(R.id.btn_rn_debug_tool);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new DialogActionClickListener(viewGroup, 2));
        }
        SwitchMaterial switchMaterial = (SwitchMaterial) appCompatDialog.findViewById(R.id.switch_rn_runtime);
        View findViewById3 = appCompatDialog.findViewById(R.id.btn_save_rn_runtime_config);
        if (switchMaterial != null) {
            // The listener is removed before setChecked, so restoring the saved state does not run
            // a change handler.
            switchMaterial.setOnCheckedChangeListener(null);
            MiniStorage miniStorage = MiniEnvironment.getMiniStorage();
            // A stored debug override wins; when none is stored, the switch shows whether the new
            // runtime is currently enabled.
            switchMaterial.setChecked(miniStorage.getBoolean("mini_key_debug_use_new_rn_runtime_switch", MiniRuntimeEnvironment.isNewRuntimeEnabled()));
        }
        if (findViewById3 != null) {
            // The save button gets the switch reference, which may be null if the layout lacks the
            // switch.
            findViewById3.setOnClickListener(new DialogClickListener(switchMaterial, 1));
        }
        View findViewById4 = appCompatDialog.findViewById(R.id.btn_refresh_bundle);
        if (findViewById4 != null) {
            // 8 and 0 are View.GONE and View.VISIBLE: the refresh button is hidden when there is
            // no parent main fragment to refresh.
            findViewById4.setVisibility(onRefreshBundle == null ? 8 : 0);
            findViewById4.setOnClickListener(new DialogDismissClickListener(appCompatDialog, onRefreshBundle));
        }
        RecyclerView recyclerView2 = (RecyclerView) appCompatDialog.findViewById(R.id.rv_debug_info_list);
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(new MiniDebugSettingsAdapter());
            Context context2 = viewGroup.getContext();
            // Orientation 1 is vertical, not reversed.
            recyclerView2.setLayoutManager(new LinearLayoutManager(context2, 1, false));
        }
        TextView textView5 = (TextView) appCompatDialog.findViewById(R.id.tv_rn_host_status);
        if (textView5 != null) {
            StringBuilder sb = new StringBuilder();
            // Status block: whether the bundle is split, whether the base bundle was preheated,
            // and whether the full bundle came from a preload (source equal to Preload).
            sb.append("RN容器状态\n");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("是否拆包: ");
            sb2.append(miniDebugInfo.isSplit() ? "是" : "否");
            sb2.append('\n');
            sb.append(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append("Base包是否提前预热: ");
            sb3.append(miniDebugInfo.getHitBasePreload() ? "是" : "否");
            sb3.append('\n');
            sb.append(sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append("全量包是否提前预热: ");
            sb4.append(miniDebugInfo.getBundleSource() == BundleSource.Preload ? "是" : "否");
            sb4.append('\n');
            sb.append(sb4.toString());
            textView5.setText(sb.toString());
        }
        TextView textView6 = (TextView) appCompatDialog.findViewById(R.id.tv_rn_bundle_info);
        if (textView6 != null) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("Bundle信息\n");
            sb5.append("moduleName: " + miniDebugInfo.getMiniKey().getMiniId() + "\n");
            sb5.append("版本号: " + miniDebugInfo.getMiniKey().getVersion() + "\n");
            sb5.append("miniVersion: " + miniDebugInfo.getMiniKey().getMiniVersion() + "\n");
            StringBuilder sb6 = new StringBuilder();
            sb6.append("bundle类型: ");
            String indexBundlePath = MiniFileUtils.INSTANCE.getIndexBundlePath(miniDebugInfo.getMiniKey());
            String str = "hbc bundle";
            // Only a resolved index path ending in "hbc" is labelled as a Hermes bytecode bundle;
            // a null path or any other ending shows "js bundle".
            sb6.append((indexBundlePath != null && indexBundlePath.endsWith("hbc")) ? str : "js bundle");
            sb6.append('\n');
            sb5.append(sb6.toString());
            String source = "本地缓存";
            // LocalCache and Preload both keep the default local-cache label; each other source
            // gets its own label.
            switch (miniDebugInfo.getBundleSource()) {
                case LocalCache:
                case Preload:
                    break;
                case BuildInPkg:
                    source = "内置包";
                    break;
                case Download:
                    source = "网络下载";
                    break;
                case UrlLoad:
                    source = "url直接加载";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            sb5.append("bundle加载来源: " + source + "\n");
            textView6.setText(sb5.toString());
        }
        TextView textView7 = (TextView) appCompatDialog.findViewById(R.id.tv_rn_page_info);
        if (textView7 != null) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("RN页面信息\n");
            // Page name and parameters come from the nested "miniInfo" bundle; a missing bundle,
            // page or params shows as empty text.
            Bundle bundle2 = miniDebugInfo.getLaunchOptions().getBundle("miniInfo");
            String string = bundle2 != null ? bundle2.getString("page") : null;
            if (string == null) {
                string = "";
            }
            Bundle launchParams = bundle2 != null ? bundle2.getBundle("launchParams") : null;
            String bundle3 = launchParams != null ? launchParams.toString() : "";
            sb7.append("页面名称: " + string + "\n");
            sb7.append("页面参数: " + bundle3 + "\n");
            textView7.setText(sb7.toString());
        }
        TextView textView8 = (TextView) appCompatDialog.findViewById(R.id.tv_rn_buildin_info);
        if (textView8 != null) {
            StringBuilder sb8 = new StringBuilder();
            sb8.append("内置包Bundle信息\n");
            // The text is set inside the loop, so after the last entry it holds every built-in
            // bundle; with an empty registry the view keeps its layout text.
            for (BundleListModel model : BuiltInBundleRegistry.bundles.values()) {
                sb8.append("moduleName: " + model.getMiniId() + "\n");
                sb8.append("版本号: " + model.getVersion() + "\n");
                textView8.setText(sb8.toString());
            }
        }
        // The dialog is shown only after every section is filled, so it opens fully populated.
        appCompatDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
