// Stand-in for the QuickSDK framework's AppConfig: the channel settings from the assets file
// FILE, and the product code that Sdk.init was given.
package com.quicksdk.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {
    public static final String FILE = "quicksdk_channel.properties";
    private static final AppConfig instance = new AppConfig();

    private final Properties values = new Properties();
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    public void load(InputStream in) throws IOException {
        values.clear();
        values.load(in);
    }

    public String getConfigValue(String key) {
        return values.getProperty(key);
    }

    public int getChannelType() {
        return Integer.parseInt(values.getProperty("channel_type"));
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
