/*
 * Contract for an object that hosts a React Native root view inside an Android Activity for a mini
 * page. The host activity forwards its activity-result, key, new-intent and permission callbacks
 * to it, along with onCreate. createRootView builds the root view for a given activity and can
 * report to a MiniPageListener. isDelegateReady reports whether the delegate is ready.
 */
package com.torveria.duapp.modules.rn.mini;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.mini.MiniPageListener;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.modules.core.PermissionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MiniReactDelegate2 {
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    boolean isDelegateReady();

    @NotNull
    ReactRootView createRootView(@NotNull Activity activity, @Nullable Bundle bundle, @Nullable MiniPageListener miniPageListener);

    /**
     * Installs the handler that receives exceptions thrown from native module calls.
     */
    void setExceptionHandler(@NotNull NativeModuleCallExceptionHandler exceptionHandler);

    void onCreate(@Nullable Bundle bundle);

    boolean onKeyDown(int keyCode, @NotNull KeyEvent event);

    boolean onKeyLongPress(int keyCode, @NotNull KeyEvent event);

    boolean onKeyUp(int keyCode, @NotNull KeyEvent event);

    boolean onNewIntent(@NotNull Intent intent);

    void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] results);

    void requestPermissions(@NotNull String[] permissions, int requestCode, @NotNull PermissionListener listener);

    void showDevOptionsDialog();
}
