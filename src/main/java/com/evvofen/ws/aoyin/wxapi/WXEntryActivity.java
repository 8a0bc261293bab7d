/*
 * Exposes TomatoWXEntryActivity under this package, adding no behavior of its own.
 */
package com.evvofen.ws.aoyin.wxapi;

import com.quavoto.wxsdk.TomatoWXEntryActivity;

public class WXEntryActivity extends TomatoWXEntryActivity {
}
