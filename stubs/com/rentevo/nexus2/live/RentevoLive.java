package com.rentevo.nexus2.live;

/**
 * Stand-in for the maker's live service: it has no button, and keeps only whether it shows.
 */
public class RentevoLive
{
	private static RentevoLive instance = new RentevoLive();

	public boolean isLiveButtonShown = false;

	public static RentevoLive shared()
	{
		return instance;
	}

	public void showLiveButton()
	{
		isLiveButtonShown = true;
	}

	public void hideLiveButton()
	{
		isLiveButtonShown = false;
	}
}
