package com.rentevo.nexus2.cpi;

/**
 * Stand-in for the maker's gift data: with no server, the offer wall is off.
 */
public class GiftData
{
	public static boolean isOfferwallEnabled = false;
}
