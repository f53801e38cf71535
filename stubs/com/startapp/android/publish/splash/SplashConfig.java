// Plain stand-in for the StartApp ad SDK's splash settings (not the real SDK): it shows no
// splash and logs each call.
package com.startapp.android.publish.splash;

import android.util.Log;

public class SplashConfig {

	public enum Theme {
		GLOOMY
	}

	public SplashConfig setTheme(Theme theme) {
		Log.i("StartApp", "SplashConfig.setTheme(" + theme + ")");
		return this;
	}

	public SplashConfig setLogo(int logo) {
		Log.i("StartApp", "SplashConfig.setLogo(" + logo + ")");
		return this;
	}

	public SplashConfig setAppName(String appName) {
		Log.i("StartApp", "SplashConfig.setAppName(" + appName + ")");
		return this;
	}
}
