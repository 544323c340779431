// Stand-in for the host SDK's channel manager: logs the results it receives.
package com.shjuhe.sdk.manager;

import android.util.Log;

import org.json.JSONObject;

public class ChannelSdkManager {

    public static final String TAG = "shjuhe";
    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelInit(boolean success) {
        Log.i(TAG, "onChannelInit " + success);
    }

    public void onChannelLogined(int code, String msg, JSONObject data) {
        Log.i(TAG, "onChannelLogined " + code + " " + msg + " " + data);
    }

    public void onChannelPay(int code, String msg, JSONObject data) {
        Log.i(TAG, "onChannelPay " + code + " " + msg + " " + data);
    }
}
