package com.quavoto.plugins.interfaces;

import android.content.Context;

/** Told of the game activity's lifecycle by CycleManager. */
public interface ActivityCycleAdapt {

    void onActivityCreate(Context c);
}
