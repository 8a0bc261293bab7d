package com.quavoto.plugins.callbacks;

/** Callback of a call that answers with a string. */
public interface StringResultCB {
}
