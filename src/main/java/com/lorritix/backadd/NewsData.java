/*
 * Holds one listed app's four text fields as parsed from JSON; each starts as "", so getters
 * return null only if a setter was passed null.
 */
package com.lorritix.backadd;

public class NewsData {

	String Appname = "";
	String IconURL = "";
	/**
	 * This holds a package id, which AddActivity appends to a market URI.
	 */
	String ClickURL = "";
	String AppDescription="";
	public String getAppname() {
		return Appname;
	}

	public void setAppname(String appname) {
		Appname = appname;
	}

	public String getIconURL() {
		return IconURL;
	}

	public void setIconURL(String iconURL) {
		IconURL = iconURL;
	}

	public String getClickURL() {
		return ClickURL;
	}

	public void setClickURL(String clickURL) {
		ClickURL = clickURL;
	}

	public String getAppDescription() {
		return AppDescription;
	}

	public void setAppDescription(String appDescription) {
		AppDescription = appDescription;
	}
	

 
}
