/*
 * Binds NewsData entries to list rows, showing the name, the description and an icon found among
 * the app's own drawables by the entry's iconURL. Row views are recycled: a freshly inflated row
 * keeps its child views in a ViewHolder tag, and reused rows read them back instead of searching
 * again.
 */
package com.lorritix.backadd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorritix.solarbatterychargingprank.R;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {

	NewsData app;
	/**
	 * This field is static, so each new adapter replaces it, and every instance then reads the
	 * list passed most recently.
	 */
	public static ArrayList<NewsData> data;

	private Context mContext;
	LayoutInflater inflater;

	public CustomGrid(Context c, ArrayList<NewsData> d) {
		mContext = c;
		data = d;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {

		ImageView icon;
		TextView appname;
		TextView appDescription;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder viewholder;
		if (vi == null) {

			vi = inflater.inflate(R.layout.listview_layout, null);
			viewholder = new ViewHolder();
			viewholder.icon = (ImageView) vi.findViewById(R.id.flag);
			viewholder.appname = (TextView) vi.findViewById(R.id.txt);
			viewholder.appDescription = (TextView) vi.findViewById(R.id.cur);
			vi.setTag(viewholder);

		} else {
			viewholder = (ViewHolder) vi.getTag();
		}

		// This field is overwritten on every call and only holds the entry being bound.
		app = data.get(position);
		System.out.println("newss " + app.getAppname());
		viewholder.icon
				.setImageDrawable(getDrawable(app.getIconURL()));
		viewholder.appname.setText(app.getAppname());
		viewholder.appDescription.setText(app.getAppDescription());

		return vi;
	}

	/**
	 * The name is looked up as a drawable resource, so "icon" resolves to R.drawable.icon. An
	 * unknown name gives identifier 0, getDrawable throws, and the catch falls back to
	 * R.drawable.icon.
	 */
	private Drawable getDrawable(String name) {
        Drawable drawable = null;
        try {
            System.out.println("S1 2= getDrawable " + name);
            String pkg = mContext.getPackageName();
            int resourceId = mContext.getResources().getIdentifier(name, "drawable", pkg);
            drawable = mContext.getResources().getDrawable(resourceId);
        } catch (Exception e) {
            drawable=mContext.getResources().getDrawable(R.drawable.icon);

        }
        return drawable;
    }
}
