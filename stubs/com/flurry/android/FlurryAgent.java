/*
 * Sends nothing to Flurry's servers, unlike the SDK's logEvent.
 */
package com.flurry.android;

import java.util.Map;

import android.util.Log;

/**
 * Stand-in for the Flurry analytics service: writes each event and its parameters to the log.
 */
public class FlurryAgent
{
	public static void logEvent(String eventId, Map<String, String> parameters)
	{
		Log.i("FlurryAgent", eventId + " " + parameters);
	}
}
