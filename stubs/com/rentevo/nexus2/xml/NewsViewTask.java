package com.rentevo.nexus2.xml;

/**
 * Stand-in for the maker's news view: it has no view, and keeps only whether it shows.
 */
public class NewsViewTask
{
	public static boolean isShown = false;

	public static void showNewsView()
	{
		isShown = true;
	}

	public static void hideNewsView()
	{
		isShown = false;
	}
}
