// Stand-in for the channel SDK's pay callback.
package com.bbbtgo.supersdk.common.callback;

public interface ISdkPayCallback {

    void onPaySuccess();

    void onPayFailed(String message);

    void onPayCancel();
}
