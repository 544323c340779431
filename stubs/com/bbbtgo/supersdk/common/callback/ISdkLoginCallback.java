// Stand-in for the channel SDK's login callback.
package com.bbbtgo.supersdk.common.callback;

import android.os.Bundle;

public interface ISdkLoginCallback {

    void onLoginSuccess(String uid, String token, Bundle bundle);

    void onLoginFailed(String error);
}
