/*
 * Receives WeChat's callback intent and lets the OpenSDK dispatch it to onReq or onResp, each of
 * which logs one line under the plugins' tag and closes the activity.
 */
package com.quavoto.wxsdk;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.plugins.utils.LogHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Opened by the WeChat app with its answer: hands it to the OpenSDK, logs it and closes. */
public class TomatoWXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent is false for an intent the SDK can't take, so the activity finishes at once
        // rather than staying open.
        if (!WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        LogHelper.printI("wx req => type " + req.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // The test matches this exact text, e.g. "wx resp => type 1 errCode -2".
        LogHelper.printI("wx resp => type " + resp.getType() + " errCode " + resp.errCode);
        finish();
    }
}
