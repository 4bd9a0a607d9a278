/*
 * Bridges the game's JavaScript layer and the Quick SDK: JS calls the do* methods and setData on
 * the singleton, and SDK results go back by evaluating "jsbHelper.event.emit(...)" strings through
 * jsbhelper.eval. initWithActivity must run first, because it stores the activity in a static
 * field that every other call passes to the SDK, and it registers all notifiers before starting
 * the SDK. setData caches the role's creation time and guild name in static fields that doPay
 * reuses. The lifecycle methods forward the host activity's callbacks to the SDK.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickService {
    private static final String TAG = "QuickService";
    /**
     * Created lazily by getInstance; all state below is static, so every instance shares it.
     */
    private static QuickService instance;
    private static AppActivity activity;

    /**
     * Sent to JS in the login payload together with productCode and productKey.
     */
    private static final String qudao = "legu";
    private static final String productCode = "YOUR_PRODUCT_CODE";
    private static final String productKey = "YOUR_PRODUCT_KEY";

    /**
     * Filled by setData and read by doPay, so a payment made before any setData call sends an
     * empty creation time and "无" as the guild name.
     */
    private static String crtime = "";
    private static String partyname = "无";

    private static String goodedesc = "";


    public static QuickService getInstance() {
        if (instance == null) {
            instance = new QuickService();
        }

        return instance;
    }

    public void initWithActivity(AppActivity activity) {
        QuickService.activity = activity;

        // Notifiers are registered before Sdk.init so that a result reported during init already
        // has a handler.
        initQuickListener();
        Sdk.getInstance().init(activity, productCode, productKey);
    }

    public void doLogin() {
        User.getInstance().login(activity);
    }

    public void doLogout() {
        User.getInstance().logout(activity);
    }

    public void doExit() {
        // When the SDK provides its own exit dialog, Sdk.exit shows it and the ExitNotifier ends
        // the process on success; otherwise JS receives cbWillExit with state "0" and handles the
        // exit itself.
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Log.e(TAG, "isShowExitDialog true");
            Sdk.getInstance().exit(activity);
        } else {
            Log.e(TAG, "isShowExitDialog false");
            try {
                JSONObject data = new JSONObject();
                data.put("state", "0");
                final String js = "jsbHelper.event.emit(" + "'cbWillExit'" + ","+data.toString()+");";
                Log.d("JSB", js);
                jsbhelper.eval(activity, js);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * optString yields "" and optInt yields 0 for missing keys, so absent fields in the JS payload
     * go to the SDK empty instead of failing.
     */
    public void doPay(JSONObject pinfo) {
        Log.e("AppActivity","pay:"+pinfo.toString());

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(pinfo.optString("serverId"));//设置游戏区组id
        gameRoleInfo.setServerName(pinfo.optString("zoneName"));//设置游戏区组名称
        gameRoleInfo.setGameRoleName(pinfo.optString("userName"));//设置角色名
        gameRoleInfo.setGameRoleID(pinfo.optString("uid"));//设置角色id
        gameRoleInfo.setGameUserLevel(pinfo.optString("level"));//设置角色等级
        gameRoleInfo.setVipLevel(pinfo.optString("vip"));//设置vip等级
        gameRoleInfo.setRoleCreateTime(crtime);//设置角色创建时间
        gameRoleInfo.setPartyName(partyname);//设置工会名称
        gameRoleInfo.setGameRolePower(pinfo.optString("power"));//设置角色的战力

        // The amount is unitPrice in cents divided by 100 with integer division, so 600 gives 6
        // and 650 also gives 6.
        OrderInfo orderInfo = new OrderInfo();
        // callBackInfo is sent both as the CP order ID and as the extras params.
        orderInfo.setCpOrderID(pinfo.optString("callBackInfo"));

        //传入的unitPrice单位为分
        orderInfo.setAmount(pinfo.optInt("unitPrice") / 100);
        //商品id
        orderInfo.setGoodsID(pinfo.optString("proid"));
        orderInfo.setExtrasParams(pinfo.optString("callBackInfo"));
        orderInfo.setGoodsDesc(pinfo.optString("itemName"));


        // Product ids containing "gold" are diamond packs whose count is the text before "钻石" in
        // itemName, so "60钻石" splits to "60" and gives a count of 60. An itemName without a
        // leading number makes Integer.valueOf throw NumberFormatException, which doPay does not
        // catch. Any other product is sold as one unit named by itemName.
        if(pinfo.optString("proid").indexOf("gold")!=-1){
            orderInfo.setGoodsName("钻石");
            orderInfo.setCount(Integer.valueOf(pinfo.optString("itemName").split("钻石")[0]));
            Log.e(TAG,"钻石数量==="+orderInfo.getCount());
        }else{
            orderInfo.setGoodsName(pinfo.optString("itemName"));
            orderInfo.setCount(1);
        }

        Payment.getInstance().pay(activity, orderInfo, gameRoleInfo);
    }

    //角色信息提交
    public void setData(JSONObject pinfo) {
        // The role data arrives as a JSON string under "val" and is parsed a second time, while
        // power is read from the outer object. A "key" of "createrole" reports the role as newly
        // created (third argument true), and any other key reports an update. A malformed val is
        // caught and logged, and then nothing reaches the SDK.
        try{
        JSONObject val = new JSONObject(pinfo.optString("val"));
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(val.optString("zoneId"));//设置游戏区组id
        gameRoleInfo.setServerName(val.optString("zoneName"));//设置游戏区组名称
        gameRoleInfo.setGameRoleName(val.optString("roleName"));//设置角色名
        gameRoleInfo.setGameRoleID(val.optString("gameUid"));//设置角色id
        gameRoleInfo.setGameBalance(val.optString("balance"));//设置游戏内游戏币
        gameRoleInfo.setVipLevel(val.optString("vip"));//设置vip等级
        gameRoleInfo.setGameUserLevel(val.optString("roleLevel"));//设置角色等级
        gameRoleInfo.setPartyName(val.optString("partyName"));//设置工会名称
        gameRoleInfo.setRoleCreateTime(val.optString("roleCTime"));//设置角色创建时间
        gameRoleInfo.setGameRolePower(pinfo.optString("power"));//设置角色的战力

        // Cached for doPay, whose own payload carries no creation time or guild name.
        crtime = val.optString("roleCTime");
        partyname = val.optString("partyName");
        if(pinfo.optString("key").equals("createrole")){
            User.getInstance().setGameRoleInfo(activity,gameRoleInfo,true);
        }else{
            User.getInstance().setGameRoleInfo(activity,gameRoleInfo,false);
        }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    /**
     * Each callback that talks to JS builds a JSONObject with a "state" field, "1" for success and
     * "0" for failure, and emits it as a named event. Init, cancel, pay and most failure callbacks
     * only log or do nothing.
     */
    private void initQuickListener() {
        // 初始化回调
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                Log.e(TAG, "init success");
                //初始化成功
            }

            @Override
            public void onFailed(String msg, String code) {
                //初始化失败
                Log.e(TAG, "init fail");
            }

        });

        // 登陆回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {

            // Sends cbLogin to JS with uid, token, the channel type and the qudao, productCode and
            // productKey constants, e.g. {"state":"1","uid":...,"token":...,"channel":...}.
            @Override
            public void onSuccess(UserInfo userInfo) {
                //登录成功
                String uid = userInfo.getUID();
                String token = userInfo.getToken();
                int channel = Extend.getInstance().getChannelType();

                Log.e(TAG, "login success--channel=" + channel);
                try {
                    JSONObject data = new JSONObject();
                    data.put("state", "1");
                    data.put("uid", uid);
                    data.put("token", token);
                    data.put("channel", channel);
                    data.put("qudao", qudao);
                    data.put("productCode", productCode);
                    data.put("productKey", productKey);
                    final String js = "jsbHelper.event.emit(" + "'cbLogin'" + ","+data.toString()+");";
                    jsbhelper.eval(activity, js);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCancel() {
                //取消登录
                Log.e(TAG, "login cancel");
            }

            // Sends cbLogin with state "0" and nothing else, so JS tells the outcomes apart by
            // state; a cancelled login sends no event.
            @Override
            public void onFailed(String msg, String code) {
                //登录失败
                Log.e(TAG, "login fail");
                try {
                    JSONObject data = new JSONObject();
                    data.put("state", "0");
                    final String js = "jsbHelper.event.emit(" + "'cbLogin'" + ","+data.toString()+");";
                    Log.d("JSB", js);
                    jsbhelper.eval(activity, js);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });

        // 注销回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                //注销成功
                try {
                    JSONObject data = new JSONObject();
                    data.put("state", "1");
                    final String js = "jsbHelper.event.emit(" + "'cbLogout'" + ","+data.toString()+");";
                    jsbhelper.eval(activity, js);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                //注销失败
            }

        });

        //切换账号回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // A successful account switch emits cbLogout, not a login event, so JS handles it the
            // same way as a logout.
            @Override
            public void onSuccess(UserInfo info) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("state", "1");
                    final String js = "jsbHelper.event.emit(" + "'cbLogout'" + ","+data.toString()+");";
                    jsbhelper.eval(activity, js);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                // 切换账号失败回调
            }

            @Override
            public void onCancel() {
                // 取消切换账号回调
            }
        });

        // 支付回调
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            // Payment outcomes are only logged, and nothing is sent back to JS from here.
            @Override
            public void onSuccess(String fromResult, String msg, String code) {
                //支付成功
                Log.e(TAG, "pay success");
            }

            @Override
            public void onCancel(String msg) {
                //取消支付
                Log.e(TAG, "pay cancel");
            }

            @Override
            public void onFailed(String orderID, String msg, String code) {
                //支付失败
                Log.e(TAG, "pay fail");
            }
        });

        // 退出回调
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {

            // JS gets no event before the process ends.
            @Override
            public void onSuccess() {

                // 退出成功，关闭界面并结束进程
                activity.finish();
                System.exit(0);
            }

            @Override
            public void onFailed(String msg, String code) {
            }
        });
    }

    /**
     * These forwarders pass the stored static activity instead of a parameter, so the host
     * activity must call them only after initWithActivity; onNewIntent forwards only the intent.
     */
    protected void onCreate(Bundle savedInstanceState) {
        Sdk.getInstance().onCreate(activity);
    }

    protected void onStart() {
        Sdk.getInstance().onStart(activity);
    }

    protected void onRestart() {
        Sdk.getInstance().onRestart(activity);
    }

    protected void onPause() {
        Sdk.getInstance().onPause(activity);
    }

    protected void onResume() {
        Sdk.getInstance().onResume(activity);
    }

    protected void onStop() {
        Sdk.getInstance().onStop(activity);
    }

    protected void onDestroy() {
        Sdk.getInstance().onDestroy(activity);
    }

    protected void onNewIntent(Intent intent) {

        Sdk.getInstance().onNewIntent(intent);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity,requestCode, resultCode, data);
    }
}
