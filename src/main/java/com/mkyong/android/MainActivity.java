/*
 * Shows a simulated charging screen with StartApp ads: a battery image cycles through frames, and
 * a percentage starts from the real battery level and then climbs by one every 30 s to 100, which
 * opens a "Full" dialog. Until the terms flag in SharedPreferences is true, onCreate builds a
 * terms screen instead. Accepting the terms relaunches the activity into the main screen. The main
 * screen starts two background threads, a 300 ms frame loop and a 30 s charge loop. Both hand UI
 * work to the main thread, share level, facklavel and frameIndex, and stop once onDestroy sets the
 * volatile destroyed flag.
 */
package com.mkyong.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorritix.backadd.AddActivity;
import com.lorritix.backadd.SimpleEula;
import com.lorritix.solarbatterychargingprank.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

public class MainActivity extends Activity{
	/**
	 * Real battery percentage, written by batteryInfoReceiver on the main thread and read by both
	 * background loops.
	 */
	int level;
	TextView bettrypercentage;
	/**
	 * Simulated percentage. 0 means "not seeded yet", and simulateCharge raises it to 100.
	 */
	int facklavel=0;
	Bundle bundleref;
	String sPackName;
	 /**
	  * Raised by the frame thread and pinned at 5 or rewound to 0 by the runnable it posts, so two
	  * threads write it.
	  */
	 int frameIndex=0;
	 int randamdecress=5;
	 /**
	  * Six frames indexed by frameIndex, which runs 0 to 5. Index 0 and 1 show the same image,
	  * and index 5 is the full frame.
	  */
	 private int[] batteryFrames =new int[]{
		R.drawable.bettery1, R.drawable.bettery1, R.drawable.bettery2,
		R.drawable.bettery3, R.drawable.bettery4, R.drawable.bettery5,
		
		 };
	 MainActivity mainActivity;
	ImageView batteryImage;
	int pStatus = 0;
	/**
	 * Counts 300 ms frame ticks, so reaching 100 takes about 30 s between interstitial ads.
	 */
	int interstitialTicks=0;
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted to it run on
	 * the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Static, so the dialogs' "No" button and the frame loop reach the same ad object.
	 */
	public static StartAppAd startAppAd;
	public static boolean  splshAdd=true;
	boolean showdilog=true;
	/**
	 * Volatile so the background loops see the write from onDestroy without further locking.
	 */
	volatile boolean destroyed;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        bundleref=savedInstanceState;
		super.onCreate(savedInstanceState);
		mainActivity = this;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
					android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getActionBar();
		}
		// The activity builds one of two screens, and each later step assumes that choice.
		if(isTermsAccepted(getApplicationContext())){
			setContentView(R.layout.mainactivity);	
			sPackName = getPackageName();
			StartAppSDK.init(this, "YOUR_DEVELOPER_ID","YOUR_APP_ID", true);
			
			// Needs StartAppSDK.init from the line above to have run first.
			startAppAd = new StartAppAd(mainActivity);
			if(splshAdd){
				StartAppAd.showSplash(this, savedInstanceState,
						new SplashConfig()
								.setTheme(SplashConfig.Theme.GLOOMY)
								.setLogo(R.drawable.ic_launcher)
								.setAppName("Solar Battery Charger"));
			}
			  // The banner is added in code and pinned bottom centre over the inflated layout.
			  RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainactivity);
		      Banner startAppBanner = new Banner(this);
		      RelativeLayout.LayoutParams bannerParameters =
		                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
		        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        mainLayout.addView(startAppBanner, bannerParameters);
		    batteryImage = (ImageView) findViewById(R.id.battry);
			bettrypercentage = (TextView) findViewById(R.id.percntage21);
			try {
				if (facklavel <= 100) {
					// The receiver fills level and the percentage text, and simulateCharge later
					// seeds facklavel from that level.
					registerReceiver(this.batteryInfoReceiver,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
					
					if (level == 100) {
						facklavel = 1000;
						alartbox();
					}
				} else {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							unregisterReceiver(batteryInfoReceiver);
						}
					});
				}
			} catch (Exception e) {
			}
			
			// Started after the views are found, because its ticks write to bettrypercentage.
			simulateCharge();
			
           new Thread(new Runnable() {
  			public void run() {
  				// One tick every 300 ms. The posted runnable rewinds frameIndex from 5 to 0
  				// while the real level and facklavel are under 100. When it pins frameIndex at 5,
  				// or once the activity is destroyed, this loop ends.
  				while (frameIndex < 5 && !destroyed) {
  					
  					// Example: after 100 ticks of 300 ms, about 30 s, the UI runnable shows an
  					// interstitial and loads the next one.
  					interstitialTicks++;
  					if (frameIndex < 5) {
  						frameIndex++;
  					}

  					if(interstitialTicks==100){
  						runOnUiThread(new Runnable() {
  							
  							@Override
  							public void run() {
  								interstitialTicks=0;
  								startAppAd.show();
  								startAppAd.load();
  							}
  						});
  						
  					}
  					// Each tick shows frames 1 to 5 in turn, because the increment runs before the
  					// post. Over 1.5 s the bettery1 to bettery5 images play, then the runnable
  					// rewinds to 0.
  					handler.post(new Runnable() {
  						public void run() {
  							if (level == 100||facklavel==100) {
  								frameIndex = 5;		
  							}		
  							batteryImage.setImageResource(batteryFrames[frameIndex]);
  							if(frameIndex==5&&level<100&&facklavel<100){
  								frameIndex=0;
  							}
  						}
  					});
  					try {
  						Thread.sleep(300);
  					} catch (InterruptedException e) {
  						e.printStackTrace();
  					}
  				}
  				
  			}
  		}).start();
			// Only reachable on the main screen, which has the option button.
			ImageView optionButton=(ImageView) findViewById(R.id.optionbutton);
			optionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					showPrivacyPolicyPopup(optionButton);
				}
			});
		}else{
			setContentView(R.layout.terme_and_condation);	
			setUpTermsScreen();
		}
	
	}
	/**
	 * Non-cancelable, so the user must press Ok, which leads to ratepoup.
	 */
	private void alartbox() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mainActivity);
		alertDialogBuilder.setTitle("Charging level");
		alertDialogBuilder
				.setMessage("Full")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								ratepoup();
							}
						});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
		showdilog=false;
	}
	/**
	 * Three outcomes: Yes closes the activity, No shows and reloads an interstitial, and Rate App
	 * opens the store page.
	 */
	private void ratepoup() {
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		 
        // Setting Dialog Title
		 alertDialog.setTitle("App Name");
 
        // Setting Dialog Message
        alertDialog.setMessage("Do you want exit?");
        
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
               finish();
               
            	}
        });
 
     // Setting Negative "NO" Btn
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                startAppAd.show();
                startAppAd.load();
                
            	}
        });
        alertDialog.setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	
            	if(isNetworkAvailable(getApplicationContext())){	 
        			
        			// sPackName was set in onCreate on the main-screen path, the only path that
        			// can reach this dialog.
        			Uri uri = Uri.parse("market://details?id=" + sPackName);
        			Intent goToMarket = new Intent(
        					Intent.ACTION_VIEW, uri);
        			
        			// With no app to handle market URIs the exception is swallowed and nothing
        			// opens.
        			try {
        				mainActivity.startActivity(goToMarket);
        			} catch (ActivityNotFoundException e) {}

        			
        		 }else{
        			 // Shown when isNetworkAvailable reports neither mobile nor wifi connected.
        			 Toast.makeText(getApplicationContext(),
        					 "Please check internet connection", Toast.LENGTH_SHORT).show();
        		 }
                
            	}
        });
 
        // Showing Alert Message
        alertDialog.show();
	
	}
	@Override
	protected void onDestroy() {
		// Set first, so loop ticks already posted or sleeping skip UI work once they next check
		// it.
		destroyed = true;
		// Only the main screen registered the receiver.
		if (batteryImage != null) {
			unregisterReceiver(batteryInfoReceiver);
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		// With terms accepted, Back opens AddActivity before closing. Without them it just closes.
		if(isTermsAccepted(getApplicationContext())){
			Intent intent = new Intent(MainActivity.this,
					AddActivity.class);
			startActivity(intent);
			finish();
		}else{
			finish();
		}
	
	}

	/**
	 * ACTION_BATTERY_CHANGED is sticky, so this fires soon after registering. A missing "level"
	 * extra reads as 0. simulateCharge later overwrites this text with the simulated value.
	 */
	private BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {

		// This is the listener of battery changes
		@Override
		public void onReceive(Context context, Intent intent) {
			level = intent.getIntExtra("level", 0);

			bettrypercentage.setText("BATTERY LEVEL:" + level + "%");
		}
	};

	/**
	 * Simulated charge. Every 30 s the first tick seeds facklavel from the real level, and each
	 * later tick adds 1 until it reaches 100. For example, a level of 95 reads 95 at 30 s and 100
	 * at 180 s, which opens alartbox once and ends this loop. If level is still 0, facklavel stays
	 * 0 and is seeded again on the next tick. Once the activity is destroyed, no tick runs and
	 * the loop ends.
	 */
	public void simulateCharge() {
		
		// The loop condition reads facklavel off the UI thread, while the posted runnable changes
		// it on the UI thread.
		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					while (facklavel < 100 && !destroyed) {
						// The sleep comes before the first tick, so nothing changes during the
						// first 30 s.
						sleep(1000* 30);
						mainActivity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
					
								// A tick queued just before onDestroy would otherwise touch views
								// after the activity is gone.
								if (destroyed) {
									return;
								}
								if (facklavel == 0) {
									facklavel = level;


								} else {
									if (facklavel < 100) {
										facklavel = facklavel + 1;
									
									}

								}
								// Reached once, on the tick that takes facklavel from 99 to 100
								// (or a seed of exactly 100). The line after it then writes the
								// same 100.
								if (facklavel == 100) {
									alartbox();
									bettrypercentage
											.setText("BATTERY LEVEL:" + 100 + "%");
								}
								bettrypercentage
								.setText("BATTERY LEVEL:" + facklavel + "%");
							}
						});
					

					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};

		thread.start();
	}
	/**
	 * Starts from true and turns false only when mobile is not connected and wifi is missing or
	 * not connected. Example: mobile disconnected and wifi null gives false. If an exception is
	 * thrown before that line, the result stays true.
	 */
	public static boolean isNetworkAvailable(Context ctx) {
		  boolean available = true;
		  try{
		  ConnectivityManager connectivityManager
		        = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		 // getNetworkInfo is called again inside each check, so a null first result short-circuits
		 // before getState is called.
		 if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ||
		 connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() != NetworkInfo.State.CONNECTED ) {
			 if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null &&
			  connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED) {
				  return available;
			 }
			 available = false;
		 }
		  }catch(Exception e){
		  }
		  return available;
	}

	/**
	 * Wires the terms layout. Each pair of a text and a separate view opens the same target,
	 * either the EULA dialog or the policy page in a browser.
	 */
	private void setUpTermsScreen() {
		Button agrebutton=(Button) findViewById(R.id.eccessbutton);	
		TextView exittext=(TextView) findViewById(R.id.exittext);
		TextView tc=(TextView) findViewById(R.id.tc);
		TextView pp=(TextView) findViewById(R.id.pp);
		View Bpp=findViewById(R.id.bpp);
		View Btc=findViewById(R.id.btc);
		
		Btc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			  new SimpleEula(MainActivity.this).show();
			}
		});
		tc.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			  new SimpleEula(MainActivity.this).show();
			}
		});
		
		pp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				  Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample-apps.example/privacypolicy.php"));
				MainActivity.this.startActivity(myIntent);
			}
		});
		Bpp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				  Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample-apps.example/privacypolicy.php"));
					MainActivity.this.startActivity(myIntent);
			}
		});
	
		// Exit just closes the activity, leaving the terms flag unset, so the terms screen returns
		// on the next launch.
		exittext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
		// commit() writes synchronously, so the relaunched MainActivity reads true in isTermsAccepted
		// and builds the main screen. finish() drops the terms screen from the back stack.
		agrebutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 ////agree click
				saveTermsAccepted(true,getApplicationContext());
				Intent intent = new Intent(MainActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
	/**
	 * Writes key ISTC in the private "PROJECT_NAME" preferences, the same file and key
	 * isTermsAccepted reads.
	 */
	public static void  saveTermsAccepted(Boolean accepted,Context context) {
		SharedPreferences prefs = context
				.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("ISTC", accepted);
		editor.commit();
	}
	/**
	 * Returns false when the key has never been written, which sends a first launch to the terms
	 * screen.
	 */
	public static  boolean isTermsAccepted(Context context) {
		SharedPreferences prefs = context
				.getSharedPreferences("PROJECT_NAME", MODE_PRIVATE);
		return prefs.getBoolean("ISTC",false);
	}
	/**
	 * The anchor is the option button, so the menu opens next to it.
	 */
	private void showPrivacyPolicyPopup(View v) {
		PopupMenu popupMenu = new PopupMenu(this, v);
		popupMenu.getMenuInflater().inflate(R.menu.tc, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				// Matches on the item title ignoring case, and any other item opens the EULA.
				if(item.getTitle().toString().equalsIgnoreCase("Privacy Policy")){
					  Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sample-apps.example/privacypolicy.php"));
						MainActivity.this.startActivity(myIntent);
				}else{
				  new SimpleEula(MainActivity.this).show();			
				}
				// Returning true marks the click as handled.
				return true;
			}
		});
		popupMenu.show();
		}
}
