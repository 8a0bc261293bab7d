/*
 * Declares an empty Activity subclass that adds no behavior of its own.
 */
package com.quavoto.youyisdk.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
