/*
 * Hosts a pop page and reports to a PopCallback. Each constructor runs initialize, which registers
 * the page message handlers by name, installs a PopWebClient and creates readyLiveData.
 * setRemoveCallBack later gives the view and that client the same callback. A press samples the
 * alpha of the pixel under the finger, and touches at or below touchThreshold of full opacity are
 * also forwarded to the callback. Back presses with no history go to the callback.
 */
package com.torveria.duapp.common.evnelor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.torveria.duapp.common.evnelor.util.WebDialogDispatchHelper;
import com.torveria.duapp.libs.web.view.DuWebview;

import webview.LegacyWebView;

public class PopWebView extends DuWebview implements IPopWebView {
    public PopCallback callback;
    public PopWebClient webClient;
    /**
     * Alpha (0 to 255) sampled on the last ACTION_DOWN; moves and the release in the same gesture
     * reuse it.
     */
    public volatile int touchAlpha;
    /**
     * Fraction of full opacity. A negative value turns sampling and forwarding off, and the
     * default 0.0 forwards only touches on fully transparent pixels (0 <= 0.5).
     */
    public double touchThreshold;
    public WebDialogDispatchHelper dispatchHelper;
    public static final int DEFAULT_STATE = 0;

    public MutableLiveData<Boolean> readyLiveData;

    public final void initialize() {
        this.webClient = new PopWebClient();
        // Handlers that need the callback or readyLiveData keep a reference to this view.
        registerHandler("navigationFinish", new NavigationFinishHandler(this));
        registerHandler("popClose", new PopCloseHandler(this));
        registerHandler("receiveSuccess", new CouponSuccessHandler());
        registerHandler("closeCurrentPage", new CloseCurrentPageHandler(this));
        registerHandler("blindboxHomeCouponStatus", new BlindBoxStatusHandler(this));
        registerHandler("webReady", new WebReadyHandler(this));
        registerHandler("taskDone", new TaskDoneHandler());
        setWebViewClient(this.webClient);
        this.readyLiveData = new MutableLiveData<>();
    }

    // On ACTION_DOWN the alpha of the pixel under the finger is sampled; touches on
    // (nearly) transparent parts are passed on to the callback.
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.touchThreshold < 0.0d) {
            return super.dispatchTouchEvent(motionEvent);
        }
        if (motionEvent.getAction() == 0) {
            if (getAlpha() <= 0.0f) {
                this.touchAlpha = 0;
            } else {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                Bitmap createBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ALPHA_8);
                Canvas canvas = new Canvas(createBitmap);
                // Shifts drawing so the touch point lands on bitmap pixel (5,5): a touch at
                // (100,40) translates by (-95,-35).
                canvas.translate((float) ((-x) + 5), (float) ((-y) + 5));
                // In view coordinates, limits drawing to the 10 by 10 square around the touch.
                canvas.clipRect(x - 5, y - 5, x + 5, y + 5);
                draw(canvas);
                if (createBitmap != null) {
                    this.touchAlpha = Color.alpha(createBitmap.getPixel(5, 5));
                    createBitmap.recycle();
                }
            }
        }
        // A threshold of 0.1 gives 0.1*255+0.5 = 26, so alpha 26 or less forwards; without the
        // added 0.5 the limit would be 25.5 and alpha 26 would not.
        if (this.touchAlpha <= (this.touchThreshold * 255.0d) + 0.5d) {
            PopCallback popCallback = this.callback;
            if (popCallback != null) {
                WebDialogDispatchHelper webDialogDispatchHelper = this.dispatchHelper;
                if (webDialogDispatchHelper != null) {
                    // With a helper set, the touch goes through it as a DispatchTouchTask rather
                    // than straight to onTouch.
                    webDialogDispatchHelper.dispatchTouchEventToDialogs(motionEvent, new DispatchTouchTask(this, motionEvent));
                } else {
                    popCallback.onTouch(motionEvent);
                }
            }
        }
        // Forwarding does not consume the event; the web view still gets every touch.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    @Nullable
    public LegacyWebView getIJockeyMsgWebView() {
        return this;
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        return this.readyLiveData;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 4 is KEYCODE_BACK.
        if (i == 4) {
            try {
                if (canGoBack()) {
                    // After going back, the key still falls through to the superclass; only the
                    // callback path returns true.
                    goBack();
                } else {
                    PopCallback popCallback = this.callback;
                    if (popCallback != null) {
                        popCallback.onBack();
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return super.onKeyDown(i, keyEvent);
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void setRemoveCallBack(PopCallback popCallback) {
        this.callback = popCallback;
        PopWebClient popWebClient = this.webClient;
        if (popWebClient != null) {
            popWebClient.callback = popCallback;
        }
    }

    @Override
    public void setTouchThreshold(double d) {
        this.touchThreshold = d;
    }

    @Override
    public void setWebDialogDispatchEventHelper(WebDialogDispatchHelper webDialogDispatchHelper) {
        this.dispatchHelper = webDialogDispatchHelper;
    }

    public PopWebView(Context context) {
        super(context);
        initialize();
    }

    public PopWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public PopWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initialize();
    }
}
