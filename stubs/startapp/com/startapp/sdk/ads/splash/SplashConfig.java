// Stand-in for the StartApp ad SDK: the splash settings that the app gives.
package com.startapp.sdk.ads.splash;

public class SplashConfig {
    public enum Theme { USER_DEFINED }

    private int customScreen;

    /**
     * Ignores the theme, unlike the SDK.
     */
    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setCustomScreen(int customScreen) {
        this.customScreen = customScreen;
        return this;
    }

    public int getCustomScreen() {
        return customScreen;
    }
}
