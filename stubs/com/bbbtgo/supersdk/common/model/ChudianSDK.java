// Stand-in for the channel's sign-in and billing SDK: signs in new accounts, answers every
// payment unpaid and logs what it is given.
package com.bbbtgo.supersdk.common.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bbbtgo.supersdk.common.bean.PayInfoBean;
import com.bbbtgo.supersdk.common.bean.RoleInfoBean;
import com.bbbtgo.supersdk.common.callback.ISdkLoginCallback;
import com.bbbtgo.supersdk.common.callback.ISdkPayCallback;
import com.bbbtgo.supersdk.common.callback.ISdkStateChangeCallback;
import com.bbbtgo.supersdk.common.callback.OnPrivacyListener;

import java.util.UUID;

public final class ChudianSDK {

    public static final String TAG = "ChudianSDK";
    /** Set by tests alone: pay then answers paid. */
    public static boolean paid;
    private static ISdkStateChangeCallback stateCallback;
    private static String uid;

    public static void showPrivacyDialog(Activity activity, OnPrivacyListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy agreement")
                .setMessage("Agree to the privacy agreement to play.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> listener.onAgree())
                .setNegativeButton("Disagree", (dialog, which) -> listener.onDisagree())
                .show();
    }

    public static void setStateChangeCallback(ISdkStateChangeCallback callback) {
        stateCallback = callback;
    }

    /** Signs in a new account; where one is still signed in, that is an account switch. */
    public static void login(Activity activity, ISdkLoginCallback callback) {
        String newUid = UUID.randomUUID().toString();
        if (uid != null && stateCallback != null) {
            stateCallback.onSwitchAccount(uid, newUid);
        }
        uid = newUid;
        Log.i(TAG, "login " + uid);
        callback.onLoginSuccess(uid, UUID.randomUUID().toString(), new Bundle());
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout " + uid);
        uid = null;
        if (stateCallback != null) {
            stateCallback.onLogout();
        }
    }

    public static void pay(Activity activity, PayInfoBean order, ISdkPayCallback callback) {
        Log.i(TAG, "pay " + order);
        if (paid) {
            callback.onPaySuccess();
        } else {
            callback.onPayFailed("unpaid: this stand-in takes no payment");
        }
    }

    public static void setRoleInfo(RoleInfoBean role, boolean isNew) {
        Log.i(TAG, "setRoleInfo " + role + " new=" + isNew);
    }

    public static void exit(Activity activity, RoleInfoBean role) {
        Log.i(TAG, "exit " + role);
        activity.finish();
    }

    public static void onActivityCreate(Activity activity) { Log.i(TAG, "onActivityCreate " + activity); }
    public static void onActivityStart(Activity activity) { Log.i(TAG, "onActivityStart " + activity); }
    public static void onActivityRestart(Activity activity) { Log.i(TAG, "onActivityRestart " + activity); }
    public static void onActivityResume(Activity activity) { Log.i(TAG, "onActivityResume " + activity); }
    public static void onActivityPause(Activity activity) { Log.i(TAG, "onActivityPause " + activity); }
    public static void onActivityStop(Activity activity) { Log.i(TAG, "onActivityStop " + activity); }
    public static void onActivityBackPressed(Activity activity) { Log.i(TAG, "onActivityBackPressed " + activity); }
    public static void onActivityDestroy(Activity activity) { Log.i(TAG, "onActivityDestroy " + activity); }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + activity + " " + requestCode + " " + resultCode + " " + data);
    }

    public static void onActivityNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onActivityNewIntent " + activity + " " + intent);
    }
}
