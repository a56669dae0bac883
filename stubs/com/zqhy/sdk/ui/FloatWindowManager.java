// Stand-in for the channel SDK's float window: keeps whether it is shown.
package com.zqhy.sdk.ui;

import android.content.Context;
import android.util.Log;

public class FloatWindowManager {
    private static final FloatWindowManager instance = new FloatWindowManager();
    private boolean shown;

    public static FloatWindowManager getInstance(Context context) {
        return instance;
    }

    public void showFloat() {
        setShown(true, "showFloat");
    }

    public void hideFloat() {
        setShown(false, "hideFloat");
    }

    public void destroyFloat() {
        setShown(false, "destroyFloat");
    }

    private void setShown(boolean shown, String call) {
        this.shown = shown;
        Log.d("FloatWindow", call);
    }

    public boolean isShown() {
        return shown;
    }
}
