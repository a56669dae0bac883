package com.quicksdk.apiadapter.btgame;

import android.app.Application;

/**
 * Plain Application subclass adding no behaviour beyond the platform default.
 */
public class ChannelApplication extends Application {
}
