// Stand-in for the channel SDK's privacy dialog listener.
package com.bbbtgo.supersdk.common.callback;

public interface OnPrivacyListener {

    void onAgree();

    void onDisagree();
}
