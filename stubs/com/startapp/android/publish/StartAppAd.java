// Plain stand-in for the StartApp ad SDK (not the real SDK): it fetches and shows no ads and
// writes one log line per call, so that a run shows when a splash or an interstitial would have
// been shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
		Log.i("StartApp", "StartAppAd(Context)");
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i("StartApp", "StartAppAd.showSplash(Activity, Bundle, SplashConfig)");
	}

	public void show() {
		Log.i("StartApp", "StartAppAd.show()");
	}

	public void load() {
		Log.i("StartApp", "StartAppAd.load()");
	}
}
