package com.rentevo.nexus2.xml;

import android.util.Base64;

/**
 * Stand-in for the maker's library class: hands Base64 on to android.util.Base64.
 */
public class Base64Nexus2
{
	public static String encode(byte[] data)
	{
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data)
	{
		return Base64.decode(data, Base64.NO_WRAP);
	}
}
