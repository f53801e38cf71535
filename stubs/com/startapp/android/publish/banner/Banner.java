// Plain stand-in for the StartApp ad SDK's banner (not the real SDK): an empty view that
// fetches no ad and logs its creation.
package com.startapp.android.publish.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class Banner extends View {

	public Banner(Activity activity) {
		super(activity);
		Log.i("StartApp", "Banner(Activity)");
	}
}
