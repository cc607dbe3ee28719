package com.torveria.duapp.libs.seller_rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.libs.seller_homes.ProgramStart;
import com.torveria.duapp.modules.rn.models.MiniOption;
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactActivity;
import com.torveria.duapp.modules.rn.newruntime.container.NewMiniReactFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mini program's route (/mini/open): the trampoline hands the mini to the React Native container and closes. */
@RunWith(RobolectricTestRunner.class)
public class MiniOpenActivityTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theMiniRouteOpensTheMinisContainer() throws Exception {
        ProgramStart.home();
        ARouter.getInstance().build("/mini/open").withString("miniId", "seller-help").withString("page", "home").navigation();
        Intent intent = ProgramStart.nextStartedActivity();
        assertNotNull(intent);
        assertEquals(MiniOpenActivity.class.getName(), intent.getComponent().getClassName());

        MiniOpenActivity trampoline = ProgramStart.open(MiniOpenActivity.class, intent);

        Intent container = ProgramStart.nextStartedActivity();
        assertNotNull(container);
        assertTrue(trampoline.isFinishing());
        assertEquals(NewMiniReactActivity.NewMiniUIXReactActivity.class.getName(), container.getComponent().getClassName());
        MiniOption option = container.getParcelableExtra("mini_options");
        assertEquals("seller-help", option.getMiniId());
        assertEquals("home", option.getPage());
        // The container hands the mini to its React Native fragment (the JavaScript would run there).
        NewMiniReactActivity page = (NewMiniReactActivity) ProgramStart.open(container);
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("tag_new_react_fragment") instanceof NewMiniReactFragment);
    }
}
