/*
 * Tests the sign-in flow end to end. Each test presets the channel account, launches MainActivity
 * through Start.launch and drives it with the launcher's callNative, as the game's JS side would.
 * It then checks the last message sent back to JS, the user the channel's user adapter holds, and
 * whether the float window is shown. The float window manager is fetched once per test instance
 * with getInstance, and tests read its shown state directly.
 */
package org.egret.launcher.rxtkAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quicksdk.apiadapter.btgame.UserAdapter;
import com.zqhy.sdk.platform.BtGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Expected login message: the UID, username and token set in launch(), with sdkcode 0 for
     * success.
     */
    static final String LOGIN = "callJSNativeFunc {\"UID\":\"1001\",\"username\":\"alice\",\"token\":\"tok-1\",\"callType\":\"login\",\"sdkcode\":\"0\"}";
    static final String LOGOUT = "callJSNativeFunc {\"callType\":\"logout\",\"sdkcode\":\"0\"}";

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private final FloatWindowManager floatWindow = FloatWindowManager.getInstance(null);

    @Before
    public void launch() throws Exception {
        // Set before launch so that every login in these tests, including one started by
        // SDKInitNative, finds this signed-in account.
        BtGameSDKApi.getInstance().setAccount("1001", "alice", "tok-1");
        controller = Start.launch();
        activity = controller.get();
    }

    /**
     * Newest message the launcher sent to JS; throws IndexOutOfBoundsException if nothing was sent
     * yet.
     */
    private String lastSent() {
        List<String> sent = activity.launcher.sentToJs;
        return sent.get(sent.size() - 1);
    }

    @Test
    public void initReportsChannelTypeThenLogsIn() {
        activity.launcher.callNative("SDKInitNative", "{}");

        List<String> sent = activity.launcher.sentToJs;
        // Only the last two messages are compared, because launching already sent an init message
        // first. The channel type must come before the login message.
        assertEquals(Arrays.asList("callChannelType 0", LOGIN), sent.subList(sent.size() - 2, sent.size()));
    }

    @Test
    public void loginSendsUserAndShowsFloat() {
        // Hidden first, so the assertion passes only if the login itself shows the float window
        // again.
        floatWindow.hideFloat();

        activity.launcher.callNative("SDKLoginNative", "{}");

        assertEquals(LOGIN, lastSent());
        assertTrue(floatWindow.isShown());
    }

    @Test
    public void failedLoginSendsMinusOne() {
        // With no channel account, the login is expected to answer sdkcode -1 with a message
        // instead of user fields.
        BtGameSDKApi.getInstance().setAccount(null, null, null);

        activity.launcher.callNative("SDKLoginNative", "{}");

        assertEquals("callJSNativeFunc {\"callType\":\"login\",\"sdkcode\":\"-1\",\"msg\":\"no account signed in\"}",
                lastSent());
    }

    @Test
    public void logoutClearsUserAndHidesFloat() {
        activity.launcher.callNative("SDKLoginNative", "{}");

        activity.launcher.callNative("SDKLogoutNative", "{}");

        assertEquals(LOGOUT, lastSent());
        // After logout the user adapter must hold no user, not the one from the earlier login.
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
        assertFalse(floatWindow.isShown());
    }

    @Test
    public void channelReloginSendsLogout() {
        activity.launcher.callNative("SDKLoginNative", "{}");

        // The relogin starts on the channel side, not from JS, yet it must send the same logout
        // message and clear the user.
        BtGameSDKApi.getInstance().reLogin();

        assertEquals(LOGOUT, lastSent());
        assertNull(UserAdapter.getInstance().getUserInfo(activity));
    }

    @Test
    public void lifecycleReachesAdapterAndFloatFollowsIt() {
        activity.launcher.callNative("SDKLoginNative", "{}");

        // Pause and stop must hide the float window, restart and resume must show it again, and
        // destroy must hide it.
        controller.pause().stop();
        assertFalse(floatWindow.isShown());
        controller.restart().resume();
        assertTrue(floatWindow.isShown());
        controller.pause().stop().destroy();

        assertFalse(floatWindow.isShown());
        // containsAll ignores order and duplicates. Only the presence of each lifecycle name under
        // the channel's log tag is checked.
        assertTrue(Start.logs("channel.btgame").containsAll(
                Arrays.asList("onCreate", "onStart", "onPause", "onStop", "onRestart", "onResume", "onDestroy")));
    }
}
