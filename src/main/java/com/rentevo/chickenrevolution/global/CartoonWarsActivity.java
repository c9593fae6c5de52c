/*
 * Hosts the game. onCreate loads the native engine, sets up sound, shows the OpenGL view and lays
 * a hidden text field over it. The lifecycle callbacks pass pause, resume and destroy on to the
 * engine. The public methods serve the engine's requests: paths, version and difficulty; sounds
 * through GunnerSound; URLs; and AlertDialogs whose buttons call back into JNINatives. Every
 * dialog goes through show, which posts builder.show() to the main thread, so a dialog appears
 * only once the main looper runs.
 */
package com.rentevo.chickenrevolution.global;

import java.io.File;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import billing.Billing;

import com.rentevo.chickenrevolution.GunnerSound;
import com.rentevo.chickenrevolution.InAppData;
import com.rentevo.chickenrevolution.JNINatives;
import com.rentevo.gl2.GL2JNIView;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.v9.NexusUtilsV9;

/**
 * The game's activity: it starts the engine and its view, and shows what the engine asks for.
 * The engine calls from its own thread, so what it shows is shown on the main thread.
 */
public class CartoonWarsActivity extends Activity
{
	// Google Play's billing response codes.
	private static final int BILLING_RESULT_OK = 0;
	/**
	 * showBuyReconfirmDialog also sends this code whenever Billing.purchase returns null, whatever
	 * the reason.
	 */
	private static final int BILLING_RESULT_USER_CANCELED = 1;

	/**
	 * Set in onCreate and never cleared, so it holds the most recently created activity.
	 * getVersion dereferences it, so onCreate must have run first.
	 */
	private static CartoonWarsActivity myActivity;

	public UIViewControll uiViewControll;
	private GunnerSound gunnerSound;
	private GL2JNIView glView;
	/**
	 * Holds only the dialog from the latest showLoadingDialog, since each show overwrites it.
	 */
	private ProgressDialog loadingDialog;

	public static CartoonWarsActivity getMyActivity()
	{
		return myActivity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Set before the engine is loaded on the next line, so from then on getMyActivity finds
		// this instance; a later activity's onCreate replaces it.
		myActivity = this;
		// First, on the main thread: this loads the engine and binds JNINatives' Handler here.
		JNINatives.InitializeJNIGlobalRef();
		NexusSound.init(this);
		gunnerSound = new GunnerSound();
		// The GL2JNIView constructor resets the shared init flag, so the engine gets nativeInit
		// again on this view's first surface.
		glView = new GL2JNIView(this);
		setContentView(glView);
		// Must follow setContentView: addContentView stacks the text field above the game view
		// that is already set.
		uiViewControll = new UIViewControll(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		glView.onPause();
		JNINatives.nativeOnPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		glView.onResume();
		JNINatives.nativeOnResume();
	}

	@Override
	protected void onDestroy()
	{
		// The engine is torn down before the sounds are released, and both happen before
		// super.onDestroy; onPause has already paused the GL view.
		JNINatives.nativeOnDestory();
		gunnerSound.release();
		super.onDestroy();
	}

	public static String getVersion()
	{
		try {
			// Reads the versionName of this app's own package; a NameNotFoundException gives an
			// empty string instead of propagating.
			return myActivity.getPackageManager().getPackageInfo(myActivity.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	public int getGameDifficulty()
	{
		// Gives 0 when the launching intent has no "difficulty" extra, as on a plain launch; a
		// launch with putExtra("difficulty", 2) gives 2.
		return getIntent().getIntExtra("difficulty", 0);
	}

	public String getDataFile(String fileName)
	{
		// Only joins the name onto the private files directory, so "save.dat" gives
		// <filesDir>/save.dat; the file need not exist.
		return new File(getFilesDir(), fileName).getPath();
	}

	public String getTSTPath()
	{
		return getFilesDir().getPath();
	}

	public void openUrl(String url, String params)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url).buildUpon().encodedQuery(params).build()));
	}

