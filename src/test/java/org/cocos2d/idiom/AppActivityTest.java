/*
 * Runs the app under Robolectric against the local analytics server in stubs and checks, through
 * the channel's log lines, the startup report, how events map to report types, and that the WeChat
 * entry closes.
 */
package org.cocos2d.idiom;

import static org.junit.Assert.*;

import analytics.AnalyticsStandIn;
import android.content.Intent;
import android.os.Bundle;
import com.evvofen.ws.aoyin.wxapi.WXEntryActivity;
import com.quavoto.YOUYIChannel;
import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.utils.ThreadPool;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's jobs; the analytics stand-in in stubs/ answers the channel's reports. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Started once before any test, so every report sent over HTTPS is answered with its own
     * content.
     */
    @BeforeClass
    public static void startStandIn() throws Exception {
        AnalyticsStandIn.start();
    }

    /** Waits for the requests sent so far; the i-th report that the stand-in answered with, ' for ". */
    private static String report(int i) throws Exception {
        // An empty task on the single-thread executor ends only after every request queued before
        // it, so the logs are complete when read.
        ThreadPool.getThreadPool().submit(() -> { }).get();
        // Stripping the prefix and swapping quotes lets the expected JSON sit inline in Java
        // strings.
        return ShadowLog.getLogsForTag("quavoto").get(i).msg.replace("youyi send result => ", "").replace('"', '\'');
    }

    @Test
    public void startingTheAppReportsActive() throws Exception {
        Robolectric.buildActivity(AppActivity.class).setup();
        String id = YOUYIChannel.getUid();
        // The same id fills android_id, imei and oaid, and the field order is part of the
        // comparison.
        assertEquals("{'android_id':'" + id + "','imei':'" + id + "','oaid':'" + id + "','platform':'sy','channel':'youyi',"
                + "'systemName':'android','appId':'10001','appVersion':'1.0.0','logType':'active'}", report(0));
    }

    @Test
    public void eventsAreReportedAndBadOnesDropped() throws Exception {
        HashMap<String, Object> data = new HashMap<>();
        data.put("level", 3);
        // Neither login nor exit logs a report, and neither do the unknown event or a levelUp
        // whose level is an Integer, so report 0 is the account_create one.
        assertTrue(AppActivity.channel.login(null, new StringResultCB() {
        }));
        AppActivity.channel.exit();
        AppActivity.channel.sendEvent(null, "unknown", data);
        AppActivity.channel.sendEvent(null, "role_levelUp", data);
        AppActivity.channel.sendEvent(null, "account_create", data);
        assertTrue(report(0).endsWith("'logType':'accountCreate','serverId':'1'}"));

        // With an openid holding a space and '&', and level as a String, all four events report,
        // each under its own logType.
        data.put("openid", "o 1&2");
        data.put("level", "3");
        String[][] events = {{"account_create", "accountCreate"}, {"role_create", "roleCreate"},
                {"role_login", "login"}, {"role_levelUp", "levelup"}};
        for (int i = 0; i < events.length; i++) {
            AppActivity.channel.sendEvent(null, events[i][0], data);
            assertTrue(report(i + 1).contains("'logType':'" + events[i][1] + "','accountId':'o 1&2'"));
        }
        // Report 4 is the levelUp one, which ends with the level.
        assertTrue(report(4).endsWith("'level':'3'}"));
    }

    @Test
    public void weChatEntryHandsWeChatsResponseToTheSdkAndCloses() {
        // With no WeChat extras the entry activity closes during create and logs nothing.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
        assertTrue(ShadowLog.getLogsForTag("quavoto").isEmpty());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = -2;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // Builds the intent as the WeChat app would deliver a SendAuth response with errCode -2.
        Intent intent = new Intent().putExtras(extras).putExtra("_wxapi_command_type", 1)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", "resp")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a("resp", Build.SDK_INT, "com.tencent.mm"));
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
        assertEquals("wx resp => type 1 errCode -2", ShadowLog.getLogsForTag("quavoto").get(0).msg);
    }
}
