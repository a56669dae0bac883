// Stand-in for the HTML5 game runtime's host activity: holds the launcher and the progress
// callback that it reports loading to.
package org.egret.launcher.egret_android_launcher;

import android.app.Activity;

public class NativeActivity extends Activity {
    public final NativeLauncher launcher = new NativeLauncher(this);
    public NativeCallback progressCallback;
}
