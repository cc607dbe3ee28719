/*
 * Mutable state shared by one bank-card OCR flow. The image-source listener launches through the
 * two launchers and the picker listener stores the loading dialog. The upload callback dismisses
 * that dialog and sends cardNo with the first image id, and the OCR callback delivers the
 * recognized number to resultCallback.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BankCardOcrContext {
   
   @NotNull
   public final FragmentActivity activity;
   
   @Nullable
   public String cardNo;
   
   /** The OCR scene of the opener (the add-card page's is "2001"). */
   @Nullable
   public String sceneCode;
   
   public ActivityResultLauncher<Intent> cameraLauncher;
   
   public ActivityResultLauncher<Intent> galleryLauncher;
   
   @Nullable
   public FsCommonDialog loadingDialog;
   
   @Nullable
   public Function1<? super String, Unit> resultCallback;
   
   public BankCardOcrContext(@NotNull FragmentActivity activity) {
      this.activity = activity;
   }
}
