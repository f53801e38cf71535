// Plain stand-in for the StartApp ad SDK (not the real SDK): it fetches and shows no ads and
// writes one log line per call, so that a run shows when the SDK would have been started.
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

	public static void init(Activity activity, String developerId, String appId, boolean returnAds) {
		Log.i("StartApp", "StartAppSDK.init(" + developerId + ", " + appId + ", " + returnAds + ")");
	}
}
