/*
 * Wraps an FsAgreementView so callers can ask whether the user accepted the agreements, log
 * accepted protocols and render agreement lists. The constructor attaches AgreementCheckListener2
 * to the view's checkbox, so onCheckedCallback fires on each toggle. The required flag and
 * fragment manager given at construction are handed to the view whenever agreements are shown,
 * both here and by the list callbacks that read these public fields.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView;

import app.applystatus.AgreementFacade;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgreementController {
   
   @NotNull
   public final Context context;
   
   @NotNull
   public final Function0<Unit> onCheckedCallback;
   
   @Nullable
   public final Function0<Unit> onLoadedCallback;
   
   public final boolean required;
   
   @Nullable
   public final FragmentManager fragmentManager;
   @NotNull
   public final FsAgreementView view;
   
   /**
    * Defaults-mask constructor: bit 8 forces required to false, bit 0x10 forces the fragment
    * manager to null, and onLoadedCallback is always null here. For example, mask 0x18 yields
    * required false and no fragment manager, whatever was passed.
    */
   public AgreementController(Context context, FsAgreementView view, Function0 onCheckedCallback, boolean required, FragmentManager fragmentManager, int defaultsMask) {
      this(context, view, onCheckedCallback, (defaultsMask & 8) != 0 ? false : required,
            (defaultsMask & 0x10) != 0 ? null : fragmentManager, null);
   }
   
   public AgreementController(@NotNull Context context, @NotNull FsAgreementView view, @NotNull Function0<Unit> onCheckedCallback, boolean required,
         @Nullable FragmentManager fragmentManager, @Nullable Function0<Unit> onLoadedCallback) {
      this.context = context;
      this.view = view;
      this.onCheckedCallback = onCheckedCallback;
      this.required = required;
      this.fragmentManager = fragmentManager;
      this.onLoadedCallback = onLoadedCallback;
      // The listener is attached during construction, so toggles reach onCheckedCallback as soon
      // as the controller exists.
      view.getCheckBox().setOnCheckedChangeListener(new AgreementCheckListener2(this));
   }
   
   public final boolean isAgreementChecked() {
      boolean checked;
      // A hidden agreement block or a hidden checkbox counts as accepted, so a page with no
      // visible agreement never blocks on this check. Only a visible checkbox reports its real
      // state.
      if(this.view.isAgreementVisible() && this.view.getCheckBox().getVisibility() == View.VISIBLE) {
         checked = this.view.getCheckBox().isChecked();
      }else {
         checked = true;
      }

      return checked;
   }
   
   public final void logProtocol(@Nullable Integer protocolType) {
      // A hidden block logs nothing, matching isAgreementChecked, which treats a hidden block as
      // accepted.
      if (!this.view.isAgreementVisible()) {
         return;
      }
      
      AgreementFacade.INSTANCE.addProtocolLog(protocolType, (new ProtocolLogCallback(this.context)).withoutToast());
   }
   
   public final void showAgreements(@Nullable List<FsCheckAgreementModel> agreements) {
      boolean isRequired = this.required;
      FragmentManager manager = this.fragmentManager;
      this.view.showAgreements(agreements, isRequired, manager);
   }

   /**
    * Callback for the protocol-log request. onSuccess expects the response result to be a String,
    * because it casts it before handing it to BaseNetCallback.
    */
   public static final class ProtocolLogCallback extends BaseNetCallback {
      public ProtocolLogCallback(Context context) {
         super(context);
      }

      @Override
      public final void onSuccess(Object result) {
         super.onSuccess((String) result);
      }
   }
}
