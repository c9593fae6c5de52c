package com.rentevo.nexus2.cpi;

import android.util.Log;

/**
 * Stand-in for the maker's gift and offer-wall service: it reaches no server, so there is no
 * gift and no offer wall to show; each call says so in the log.
 */
public class RentevoGift
{
	public static void requestRentevoGift()
	{
		Log.i("RentevoGift", "no gift: no server");
	}

	public static void showOfferWall()
	{
		Log.i("RentevoGift", "offer wall: no server");
	}
}
