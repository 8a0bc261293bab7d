/*
 * Keeps a process-wide list of lifecycle listeners and, when the activity is created, calls each
 * one in the order it was added.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import com.quavoto.plugins.interfaces.ActivityCycleAdapt;

import java.util.ArrayList;
import java.util.List;

/** Hands the game activity's lifecycle on to each added cycle. */
public class CycleManager {

    /**
     * Unsynchronized; a cycle added twice is called twice per create.
     */
    private static final List<ActivityCycleAdapt> cycles = new ArrayList<>();

    public static void addActivityCycle(ActivityCycleAdapt cycle) {
        cycles.add(cycle);
    }

    public static void onActivityCreate(Context c) {
        for (ActivityCycleAdapt cycle : cycles) {
            cycle.onActivityCreate(c);
        }
    }
}
