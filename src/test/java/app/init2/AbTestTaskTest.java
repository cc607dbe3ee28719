package app.init2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torveria.duapp.common.helper.AbTestManager;
import com.torveria.duapp.libs.lighting.laterinit.Hypnogenesis;
import com.torveria.duapp.libs.seller_homes.ProgramStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import standin.server.StandInServer;

/**
 * The launch's A/B test task: once it has set the A/B test SDK up, the device's experiments are fetched from the
 * app's server (the values that AbTestManager then reads).
 */
@RunWith(RobolectricTestRunner.class)
public class AbTestTaskTest {

    @After
    public void forgetTheRouter() throws Exception {
        ProgramStart.forgetTheRouter();
    }

    @Test
    public void theLaunchFetchesTheDevicesExperimentsFromTheServer() throws Exception {
        StandInServer server = ProgramStart.standIn();
        // a fresh process: this launch sets the SDK up, with the stand-in's host, and its later init (the tasks held
        // back until the home page's first frame, the rest-client task that the A/B task waits for among them) runs
        // again: the later-init trigger is one a process and counts the process's activities from its first
        AbTestManager.localMode = false;
        Hypnogenesis launchWide = Hypnogenesis.Companion.getInstance();
        Hypnogenesis fresh = new Hypnogenesis();
        for (Field field : Hypnogenesis.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                field.set(launchWide, field.get(fresh));
            }
        }
        int seen = server.log().size();
        ProgramStart.home();

        String asked = null;
        for (int i = 0; i < 150 && asked == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<String> log = server.log();
            for (String line : log.subList(Math.min(seen, log.size()), log.size())) {
                if (line.contains("/api/v1/app/abtestsdk/upgrade/newVersion/client/device")) {
                    asked = line;
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(server.log().toString(), asked);
        assertTrue(asked, asked.startsWith("POST "));
    }
}
