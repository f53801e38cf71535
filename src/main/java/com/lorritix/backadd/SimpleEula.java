package com.lorritix.backadd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorritix.solarbatterychargingprank.R;

/**
 * Shows the licence text R.string.eula in a dialog titled with the app's name. Its button only
 * closes the dialog.
 */
public class SimpleEula {

	private Activity mActivity;

	public SimpleEula(Activity context) {
		mActivity = context;
	}

	public void show() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setTitle(R.string.app_name);
		builder.setMessage(R.string.eula);
		builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
