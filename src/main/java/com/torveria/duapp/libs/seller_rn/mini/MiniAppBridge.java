/*
 * Adapts mini-program requests to host features: toasts, URL and scheme launching, device and
 * account info, media picking, code scanning, a pictures dialog, alert dialogs and a loading
 * dialog. Work that needs UI is posted to the main thread, often through small Runnable task
 * classes that read and write this bridge's public fields. Picking and scanning take two steps:
 * pickImage and setRefreshEnabled store a Callback and launch a screen with request code 1002 or
 * 1003, and onActivityResult later matches that code and reports the outcome. initialize must run
 * first, because it registers this object for activity results and host lifecycle events.
 */
package com.torveria.duapp.libs.seller_rn.mini;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.torveria.duapp.common.bean.ImageViewModel;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.helper.DuThreadPool;
import com.torveria.duapp.common.helper.DeviceInfoHelper;
import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.common.utils.DeviceIdentity;
import com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge;
import com.torveria.duapp.modules.rn.modules.bridge.MiniConfig;
import com.torveria.duapp.modules.rn.modules.bridge.MiniOpenParams;
import com.torveria.duapp.modules.rn.modules.bridge.MiniOpenResult;
import com.torveria.duapp.modules.rn.utils.MiniLog;
import com.torveria.duapp.modules.rn.utils.ReactUtils;
import com.torveria.duapp.modules.router.service.account.IAccountService;

