/*
 * Relays activity start, restart, resume, pause, stop, result and new-intent events from the
 * plugin host to the matching ChudianSDK calls, one call per event, while the other hooks stay
 * empty.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.bbbtgo.supersdk.common.model.ChudianSDK;
import com.shjuhe.sdk.plugin.IPluginActivity;

/**
 * Forwards host activity lifecycle events to ChudianSDK using the activity passed to the
 * constructor. Destroy is forwarded by PriveViaPlugin.onDestory instead of onDestroy here.
 */
public class PriveViaPluginActivity extends IPluginActivity {

    /**
     * The activity that every forwarded call passes to the SDK, fixed at construction.
     */
    private Activity activity;

    public PriveViaPluginActivity(Activity activity)
    {
        super(activity);
        this.activity = activity;
    }

    /**
     * The four start overrides are empty, so start requests routed here reach neither the SDK nor
     * the superclass.
     */
    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle bundle) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    /**
     * Creation is forwarded by PriveViaPlugin.initActivity through ChudianSDK.onActivityCreate, so
     * nothing is sent here.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onStart() {
        // The debug tag marks start and resume in logcat; restart, pause and stop are forwarded
        // without logging.
        Log.d("sdkiiiii", "ChudianSDK onStart");
        ChudianSDK.onActivityStart(activity);
    }

    @Override
    public void onRestart() {
        ChudianSDK.onActivityRestart(activity);
    }

    @Override
    public void onResume() {
        Log.d("sdkiiiii", "ChudianSDK onResume");
        ChudianSDK.onActivityResume(activity);
    }

    @Override
    public void onPause() {
        ChudianSDK.onActivityPause(activity);
    }

    @Override
    public void onStop() {
        ChudianSDK.onActivityStop(activity);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void finish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes pass through unchanged so the SDK can match results to its own
        // requests.
        ChudianSDK.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        ChudianSDK.onActivityNewIntent(activity, intent);
    }
}
