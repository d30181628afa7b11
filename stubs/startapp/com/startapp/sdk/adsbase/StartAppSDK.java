// Stand-in for the StartApp ad SDK: no ad service is reached, so the app id it is given goes nowhere.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void initParams(Context context, String appId) {
    }
}
