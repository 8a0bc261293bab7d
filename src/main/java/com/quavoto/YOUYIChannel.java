/*
 * Reports app activation and player events to a remote analytics endpoint as a channel plugin. The
 * constructor registers an activity-creation hook that loads the device id, app id, channel and
 * version into fields, then sends an "active" event. sendEvent builds a JSON payload from those
 * fields plus event-specific values and hands the HTTP GET to a thread pool. Events sent before
 * that hook runs carry the field defaults.
 */
package com.quavoto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.quavoto.plugins.callbacks.StringResultCB;
import com.quavoto.plugins.interfaces.ActivityCycleAdapt;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.CycleManager;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.NetConnect;
import com.quavoto.plugins.utils.PropertyHelper;
import com.quavoto.plugins.utils.ThreadPool;

import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

public class YOUYIChannel extends ChannelAdapt {

    /**
     * Overwritten from the event data on each account or role event, so it holds the last openid
     * seen.
     */
    private String openid = "";
    private String roleName = "";
    private boolean isLogin = false;
    private String android_id = "";
    private String yy_appid = "";
    /**
     * Reported until onActivityCreate replaces it with the installed version name, which is null
     * if the package lookup fails.
     */
    private String appVersion = "1";
    private String yy_channel = "";

    public YOUYIChannel() {
        CycleManager.addActivityCycle(new ActivityCycleAdapt() {
            @Override
            public void onActivityCreate(Context c) {
                // These fields are filled before the sendEvent call below because the payload
                // reads them.
                android_id = getUid();
                yy_appid = PropertyHelper.readConfig(c, "yy_appid", "");
                yy_channel = PropertyHelper.readConfig(c, "yy_channel", "");
                appVersion = YOUYIChannel.getVersionName(c);

                sendEvent(null, "active", null);
            }
        });
    }


    @Override
    public boolean login(final Context c,final StringResultCB callback) {
        return true;
    }



    @Override
    public void exit() {

    }

    @Override
    public void sendEvent(Context ctx, String name, Object data) {
            final JSONObject params = new JSONObject();
        boolean sent = false;
        try {
            // The one derived device id fills all three identifier fields.
            params.put("android_id",android_id);
            params.put("imei",android_id);
            params.put("oaid",android_id);
            params.put("platform","sy");
            params.put("channel",yy_channel);
            params.put("systemName","android");
            params.put("appId", yy_appid);
            params.put("appVersion",appVersion);
            String level = "";
            switch (name) {
                case "active":
                    params.put("logType", "active");
                    sent = true;
                    break;
                case "account_create":
                    // The cast and lookup run before sent is set, so data that is null or not a
                    // HashMap throws here, the catch swallows it, and the event is dropped.
                    openid = (String) ((HashMap<String, Object>) data).get("openid");
                    params.put("logType", "accountCreate");
                    params.put("accountId", openid);
                    params.put("serverId", "1");
                    sent = true;
                    break;
                case "role_create":
                    openid = (String) ((HashMap<String, Object>) data).get("openid");
                    params.put("logType", "roleCreate");
                    params.put("accountId", openid);
                    params.put("roleId", openid);
                    params.put("roleName", "1");
                    params.put("serverId", "1");
                    sent = true;
                    break;
                case "role_login":
                    openid = (String) ((HashMap<String, Object>) data).get("openid");
                    params.put("logType", "login");
                    params.put("accountId", openid);
                    params.put("roleId",  openid);
                    params.put("roleName", "1");
                    params.put("serverId", "1");
                    sent = true;
                    break;
                case "role_levelUp":
                    level = (String) ((HashMap<String, Object>) data).get("level");
                    openid = (String) ((HashMap<String, Object>) data).get("openid");
                    params.put("logType", "levelup");
                    params.put("accountId", openid);
                    params.put("roleId", openid);
                    params.put("roleName", "1");
                    params.put("serverId", "1");
                    params.put("level", level);
                    sent = true;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            if (sent) {
                // The request runs on a pool thread so the caller does not wait on the network;
                // params is final so the Runnable can capture it.
                ThreadPool.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON is percent-encoded with Uri.encode so it travels as a single
                        // query parameter.
                        String result = NetConnect.get("https://analytics.example/api?data=" + Uri.encode(params.toString()));
                        if (!"".equals(result)) {
                            LogHelper.printI("youyi send result => " + result);
                        }
                    }
                });
            }
    }

    /**
     * Builds "35" followed by seven digits, each a Build field's length modulo 10; a BOARD of
     * length 12 gives the digit 2. The hash of that string and the hash of the serial become the
     * two halves of a UUID, so one device yields the same string on every call.
     */
    public static String getUid() {
        String devIdShort = "35" +
                Build.BOARD.length() % 10+

                Build.BRAND.length() % 10 +

                Build.CPU_ABI.length() % 10 +

                Build.DEVICE.length() % 10 +

                Build.MANUFACTURER.length() % 10 +

                Build.MODEL.length() % 10 +

                Build.PRODUCT.length() % 10;
        String serial = null;
        try {

            // Read by reflection; if that throws, or the value is null so toString fails, the
            // catch substitutes the literal "serial" and the UUID is still built.
            serial = Build.class.getField("SERIAL").get(null).toString();

            return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();

        } catch (Exception exception) {

//serial需要一个初始化

            serial = "serial";

// 随便一个初始化

        }
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * Returns the installed package's versionName, or null when the package lookup throws.
     */
    public static String getVersionName(Context context){
        String versionName = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
