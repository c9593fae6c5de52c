package com.rentevo.nexus2.v9;

import java.util.function.Function;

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

	/** A value of the phone's, or "" when the app may not read it. */
	private static String phone(Context context, Function<TelephonyManager, String> value)
	{
		try {
			return orEmpty(value.apply((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)));
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getPhoneNumber(Context context)
	{
		return phone(context, TelephonyManager::getLine1Number);
	}

	public static String getDeviceID(Context context)
	{
		return phone(context, TelephonyManager::getDeviceId);
	}

	public static String getSimSerialNumber(Context context)
	{
		return phone(context, TelephonyManager::getSimSerialNumber);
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
		context.getSharedPreferences("c2dm", Context.MODE_PRIVATE).edit().putBoolean("accept", isAccept).commit();
	}

	public static boolean isUserAcceptC2dm(Context context)
	{
		return context.getSharedPreferences("c2dm", Context.MODE_PRIVATE).getBoolean("accept", false);
	}
}
