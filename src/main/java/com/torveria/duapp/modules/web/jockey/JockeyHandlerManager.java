/*
 * Connects one web page's JavaScript bridge to native code: registerHandlers binds each bridge
 * message name to a JockeyHandler instance on the given controller. It also keeps a few of those
 * handlers and delegates in public fields so other code can reach them. The two keyboard handlers
 * receive this manager itself and share the keyboardStatusWatcher field through it. Some objects
 * also observe the fragment's lifecycle, and three handlers are appended to the bridge's handler
 * list. faceIdDelegate must be set before registerHandlers runs, because the method only uses it
 * and never creates it.
 */
package com.torveria.duapp.modules.web.jockey;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.ui.BaseFragment;
import com.torveria.duapp.libs.web.JavaScriptBridge;
import com.torveria.duapp.libs.web.core.AbstractWebViewController;
import com.torveria.duapp.modules.web.component.WebViewState;
import com.torveria.duapp.modules.web.handlers.H5SectionHandler;
import com.torveria.duapp.modules.web.handlers.VerifyCodeHandler;
import com.torveria.duapp.modules.web.handlers.ShareResultHandler;
import com.torveria.duapp.modules.web.handlers.FinishedPageHandler;
import com.torveria.duapp.modules.web.handlers.OpenPageHandler;
import com.torveria.duapp.modules.web.handlers.TrackEventHandler;
import com.torveria.duapp.modules.web.handlers.ImagePreviewHandler;
import com.torveria.duapp.modules.web.handlers.StatusBarStyleHandler;
import com.torveria.duapp.modules.web.handlers.SellerVerifyHandler;
import com.torveria.duapp.modules.web.handlers.CheckPermissionHandler;
import com.torveria.duapp.modules.web.handlers.defaults.CardGameSaveImageHandler;
import com.torveria.duapp.modules.web.handlers.defaults.PayDialogHandler;
import com.torveria.duapp.modules.web.handlers.defaults.SaveFileHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ImageSelectHandler;
import com.torveria.duapp.modules.web.handlers.defaults.LoginAfterJoinHandler;
import com.torveria.duapp.modules.web.handlers.defaults.MerchantAppealSuccessHandler;
import com.torveria.duapp.modules.web.handlers.defaults.MobileDecryptHandler;
import com.torveria.duapp.modules.web.handlers.defaults.NoticeRedInfoHandler;
import com.torveria.duapp.modules.web.handlers.defaults.OpenExternalUrlHandler;
import com.torveria.duapp.modules.web.handlers.defaults.NetLogoutHandler;
import com.torveria.duapp.modules.web.handlers.defaults.QuickBindResultHandler;
import com.torveria.duapp.modules.web.handlers.defaults.RedirectHandler;
import com.torveria.duapp.modules.web.handlers.defaults.RefreshHomePageHandler;
import com.torveria.duapp.modules.web.handlers.defaults.RouterAndFinishHandler;
import com.torveria.duapp.modules.web.handlers.defaults.OpenUrlHandler;
import com.torveria.duapp.modules.web.handlers.defaults.CheckAuthorityHandler;
import com.torveria.duapp.modules.web.handlers.defaults.SelectAddressHandler;
import com.torveria.duapp.modules.web.handlers.defaults.NoopHandler;
import com.torveria.duapp.modules.web.handlers.defaults.AutoStartPermissionHandler;
import com.torveria.duapp.modules.web.handlers.defaults.DownloadFileHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ShowTipHandler;
import com.torveria.duapp.modules.web.handlers.defaults.BindCardEventHandler;
import com.torveria.duapp.modules.web.handlers.defaults.BindCardReSignHandler;
import com.torveria.duapp.modules.web.handlers.defaults.GetAbTestHandler;
import com.torveria.duapp.modules.web.handlers.defaults.GetPlatformInfoHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ShareJockeyHandler;
import com.torveria.duapp.modules.web.handlers.defaults.QuickBindSignParamHandler;
import com.torveria.duapp.modules.web.handlers.defaults.NotifyHandler;
import com.torveria.duapp.modules.web.handlers.defaults.TransparentStatusBarHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ProductRouterHandler;
import com.torveria.duapp.modules.web.handlers.defaults.StartActivityHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ScanCodeHandler;
import com.torveria.duapp.modules.web.handlers.defaults.FloatingToggleHandler;
import com.torveria.duapp.modules.web.handlers.defaults.PdfUploadHandler;
import com.torveria.duapp.modules.web.handlers.defaults.ClipboardCopyHandler;
import com.torveria.duapp.modules.web.util.KeyboardStatusWatcher;
import com.torveria.duapp.modules.web.util.WebFaceIDV2Delegate;
import com.torveria.duapp.modules.web.util.WebImgPickerDelegate;

import java.util.ArrayList;

