package com.torveria.duapp.modules.router.service;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.bridge.ReactApplicationContext;
import com.torveria.duapp.modules.router.model.NotificationData;
import com.torveria.duapp.modules.router.model.NotificationEffect;

import java.util.List;

/**
 * Provider of the seller home: its notifications (effects, sounds, a tapped push), the home's
 * current tab, the seller's push id, survey pages and the picture viewer.
 */
public interface ISellerHomeService extends IProvider {

    @Override
    default void init(Context context) {
    }

    void handleNotificationEffect(ReactApplicationContext context, NotificationData data, NotificationEffect effect);

    void playNotificationSound(Activity activity, String fileName);

    /**
     * The id that pushes are bound to for this seller; empty when none is stored.
     */
    String getSellerUserId();

    /**
     * Opens the survey page of this key over activity.
     */
    void openPage(AppCompatActivity activity, int pageKey);

    /**
     * A push was tapped: routes to what its extras name.
     */
    void onNotificationOpened(Context context, String messageId, String extras);

    String getCurrentTabKey();

    void previewImages(AppCompatActivity activity, List<String> images, int index, boolean canScale);
}
