package com.quavoto.plugins.interfaces;

import android.content.Context;

import com.quavoto.plugins.callbacks.StringResultCB;

/** A channel plugin: the game logs in, exits and sends its events through it. */
public abstract class ChannelAdapt {

    public abstract boolean login(Context c, StringResultCB callback);

    public abstract void exit();

    public abstract void sendEvent(Context ctx, String name, Object data);
}
