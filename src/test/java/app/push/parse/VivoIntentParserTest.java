package app.push.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import app.message.NotificationMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The push handler's Vivo parser: which intents it takes and the message it makes of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DuApplication does not compile yet (see the start issue)
public class VivoIntentParserTest {

    @Test
    public void readsTheMessageIdFromTheJsonAndMergesPageAndValue() throws Exception {
        Intent intent = new Intent()
                .putExtra("vivo_extra", "{\"msgId\":\"v-7\",\"routerUrl\":\"/seller/orders\"}")
                .putExtra("pd", "order")
                .putExtra("pv", "42");
        VivoIntentParser parser = new VivoIntentParser();
        assertTrue(parser.canHandle(intent));

        NotificationMessage message = parser.parse(intent);

        assertEquals("v-7", message.getMsgId());
        assertEquals(8, message.getNotifyId());
        JSONObject extras = new JSONObject(message.getNotificationExtras());
        assertEquals("/seller/orders", extras.getString("routerUrl"));
        assertEquals("order", extras.getString("pd"));
        assertEquals("42", extras.getString("pv"));
    }

    @Test
    public void dropsALonePageAndGivesEmptyExtrasForBrokenJson() throws Exception {
        VivoIntentParser parser = new VivoIntentParser();
        Intent lonePage = new Intent().putExtra("vivo_extra", "{}").putExtra("pd", "order");
        assertFalse(new JSONObject(parser.parse(lonePage).getNotificationExtras()).has("pd"));

        NotificationMessage broken = parser.parse(new Intent().putExtra("vivo_extra", "not json"));
        assertEquals("", broken.getMsgId());
        assertEquals("", broken.getNotificationExtras());
    }
}
