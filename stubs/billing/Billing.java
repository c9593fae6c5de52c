/*
 * Paid purchases return the product id wrapped in JSON.
 */
package billing;

/**
 * Stand-in for the app stores' billing (Google Play and the carriers' stores): nothing is paid
 * unless a test's own call sets it.
 */
public class Billing
{
	private static boolean paid = false;

	public static void setPaid(boolean isPaid)
	{
		paid = isPaid;
	}

	/** Returns the purchase data, or null when the item was not paid for. */
	public static String purchase(String productId)
	{
		return paid ? "{\"productId\":\"" + productId + "\"}" : null;
	}
}