	public void openRentevoCPIOfferWall()
	{
		RentevoGift.showOfferWall();
	}

	public void playSound(int sndID, boolean isLoop)
	{
		gunnerSound.playSound(sndID, 8, isLoop);
	}

	public void stopSound()
	{
		gunnerSound.stopSound();
	}

	public void stopBGM()
	{
		gunnerSound.stopBGM();
	}

	public void vibrate(int time)
	{
		gunnerSound.vibrate(time);
	}

	public void setPauseGame(int _isPauseGame)
	{
		gunnerSound.setPauseGame(_isPauseGame);
	}

	/**
	 * Each call posts a new dialog, so repeated requests stack; the dialog is built from the
	 * builder only when the Runnable runs.
	 */
	private void show(final AlertDialog.Builder builder)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				builder.show();
			}
		});
	}

	private AlertDialog.Builder dialog(String message)
	{
		return new AlertDialog.Builder(this).setMessage(message);
	}

	private void showMessage(String message)
	{
		// OK has no listener, so it only dismisses and nothing reaches the engine.
		show(dialog(message).setPositiveButton(android.R.string.ok, null));
	}

	/** An index that the array lacks shows nothing. */
	private void showMessage(int arrayId, int index)
	{
		String[] messages = getResources().getStringArray(arrayId);
		// The lower bound matters too: -1 from the engine shows nothing instead of throwing
		// ArrayIndexOutOfBoundsException.
		if (index >= 0 && index < messages.length) showMessage(messages[index]);
	}

	public void showAlertDialog(int nMsg)
	{
		showMessage(R.array.alert_messages, nMsg);
	}

	public void showNetworkMessage(int nMsg)
	{
		showMessage(R.array.network_messages, nMsg);
	}

	public void showGameTipMessage(int nMsgNo)
	{
		showMessage(R.array.tip_messages, nMsgNo);
	}

	public void showNetworkMessage(String msg)
	{
		showMessage(msg);
	}

	public void showGameClearWarining(int nMinute)
	{
		// The minutes are formatted into the text: 60 gives "You have played for 60 minutes. Take
		// a break."
		showMessage(getString(R.string.play_time_warning, nMinute));
	}

	public void showGiftDialog(int nGold)
	{
		showMessage(getString(R.string.gift_gold, nGold));
	}

	public void showGiftEnchantDialog(int nEnchant)
	{
		showMessage(getString(R.string.gift_enchant, nEnchant));
	}

	public void showBuyEnchantStoneDialog(int nEnchantStone)
	{
		showMessage(getString(R.string.need_enchant_stone, nEnchantStone));
	}

	public void showPlusRewardDialog(int nItemType, int nPriceInx)
	{
		// The pack is named from its type and price index: (0, 3) reads "Bonus: 75,000 Gold".
		showMessage(getString(R.string.plus_reward, new InAppData(nItemType, nPriceInx).getItemName()));
	}

	public void showDummy()
	{
		// An empty builder gives a dialog with no message or buttons, which the user can only
		// cancel.
		show(new AlertDialog.Builder(this));
	}

	public void showAwardTapjoyDialog(final int nGold)
	{
		show(dialog(getString(R.string.gift_gold, nGold)).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The award reaches the engine only through OK; cancelling the dialog sends
				// nothing.
				JNINatives.nativeTapjoyAward(nGold);
			}
		}));
	}

	/** Item type 0 is gold; the others are forging stones. */
	public void showAwardRentevoCPIDialog(final int nItemType, final int nGold)
	{
		// Any nonzero type takes the forging-stone text with the same count: (1, 25) reads "You
		// received 25 forging stones.", and nGold goes to the engine unchanged.
		String message = getString(nItemType == 0 ? R.string.gift_gold : R.string.gift_enchant, nGold);
		show(dialog(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				JNINatives.nativeRentevoCPIAward(nItemType, nGold);
			}
		}));
	}

	public void showReconfirmDialog(final int nGold)
	{
		// Only yes withdraws; no has no listener, so a refusal tells the engine nothing.
		show(dialog(getString(R.string.spend_gold, nGold)).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				JNINatives.nativeWithdraw(nGold);
			}
		}).setNegativeButton(android.R.string.no, null));
	}

	public void showBuyGoldDialog(int nGold)
	{
		// Six packs, at price indexes 0 to 5 of type 0. InAppData(0, 6) has an empty name, so the
		// count must stay within the catalogue. nGold is used only in the title.
		String[] packs = new String[6];
		for (int i = 0; i < packs.length; i++) {
			InAppData data = new InAppData(0, i);
			packs[i] = data.getItemName() + " $" + data.getItemDolla();
		}
		show(new AlertDialog.Builder(this).setTitle(getString(R.string.buy_gold, nGold)).setItems(packs, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// which is the tapped row and serves directly as the price index: row 2 leads to
				// the confirmation for 30,000 Gold at $4.99.
				showBuyReconfirmDialog(0, which);
			}
		}));
	}

	public void showBuyReconfirmDialog(int nItemType, int nPriceInx)
	{
		final InAppData data = new InAppData(nItemType, nPriceInx);
		show(dialog(getString(R.string.buy_reconfirm, data.getItemName(), data.getItemDolla())).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				String purchaseData = Billing.purchase(data.getPayCode());
				// Billing.purchase runs inside the click on the main thread. A null result sends
				// BILLING_RESULT_USER_CANCELED with null data, anything else sends
				// BILLING_RESULT_OK with the data, and either way the pay code goes with it.
				JNINatives.nativeGoogleInAppBillingResult(purchaseData == null ? BILLING_RESULT_USER_CANCELED : BILLING_RESULT_OK, data.getPayCode(), purchaseData);
			}
		}).setNegativeButton(android.R.string.no, null));
	}

	/** The LG U+ and KT stores' purchase, priced in won. */
	public void LGKTBuyReconfirm(int nItemType, int nPriceInx)
	{
		final InAppData data = new InAppData(nItemType, nPriceInx);
		// Priced with getItemPrice rather than getItemDolla: (0, 1) reads "Buy 16,500 Gold for
		// 3300 won?". The store gets the item code, not the pay code.
		show(dialog(getString(R.string.buy_reconfirm_won, data.getItemName(), data.getItemPrice())).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// An unpaid purchase only shows a failure message. The engine hears of a purchase
				// only when it is paid, and then it gets the type, amount, won price, item code
				// and Android ID.
				if (Billing.purchase(data.getItemCode()) == null) {
					showMessage(getString(R.string.purchase_failed));
				} else {
					JNINatives.nativeOnBuyAndroid(data.getItemType(), data.getItem(), data.getItemPrice(), data.getItemCode(),
							NexusUtilsV9.getAndroidID(CartoonWarsActivity.this));
				}
			}
		}).setNegativeButton(android.R.string.no, null));
	}

	public void showToastNExit(final String _msg, final boolean _bExit)
	{
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(CartoonWarsActivity.this, _msg, Toast.LENGTH_LONG).show();
				// The toast is queued first and finish follows on the same main-thread run; with
				// _bExit false the activity stays.
				if (_bExit) finish();
			}
		});
	}

	public void showLoadingDialog()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				// The three-argument show gives a dialog that cannot be cancelled, so it stays
				// until hideLoadingDialog.
				loadingDialog = ProgressDialog.show(CartoonWarsActivity.this, null, getString(R.string.loading));
			}
		});
	}

	public void hideLoadingDialog()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				// The null check covers a hide that comes before any show. Both requests run
				// through runOnUiThread, so a show followed by a hide keeps its order.
				if (loadingDialog != null) loadingDialog.dismiss();
			}
		});
	}

	public void showKeyboard()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				// uiViewControll is set only in onCreate, so the keyboard calls need onCreate to
				// have run.
				uiViewControll.showKeyboard();
			}
		});
	}

	public void hideKeyboard()
	{
		runOnUiThread(new Runnable() {
			public void run() {
				uiViewControll.hideKeyboard();
			}
		});
	}
}
