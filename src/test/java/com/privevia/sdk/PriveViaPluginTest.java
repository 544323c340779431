/*
 * Robolectric tests that check the plug-in only through log lines. Lines under the channel SDK's
 * tag show what the plug-in handed to the channel, and lines under the host tag show the results
 * it reported back. setUp builds a fresh activity and plug-in and initialises them, which leaves
 * the privacy dialog open. Tests that need an initialised channel call agree() first. Tests call
 * ShadowLog.clear() before the step under test so that index 0 and the expected lists cover only
 * that step.
 */
package com.privevia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bbbtgo.supersdk.common.model.ChudianSDK;
import com.shjuhe.sdk.manager.ChannelSdkManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PriveViaPluginTest {

    private Activity activity;
    private PriveViaPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new PriveViaPlugin();
        // Per the first test, this forwards onActivityCreate and opens the consent dialog.
        plugin.initActivity(activity);
    }

    private static List<String> logs(String tag) {
        // Only the message text is kept, so expectations compare whole message strings.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private void agree() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastHost() {
        // The host manager and the listener container both log under this tag, so the last entry
        // is the latest result from either. An empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        List<String> host = logs(ChannelSdkManager.TAG);
        return host.get(host.size() - 1);
    }

    private static Map<String, Object> role(String type, String level) {
        // Returns a mutable map so the caller can edit it. Keys it leaves out, such as role_name,
        // reach the channel as "0", as the exit test shows.
        return new HashMap<>(Map.of("type", type, "level", level, "role_id", "r7"));
    }

    private static JSONObject order(String amount) throws JSONException {
        JSONObject json = new JSONObject();
        for (String key : new String[] {"order", "server_id", "server_name", "role_id", "role_name",
                "product_id", "product_name", "extend"}) {
            // Each value is its key plus "-1". For example, "order" gives "order-1" and
            // "product_id" gives "product_id-1", which are the strings the pay test matches.
            json.put(key, key + "-1");
        }
        return json.put("amount", amount);
    }

    @Test
    public void consentInitialisesAndGatesLogin() {
        assertTrue(logs(ChudianSDK.TAG).get(0).startsWith("onActivityCreate"));
        plugin.login(activity);
        // Before consent, login reports code 2 and never reaches the channel's login.
        assertEquals("onChannelLogined 2 login failed null", lastHost());
        assertTrue(logs(ChudianSDK.TAG).stream().noneMatch(m -> m.startsWith("login")));

        agree();
        // Only after consent is init reported, and it is reported as true.
        assertEquals("onChannelInit true", lastHost());
    }

    @Test
    public void loginReportsSuccessAndKeepsUidAndToken() throws JSONException {
        // Before any login the data is an empty JSON object, not null.
        assertEquals(0, plugin.getLoginData().length());
        agree();
        ShadowLog.clear();
        plugin.login(activity);
        assertEquals("onChannelLogined 1 login success null", lastHost());
        JSONObject data = plugin.getLoginData();
        // The uid reported to the host is the one the channel generated and logged at login.
        assertEquals("login " + data.getString("uid"), logs(ChudianSDK.TAG).get(0));
        assertFalse(data.getString("token").isEmpty());
    }

    @Test
    public void extrasCarryChannelSdkVersion() {
        Map<String, Object> expected = Map.of("channel_sdk_version", "1.0.0");
        assertEquals(expected, plugin.getLoginExt());
        assertEquals(expected, plugin.getPayExt());
    }

    @Test
    public void logoutAndAccountSwitchReportLogout() throws JSONException {
        agree();
        plugin.login(activity);
        String firstUid = plugin.getLoginData().getString("uid");
        plugin.logout();
        assertEquals("onResult 7 logout null", lastHost());

        // The first login after logout signs in fresh. The second one, below, runs while signed
        // in, so the channel's login calls onSwitchAccount before it succeeds.
        plugin.login(activity);
        ShadowLog.clear();
        plugin.login(activity);
        // The switch reaches the host as a logout result (code 7) ahead of the login success.
        assertEquals(List.of("onResult 7 logout null", "onChannelLogined 1 login success null"),
                logs(ChannelSdkManager.TAG));
        // The channel draws a random uid on every login, so the account after the switch differs.
        assertNotEquals(firstUid, plugin.getLoginData().getString("uid"));
    }

    @Test
    public void uploadRoleReportsByTypeWithDefaults() {
        ShadowLog.clear();
        for (String type : new String[] {"create", "upgrade", "start", "other"}) {
            plugin.uploadRole(role(type, "3"));
        }
        // Tests blank values: level "", role_id the text "null", role_name null. With the missing
        // server and power keys, all of them are expected as "0".
        Map<String, Object> blanks = role("create", "");
        blanks.put("role_id", "null");
        blanks.put("role_name", null);
        plugin.uploadRole(blanks);
        String defaults = "setRoleInfo RoleInfoBean{roleId=0, roleName=0, roleLevel=0, serverId=0, serverName=0, rolePower=0}";
        // The regex strips each r7 line up to its closing brace, leaving only the new flag. The
        // four types yield only three expected lines, so one type is expected to make no
        // setRoleInfo call.
        assertEquals(List.of(" new=true", " new=false", " new=false", defaults + " new=true"),
                logs(ChudianSDK.TAG).stream().map(m -> m.replaceAll("^.*roleId=r7.*}", "")).collect(Collectors.toList()));
    }

    @Test
    public void payHandsOrderInFenWithRoleLevel() throws JSONException {
        // The level recorded by this upload is expected to appear as roleLevel in the order.
        plugin.uploadRole(role("create", "12"));
        ShadowLog.clear();
        plugin.pay(order("6"));
        String sent = logs(ChudianSDK.TAG).get(0);
        // Amount "6" becomes price 600 in Fen, that is, multiplied by 100.
        assertTrue(sent, sent.startsWith("pay PayInfoBean{price=600, moneyUnit=Fen, orderId=order-1,"));
        assertTrue(sent, sent.contains("roleLevel=12, productId=product_id-1"));
        // By default the channel answers every payment as unpaid, which reaches the host as code
        // 2.
        assertEquals("onChannelPay 2 pay failed null", lastHost());

        // The flag is static, so the finally block clears it even if pay throws, and later pay
        // calls see it unset.
        ChudianSDK.paid = true;
        try {
            plugin.pay(order("6"));
        } finally {
            ChudianSDK.paid = false;
        }
        assertEquals("onChannelPay 1 pay success null", lastHost());
    }

    @Test
    public void payRejectsMalformedOrders() throws JSONException {
        ShadowLog.clear();
        // Amount is expected to parse as an integer string, so "6.00" throws.
        assertThrows(NumberFormatException.class, () -> plugin.pay(order("6.00")));
        JSONObject noExtend = order("6");
        noExtend.remove("extend");
        assertThrows(JSONException.class, () -> plugin.pay(noExtend));
        // Neither malformed order reaches the channel's pay.
        assertTrue(logs(ChudianSDK.TAG).isEmpty());
    }

    @Test
    public void exitHandsLastRoleToChannel() {
        plugin.uploadRole(role("other", "9"));
        plugin.onExit(null);
        List<String> channel = logs(ChudianSDK.TAG);
        // Exit receives the last uploaded role, level 9, even though its type was "other". Exit
        // also finishes the activity.
        assertTrue(channel.get(channel.size() - 1).startsWith("exit RoleInfoBean{roleId=r7, roleName=0, roleLevel=9"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyForwardsBackPressedThenDestroy() {
        ShadowLog.clear();
        // Given null, the expected lines still name the setUp activity, so destroy uses the
        // activity passed to initActivity.
        plugin.onDestory(null);
        assertEquals(List.of("onActivityBackPressed " + activity, "onActivityDestroy " + activity),
                logs(ChudianSDK.TAG));
    }

    @Test
    public void pluginActivityForwardsLifecycleToChannel() {
        PriveViaPluginActivity pluginActivity = new PriveViaPluginActivity(activity);
        Intent intent = new Intent("com.privevia.TEST");
        ShadowLog.clear();
        pluginActivity.onStart();
        pluginActivity.onRestart();
        pluginActivity.onResume();
        pluginActivity.onPause();
        pluginActivity.onStop();
        pluginActivity.onActivityResult(3, Activity.RESULT_OK, intent);
        pluginActivity.onNewIntent(intent);
        String a = " " + activity;
        // Each call is forwarded with the same activity. RESULT_OK is -1, hence "3 -1".
        assertEquals(List.of("onActivityStart" + a, "onActivityRestart" + a, "onActivityResume" + a, "onActivityPause" + a,
                "onActivityStop" + a, "onActivityResult" + a + " 3 -1 " + intent, "onActivityNewIntent" + a + " " + intent),
                logs(ChudianSDK.TAG));
    }
}
