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

/** The push handler's Huawei parser: which intents it takes and the message it makes of them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // DuApplication does not compile yet (see the start issue)
public class HuaweiIntentParserTest {

    @Test
    public void mergesTheBodysPageAndValueIntoTheExtras() throws Exception {
        Intent intent = new Intent()
                .putExtra("hw_extra", "{\"route\":\"/seller/orders\"}")
                .putExtra("pushbody", "{\"params\":{\"pd\":\"order\",\"pv\":\"42\"}}")
                .putExtra("_push_msgid", "m-1");
        HuaweiIntentParser parser = new HuaweiIntentParser();

        assertTrue(parser.canHandle(intent));
        NotificationMessage message = parser.parse(intent);

        assertEquals("m-1", message.getMsgId());
        assertEquals(8, message.getNotifyId());
        JSONObject extras = new JSONObject(message.getNotificationExtras());
        assertEquals("/seller/orders", extras.getString("route"));
        assertEquals("order", extras.getString("pd"));
        assertEquals("42", extras.getString("pv"));
    }

    @Test
    public void dropsALonePageAndGivesEmptyExtrasForBrokenJson() throws Exception {
        HuaweiIntentParser parser = new HuaweiIntentParser();
        Intent lonePage = new Intent()
                .putExtra("hw_extra", "{}")
                .putExtra("pushbody", "{\"params\":{\"pd\":\"order\"}}");
        assertFalse(new JSONObject(parser.parse(lonePage).getNotificationExtras()).has("pd"));

        Intent broken = new Intent().putExtra("hw_extra", "not json");
        assertEquals("", parser.parse(broken).getNotificationExtras());
        assertFalse(parser.canHandle(new Intent().putExtra("pushbody", "{}")));
    }
}
