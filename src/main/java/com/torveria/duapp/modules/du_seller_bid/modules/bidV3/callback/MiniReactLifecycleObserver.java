/*
 * Observer whose type decides the target's role. Type 0 forwards each value to a Kotlin Function1.
 * Any other type treats the target as a MiniReactHostDelegate and the value as a LifecycleOwner,
 * which may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.rn.container.MiniReactHostDelegate;

import kotlin.jvm.functions.Function1;

public final class MiniReactLifecycleObserver implements Observer {
   public final int type;
   public final Object target;

   public MiniReactLifecycleObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

    @Override
    public final void onChanged(Object value) {
       switch (this.type) {
          case 0:
             ((Function1)this.target).invoke(value);
             break;
          default:
             // Moves the host delegate's lifecycle observation to the new owner.
             LifecycleOwner owner = (LifecycleOwner)value;
             MiniReactHostDelegate miniReactHostDelegate = (MiniReactHostDelegate)this.target;
             // A destroyed delegate is left untouched, so it never re-attaches to a lifecycle.
             if (!miniReactHostDelegate.isDestroyed()) {
                Lifecycle lifecycle = miniReactHostDelegate.getLifecycle();
                if (lifecycle != null) {
                   // The observer is removed from the old lifecycle first; otherwise the delegate
                   // would receive events from both lifecycles.
                   lifecycle.removeObserver(miniReactHostDelegate);
                }

                // A null owner clears the delegate's lifecycle and adds no observer, and the host
                // activity keeps its previous value.
                miniReactHostDelegate.setLifecycle(owner != null ? owner.getLifecycle() : null);
                if (owner != null) {
                   // The host activity comes from the react fragment and is null if that fragment
                   // is not attached.
                   miniReactHostDelegate.setHostActivity(miniReactHostDelegate.getReactFragment().getActivity());
                   owner.getLifecycle().addObserver(miniReactHostDelegate);
                }
             }
       }
    }
}
