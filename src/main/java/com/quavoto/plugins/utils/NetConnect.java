package com.quavoto.plugins.utils;

import java.net.URL;
import java.util.Scanner;

/** Plain HTTP(S) GETs. */
public class NetConnect {

    /** The response body, or "" when the request fails. */
    public static String get(String url) {
        try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return body.hasNext() ? body.next() : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
