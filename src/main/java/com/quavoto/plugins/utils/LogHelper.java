package com.quavoto.plugins.utils;

import android.util.Log;

/** Writes the plugins' lines to the Android log. */
public class LogHelper {

    public static void printI(String msg) {
        Log.i("quavoto", msg);
    }
}
