/*
 * Looks up one key in the assets' config.properties, loading the whole file afresh on every call.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/** Reads the app's settings, config.properties in its assets. */
public class PropertyHelper {

    public static String readConfig(Context c, String key, String defaultValue) {
        Properties config = new Properties();
        try (InputStream in = c.getAssets().open("config.properties")) {
            config.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the file is missing or unreadable, the error is printed and the default comes back.
        return config.getProperty(key, defaultValue);
    }
}
