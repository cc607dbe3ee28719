/*
 * Runs a load task on the first pre-draw after the view is attached. On attach it registers
 * lifecycleCallbacks with the Application and, unless already drawn, adds itself as a pre-draw
 * listener. The first onPreDraw removes both listeners, unregisters the callbacks, sets drawn and
 * runs the task. If the view's activity is destroyed first, ActivityCleanupCallback removes the
 * listeners and posts a ListenerCleanupTask. The view and task are held weakly, and a collected
 * task is simply not run.
 */
package ralvitix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView;
import com.torveria.duapp.libs.duimageloaderview.loader.fresco.SingleShotLoadTask;

import java.lang.ref.WeakReference;

/**
 * Listener to listen for drawing events in the view tree.
 */
public final class ViewDrawListener
		implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
	
	public final WeakReference<View> viewRef;
	public final WeakReference<Runnable> runnableRef;
	public final ActivityCleanupCallback lifecycleCallbacks = new ActivityCleanupCallback();
	/**
	 * Once true, later attaches no longer add the pre-draw listener.
	 */
	public boolean drawn;
	
	public ViewDrawListener(DuImageLoaderView view, SingleShotLoadTask duScanAreaTask) {
		this.viewRef = new WeakReference<>(view);
		this.runnableRef = new WeakReference<>(duScanAreaTask);
	}
	
	/**
	 * Fills the other lifecycle methods with final no-ops, so subclasses only handle
	 * onActivityDestroyed.
	 */
	public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
		
		@Override
		public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
		
		@Override
		public final void onActivityPaused(Activity activity) {}
		
		@Override
		public final void onActivityResumed(final Activity activity) {}
		
		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
		
		@Override
		public final void onActivityStarted(final Activity activity) {}
		
		@Override
		public final void onActivityStopped(final Activity activity) {}
	}
	
	/**
	 * When the view's activity is destroyed, removes both view listeners, then unregisters itself through
	 * a posted ListenerCleanupTask.
	 */
	public class ActivityCleanupCallback extends ActivityLifecycleAdapter {
		
		final ViewDrawListener outer = ViewDrawListener.this;
		
		@Override
		public final void onActivityDestroyed(final Activity activity) {
			final View view = outer.viewRef.get();
			if (view != null) {
				final Activity owner = findActivity(view.getContext());
				// Destruction of an unrelated activity is ignored. If the view is gone, or no
				// Activity is found in its context chain, cleanup goes ahead.
				if (owner != null && owner != activity) {
					return;
				}
			}
			if (view != null) {
				ViewTreeObserver observer = view.getViewTreeObserver();
				if (observer != null) {
					observer.removeOnPreDrawListener(outer);
				}
			}
			if (outer.viewRef.get() != null) {
				outer.viewRef.get().removeOnAttachStateChangeListener(outer);
			}
			// The no-argument Handler uses the current thread's Looper, so unregistering happens
			// later, outside this callback.
			new Handler().post(new ListenerCleanupTask(this));
		}
	}
	
	/**
	 * Unwraps ContextWrapper layers until an Activity appears; returns null when the chain ends
	 * without one.
	 */
	private static Activity findActivity(Context context) {
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity) context;
			}
			context = ((ContextWrapper) context).getBaseContext();
		}
		return null;
	}
	
	/**
	 * Needs the view to reach the Application, so once the view has been collected this does
	 * nothing.
	 */
	public final void unregisterActivityCallbacks() {
		final View view = this.viewRef.get();
		if (view == null) {
			return;
		}
		Context context = view.getContext();
		if (context != null && context.getApplicationContext() != null && context.getApplicationContext() instanceof Application) {
			((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
		}
	}
	
	@Override
	public final boolean onPreDraw() {
		if (this.viewRef.get() != null) {
			final ViewTreeObserver observer = this.viewRef.get().getViewTreeObserver();
			if (observer != null) {
				observer.removeOnPreDrawListener(this);
			}
		}
		
		if (this.viewRef.get() != null) {
			this.viewRef.get().removeOnAttachStateChangeListener(this);
		}
		
		this.unregisterActivityCallbacks();
		this.drawn = true;
		final Runnable runnable = this.runnableRef.get();
		if (runnable != null) {
			runnable.run();
		}
		// Returning true lets the current frame draw.
		return true;
	}
	
	@Override
	public final void onViewAttachedToWindow(final View view) {
		Context context = view.getContext();
		if (context != null && context.getApplicationContext() != null && context.getApplicationContext() instanceof Application) {
			// Unregistering first keeps repeated attaches from registering the same callbacks
			// object twice.
			this.unregisterActivityCallbacks();
			((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
		}
		
		ViewTreeObserver observer = view.getViewTreeObserver();
		if (!this.drawn) {
			// Removing before adding avoids a duplicate pre-draw listener when the view is
			// attached again.
			observer.removeOnPreDrawListener(this);
			observer.addOnPreDrawListener(this);
		}
	}
	
	@Override
	public final void onViewDetachedFromWindow(final View view) {
		// After drawing, onPreDraw has already removed the listener, so nothing is left to do.
		if (!this.drawn) {
			if (this.viewRef.get() != null) {
				final ViewTreeObserver observer = this.viewRef.get().getViewTreeObserver();
				if (observer != null) {
					observer.removeOnPreDrawListener(this);
				}
			}
		}
	}
}
