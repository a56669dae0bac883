// Stand-in for the HTML5 game runtime's launcher: a plain view stands for the game, loading
// reports its stages at once, and the game's JS side is played by callNative.
package org.egret.launcher.egret_android_launcher;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeLauncher {
    public static final String TAG = "EgretLauncher";

    public int closeLoadingViewAutomatically;
    public int clearGameCache;
    public int logLevel;
    /** Every call that went to the game's JS, as "name message". */
    public final List<String> sentToJs = new ArrayList<>();

    private final NativeActivity activity;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();

    NativeLauncher(NativeActivity activity) {
        this.activity = activity;
    }

    public void initViews(FrameLayout rootLayout) {
        View game = new View(activity);
        game.setBackgroundColor(Color.BLACK);
        rootLayout.addView(game, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void loadRuntime(String token) {
        progress("requestingRuntime", 0);
        progress("loadingRuntime", 50);
        progress("loadingGame", 100);
    }

    public void startRuntime(boolean showFPS) {
        progress("gameStarted", 100);
    }

    private void progress(String status, int progress) {
        Log.d(TAG, "runtime " + status);
        activity.progressCallback.onCallback(status, progress);
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface callback) {
        interfaces.put(name, callback);
    }

    public void callExternalInterface(String name, String message) {
        Log.d(TAG, "to JS " + name + ": " + message);
        sentToJs.add(name + " " + message);
    }

    /** The game's JS calls the interface registered under name. */
    public void callNative(String name, String message) {
        INativePlayer.INativeInterface callback = interfaces.get(name);
        if (callback == null) {
            Log.w(TAG, "no interface " + name);
        } else {
            callback.callback(message);
        }
    }
}
