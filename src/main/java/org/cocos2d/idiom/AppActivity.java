package org.cocos2d.idiom;

import android.app.Activity;
import android.os.Bundle;

import com.quavoto.YOUYIChannel;
import com.quavoto.plugins.interfaces.ChannelAdapt;
import com.quavoto.plugins.utils.CycleManager;

/** The launcher: holds the one channel and hands its create on to the plugins' cycles. */
public class AppActivity extends Activity {

    /** Where the game's calls reach the channel; made once per process. */
    public static final ChannelAdapt channel = new YOUYIChannel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CycleManager.onActivityCreate(this);
    }
}