import app.log2.AppLogger;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JockeyHandlerManager {
    /**
     * Replaced with a new delegate on every registerHandlers call, and null until the first call.
     */
    @Nullable
    public WebImgPickerDelegate imagePicker;
    /**
     * Set only when the fragment's activity is an AppCompatActivity; otherwise it keeps its
     * previous value, which can be null.
     */
    @Nullable
    public ShareResultHandler shareInfoHandler;
    @Nullable
    public ImageSelectHandler liveCoverSelectPhotoHandler;
    /**
     * Never assigned in this class; if it is still null at registration, none of its handlers are
     * registered and it is not attached to the fragment lifecycle.
     */
    @Nullable
    public WebFaceIDV2Delegate faceIdDelegate;
    /**
     * Created lazily by whichever of the keyboardListenerEnable or adjustKeyboardEnable handlers
     * runs first, then reused by both.
     */
    @Nullable
    public KeyboardStatusWatcher keyboardStatusWatcher;

    /**
     * Each call builds fresh handler instances, and several handlers capture
     * fragment.getActivity() as it is at this moment. Repeat calls append the PDF and address
     * handlers to javaScriptBridge.handlers again, so that list grows with every call.
     */
    public final void registerHandlers(@NotNull AbstractWebViewController webViewController, @NotNull WebViewState webComponent,
            @NotNull BaseFragment fragment, @NotNull JavaScriptBridge javaScriptBridge, @NotNull Function0 showShare) {
        // The controller is handed over through a field rather than the constructor, and it is set
        // before the handler is registered so it is ready for the first call.
        GetPlatformInfoHandler getPlatformInfoHandler = new GetPlatformInfoHandler();
        getPlatformInfoHandler.bridge = webViewController;
        webViewController.registerHandler("getPlatformInfo", getPlatformInfoHandler);
        webViewController.registerHandler("callVerify", new VerifyCodeHandler(webViewController));
        // The two message names get separate OpenUrlHandler instances built from the same
        // controller.
        webViewController.registerHandler("navigation", new OpenUrlHandler(webViewController));
        webViewController.registerHandler("navigateTo", new OpenUrlHandler(webViewController));
        webViewController.registerHandler("CallNativeLoginModal", new NetLogoutHandler());
        webViewController.registerHandler("fqgBindCardResult", new BindCardEventHandler());
        webViewController.registerHandler("verifyCardCall", new BindCardReSignHandler());
        webViewController.registerHandler("quickBindResult", new QuickBindResultHandler());
        webViewController.registerHandler("getQuickBindSignParam", new QuickBindSignParamHandler(webViewController));
        WebFaceIDV2Delegate faceIdDelegate2 = this.faceIdDelegate;
        // The delegate follows the fragment lifecycle and registers its own message names on the
        // controller, instead of being registered here under one name.
        if (faceIdDelegate2 != null) {
            fragment.getLifecycle().addObserver(faceIdDelegate2);
            faceIdDelegate2.registerJockeyHandlers(webViewController);
        }
        webViewController.registerHandler("commonWithDrawSmsCall", new SellerVerifyHandler(webViewController));
        FragmentActivity activity = fragment.getActivity();
        AppCompatActivity appCompatActivity;
        // A different activity type, or no activity at all, gives false here, which leaves
        // appCompatActivity null and skips registering getShareInfoDetail.
        if (activity instanceof AppCompatActivity) {
            appCompatActivity = (AppCompatActivity) activity;
        } else {
            appCompatActivity = null;
        }
        if (appCompatActivity != null) {
            // showShare is used only by this handler, so it is unused when the activity is not an
            // AppCompatActivity.
            this.shareInfoHandler = new ShareResultHandler(appCompatActivity, showShare, webViewController);
            webViewController.registerHandler("getShareInfoDetail", this.shareInfoHandler);
        }
        // Both keyboard handlers get this manager so they read and write the same
        // keyboardStatusWatcher.
        webViewController.registerHandler("keyboardListenerEnable", new KeyboardListenerEnableHandler(this, webViewController, fragment));
        webViewController.registerHandler("adjustKeyboardEnable", new AdjustKeyboardEnableHandler(this, webViewController, fragment));
        fragment.getActivity();
        webViewController.registerHandler("finishedPage", new FinishedPageHandler());
        webViewController.registerHandler("showScanCode", new ScanCodeHandler());
        webViewController.registerHandler("gotoScanCode", new ScanCodeHandler());
        webViewController.registerHandler("noticeRedInfo", new NoticeRedInfoHandler());
        webViewController.registerHandler("callVerify", new VerifyCodeHandler(webViewController));
        webViewController.registerHandler("mobileDecrypted", new MobileDecryptHandler(webViewController));
        CheckAuthorityHandler checkAuthorityHandler = new CheckAuthorityHandler();
        // As with the platform-info handler, the callback is assigned after construction but
        // before registration.
        checkAuthorityHandler.callback = webViewController;
        webViewController.registerHandler("checkAuthority", checkAuthorityHandler);
        webViewController.registerHandler("gotoAuthority", new NotifyHandler());
        webViewController.registerHandler("getClientAB", new GetAbTestHandler(webViewController));
        webViewController.registerHandler("setStatusBarStyle", new StatusBarStyleHandler());
        webViewController.registerHandler("setStatusBarTransparent", new TransparentStatusBarHandler());
        webViewController.registerHandler("SetPermissionEnableHandler", new AutoStartPermissionHandler());
        webViewController.registerHandler("goRealNameAuthentication", new StartActivityHandler());
        webViewController.registerHandler("navigationFinish", new RouterAndFinishHandler());
        webViewController.registerHandler("openBrowser", new OpenExternalUrlHandler());
        webViewController.registerHandler("gotoProductDetail", new ProductRouterHandler());
        webViewController.registerHandler("redirect", new RedirectHandler());
        webViewController.registerHandler("clipboard", new ClipboardCopyHandler());
        webViewController.registerHandler("downloadFile", new DownloadFileHandler());
        webViewController.registerHandler("saveFile", new SaveFileHandler(webViewController));
        webViewController.registerHandler("setTitle", new ShowTipHandler());
        webViewController.registerHandler("closeScrollViewFlex", new NoopHandler());
        webViewController.registerHandler("shareH5", new com.torveria.duapp.modules.web.handlers.ShareHandler(webViewController));
        webViewController.registerHandler("h5DynamicSection", new H5SectionHandler());
        AppLogger.tag("WebActiveNotification").info("register pageLoadFinished handler");
        // webComponent is passed so the handler can read firstVisibleTime when the page reports
        // that loading has finished; the log line above records when this registration happened.
        webViewController.registerHandler("pageLoadFinished", new PageLoadFinishedHandler(fragment, webComponent, webViewController));
        webViewController.registerHandler("refreshEnable", new KeyboardEnableHandler(webComponent));
        // Like the face-ID delegate, the picker registers its own handlers and observes the
        // fragment lifecycle, and is then stored on the manager.
        WebImgPickerDelegate imagePicker2 = new WebImgPickerDelegate();
        fragment.getLifecycle().addObserver(imagePicker2);
        imagePicker2.registerJockeyHandlers(webViewController);
        this.imagePicker = imagePicker2;
        ImageSelectHandler imageSelectHandler = new ImageSelectHandler();
        imageSelectHandler.webCallback = webViewController;
        // Stored so the same instance the page calls for liveCoverSelectPhoto is reachable through
        // the manager.
        this.liveCoverSelectPhotoHandler = imageSelectHandler;
        webViewController.registerHandler("liveCoverSelectPhoto", imageSelectHandler);
        webViewController.registerHandler("checkPermissionEnable", new CheckPermissionHandler(webViewController));
        webViewController.registerHandler("sensorsEventTracking", new TrackEventHandler());
        webViewController.registerHandler("saveImage", new CardGameSaveImageHandler(webViewController));
        fragment.getActivity();
        webViewController.registerHandler("shareToOtherApp", new ShareJockeyHandler(webViewController));
        webViewController.registerHandler("triggerQsnEvent", new OpenPageHandler());
        webViewController.registerHandler("showContentImages", new ImagePreviewHandler());
        webViewController.registerHandler("shareByChannel", new com.torveria.duapp.modules.web.handlers.defaults.ShareHandler(webViewController));
        webViewController.registerHandler("joinSuccess", new LoginAfterJoinHandler(webViewController, fragment.getActivity()));
        webViewController.registerHandler("setAIAssistantFloat", new FloatingToggleHandler(webViewController, fragment.getActivity()));
        fragment.getActivity();
        webViewController.registerHandler("refreshHomePage", new RefreshHomePageHandler(webViewController));
        webViewController.registerHandler("merchantOrderAppealSuccess", new MerchantAppealSuccessHandler());
        PdfUploadHandler pdfUploadHandler = new PdfUploadHandler(webViewController, fragment.getActivity());
        webViewController.registerHandler("selectPDF", pdfUploadHandler);
        ((ArrayList) javaScriptBridge.handlers).add(pdfUploadHandler);
        PayDialogHandler payDialogHandler = new PayDialogHandler();
        fragment.getLifecycle().addObserver(payDialogHandler);
        // The handler receives the controller wrapped in JockeyHandlerManagerRegisterHandlers81
        // rather than the controller itself, and it also observes the fragment lifecycle.
        payDialogHandler.webViewProvider = new JockeyHandlerManagerRegisterHandlers81(webViewController);
        webViewController.registerHandler("goToPayDialog", payDialogHandler);
        // The two SelectAddressHandler instances share the controller and activity but differ in
        // the integer, the title and the JavaScript callback name passed in.
        SelectAddressHandler selectAddressHandler = new SelectAddressHandler(webViewController, fragment.getActivity(), 201, "选择寄件人地址", "selectAppointmentSenderAddressCallBack");
        webViewController.registerHandler("selectedAppointmentSenderAddress", selectAddressHandler);
        // This is the same list the PDF handler was just added to, so both address handlers are
        // appended after it, in this order.
        ArrayList handlers = (ArrayList) javaScriptBridge.handlers;
        handlers.add(selectAddressHandler);
        SelectAddressHandler selectAddressHandler2 = new SelectAddressHandler(webViewController, fragment.getActivity(), 123, "选择回寄地址", "selectAppointmentReturnAddressCallBack");
        webViewController.registerHandler("selectedAppointmentReturnAddress", selectAddressHandler2);
        handlers.add(selectAddressHandler2);
    }
}
