/*
 * Hosts the image picker screen. Lifecycle overrides route through
 * ImagePickerActivity$_boostWeave, which times the static performOnCreate, performOnStart and
 * performOnResume, and those reach AppCompatActivity through the private super$ helpers.
 * performOnCreate inflates the layout, attaches a headless RxPermissionsFragment and the
 * ImagePickerModel, then either puts ImagePickerFragment into flContent at once or first runs a
 * chain of media permission requests. onPostCreate gives the window black system bars, flag-gated
 * edge-to-edge insets and per-ROM status bar icon handling. onActivityResult passes an uploaded
 * picture URL to a web page.
 */
package com.torveria.duapp.modules.imagepicker;

import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.camera.service.libs.DispatchRunnable;
import com.melnetec.seller.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.imagepicker.fragment.ImagePickerFragment;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerPermissionsUtil;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissionType;
import com.torveria.duapp.modules.imagepicker.helper.ImagePickerStoragePermissions;
import com.torveria.duapp.modules.imagepicker.helper.SelectionSpec;
import com.torveria.duapp.modules.imagepicker.model.ImagePickerModel;
import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import app.callback.BackPressHandler;
import app.imagepicker.util.FileUtils;
import app.imagepicker.util.ImagePickerDefaults;
import app.log2.AppLogger;
import app.router.RouterHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePickerActivity extends AppCompatActivity  {

    public final static int UNSET_CODE = 0;

    /** The type of ImagePickerModel.mediaSelectCallback; nothing calls through it yet. */
    public interface MediaSelectCallback {
    }
    public List<ImageItem> imageItems;
    /**
     * Set in performOnCreate from a ViewModelProvider scoped to this activity, so the same
     * ImagePickerModel instance comes back after a configuration change recreates the activity.
     */
    public ImagePickerModel model;

    public final ArrayList<ImageItem> allItems = new ArrayList<>();

    public static final class Companion {
    }

    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    /** The result handed back when the picker finishes (ImagePickerHelper.finishWithResult). */
    public final ArrayList<ImageItem> pendingImages = new ArrayList<>();

    /**
     * Runs the body of onCreate. It is static so the weave wrapper can time it, and it reaches the
     * framework through super$onCreate, which has to run before setContentView and the fragment
     * work below.
     */
    public static void performOnCreate(ImagePickerActivity activity, Bundle bundle) {
        activity.super$onCreate(bundle);
        // Unless the 575_media_pad_ui flag is on, the picker is forced to portrait (1 is
        // SCREEN_ORIENTATION_PORTRAIT), set only when it differs; any exception is logged and
        // creation continues.
        if (!FileUtils.isPublishEnabled("575_media_pad_ui")) {
            try {
                if (activity.getRequestedOrientation() != 1) {
                    activity.setRequestedOrientation(1);
                }
            } catch (Exception e) {
                AppLogger.error("ImagePickerActivity" + e.getMessage());
            }
        }

        // Raw layout resource id; the window background then becomes opaque black, since
        // MEASURED_STATE_MASK is 0xFF000000.
        activity.setContentView(2131493477);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(ViewCompat.MEASURED_STATE_MASK));
        // The headless RxPermissionsFragment lives in the platform FragmentManager under the tag
        // RxPermissions. Reusing it by tag avoids a second copy after recreation, and
        // executePendingTransactions attaches a new one before any request is made.
        RxPermissionsFragment permissionsFragment = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        if (permissionsFragment == null) {
            permissionsFragment = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(permissionsFragment, "RxPermissions").commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }

        activity.model = new ViewModelProvider(activity).get(ImagePickerModel.class);
        ImagePickerStoragePermissionType videoType = ImagePickerStoragePermissionType.MEDIA_VIDEO;
        ImagePickerStoragePermissionType imagesType = ImagePickerStoragePermissionType.MEDIA_IMAGES;
        // The request path runs unless media permissions are held and either the SDK is above 29,
        // write storage is granted (0 is PERMISSION_GRANTED) or the storage exemption check
        // returns true. Otherwise the picker fragment opens at once.
        if (!(ImagePickerStoragePermissions.hasMediaPermissions(activity, imagesType, videoType)
                && (Build.VERSION.SDK_INT > 29
                || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0
                || ImagePickerStoragePermissions.isStorageExempt(activity))))
        {
            // Both permission groups are queued on one ImagePickerPermissionsUtil; the same arrays
            // are merged below only to pick one permission for the rationale check.
            ImagePickerPermissionsUtil permissionsUtil = new ImagePickerPermissionsUtil(activity);
            String[] mediaPermissions = ImagePickerStoragePermissions.PermissionLists.mediaPermissions(imagesType, videoType);
            String[] userSelectedPermissions = ImagePickerStoragePermissions.PermissionLists.userSelectedPermissions();
            permissionsUtil.addRequest(mediaPermissions, null);
            permissionsUtil.addRequest(userSelectedPermissions, null);
            ArrayList<String> permissions = new ArrayList<>();
            permissions.addAll(Arrays.asList(mediaPermissions));
            permissions.addAll(Arrays.asList(userSelectedPermissions));
            // The first media permission is used, falling back to the first user-selected one; if
            // both lists are empty the check is skipped.
            String firstPermission = !permissions.isEmpty() ? permissions.get(0) : null;
            if (firstPermission != null) {
                // shouldShowRequestPermissionRationale is false both before a first request and
                // after the user chose not to be asked again; either way the util gets
                // showSettingsDialog on with no confirm callback.
                boolean neverPrompt = !ActivityCompat.shouldShowRequestPermissionRationale(activity, firstPermission);
                AppLogger.info("imagePicker handlerGallery isNorMorePrompt:" + neverPrompt + "permission: " + firstPermission);
                if (neverPrompt) {
                    permissionsUtil.showSettingsDialog = true;
                    permissionsUtil.onSettingsConfirmed = null;
                }
            }
            // The result callback, denied-toast switch and completion runnable are all set before
            // startRequests begins the chain; DispatchRunnable gets this activity and the argument
            // 1.
            permissionsUtil.onPermissionResult = new PermissionResultCallback(activity, permissionsUtil);
            permissionsUtil.showDeniedToast = false;
            permissionsUtil.completion = new DispatchRunnable(activity, 1);
            permissionsUtil.startRequests();
        } else {
            AppLogger.info("hasReadUserSelectedPermissions openGallery");
            activity.openImagePickerFragment();
        }
        // The close button is optional in the layout. When present, a tap reports to ActivityAop
        // before finishing and then records the click for analytics.
        View navClose = activity.findViewById(R.id.ivPickerClose);
        if (navClose != null) {
            navClose.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ActivityAop.onPreFinish(activity, "com.torveria.duapp.modules.imagepicker.ImagePickerActivity$1", "onClick");
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }  
    }

    public static void performOnResume(ImagePickerActivity activity) {
        activity.super$onResume();
    }

    public static void performOnStart(ImagePickerActivity activity) {
        activity.super$onStart();
    }

    /**
     * overridePendingTransition must follow super.finish to take effect; it uses no enter
     * animation and a raw anim resource id for the exit.
     */
    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(0, 2130772054);
    }

    /**
     * Only request code 101 with RESULT_OK (-1) is handled, and that case always finishes the
     * picker. The browser opens only when the result carries a non-empty mediaUploadUrls list and
     * a non-empty mediaUploadWeb URL.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == -1) {
            if (data != null) {
                ArrayList<String> uploadUrls = data.getStringArrayListExtra("mediaUploadUrls");
                String webUrl = data.getStringExtra("mediaUploadWeb");
                if (uploadUrls != null && !uploadUrls.isEmpty() && webUrl != null && !webUrl.isEmpty()) {
                    String userPic = uploadUrls.get(0);
                    try {
                        // Only the first upload URL is used, encoded as UTF-8 form data (for
                        // example "a b/c" becomes "a+b%2Fc"); if encoding fails, the raw URL is
                        // kept and the error logged.
                        String encoded = URLEncoder.encode(uploadUrls.get(0), "UTF-8");
                        userPic = encoded;
                    } catch (UnsupportedEncodingException e) {
                        AppLogger.error("ImagePickerActivity", "onActivityResult，" + " UnsupportedEncodingException", e);
                    }

                    // When the page URL already has a userPic query parameter, every run from
                    // userPic up to the next & is replaced, so "p?a=1&userPic=old&b=2" becomes
                    // "p?a=1&userPic=<encoded>&b=2". Otherwise the parameter is appended with ? or
                    // &, depending on whether the URL has a query yet.
                    if (Uri.parse(webUrl).getQueryParameter("userPic") != null) {
                        if (!TextUtils.isEmpty(webUrl) && !TextUtils.isEmpty(userPic)) {
                            String pattern = "(userPic[^&]*)";
                            String replacement = "userPic=" + userPic;
                            webUrl = webUrl.replaceAll(pattern, replacement);
                        }
                    } else {
                        if (!webUrl.contains("?")) {
                            webUrl = webUrl + "?userPic=" + userPic;
                        } else {
                            webUrl = webUrl + "&userPic=" + userPic;
                        }
                    }
                    RouterHelper.openBrowser(this, webUrl);
                }
            }

            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.imagepicker.ImagePickerActivity",
                    "onActivityResult");
            this.finish();
        }

    }

    @Override
    public final void onBackPressed() {
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        // A fragment implementing BackPressHandler that returns true consumes the press. Otherwise
        // default back handling runs.
        // The top fragment is the last one added.
        if (fragments.size() > 0 && fragments.get(fragments.size() - 1) != null) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment != null && fragment instanceof BackPressHandler) {
                if (((BackPressHandler) fragment).handleBackPress()) {
                    return;
                }
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static PickerGlobals.account is cleared on every destroy, including one caused by a
        // configuration change, so a recreated picker starts with it null.
        PickerGlobals.account = null;
    }

    /**
     * Runs after onCreate and onStart, so the content view inflated by setContentView already
     * exists when its padding is read.
     */
    @Override
    public final void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (FileUtils.isPublishEnabled("584_media_pad_ui_picker")) {
            // Under the 584_media_pad_ui_picker flag, the content view's current padding (0 on
            // each side if the view is missing) is captured in InsetsPaddingState, which the
            // insets listener installed at the end of this block receives.
            int paddingLeft;
            int paddingTop;
            int paddingRight;
            int paddingBottom;
            View contentView = this.findViewById(android.R.id.content);
            if (contentView != null) {
                paddingLeft = contentView.getPaddingLeft();
            } else {
                paddingLeft = 0;
            }
            if (contentView != null) {
                paddingTop = contentView.getPaddingTop();
            } else {
                paddingTop = 0;
            }
            if (contentView != null) {
                paddingRight = contentView.getPaddingRight();
            } else {
                paddingRight = 0;
            }
            if (contentView != null) {
                paddingBottom = contentView.getPaddingBottom();
            } else {
                paddingBottom = 0;
            }
            final InsetsPaddingState insetsPaddingState = new InsetsPaddingState(
                    this,
                    contentView,
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
            );

            Window window = this.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;   // 锁定宽度为全屏宽度 MATCH_PARENT
                attributes.height = -1;  // 锁定高度为全屏高度 MATCH_PARENT
                window.setAttributes(attributes);

                // On API 30 and up, LAYOUT_STABLE (256) plus setDecorFitsSystemWindows(false) lets
                // content draw behind the bars. Below that, 0x700 ORs in LAYOUT_STABLE,
                // LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN (0x100, 0x200, 0x400) to the same
                // end.
                if (Build.VERSION.SDK_INT >= 30) {
                    View decorView = window.getDecorView();
                    int oldVisibility = decorView.getSystemUiVisibility();
                    decorView.setSystemUiVisibility(oldVisibility | 256);
                    window.setDecorFitsSystemWindows(false);
                } else {
                    View decorView = window.getDecorView();
                    int oldVisibility = decorView.getSystemUiVisibility();
                    int newVisibility = oldVisibility | 0x700;
                    decorView.setSystemUiVisibility(newVisibility);
                }

                // The attributes were already applied above, so after the short-edges cutout mode
                // is set they have to be applied again.
                if (Build.VERSION.SDK_INT >= 28) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(attributes);
                }
                
                // Integer.MIN_VALUE is 0x80000000, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the
                // bar colour calls below need in order to take effect.
                window.addFlags(Integer.MIN_VALUE);

                if (Build.VERSION.SDK_INT >= 29) {
                    StatusBarContrastHelper.disableStatusBarContrast(window);
                    NavigationBarContrastHelper.disableNavigationBarContrast(window);
                }

                window.setStatusBarColor(ViewCompat.MEASURED_STATE_MASK);
                window.setNavigationBarColor(ViewCompat.MEASURED_STATE_MASK);

                // Clearing 8192 (SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) and, on API 30 and up, the light
                // status bar appearance gives light icons on the black bar. On API 30 and up
                // nothing is cleared when the controller is null. The next block does the same for
                // the navigation bar with 16 (SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
                    if (windowInsetsController != null) {
                        WindowUiHelper.clearSystemUiFlags(window, 8192);
                        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    WindowUiHelper.clearSystemUiFlags(window, 8192);
                }

                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController windowInsetsController = window.getDecorView().getWindowInsetsController();
                    if (windowInsetsController != null) {
                        WindowUiHelper.clearSystemUiFlags(window, 16);
                        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
                    }
                } else if (Build.VERSION.SDK_INT >= 26) {
                    WindowUiHelper.clearSystemUiFlags(window, 16);
                }

                //处理一下边界入缝的问题
                View decorView = window.getDecorView();
                ViewCompat.setOnApplyWindowInsetsListener(decorView, new InsetsPaddingListener(insetsPaddingState));

            }
        }


        // Runs whether or not the flag is on. 67108864 is FLAG_TRANSLUCENT_STATUS (0x4000000),
        // cleared so that the opaque black status bar colour shows.
        this.getWindow()
                .addFlags(Integer.MIN_VALUE);
        this.getWindow()
                .clearFlags(67108864);
        this.getWindow()
                .setStatusBarColor(ViewCompat.MEASURED_STATE_MASK);
        Window window = this.getWindow();
        // ImagePickerDefaults.currentPosition caches the ROM type across activities, with -1
        // meaning not yet detected. On first detection API 23 and up gives 3; otherwise MIUI gives
        // 1, Flyme gives 2 and anything else gives 4.
        if (ImagePickerDefaults.currentPosition == -1) {
            if (Build.VERSION.SDK_INT >= 23) {
                ImagePickerDefaults.currentPosition = 3;
            } else {
                String propName = "ro.miui.ui.version.code";
                String line = null;
                BufferedReader input = null;

                try {
                    // Reads the MIUI version code system property through the getprop shell
                    // command. An IOException leaves the line null, and the device is then treated
                    // as not MIUI.
                    Process p = Runtime.getRuntime().exec("getprop" + " " + propName);
                    input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
                    line = input.readLine();
                    input.close();
                } catch (IOException e) {
                    line = null;
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
                // 小米
                boolean isMiui = false;
                // A code of 4 or more counts as MIUI; a non-numeric line is ignored.
                if (!TextUtils.isEmpty(line)) {
                    try {
                        int code = Integer.parseInt(line);
                        isMiui = code >= 4;
                    } catch (Exception ignored) {
                    }
                }
                if (isMiui) {
                    ImagePickerDefaults.currentPosition = 1;
                } else {
                    // 魅族
                    boolean isFlyme = false;
                    String display = Build.DISPLAY;
                    if (!TextUtils.isEmpty(display) && display.contains("Flyme")) {
                        String[] displays = display.split(" ");
                        for (String part : displays) {
                            if (part.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
                                isFlyme = true;
                                break;
                            }
                        }
                    }
                    ImagePickerDefaults.currentPosition = isFlyme ? 2 : 4;
                }
            }
        }

        // 按 ROM 设置状态栏深色图标
        switch (ImagePickerDefaults.currentPosition) {
            case 1: {
                // Only cases 1 and 2 act here; 3 and 4 pass through. This case looks up
                // EXTRA_FLAG_STATUS_BAR_DARK_MODE by reflection and passes 0 and that flag to the
                // window's setExtraFlags; any failure prints the stack trace.
                Class<? extends Window> winClass = window.getClass();
                try {
                    int darkModeFlag;
                    Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                    darkModeFlag = field.getInt(layoutParams);
                    winClass.getMethod("setExtraFlags", int.class, int.class)
                            .invoke(window, 0, darkModeFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                if (window != null) {
                    try {
                        // Clears the dark-icon bit from the meizuFlags attribute field by
                        // reflection, so a field value of 0x600 with bit 0x200 becomes 0x400, then
                        // reapplies the attributes. Any reflection failure is ignored.
                        WindowManager.LayoutParams lp = window.getAttributes();
                        Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        darkFlag.setAccessible(true);
                        meizuFlags.setAccessible(true);
                        int bit = darkFlag.getInt(null);
                        int value = meizuFlags.getInt(lp);
                        value &= ~bit;
                        meizuFlags.setInt(lp, value);
                        window.setAttributes(lp);
                    } catch (Exception ignored) {
                    }
                }
                break;
            }
        }
        View v = window.getDecorView();
        // On API 23 and up, this sets the visibility to LAYOUT_STABLE alone, replacing the whole
        // value rather than adding to it, so any other visibility bits set earlier are dropped.
        if (Build.VERSION.SDK_INT >= 23) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle bundle) {
        // Under the 567_image_picker_saveInstance flag, a saved SelectionSpec replaces the global
        // one before the superclass restores state. Without the flag, or with nothing saved, the
        // current SelectionSpec stays.
        if (FileUtils.isPublishEnabled("567_image_picker_saveInstance")) {
            if (bundle != null) {
                SelectionSpec selectionSpec = bundle.getParcelable(SelectionSpec.getTAG());
                if (selectionSpec != null) {
                    SelectionSpec.setSelectionSpec(selectionSpec);
                }
            }
        }

        super.onRestoreInstanceState(bundle);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle bundle) {
        // With the flag on, the global SelectionSpec is written under its TAG alongside the normal
        // state. With it off, super writes into a fresh Bundle that is then dropped, so the bundle
        // handed in stays untouched.
        if (FileUtils.isPublishEnabled("567_image_picker_saveInstance")) {
            bundle.putParcelable(SelectionSpec.getTAG(), SelectionSpec.getInstance());
            super.onSaveInstanceState(bundle);
        } else {
            bundle = new Bundle();
            super.onSaveInstanceState(bundle);
        }
    }

    /**
     * Replaces whatever is in flContent with a new ImagePickerFragment, tagged
     * ImagePickerFragment, with empty arguments and capped at RESUMED. commitAllowingStateLoss
     * avoids an IllegalStateException if this runs after state has been saved.
     */
    public final void openImagePickerFragment() {
        Bundle arguments = new Bundle();
        Fragment fragment = new ImagePickerFragment();
        fragment.setArguments(arguments);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContent, fragment, "ImagePickerFragment");
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        ImagePickerActivity$_boostWeave.ActivityMethodWeaver_onCreate(this, bundle);
    }

    @Override
    public final void onResume() {
        ImagePickerActivity$_boostWeave.ActivityMethodWeaver_onResume(this);
    }

    @Override
    public final void onStart() {
        ImagePickerActivity$_boostWeave.ActivityMethodWeaver_onStart(this);
    }

    /**
     * These helpers let the static performOnX methods reach the AppCompatActivity implementations,
     * which a static method cannot call through super.
     */
    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }
}
