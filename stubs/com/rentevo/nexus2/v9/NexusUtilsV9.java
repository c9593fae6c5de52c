package com.rentevo.nexus2.v9;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the maker's device utilities: reads the device's values from Android's APIs, and
 * gives "" for a value that the device refuses or lacks.
 */
public class NexusUtilsV9
{
	/** The version of the ad module that this stand-in replaces; it shows no ads. */
	private static final int AD_VERSION = 1;

	private static String orEmpty(String value)
	{
		return value == null ? "" : value;
	}

	private static TelephonyManager phone(Context context)
	{
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getPhoneNumber(Context context)
	{
		try {
			return orEmpty(phone(context).getLine1Number());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getDeviceID(Context context)
	{
		try {
			return orEmpty(phone(context).getDeviceId());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getSimSerialNumber(Context context)
	{
		try {
			return orEmpty(phone(context).getSimSerialNumber());
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getMacAddress(Context context)
	{
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return orEmpty(wifi.getConnectionInfo().getMacAddress());
	}

	public static String getAndroidID(Context context)
	{
		return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	public static String getPhoneModel()
	{
		return orEmpty(Build.MODEL);
	}

	public static String getOsVersion()
	{
		return orEmpty(Build.VERSION.RELEASE);
	}

	public static int getAdVersion()
	{
		return AD_VERSION;
	}

	public static void setUserAcceptC2dm(Context context, boolean isAccept)
	{
		context.getSharedPreferences("c2dm", 0).edit().putBoolean("accept", isAccept).commit();
	}

	public static boolean isUserAcceptC2dm(Context context)
	{
		return context.getSharedPreferences("c2dm", 0).getBoolean("accept", false);
	}
}
