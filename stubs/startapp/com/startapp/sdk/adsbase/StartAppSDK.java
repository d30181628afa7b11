// Stand-in for the StartApp ad SDK: no ad service is reached; it only keeps the app id it is given.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    static String appId;

    public static void initParams(Context context, String appId) {
        StartAppSDK.appId = appId;
    }
}
