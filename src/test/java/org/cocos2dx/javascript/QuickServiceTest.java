/*
 * The bridge logs each script it is given under its own tag, so scripts() lists the JS events in
 * the order they were sent, and tests compare them as exact strings. QuickSDK, User and Payment
 * are single static instances whose state carries across tests, so each test sets what it reads.
 * Robolectric clears the log between tests, so script counts start at zero.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Launches AppActivity, then calls QuickService as the JS side does and reads the scripts it evaluates. */
@RunWith(RobolectricTestRunner.class)
public class QuickServiceTest {
    private ActivityController<AppActivity> controller;
    private final QuickService quick = QuickService.getInstance();

    @Before
    public void start() {
        // setup() drives create, start and resume, so the SDK's init and those three lifecycle
        // entries are logged before each test body.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> scripts() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    private static String lastScript() {
        List<String> scripts = scripts();
        return scripts.get(scripts.size() - 1);
    }

    @Test
    public void startInitialisesSdkAndForwardsLifecycle() {
        assertTrue(logs("QuickService").contains("init success"));
        controller.newIntent(new Intent());
        // Called directly, as the controller has no step for it; the SDK logs the request code, 7.
        controller.get().onActivityResult(7, 0, null);
        controller.pause().stop().restart().resume().pause().stop().destroy();
        // Expected order: setup's entries, then each driven call in turn; restart brings start and
        // resume again before the final pause, stop and destroy.
        assertEquals(Arrays.asList("init YOUR_PRODUCT_CODE", "onCreate", "onStart", "onResume",
                "onNewIntent", "onActivityResult 7", "onPause", "onStop", "onRestart", "onStart",
                "onResume", "onPause", "onStop", "onDestroy"), logs("QuickSDK"));
    }

    @Test
    public void loginReportsAccountOrFailureAndNothingOnCancel() {
        // setAccount chooses what User.login reports: an account gives onSuccess, null gives
        // onFailed.
        User.getInstance().setAccount(new UserInfo("u1", "t1"));
        quick.doLogin();
        // On success, uid and token are copied from the account; on failure only state 0 is sent.
        assertEquals("jsbHelper.event.emit('cbLogin',{\"state\":\"1\",\"uid\":\"u1\",\"token\":\"t1\",\"channel\":0,"
                + "\"qudao\":\"legu\",\"productCode\":\"YOUR_PRODUCT_CODE\",\"productKey\":\"YOUR_PRODUCT_KEY\"});",
                lastScript());

        User.getInstance().setAccount(null);
        quick.doLogin();
        assertEquals("jsbHelper.event.emit('cbLogin',{\"state\":\"0\"});", lastScript());

        // Cancel must emit nothing, leaving the count at the two scripts above.
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(2, scripts().size());
    }

    @Test
    public void logoutAndChannelSwitchBothReportLogout() {
        quick.doLogout();
        // A channel account switch reaches JS as a logout identical to doLogout's, with no login
        // event.
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        String logout = "jsbHelper.event.emit('cbLogout',{\"state\":\"1\"});";
        assertEquals(Arrays.asList(logout, logout), scripts());
    }

    @Test
    public void exitLeavesItToJsUnlessChannelShowsItsDialog() {
        quick.doExit();
        // Without a channel dialog, doExit hands the decision to JS through cbWillExit with state
        // 0 and shows no dialog.
        assertEquals("jsbHelper.event.emit('cbWillExit',{\"state\":\"0\"});", lastScript());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Never confirm the channel's dialog here: ExitNotifier ends the process.
        QuickSDK.getInstance().setShowExitDialog(true);
        quick.doExit();
        // Put back at once, because QuickSDK is a single static instance and this setting would
        // outlive the test.
        QuickSDK.getInstance().setShowExitDialog(false);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The channel-dialog path emits no script: only the first doExit's remains.
        assertEquals(1, scripts().size());
    }

    @Test
    public void setDataSubmitsNewRoleOrUpdateAndSkipsBadVal() throws Exception {
        JSONObject val = new JSONObject().put("roleName", "hero");
        // val travels as a JSON string inside the message, not as a nested object.
        quick.setData(new JSONObject().put("key", "createrole").put("val", val.toString()));
        // createrole submits the role with createRole true; other keys, such as levelup, submit it
        // with false.
        assertTrue(User.getInstance().isCreateRole());
        assertEquals("hero", User.getInstance().getGameRoleInfo().getGameRoleName());

        quick.setData(new JSONObject().put("key", "levelup").put("val", val.put("roleName", "hero2").toString()));
        assertFalse(User.getInstance().isCreateRole());
        GameRoleInfo submitted = User.getInstance().getGameRoleInfo();
        assertEquals("hero2", submitted.getGameRoleName());

        // A val that is not JSON changes nothing: the last submitted role object stays in place.
        quick.setData(new JSONObject().put("key", "createrole").put("val", "not json"));
        assertSame(submitted, User.getInstance().getGameRoleInfo());
        assertFalse(User.getInstance().isCreateRole());
    }

    @Test
    public void payBuildsOrderForGoldAndOtherItems() throws Exception {
        JSONObject val = new JSONObject().put("roleCTime", "1700000000").put("partyName", "guild");
        // Role fields set through enterServer are reused by the orders below.
        quick.setData(new JSONObject().put("key", "enterServer").put("val", val.toString()));

        // For gold_60 with item name 60钻石, the order is expected to hold count 60 and goods name
        // 钻石. unitPrice 650 is expected as amount 6, and 3000 below as 30: whole units of 100,
        // with the remainder dropped.
        quick.doPay(new JSONObject().put("proid", "gold_60").put("itemName", "60钻石").put("unitPrice", 650));
        OrderInfo order = Payment.getInstance().getOrderInfo();
        assertEquals("钻石", order.getGoodsName());
        assertEquals(60, order.getCount());
        assertEquals(6, order.getAmount());
        assertEquals("1700000000", Payment.getInstance().getGameRoleInfo().getRoleCreateTime());
        assertEquals("guild", Payment.getInstance().getGameRoleInfo().getPartyName());

        // Any other id keeps the full item name and a count of 1.
        quick.doPay(new JSONObject().put("proid", "card_30").put("itemName", "月卡").put("unitPrice", 3000));
        order = Payment.getInstance().getOrderInfo();
        assertEquals("月卡", order.getGoodsName());
        assertEquals(1, order.getCount());
        assertEquals(30, order.getAmount());
        // The billing stand-in answers unpaid; the result is only logged.
        assertTrue(logs("QuickService").contains("pay fail"));
        assertTrue(scripts().isEmpty());
    }
}
