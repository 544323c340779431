// Stand-in for the host SDK's plug-in activity base.
package com.shjuhe.sdk.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class IPluginActivity {

    public IPluginActivity(Activity activity) {
    }

    public abstract void startActivity(Intent intent);
    public abstract void startActivity(Intent intent, Bundle bundle);
    public abstract void startActivityForResult(Intent intent, int requestCode);
    public abstract void startActivityForResult(Intent intent, int requestCode, Bundle bundle);
    public abstract void onConfigurationChanged(Configuration configuration);
    public abstract void onCreate();

    public void attachBaseContext(Context base) {
    }

    public abstract void onStart();
    public abstract void onRestart();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onStop();
    public abstract void onDestroy();
    public abstract void finish();
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onNewIntent(Intent intent);
}
