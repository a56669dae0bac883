/*
 * Checks what launching alone does. The splash opens MainActivity, which is expected to have one
 * child in its root layout, send an init success to JS first and log "runtime gameStarted" under
 * the launcher's tag. Other tests cover a failed init when the config pid is not a number, and the
 * launcher's echo of a plain callNative.
 */
package org.egret.launcher.rxtkAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.pelnovan.quick.bt.R;
import com.quicksdk.utility.AppConfig;

import org.egret.launcher.egret_android_launcher.NativeLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensGameThatInitsChannelAndStartsRuntime() throws Exception {
        MainActivity activity = Start.launch().get();

        FrameLayout rootLayout = activity.findViewById(R.id.rootLayout);
        assertEquals(1, rootLayout.getChildCount());
        // Index 0: the init answer must be the very first message sent to JS, before any login or
        // channel type.
        assertEquals("callJSNativeFunc {\"callType\":\"init\",\"sdkcode\":\"0\",\"tag\":\"success\",\"value\":\"\"}",
                activity.launcher.sentToJs.get(0));
        assertTrue(Start.logs(NativeLauncher.TAG).contains("runtime gameStarted"));
    }

    @Test
    public void initFailsWhenPidIsNotANumber() throws Exception {
        // Loads a config with a non-numeric pid before launching. Init must then answer sdkcode -1
        // with tag fail and no value field.
        AppConfig.getInstance().load(new ByteArrayInputStream("quicksdk_channel_name=btgame\npid=abc".getBytes()));

        MainActivity activity = Start.launch().get();

        assertEquals("callJSNativeFunc {\"callType\":\"init\",\"sdkcode\":\"-1\",\"tag\":\"fail\"}",
                activity.launcher.sentToJs.get(0));
    }

    @Test
    public void callNativeEchoes() throws Exception {
        MainActivity activity = Start.launch().get();

        activity.launcher.callNative("callNative", "hello");

        List<String> sent = activity.launcher.sentToJs;
        // A "callNative" call is expected to answer JS with a fixed text, not with the message it
        // was given.
        assertEquals("callJS message from native", sent.get(sent.size() - 1));
    }
}
