// Stand-in for the host SDK's listener container: logs the results it receives.
package com.shjuhe.sdk.wrapper;

import android.util.Log;

import com.shjuhe.sdk.manager.ChannelSdkManager;

import org.json.JSONObject;

public class ChannelListenerContainer {

    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String msg, JSONObject data) {
        Log.i(ChannelSdkManager.TAG, "onResult " + code + " " + msg + " " + data);
    }
}
