/*
 * Runs the app headlessly for a script of JS-side calls. main stores the script path in a system
 * property and has JUnitCore run the run() test, then prints each failure trace and exits with 0
 * or 1. run() launches MainActivity, dispatches each script line and drains the main looper after
 * each one, so posted work finishes before the next line. It then takes the activity through
 * pause, stop and destroy. The other tests reuse launch() and logs().
 */
package org.egret.launcher.rxtkAndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSdkSplashActivity;
import com.zqhy.sdk.platform.BtGameSDKApi;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app under Robolectric from its manifest, then plays the game's JS side from
 * a file of lines: "NAME MESSAGE" calls the JS interface NAME, "signin UID NAME TOKEN" sets the
 * channel's account, "relogin" fires the channel's relogin, "back" presses Back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The path goes through a system property because JUnitCore creates the Start instance
        // itself. Without an argument this throws ArrayIndexOutOfBoundsException.
        System.setProperty("start.input", args[0]);
        // Sends Robolectric's log output to stdout, so channel and launcher logs interleave with
        // the echoed "> line" input.
        System.setProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the manifest's launcher activity and, after its splash, the activity it opens. */
    static ActivityController<MainActivity> launch() throws Exception {
        // The launcher activity is read from the manifest's launch intent rather than named here.
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() creates, starts and resumes the splash, which posts its onSplashStop with a
        // delay.
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        // Advances the main looper by exactly the splash delay, so the posted onSplashStop runs
        // and starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Requires that the splash finished and opened MainActivity. If the splash finished but
        // started nothing, next is null and getComponent throws NullPointerException instead.
        if (!splash.isFinishing() || !next.getComponent().getClassName().equals(MainActivity.class.getName())) {
            throw new IllegalStateException("the splash did not open MainActivity: " + next);
        }
        // MainActivity is built with the splash's intent, so it receives any extras that intent
        // carries.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The messages logged under tag. */
    static List<String> logs(String tag) {
        // Messages come back in logged order and include everything logged under the tag so far in
        // this test.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("start.input")))) {
            // Splits off the first word only. For "SDKPayNative {...}" the name is SDKPayNative
            // and the message is the rest; a bare name gives an empty message, and a blank line
            // gives "" and is skipped.
            String[] words = line.trim().split(" ", 2);
            System.out.println("> " + line);
            if (words[0].equals("signin")) {
                // signin needs exactly three further words; fewer throw
                // ArrayIndexOutOfBoundsException.
                String[] account = words[1].split(" ");
                BtGameSDKApi.getInstance().setAccount(account[0], account[1], account[2]);
            } else if (words[0].equals("relogin")) {
                BtGameSDKApi.getInstance().reLogin();
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if (!words[0].isEmpty()) {
                activity.launcher.callNative(words[0], words.length > 1 ? words[1] : "");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (activity.isFinishing()) {
            System.out.println("MainActivity finished");
        }
        // Runs the remaining lifecycle even if the script already finished the activity, so
        // destroy-time work also reaches the log.
        controller.pause().stop().destroy();
    }
}
