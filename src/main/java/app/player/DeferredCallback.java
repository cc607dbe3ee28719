package app.player;

import com.torveria.duapp.libs.animation.alphaplayer.AlphaPlayerEngine;
import com.torveria.duapp.libs.whiteCyneZa.BlankImgDetect;

import java.io.Serializable;

/**
 * Defers one of two error reports, picked by caseIndex: 0 sends error 3002 with a String payload
 * through an AlphaPlayerEngine, any other value reports a Throwable payload to a BlankImgDetect
 * under "init". The target and payload types must match the chosen case, or the casts throw
 * ClassCastException.
 */
public final class DeferredCallback implements Runnable
{
    public final int caseIndex;
    public final Object target;
    public final Serializable payload;

    public DeferredCallback(Object thisObj, Serializable arg, int caseId)
    {
        this.caseIndex = caseId;
        this.target = thisObj;
        this.payload = arg;
    }


    public final void run()
    {
        switch(this.caseIndex)
        {
            case 0:
                AlphaPlayerEngine engine = (AlphaPlayerEngine) this.target;
                engine.dispatchError(3002, engine.getView(), (String) this.payload);
                break;
            default:
                ((BlankImgDetect) this.target).reportError("init", (Throwable) this.payload);
        }

    }
}
