/*
 * Bridges a host plugin protocol to ChudianSDK for one game activity. initActivity shows the
 * privacy dialog, registers account-state callbacks and starts the SDK lifecycle, and login can
 * only proceed after the user agrees. Login, pay and account-state outcomes go back through
 * ChannelSdkManager and ChannelListenerContainer as numeric statuses: 1 for success, 2 for
 * failure, 3 for cancel, and 7 with "logout". uploadRole caches the role in level and
 * mRoleInfoBean, which pay and onExit reuse later. The activity stored by initActivity is used by
 * every later SDK call, so initActivity must run first.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bbbtgo.supersdk.common.bean.PayInfoBean;
import com.bbbtgo.supersdk.common.bean.RoleInfoBean;
import com.bbbtgo.supersdk.common.callback.ISdkLoginCallback;
import com.bbbtgo.supersdk.common.callback.ISdkPayCallback;
import com.bbbtgo.supersdk.common.callback.ISdkStateChangeCallback;
import com.bbbtgo.supersdk.common.callback.OnPrivacyListener;
import com.bbbtgo.supersdk.common.model.ChudianSDK;
import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveViaPlugin implements PluginProtocol {

    /**
     * Set only by initActivity; logout, pay, onExit and onDestory all pass it to the SDK, so they
     * depend on initActivity having run.
     */
    private Activity activity;
    /**
     * Becomes true only in the privacy dialog's onAgree callback; login(Context) checks it to
     * refuse login before consent.
     */
    private boolean isInit ;
    /**
     * UID and Token are filled by a successful login and read by getLoginData; both stay null
     * until then.
     */
    private String UID;
    private String Token;
    /**
     * Level from the most recent uploadRole, sent as the role level in pay; stays "0" if no role
     * was reported.
     */
    private String level = "0";                         // 等级
    /**
     * Shared role snapshot filled by uploadRole and handed to the SDK on exit; its fields stay
     * unset until the first uploadRole.
     */
    private RoleInfoBean mRoleInfoBean = new RoleInfoBean();

    @Override
    public void initApplication(Context applicationContext) {

    }

    @Override
    public void splashAction(Context activityContext) {

    }

    @Override
    public void initActivity(Context activityContext) {
        this.initActivity(activityContext, null);
    }

    @Override
    public void initActivity(Context activityContext, Bundle bundle) {
        // The cast throws ClassCastException if a non-Activity context is passed.
        activity = (Activity) activityContext;

        // 显示隐私协议，用户同意后回调
        ChudianSDK.showPrivacyDialog(activity, new OnPrivacyListener() {

            @Override
            public void onAgree() {
                // The dialog answers asynchronously, so initActivity returns before isInit
                // changes, and init success is reported to the manager only here.
                isInit = true;
                ChannelSdkManager.getInstance().onChannelInit(true);
            }

            @Override
            public void onDisagree() {
                // 退出游戏
                android.os.Process.killProcess(android.os.Process.myPid());
                // Refusing the privacy terms ends the process, so no init result is reported in
                // that case.
                System.exit(0);
            }
        });
        //设置状态监听
        ChudianSDK.setStateChangeCallback(new ISdkStateChangeCallback() {

            // An account switch and an explicit logout both report status 7 with "logout", so the
            // receiver cannot tell them apart from this result.
            @Override
            public void onSwitchAccount(String oldUid, String newUid) {
                // 切换账号时通知游戏登出
                ChannelListenerContainer.getInstance().onResult(
                        7,
                        "logout",
                        null);
            }

            @Override
            public void onLogout() {
                ChannelListenerContainer.getInstance().onResult(
                        7,
                        "logout",
                        null);
            }
        });
        // SDK生命周期管理
        ChudianSDK.onActivityCreate(activity);

    }

    @Override
    public void onExit(ExitListener exitListener) {
        // Hands the SDK the role snapshot cached by the last uploadRole.
        ChudianSDK.exit(activity, mRoleInfoBean);
    }

    @Override
    public void login(Context activityContext) {
        // Before the privacy agreement, login fails at once with status 2 without reaching the
        // SDK.
        if(isInit){
            this.login(activityContext, 0);
        }else {
            ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
        }
    }

    /**
     * Calls the SDK directly with no isInit check, and the int argument is not read;
     * login(Context) passes 0.
     */
    @Override
    public void login(Context activityContext, int d) {
        ChudianSDK.login((Activity)activityContext, new ISdkLoginCallback() {

            @Override
            public void onLoginSuccess(String uid, String token, Bundle bundle) {
                // 登录成功
                UID = uid;
                // The credentials are stored before status 1 is reported, so getLoginData already
                // returns them when the success result arrives.
                Token = token;
                ChannelSdkManager.getInstance().onChannelLogined(1, "login success", null);
            }

            @Override
            public void onLoginFailed(String error) {
                // 登录失败
                ChannelSdkManager.getInstance().onChannelLogined(2, "login failed", null);
            }
        });
    }

    @Override
    public void ownLogined(JSONObject feedback) {

    }

    @Override
    public void logout() {
        ChudianSDK.logout(activity);
    }

    @Override
    public boolean isLogined() {
        return false;
    }

    @Override
    public void accountSwitch(Context activityContext) {

    }

    @Override
    public HashMap<String, Object> getLoginExt() {
        HashMap<String, Object> ext = new HashMap<>();
        try {
            // If the channel config lookup throws JSONException, the trace is printed and an empty
            // map is returned.
            String sdk_version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", sdk_version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public JSONObject getLoginData() {
        JSONObject data = new JSONObject();
        try {
            // A null UID or Token, as before any login, adds no key, because org.json put with a
            // null value removes the entry, so the result is then empty.
            data.put("uid", UID);
            data.put("token", Token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public HashMap<String, Object> getLoginResult() {
        return null;
    }

    @Override
    public void passPayInfo(Map map) {

    }

    @Override
    public void pay(JSONObject jsonObject) throws JSONException {
        // amount is multiplied by 100 and sent in fen, so "6" becomes 600. A decimal string such
        // as "6.00" makes Integer.parseInt throw NumberFormatException, and any missing key makes
        // getString throw JSONException, both before ChudianSDK.pay is reached.
        PayInfoBean payInfo = new PayInfoBean();

        //金额
        payInfo.setPrice(Integer.parseInt(jsonObject.getString("amount")) * 100);
        //金额单位
        payInfo.setMoneyUnit(PayInfoBean.MoneyUnit.Fen);
        //后端订单号
        payInfo.setOrderId(jsonObject.getString("order"));
        //服务器ID
        payInfo.setServerId(jsonObject.getString("server_id"));
        //服务器名称
        payInfo.setServerName(jsonObject.getString("server_name"));
        //角色ID
        payInfo.setRoleId(jsonObject.getString("role_id"));
        //角色名称
        payInfo.setRoleName(jsonObject.getString("role_name"));
        //角色等级
        payInfo.setRoleLevel(level);
        //商品ID
        payInfo.setProductId(jsonObject.getString("product_id"));
        //商品名称
        payInfo.setProductName(jsonObject.getString("product_name"));
        //其他参数
        payInfo.setExt1(jsonObject.getString("extend"));

        // Statuses 1, 2 and 3 report success, failure and cancel; the SDK's failure message is not
        // forwarded.
        ChudianSDK.pay(this.activity, payInfo, new ISdkPayCallback() {
            /**
             * 支付成功
             */
            public void onPaySuccess() {
                ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
            }

            /**
             * 支付失败
             */
            public void onPayFailed(String message) {
                ChannelSdkManager.getInstance().onChannelPay(2, "pay failed", null);
            }

            /**
             * 支付取消
             */
            public void onPayCancel() {
                ChannelSdkManager.getInstance().onChannelPay(3, "pay cancel", null);
            }
        });
    }

    @Override
    public HashMap<String, Object> geyPayResult() {
        return null;
    }

    @Override
    public void uploadRole(Map map) {
        // 上报角色数据：create 为角色创建，upgrade/start 为角色更新
        level = safelyGet(map, "level", "0");
        String type = safelyGet(map, "type", "unknown");
        // Missing or empty fields fall back to "0", so the SDK may receive placeholder ids and
        // names.
        mRoleInfoBean.setRoleId(safelyGet(map, "role_id", "0"));
        mRoleInfoBean.setRoleName(safelyGet(map, "role_name", "0"));
        mRoleInfoBean.setRoleLevel(level);
        mRoleInfoBean.setServerId(safelyGet(map, "server_id", "0"));
        mRoleInfoBean.setServerName(safelyGet(map, "server_name", "0"));
        mRoleInfoBean.setRolePower(safelyGet(map, "power", "0"));

        // For example, type "create" sends setRoleInfo with true, "start" or "upgrade" sends
        // false, and any other type such as "login" only updates the cached level and snapshot.
        if (type.equals("create")) {
            ChudianSDK.setRoleInfo(mRoleInfoBean, true);
        } else if(type.equals("upgrade") || type.equals("start")){
            ChudianSDK.setRoleInfo(mRoleInfoBean, false);
        }
    }

    /**
     * String.valueOf turns a missing key or null value into the text "null", so those, an empty
     * string and a literal "null" value all yield defval. Any exception, such as from a null map,
     * also yields defval, while non-string values use their toString, so 12 becomes "12".
     */
    private String safelyGet(Map data, String key, String defval){
        try {
            String val = String.valueOf(data.get(key));
            if(val.equals("") || val.equals("null"))
                return defval;
            return val;
        }catch (Exception e){
            return defval;
        }
    }

    @Override
    public void onDestory(Context activityContext) {
        // Both calls use the stored activity rather than the passed context, and the back-press is
        // forwarded just before destroy.
        ChudianSDK.onActivityBackPressed(activity);
        ChudianSDK.onActivityDestroy(activity);
    }

    @Override
    public JSONObject getPayData() {
        return null;
    }

    @Override
    public HashMap<String, Object> getPayExt() {
        HashMap<String, Object> ext = new HashMap<>();
        try {
            // Same lookup as getLoginExt; a JSONException leaves the map empty.
            String sdk_version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
            ext.put("channel_sdk_version", sdk_version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ext;
    }

    @Override
    public void loginDataCallback(JSONObject loginData) {

    }
}
