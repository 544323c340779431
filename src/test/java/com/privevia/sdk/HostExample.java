/*
 * Drives the plug-in once through the whole sequence a host uses, under Robolectric, and prints
 * the login and pay data instead of asserting anything. The steps run in order: set up an
 * activity, initialise, accept the privacy dialog, forward start and resume, log in, report a
 * created role and then an upgraded one, pay, and finally log out, exit and destroy.
 */
package com.privevia.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** An example host: the game's part, as a host drives the plug-in; run alone by the README's command. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PriveViaPlugin plugin = new PriveViaPlugin();
        PriveViaPluginActivity pluginActivity = new PriveViaPluginActivity(activity);

        plugin.initActivity(activity);
        // Accepts the privacy dialog that initActivity opened. The tests show that login before
        // this step fails and that init is reported only once it is done.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper, so the consent result has been handled before
        // the lifecycle calls and login.
        shadowOf(Looper.getMainLooper()).idle();
        pluginActivity.onStart();
        pluginActivity.onResume();

        plugin.login(activity);
        System.out.println("login data: " + plugin.getLoginData());
        System.out.println("login ext: " + plugin.getLoginExt());

        // Copied into a HashMap because Map.of is immutable, and the upgrade report below reuses
        // the map by putting new values into it.
        Map<String, Object> role = new HashMap<>(Map.of("type", "create", "role_id", "1001", "role_name", "Hero",
                "level", "1", "server_id", "s1", "server_name", "Server 1", "power", "500"));
        plugin.uploadRole(role);
        role.put("type", "upgrade");
        role.put("level", "2");
        plugin.uploadRole(role);

        // Every key is required and amount must be a whole number, because the tests expect "6.00"
        // or a missing "extend" to throw. Amount 6 reaches the channel as price 600 in Fen.
        plugin.pay(new JSONObject().put("amount", "6").put("order", "order-1").put("server_id", "s1")
                .put("server_name", "Server 1").put("role_id", "1001").put("role_name", "Hero")
                .put("product_id", "gems60").put("product_name", "60 gems").put("extend", "ext"));
        System.out.println("pay ext: " + plugin.getPayExt());

        plugin.logout();
        // Exit finishes the activity, so destroy runs last.
        plugin.onExit(null);
        plugin.onDestory(activity);
    }
}
