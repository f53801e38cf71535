/*
 * Shows a full-screen list of apps read from a bundled JSON asset and opens the market page of
 * whichever entry is tapped. onCreate resets the static list, loadApps fills it, and only then is
 * the adapter built over that same list, so the rows show whatever loadApps managed to parse. One
 * button sends the user home and ends the process. The other clears MainActivity.splshAdd and
 * starts MainActivity. The Back key is ignored.
 */
package com.lorritix.backadd;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lorritix.solarbatterychargingprank.R;
import com.mkyong.android.MainActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddActivity extends Activity {
    public static ArrayList<NewsData> news_details_arraylist;

     Button exiButton;
     Button cancleButton ;


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainadd);
        // Fullscreen and action-bar hiding run only from Honeycomb on, where getActionBar exists;
        // the action bar is still checked for null before it is hidden.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,       WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ActionBar actionBar = getActionBar();

            if(actionBar != null) {
                actionBar.hide();
            }
        }
        // Must exist before loadApps fills it and before the adapter is built, or both would
        // dereference null.
        news_details_arraylist =  new ArrayList<NewsData>();
        exiButton =(Button)findViewById(R.id.exit);
        cancleButton =(Button)findViewById(R.id.cancle);

        loadApps();

        CustomGrid adapter = new CustomGrid(this, news_details_arraylist);
        ListView lv = (ListView) findViewById(R.id.listview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter was given this same list, so a row's position indexes the entry it
                // shows.
                NewsData app = news_details_arraylist.get(position);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id="+app.getClickURL()));
                // Devices with no app for market: URIs throw here, and the tap then does nothing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {}

            }
        });
        exiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The home screen is started first, so something is in front when the process
                // ends.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(startMain);
                System.exit(0);
                // System.exit normally does not return, so this line runs only if it does.
                android.os.Process.killProcess(android.os.Process.myPid());

            }});

        cancleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                // The flag is cleared before the start request, so it is already false when
                // MainActivity starts.
                MainActivity.splshAdd=false;

                 Intent i = new Intent(AddActivity.this,MainActivity.class);
                startActivity(i);

            }});

    }
    @Override
    public void onBackPressed() {
            return;
    }

    /**
     * Joins the asset's lines into one string and parses its "newsjson" array in order, appending
     * one NewsData per element. A read error leaves only the text read so far. Empty text makes
     * the JSONObject constructor throw, and the list stays empty. A missing key stops the loop,
     * but entries added before it remain.
     */
    public void loadApps() {
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    getAssets().open("hindipaperjson.txt")));
            String temp;
            while ((temp = reader.readLine()) != null)
                sb.append(temp);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing sits in finally so the asset stream is released even after a read error.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        JSONObject json;
        try {
            json = new JSONObject(sb.toString());
            JSONArray appsJson = json
                    .getJSONArray("newsjson");
            for (int i = 0; i < appsJson.length(); i++) {
                NewsData app = new NewsData();
                JSONObject appJson = appsJson.getJSONObject(i);
                app.setAppname(appJson.getString("appname"));
                app.setIconURL(appJson.getString("iconURL"));
                app.setClickURL(appJson.getString("clickURL"));
                app.setAppDescription(appJson.getString("description"));

                news_details_arraylist.add(app);


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the string for key, or "" when the key is absent or getString throws for any other
     * reason.
     */
    public static String getJsonValue(String key, JSONObject jsonObject)
    {
        String parsedString = "";
        try
        {
            parsedString = jsonObject.getString(key);
        }
        catch (Exception e)
        {
            System.out.println("");
        }
        return parsedString;
    }
}
