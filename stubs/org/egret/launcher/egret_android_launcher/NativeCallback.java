// Stand-in for the HTML5 game runtime's load progress callback.
package org.egret.launcher.egret_android_launcher;

public interface NativeCallback {
    void onCallback(String status, int progress);
}
