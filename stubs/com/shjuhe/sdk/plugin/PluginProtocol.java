// Stand-in for the host SDK's plug-in interface.
package com.shjuhe.sdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.shjuhe.sdk.callback.ExitListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public interface PluginProtocol {

    void initApplication(Context applicationContext);
    void splashAction(Context activityContext);
    void initActivity(Context activityContext);
    void initActivity(Context activityContext, Bundle bundle);
    void onExit(ExitListener exitListener);
    void login(Context activityContext);
    void login(Context activityContext, int d);
    void ownLogined(JSONObject feedback);
    void logout();
    boolean isLogined();
    void accountSwitch(Context activityContext);
    HashMap<String, Object> getLoginExt();
    JSONObject getLoginData();
    HashMap<String, Object> getLoginResult();
    void passPayInfo(Map map);
    void pay(JSONObject jsonObject) throws JSONException;
    HashMap<String, Object> geyPayResult();
    void uploadRole(Map map);
    void onDestory(Context activityContext);
    JSONObject getPayData();
    HashMap<String, Object> getPayExt();
    void loginDataCallback(JSONObject loginData);
}
