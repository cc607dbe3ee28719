// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the base of the options picker, a panel that slides up over the activity's content. Its root
// (outmost_container) dims the screen; the picker's layout goes in contentContainer
// (content_container). show() adds the root to the decor view and dismiss() takes it away.
package basepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class OptionsPicker {
    public final Context context;
    /** Where the picker is shown; null means the activity's content view. */
    public ViewGroup decorView;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public int gravity = Gravity.BOTTOM;
    public Animation inAnim;
    public Animation outAnim;
    public int buttonTextColor = 0xFF057AFF;
    public int titleTextColor = 0xFF000000;
    public int topBarColor = 0xFFF5F5F5;
    public int backgroundColor = 0xFFFFFFFF;
    private boolean dismissing;

    /** Dismisses the picker on a touch outside its panel (set only when the picker is cancelable). */
    public final View.OnTouchListener outsideTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dismiss();
            }
            return false;
        }
    };

    public OptionsPicker(Context context) {
        this.context = context;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int idOf(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /** Builds the dimmed root and the panel container; the caller fills contentContainer. */
    public void initViews() {
        if (decorView == null) {
            Activity activity = activityOf(context);
            if (activity != null) {
                decorView = (ViewGroup) activity.findViewById(android.R.id.content);
            }
        }
        FrameLayout root = new FrameLayout(context);
        root.setId(idOf("outmost_container"));
        root.setBackgroundColor(Color.argb(0x60, 0, 0, 0));
        root.setClickable(true);
        FrameLayout content = new FrameLayout(context);
        content.setId(idOf("content_container"));
        content.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        root.addView(content, params);
        rootView = root;
        contentContainer = content;
    }

    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    public void show() {
        if (isShowing() || decorView == null || rootView == null) {
            return;
        }
        dismissing = false;
        decorView.addView(rootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (inAnim != null) {
            contentContainer.startAnimation(inAnim);
        }
    }

    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        if (outAnim == null) {
            removeRoot();
            return;
        }
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                decorView.post(OptionsPicker.this::removeRoot);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentContainer.startAnimation(outAnim);
    }

    private void removeRoot() {
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        dismissing = false;
    }
}
