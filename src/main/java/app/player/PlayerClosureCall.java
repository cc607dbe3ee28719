package app.player;

import android.content.res.AssetManager;
import android.view.MotionEvent;

import com.torveria.duapp.common.widget.ClearEditText;
import com.torveria.duapp.libs.animation.alphaplayer.AlphaPlayerEngine;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around-closure that performs an intercepted call from the state array captured at
 * construction; caseIndex picks the call and the array layout. Case 0 expects engine,
 * AssetManager, file name and join point and opens that asset; any other value expects a
 * ClearEditText, a MotionEvent and a join point and runs its onTouchEvent. The args passed to run
 * are not read.
 */
public final class PlayerClosureCall extends AroundClosure
{
    public final int caseIndex;

    public PlayerClosureCall(Object[] state, int caseIndex)
    {
        super(state);
        this.caseIndex = caseIndex;
    }

    public final Object run(Object[] args) throws IOException {
        switch(this.caseIndex)
        {
            case 0:
            {
                Object[] state = this.state;
                AlphaPlayerEngine engine = (AlphaPlayerEngine) state[0];
                AssetManager assets = (AssetManager) state[1];
                String fileName = (String) state[2];
                JoinPoint joinPoint = (JoinPoint) state[3];
                // Returns the asset's InputStream; an IOException from open propagates out of run.
                return assets.open(fileName);
            }
            default:
            {
                Object[] state = this.state;
                ClearEditText editText = (ClearEditText) state[0];
                MotionEvent event = (MotionEvent) state[1];
                JoinPoint joinPoint = (JoinPoint) state[2];
                // The boolean result is boxed to fit the Object return type.
                return editText.onTouchEvent(event);
            }
        }
    }
}
