/*
 * Tests pay, role reports and exit. Setup signs in the channel account, makes the channel's pay
 * answer fail, launches MainActivity and logs in from JS. It then installs a PayNotifier that
 * appends each result as a string to payResults, so tests compare the exact sequence of results.
 * What reached the channel is read back from the log lines under BtGameSDKApi.TAG, which
 * accumulate across launches within one test.
 */
package org.egret.launcher.rxtkAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnovan.quick.bt.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.btgame.ActivityAdapter;
import com.quicksdk.apiadapter.btgame.ExtendAdapter;
import com.quicksdk.apiadapter.btgame.PayAdapter;
import com.quicksdk.notifier.PayNotifier;
import com.zqhy.sdk.platform.BtGameSDKApi;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayRoleExitTest {
    private MainActivity activity;
    private final List<String> payResults = new ArrayList<>();

    @Before
    public void launchAndSignIn() throws Exception {
        BtGameSDKApi.getInstance().setAccount("1001", "alice", "tok-1");
        // A channel pay is answered with failure until a test calls setPaying(true).
        BtGameSDKApi.getInstance().setPaying(false);
        activity = Start.launch().get();
        activity.launcher.callNative("SDKLoginNative", "{}");
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onCancel(String orderID) {
                payResults.add("cancel " + orderID);
            }

            @Override
            public void onFailed(String orderID, String code, String msg) {
                payResults.add("failed " + orderID);
            }

            @Override
            public void onSuccess(String orderID, String productCode, String extrasParams) {
                payResults.add("success " + productCode + " " + extrasParams);
            }
        });
    }

    /**
     * Builds a complete order. The keys set to "1" only need to be present, as
     * orderWithMissingKeyIsDropped shows, while count is the one value tests vary.
     */
    private static JSONObject order(String count) throws Exception {
        JSONObject order = new JSONObject();
        for (String key : "callBackUrl roleLevel partyName vip balance goodsId".split(" ")) {
            order.put(key, "1");
        }
        // Worked mapping from the expected channel log: price "6" becomes amount=6.0, orderId
        // becomes extendsinfo=ord-1, serverId and server_name become serverid=2 and servername=s2,
        // roleId and roleName become role_id and role_name, and unitName becomes
        // product_name=Gold. Username and token come from the signed-in account, not from the
        // order.
        return order.put("price", "6").put("unitName", "Gold").put("callBackInfo", "cb").put("roleId", "7")
                .put("roleName", "hero").put("serverId", "2").put("server_name", "s2").put("orderId", "ord-1")
                .put("count", count);
    }

    /**
     * Every role key other than datatype, roleId, roleLevel and serverId is filler "x". That is
     * why reports show role_name=x.
     */
    private void setData(String datatype, String level, String serverId) throws Exception {
        JSONObject role = new JSONObject();
        for (String key : ("roleName partyName balance vip serverName roleCTime roleLevelMTime partyId gender power"
                + " partyRoleId partyRoleName careerId careerName friendlist").split(" ")) {
            role.put(key, "x");
        }
        role.put("datatype", datatype).put("roleId", "7").put("roleLevel", level).put("serverId", serverId);
        activity.launcher.callNative("SDKsetDataNative", role.toString());
    }

    /**
     * Newest log line under the channel's tag; throws if the channel logged nothing.
     */
    private static String lastChannelCall() {
        List<String> calls = Start.logs(BtGameSDKApi.TAG);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void payHandsOrderToChannelAndNotifierHearsAnswer() throws Exception {
        activity.launcher.callNative("SDKPayNative", order("5").toString());

        assertEquals("pay amount=6.0 extendsinfo=ord-1 serverid=2 servername=s2 role_id=7 role_name=hero"
                + " product_name=Gold username=alice token=tok-1", lastChannelCall());
        // The first pay fails because setup left the channel's paying off. The notifier gets the
        // game's order id.
        assertEquals(Collections.singletonList("failed ord-1"), payResults);

        BtGameSDKApi.getInstance().setPaying(true);
        activity.launcher.callNative("SDKPayNative", order("5").toString());
        // Index 1, because the earlier failure stays in the list. The notifier's second argument
        // is expected to carry the order id ord-1 and its third the callBackInfo cb.
        assertEquals("success ord-1 cb", payResults.get(1));
    }

    @Test
    public void payFailsWhenNotSignedIn() throws Exception {
        activity.launcher.callNative("SDKLogoutNative", "{}");

        activity.launcher.callNative("SDKPayNative", order("5").toString());

        assertEquals(Collections.singletonList("failed ord-1"), payResults);
        // Without a signed-in user the pay fails through the notifier without a pay line reaching
        // the channel.
        assertFalse(lastChannelCall().startsWith("pay"));
    }

    @Test
    public void orderWithMissingKeyIsDropped() throws Exception {
        JSONObject order = order("5");
        order.remove("goodsId");

        activity.launcher.callNative("SDKPayNative", order.toString());

        // An order missing a key is dropped silently: no notifier result and no channel pay.
        assertTrue(payResults.isEmpty());
        assertFalse(lastChannelCall().startsWith("pay"));
    }

    @Test
    public void roleDataSendsOpOneForCreateAndFirstReportAfterLogin() throws Exception {
        // Both createrole and the following levelup are expected to report op=1.
        setData("createrole", "3", "2");
        assertTrue(lastChannelCall().startsWith("reFreshGameData op=1 game_level=3 role_id=7 role_name=x serverid=2"));
        setData("levelup", "4", "2");
        assertTrue(lastChannelCall().startsWith("reFreshGameData op=1 game_level=4"));
        // Non-numeric level "abc" and server id "s2" are expected to be reported as 1, with op=2
        // for this report.
        setData("levelup", "abc", "s2");
        assertTrue(lastChannelCall().startsWith("reFreshGameData op=2 game_level=1 role_id=7 role_name=x serverid=1"));

        int reports = Start.logs(BtGameSDKApi.TAG).size();
        setData("enterserver", "5", "2");
        // An enterserver report must not add any channel log line.
        assertEquals(reports, Start.logs(BtGameSDKApi.TAG).size());
    }

    @Test
    public void roleDataIsNotReportedAfterLogout() throws Exception {
        activity.launcher.callNative("SDKLogoutNative", "{}");
        int reports = Start.logs(BtGameSDKApi.TAG).size();

        setData("levelup", "4", "2");

        assertEquals(reports, Start.logs(BtGameSDKApi.TAG).size());
    }

    @Test
    public void exitAndBackFinishThroughChannelExit() throws Exception {
        // The exit call from JS and the Back press on a second launch must both finish the
        // activity through the channel's exit, giving two "exit" lines.
        activity.launcher.callNative("SDKExitNative", "{}");
        assertTrue(activity.isFinishing());

        MainActivity next = Start.launch().get();
        next.onBackPressed();
        assertTrue(next.isFinishing());
        assertEquals(2, Collections.frequency(Start.logs(BtGameSDKApi.TAG), "exit"));
    }

    @Test
    public void adapterAnswersFrameworkCalls() throws Exception {
        assertFalse(ExtendAdapter.getInstance().isFunctionSupported(1));
        // Function code 1 is unsupported, and calling it answers an empty string.
        assertEquals("", ExtendAdapter.getInstance().callFunction(activity, 1));
        activity.launcher.callNative("SDKPayNative", order("1").toString());
        // The goods description follows the last order: count 1 gives the unit name alone, count 5
        // prefixes the count as "5Gold".
        assertEquals("Gold", PayAdapter.getInstance().getGoodsDes());
        activity.launcher.callNative("SDKPayNative", order("5").toString());
        assertEquals("5Gold", PayAdapter.getInstance().getGoodsDes());
        assertTrue(PayAdapter.getInstance().getCallbackURL().endsWith("/0/YOUR_PRODUCT_CODE"));
        // getResId must resolve a name and resource type to the same id as the generated R class.
        assertEquals(R.layout.activity_main, ActivityAdapter.getResId("activity_main", "layout"));
    }
}