import app.debug.HostConfig;
import app.debug.HostManager;
import app.router.RouterHelper;
import app.router.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiniAppBridge extends BaseMiniBridge implements LifecycleEventListener, ActivityEventListener {

    /**
     * Holds the loading dialog on screen, or null. LoadingDialogTask replaces and clears it, and
     * onHostDestroy dismisses it so it does not outlive the host.
     */
    @Nullable
    public CommonDialog dialog;

    /**
     * Holds the pending result target for pickImage, which onActivityResult answers for request
     * code 1002. A second pickImage before the first result overwrites it, and the earlier caller
     * is never answered.
     */
    @Nullable
    public Callback imagePickCallback;

    /**
     * Holds the pending result target for the scan started in setRefreshEnabled. onActivityResult
     * answers it for request code 1003 and then clears it.
     */
    @Nullable
    public Callback scanCallback;

    /* Forwards only the first invocation to the wrapped callback. */
    public static final class OnceCallback implements Callback {

        @NotNull
        public final Callback callback;
        /**
         * The flag is set before forwarding, so a re-entrant call made from inside the wrapped
         * callback is also dropped.
         */
        public boolean invoked;

        public OnceCallback(@NotNull Callback callback) {
            this.callback = callback;
        }

        @Override // com.facebook.react.bridge.Callback
        public final void invoke(@NotNull Object... args) {
            if (this.invoked) {
                return;
            }
            this.invoked = true;
            // The wrapped callback receives its own copy of the arguments rather than the caller's
            // array.
            Object[] copyOf = Arrays.copyOf(args, args.length);
            this.callback.invoke(Arrays.copyOf(copyOf, copyOf.length));
        }
    }

    /**
     * Opens the URL through the router with no extra bundle and at once reports (true, ""),
     * without waiting on anything the opened page does.
     */
    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void checkPermission(@NotNull String url, @NotNull Function2<? super Boolean, ? super String, Unit> onResult) {
        RouterHelper.openUrlWithBundle(this.reactContext.getCurrentActivity(), url, null);
        onResult.invoke(Boolean.TRUE, "");
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void closePage(@NotNull String url) {
        // Opens the URL with the router's browser helper, using the React context.
        RouterHelper.openBrowser(this.reactContext, url);
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    @NotNull
    public final String getUniqueId() {
        // Returns the device's Android ID from DeviceInfoHelper.
        return DeviceInfoHelper.getInstance(this.reactContext).getAndroidId();
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void initialize() {
        ReactContext reactContext = this.reactContext;
        // Registering both listeners routes onActivityResult and onHostDestroy here. Without it,
        // pick and scan callbacks are never answered and the loading dialog is not dismissed on
        // destroy.
        reactContext.addLifecycleEventListener(this);
        reactContext.addActivityEventListener(this);
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void openPage(@NotNull String message) {
        // Shows message as a toast, posted to the main thread so it works from any calling thread.
        DuThreadPool.postToMainThread(new ToastTask(this, message));
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void openUri(@NotNull Uri uri, @NotNull Function1<? super MiniOpenResult, Unit> onResult) {
        String[] whiteList;
        try {
            // The allowed schemes come from remote config under appLauncher and schemeWhiteList.
            // Any failure falls back to an empty list, which refuses every URI.
            whiteList = RemoteConfigHelper.getObject("appLauncher", "schemeWhiteList", String[].class, new String[0]);
        } catch (Exception e) {
            MiniLog.errorWithThrowable("MiniBridgeImpl", "launchAppByURL ConfigCenterHelper", e);
            whiteList = new String[0];
        }
        MiniLog.verbose("MiniBridgeImpl", "launchAppByURL: whiteList: " + Arrays.toString(whiteList) + ", uri.scheme: " + uri.getScheme());
        if (ArraysKt.contains(whiteList, uri.getScheme())) {
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            Context context = this.reactContext;
            ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 65536);
            MiniLog.verbose("BaseMiniBridge", "launchAppByURL uri:Uri, activities:" + resolveActivity);
            MiniOpenResult result;
            // If no activity resolves the VIEW intent, the result is UnInstall.
            if (resolveActivity == null) {
                result = MiniOpenResult.UnInstall;
            } else {
                // A launch that throws is logged and reported as OpenFail instead of propagating.
                try {
                    intent.addFlags(268435456);
                    context.startActivity(intent);
                    result = MiniOpenResult.Success;
                } catch (Exception e2) {
                    MiniLog.errorWithThrowable("BaseMiniBridge", "launchAppByURL uri:" + uri, e2);
                    result = MiniOpenResult.OpenFail;
                }
            }
            onResult.invoke(result);
            return;
        }
        onResult.invoke(MiniOpenResult.NoPermission);
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void pickImage(int maxCount, boolean allMedia, boolean video, @NotNull Callback callback) {
        // Without an activity the call returns silently: the callback is neither stored nor
        // invoked.
        if (this.reactContext.getCurrentActivity() == null) {
            return;
        }
        // The callback is stored before posting, so it is in place when the picker's result
        // arrives; request code 1002 links the two.
        this.imagePickCallback = callback;
        DuThreadPool.postToMainThread(new ImagePickerLaunchTask(this, maxCount, video, allMedia));
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void requestPermissionList(@NotNull final String[] urls, int index) {
        // Each URL becomes an ImageViewModel with only originUrl set. The list is serialized with
        // fastjson and passed with index to the router's pictures dialog. With no activity, the
        // list is built and then dropped.
        ArrayList arrayList = new ArrayList();
        for (String url : urls) {
            ImageViewModel imageViewModel = new ImageViewModel();
            imageViewModel.originUrl = url;
            arrayList.add(imageViewModel);
        }
        if (this.reactContext.getCurrentActivity() == null) {
            return;
        }
        RouterHelper.showPicsDialog(this.reactContext.getCurrentActivity(), JSON.toJSONString(arrayList), index, true);
    }

    /**
     * The mini program's scanCode (MiniBridgeModule.scanCode hands in isSupportAlbum): the
     * interface names it setRefreshEnabled.
     */
    @Override // com.torveria.duapp.modules.rn.modules.bridge.MiniNativeBridge
    public final void setRefreshEnabled(boolean flag, @NotNull Callback callback) {
        // Replaces any pending scan callback. The scanner opens with request code 1003, and flag
        // is passed through as its third argument.
        this.scanCallback = callback;
        RouterHelper.openScanCode(this.reactContext.getCurrentActivity(), 1003, flag);
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void setConfig(@NotNull MiniConfig miniConfig, @NotNull Callback callback) {
        Activity currentActivity = this.reactContext.getCurrentActivity();
        // Returns without invoking callback when there is no activity.
        if (currentActivity == null) {
            return;
        }
        // Off the main thread the call re-posts itself, so the activity check above runs again on
        // the main thread.
        if (!DuThreadPool.isMainThread()) {
            DuThreadPool.postToMainThread(() -> setConfig(miniConfig, callback));
            return;
        }
        // All listeners share this wrapper, so the first button press or cancel is the only result
        // sent.
        OnceCallback onceCallback = new OnceCallback(callback);
        // miniConfig.enabled decides whether the dialog is cancelable; appId becomes the title and
        // appName the message.
        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity).setCancelable(miniConfig.enabled).setTitle(miniConfig.appId).setMessage(miniConfig.appName);
        for (MiniOpenParams miniOpenParams : miniConfig.paramList) {
            String key = miniOpenParams.key;
            if (key != null) {
                // Switching on hashCode with an equals check maps "destructive" to the neutral
                // button, "cancel" to the negative one and "confirm" to the positive one. Any
                // other key, or a null key, adds nothing. A repeated key sets the same button
                // again, so the last one wins.
                switch (key.hashCode()) {
                    case -1829997182:
                        if (!key.equals("destructive")) {
                            break;
                        } else {
                            String label = miniOpenParams.value;
                            if (label == null) {
                                // A null value falls back to the platform OK label; for "cancel",
                                // the platform Cancel label is used instead.
                                label = currentActivity.getString(android.R.string.ok);
                            }
                            builder.setNeutralButton(label, new DialogButtonListener(onceCallback, miniOpenParams.key));
                            break;
                        }
                    case -1367724422:
                        if (!key.equals("cancel")) {
                            break;
                        } else {
                            String label = miniOpenParams.value;
                            if (label == null) {
                                label = currentActivity.getString(android.R.string.cancel);
                            }
                            builder.setNegativeButton(label, new DialogButtonListener(onceCallback, miniOpenParams.key));
                            break;
                        }
                    case 951117504:
                        if (!key.equals("confirm")) {
                            break;
                        } else {
                            String label = miniOpenParams.value;
                            if (label == null) {
                                label = currentActivity.getString(android.R.string.ok);
                            }
                            builder.setPositiveButton(label, new DialogButtonListener(onceCallback, miniOpenParams.key));
                            break;
                        }
                }
            }
        }
        // A cancel reports "cancel". When enabled is false the back key cannot cancel the dialog,
        // so if paramList adds no button, callback is never invoked.
        builder.setOnCancelListener(new DialogCancelListener(onceCallback));
        builder.show();
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void setPageTitle(boolean show, @Nullable String message) {
        // Without an activity the request is only logged. Otherwise LoadingDialogTask shows the
        // loading dialog with message when show is true and hides it when show is false.
        if (this.reactContext.getCurrentActivity() == null) {
            MiniLog.error("MiniBridgeImpl", "currentActivity is null");
        } else {
            DuThreadPool.postToMainThread(new LoadingDialogTask(show, this, message));
        }
    }

    @Override // com.torveria.duapp.modules.rn.modules.bridge.BaseMiniBridge
    public final void getSystemInfo(@NotNull Callback callback) {
        String token;
        // The account service is looked up three times and may be null. In that case token and
        // cookie become "" while userId stays null; cookie carries the refresh token.
        IAccountService accountService = ServiceLocator.getAccountService();
        if (accountService != null) {
            token = accountService.getToken();
        } else {
            token = null;
        }
        IAccountService accountService2 = ServiceLocator.getAccountService();
        String cookie = null;
        if (accountService2 != null) {
            String refreshToken = accountService2.getRefreshToken();
            if (refreshToken == null) {
                refreshToken = "";
            }
            cookie = refreshToken;
        }
        IAccountService accountService3 = ServiceLocator.getAccountService();
        String userId = accountService3 == null ? null : accountService3.getUserId();
        // The API environment name comes from the host config at HostManager.hostIndex.
        String envName = ((HostConfig) HostManager.hosts.get(HostManager.hostIndex)).getEnvName();
        Pair[] pairs = new Pair[6];
        if (token == null) {
            token = "";
        }
        pairs[0] = TuplesKt.to("token", token);
        pairs[1] = TuplesKt.to("cookie", cookie != null ? cookie : "");
        // shumeiid falls back to "" when there is no smid, but oaid is passed on as returned.
        String smid = DeviceIdentity.getInstance().getSmid();
        pairs[2] = TuplesKt.to("shumeiid", smid != null ? smid : "");
        pairs[3] = TuplesKt.to("oaid", DeviceIdentity.getInstance().getOaid());
        pairs[4] = TuplesKt.to("apiEnv", envName);
        pairs[5] = TuplesKt.to("userId", userId);
        // Without an account service the map reads {token: "", cookie: "", shumeiid: smid or "",
        // oaid, apiEnv, userId: null}.
        callback.invoke(null, ReactUtils.buildWritableMap(pairs));
    }

    @Override // com.facebook.react.bridge.ActivityEventListener
    public final void onActivityResult(@Nullable Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        ArrayList parcelableArrayListExtra;
        String stringExtra;
        // For a picker result with code -1, a non-empty imageList goes to PickedMediaTask on a
        // pool thread. A missing or empty list answers -2 "empty result" and clears the pick
        // callback.
        if (requestCode == 1002 && resultCode == -1) {
            if (data != null) {
                parcelableArrayListExtra = data.getParcelableArrayListExtra("imageList");
            } else {
                parcelableArrayListExtra = null;
            }
            if (parcelableArrayListExtra != null && !((Collection) parcelableArrayListExtra).isEmpty()) {
                DuThreadPool.execute(new PickedMediaTask(this, parcelableArrayListExtra));
            } else if (this.imagePickCallback != null) {
                ReactUtils.invokeResult(-2, "empty result", this.imagePickCallback);
                this.imagePickCallback = null;
            }
        } else if (requestCode == 1002 && this.imagePickCallback != null) {
            ReactUtils.invokeResult(-3, "cancel pick image", this.imagePickCallback);
            this.imagePickCallback = null;
        }
        // Scan results are checked separately from the picker branch above.
        if (requestCode == 1003) {
            if (resultCode == -1) {
                if (data != null) {
                    stringExtra = data.getStringExtra("content");
                } else {
                    stringExtra = null;
                }
                CharSequence charSequence = stringExtra;
                // A result with code -1 and non-empty content sends {content}. Empty or missing
                // content sends -2 "empty result", and any other code sends -3 "cancel scan code".
                if (charSequence != null && charSequence.length() != 0) {
                    Callback callback = this.scanCallback;
                    if (callback != null) {
                        WritableMap createMap = Arguments.createMap();
                        createMap.putString("content", stringExtra);
                        Unit unit = Unit.INSTANCE;
                        callback.invoke(null, createMap);
                    }
                } else {
                    Callback callback2 = this.scanCallback;
                    if (callback2 != null) {
                        ReactUtils.invokeResult(-2, "empty result", callback2);
                    }
                }
            } else {
                Callback callback3 = this.scanCallback;
                if (callback3 != null) {
                    ReactUtils.invokeResult(-3, "cancel scan code", callback3);
                }
            }
            // The callback is cleared after every scan result, so a later result cannot reach an
            // old caller.
            this.scanCallback = null;
        }
    }

    @Override // com.facebook.react.bridge.ActivityEventListener
    public final void onNewIntent(@Nullable Intent intent) {
    }

    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostDestroy() {
        // Dismisses the loading dialog when the host is destroyed and drops the reference.
        CommonDialog commonDialog = this.dialog;
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        this.dialog = null;
    }

    /**
     * Pause, resume and new intents need no handling here.
     */
    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostPause() {
    }

    @Override // com.facebook.react.bridge.LifecycleEventListener
    public final void onHostResume() {
    }
}
