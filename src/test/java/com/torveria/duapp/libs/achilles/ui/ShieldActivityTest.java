package com.torveria.duapp.libs.achilles.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.melnetec.seller.R;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import event.ShieldEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash shield page: its crash type picks the pro screen (an enter button) or the clean one, and each tells
 * the shield's listeners (ShieldEvent.listeners) what it shows, on the shield's executor.
 */
@RunWith(RobolectricTestRunner.class)
public class ShieldActivityTest {

    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final ShieldEventListener listener = new ShieldEventListener() {
        @Override public void onShieldCreated() { heard.add("created"); }
        @Override public void onShieldVisible() { heard.add("visible"); }
        @Override public void onShieldDestroyed() { heard.add("destroyed"); }
        @Override public void onEvent() { heard.add("event"); }
    };

    @After
    public void forgetTheRouter() throws Exception {
        ShieldEvent.listeners.remove(listener);
        ProgramStart.forgetTheRouter();
    }

    private boolean hears(String what) throws InterruptedException {
        for (int i = 0; i < 50 && !heard.contains(what); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return heard.contains(what);
    }

    private ShieldActivity openShield(Integer crashType) throws Exception {
        ProgramStart.agreeToPrivacy();
        ShieldEvent.listeners.add(listener);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShieldActivity.class);
        if (crashType != null) intent.putExtra("CRASH_TYPE", crashType);
        return ProgramStart.open(ShieldActivity.class, intent);
    }

    @Test
    public void theProShieldsEnterButtonTellsTheListenersTheAppShowsAgain() throws Exception {
        ShieldActivity shield = openShield(null);
        assertTrue(shield.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShieldProFragment);
        assertTrue(hears("created"));

        shield.findViewById(R.id.enter_app).performClick();
        assertTrue(hears("visible"));
    }

    @Test
    public void theCleanShieldTellsTheListenersItWasCreated() throws Exception {
        ShieldActivity shield = openShield(1);
        assertTrue(shield.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ShieldCleanFragment);
        assertTrue(hears("created"));
    }
}
