/*
 * Makes each dialog request through JNINatives as the engine would. It then takes the latest
 * AlertDialog after idling the main looper, checks its text and presses its buttons. What reached
 * the engine is read from printed output, which each test clears with printed() before the step it
 * checks. Purchases stay unpaid unless Billing.setPaid(true), so the Google Play path reports code
 * 1 with null data and the carrier path shows a failure.
 */
package com.rentevo.chickenrevolution;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import billing.Billing;

import com.rentevo.gl2.GL2JNIView;
import com.rentevo.nexus2.cpi.GiftData;

/** The dialogs that the engine asks for, and what their buttons send it. */
public class DialogsTest extends GameTest
{
	@Test
	public void buyGoldListsThePacksAndABuyReachesTheEngineUnpaid()
	{
		JNINatives.showBuyGoldDialog(1200);
		AlertDialog packs = dialog();
		assertEquals("You need 1200 more gold.", shadowOf(packs).getTitle().toString());
		CharSequence[] items = shadowOf(packs).getItems();
		assertEquals(6, items.length);
		assertEquals("5,000 Gold $0.99", items[0].toString());
		assertEquals("500,000 Gold $49.99", items[5].toString());
		// Row 2 is the third pack; the click opens a second dialog, the confirmation for price
		// index 2.
		shadowOf(packs).clickOnItem(2);
		AlertDialog confirm = dialog();
		assertEquals("Buy 30,000 Gold for $4.99?", message(confirm));
		// Clears the earlier output so the next assert sees only what the button sends.
		printed();
		press(confirm, BUTTON_POSITIVE);
		// Unpaid, so code 1 goes out with null purchase data, keyed by the Google Play pay code.
		assertEquals("nativeGoogleInAppBillingResult(1, chicken_gold_30000, null)\n", printed());

		JNINatives.showPlusRewardDialog(0, 3);
		assertEquals("Bonus: 75,000 Gold", message(dialog()));
		JNINatives.showBuyEnchantStoneDialog(14);
		assertEquals("You need 14 more forging stones.", message(dialog()));
	}

	@Test
	public void carrierPurchaseFailsUnpaidAndReachesTheEngineOnlyWhenPaid()
	{
		JNINatives.LGKTBuyReconfirm(0, 1);
		AlertDialog confirm = dialog();
		assertEquals("Buy 16,500 Gold for 3300 won?", message(confirm));
		printed();
		press(confirm, BUTTON_POSITIVE);
		assertEquals("The purchase failed.", message(dialog()));
		// Nothing printed: a failed carrier purchase never calls the engine.
		assertEquals("", printed());

		// Set before the paid purchase because nativeOnBuyAndroid carries the Android ID as its
		// last argument.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		Billing.setPaid(true);
		JNINatives.LGKTBuyReconfirm(0, 1);
		press(dialog(), BUTTON_POSITIVE);
		// Reset at once because the paid flag is static and would carry into later tests.
		Billing.setPaid(false);
		assertEquals("nativeOnBuyAndroid(0, 16500, 3300, chr_12000g, a1b2c3)\n", printed());
	}

	@Test
	public void rewardsShowAndAwardsReachTheEngine() throws Exception
	{
		JNINatives.showGiftDialog(500);
		assertEquals("You received 500 gold.", message(dialog()));
		JNINatives.showGiftEnchantDialog(4);
		assertEquals("You received 4 forging stones.", message(dialog()));
		printed();
		JNINatives.showAwardTapjoyDialog(300);
		press(dialog(), BUTTON_POSITIVE);
		JNINatives.showAwardRentevoCPIDialog(1, 25);
		AlertDialog award = dialog();
		assertEquals("You received 25 forging stones.", message(award));
		press(award, BUTTON_POSITIVE);
		assertEquals("nativeTapjoyAward(300)\nnativeRentevoCPIAward(1, 25)\n", printed());

		JNINatives.openRentevoCPIOfferWall();
		GiftData.isOfferwallEnabled = true;
		assertEquals(true, engineCalls("isOfferwallEnabled"));
		// Reset so that other tests see the default flag.
		GiftData.isOfferwallEnabled = false;
		JNINatives.requestRentevoGift();
		// Sets the shared init flag that GL2JNIView normally sets on its first surface, so the
		// next request runs as if the engine were up; the next test's new view resets it.
		GL2JNIView.getIsInitGlView().set(true);
		JNINatives.requestRentevoGift();
		assertEquals(2, ShadowLog.getLogsForTag("RentevoGift").size());
	}

	@Test
	public void messagesShowTheirTextAndTheReconfirmWithdraws() throws Exception
	{
		JNINatives.showAlertDialog(1);
		assertEquals("Not enough forging stones.", message(dialog()));
		JNINatives.showNetworkMessage(0);
		assertEquals("Check your network connection.", message(dialog()));
		JNINatives.showGameTipMessage(1);
		AlertDialog tip = dialog();
		assertEquals("Forging stones make your weapons stronger.", message(tip));
		JNINatives.showAlertDialog(2);
		// Index 2 is past the alert array and -1 is negative, so neither shows a dialog and the
		// latest is still the tip.
		JNINatives.showGameTipMessage(-1);
		assertSame(tip, dialog());
		// The network text arrives as KSC5601 bytes and must decode back to the same Korean
		// string.
		JNINatives.showNetworkMessage("서버 점검 중".getBytes("KSC5601"));
		assertEquals("서버 점검 중", message(dialog()));
		JNINatives.showGameClearWarining(60);
		assertEquals("You have played for 60 minutes. Take a break.", message(dialog()));

		JNINatives.showReconfirmDialog(200);
		AlertDialog spend = dialog();
		assertEquals("Spend 200 gold?", message(spend));
		printed();
		press(spend, BUTTON_POSITIVE);
		JNINatives.showReconfirmDialog(100);
		// No has no listener, so only the first withdrawal is printed.
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals("nativeWithdraw(200)\n", printed());
	}

	@Test
	public void toastLoadingAndDummyDialogs() throws Exception
	{
		JNINatives.showToastNExit("bye", false);
		assertEquals("bye", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		JNINatives.showToastNExit("bye", true);
		assertTrue(activity.isFinishing());

		JNINatives.showLoadingDialog();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		JNINatives.hideLoadingDialog();
		assertFalse(loading.isShowing());

		engineCalls("showDummy");
		AlertDialog dummy = dialog();
		assertTrue(dummy.isShowing() && shadowOf(dummy).isCancelable());
		assertEquals("", message(dummy));
	}

	@Test
	public void keyboardInputIsKeptTrimmedWhenHidden() throws Exception
	{
		// Child 0 of the content frame is the game view; child 1 is the text field that
		// UIViewControll adds after it.
		EditText field = (EditText) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Before any input the result is an empty byte array, not null.
		assertArrayEquals(new byte[0], (byte[]) engineCalls("getInputKeyboardResult"));
		JNINatives.showKeyboard();
		assertEquals(View.VISIBLE, field.getVisibility());
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		field.setText("  player one ");
		JNINatives.hideKeyboard();
		assertEquals(View.GONE, field.getVisibility());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		// The text read by the engine is trimmed: "  player one " comes back as "player one".
		assertEquals("player one", new String((byte[]) engineCalls("getInputKeyboardResult")));
	}
}
