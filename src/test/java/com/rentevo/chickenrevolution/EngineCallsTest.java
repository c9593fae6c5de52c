/*
 * Calls the engine-facing methods of JNINatives, directly or through engineCalls for private ones.
 * Their effects are checked through Robolectric's shadows: media player, sound pool, vibrator,
 * shared preferences, telephony, started intents, the log, and resources under changed qualifiers.
 * Each test gets a fresh activity from GameTest, but static state such as NexusSound's players and
 * the default Locale carries over, so tests restore what they change.
 */
package com.rentevo.chickenrevolution;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowTelephonyManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.rentevo.chickenrevolution.InAppData.EnumItemType;
import com.rentevo.chickenrevolution.global.CartoonWarsActivity;
import com.rentevo.chickenrevolution.global.R;
import com.rentevo.nexus2.live.RentevoLive;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.xml.NewsViewTask;

/**
 * Sound, save data, device info, language, items, UI status, URLs, files, difficulty, analytics
 * and push consent, called as the engine calls them.
 */
public class EngineCallsTest extends GameTest
{
	private static int playing()
	{
		// Resource id of the background player, or 0 while none exists.
		return NexusSound.bgmPlayer == null ? 0 : shadowOf(NexusSound.bgmPlayer).getSourceResId();
	}

	@Test
	public void soundsFollowTheirIdRules() throws Exception
	{
		// Gives every media source a 1000 ms duration and no preparation delay, so the shadow
		// player can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		JNINatives.playSound(0, true);
		assertEquals(R.raw.b_0, playing());
		assertTrue(NexusSound.bgmPlayer.isLooping());
		assertEquals(true, engineCalls("isBGMPlaying"));
		// Id -1 switches the background player to b_1.
		JNINatives.playSound(-1, false);
		assertEquals(R.raw.b_1, playing());
		// 104 goes to the background player as s_104 but does not loop, even with isLoop true.
		JNINatives.playSound(104, true);
		assertEquals(R.raw.s_104, playing());
		assertFalse(NexusSound.bgmPlayer.isLooping());
		// 110 leaves s_104 playing, so this id starts nothing on the background player.
		JNINatives.playSound(110, true);
		assertEquals(R.raw.s_104, playing());

		ShadowSoundPool pool = shadowOf(NexusSound.soundPool);
		// Id 51 plays s_50 from the sound pool, but only after the pool reports the resource
		// loaded.
		JNINatives.playSound(51, false);
		pool.notifyResourceLoaded(R.raw.s_50, true);
		assertTrue(pool.wasResourcePlayed(R.raw.s_50));
		pool.clearPlayed();
		// s_50 is already loaded now, so id 50 plays it straight away.
		JNINatives.playSound(50, false);
		assertTrue(pool.wasResourcePlayed(R.raw.s_50));
		printed();
		JNINatives.playSound(7, false);
		// Id 7 has no sound; it prints an error line ending in the id instead of throwing.
		assertTrue(printed().contains("사운드 에러 ]]]]]]]] 7"));

		// A separate GunnerSound called with second argument 0 leaves the background music
		// reported as not playing.
		new GunnerSound().playSound(0, 0, true);
		assertEquals(false, engineCalls("isBGMPlaying"));
	}

	@Test
	public void soundsDelayStopVibrateAndRelease() throws Exception
	{
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		JNINatives.playDelaySound(0, true, 500);
		// Nothing plays after 499 ms of the 500 ms delay; the last millisecond starts b_0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertEquals(0, playing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertEquals(R.raw.b_0, playing());
		JNINatives.stopBGM();
		assertEquals(false, engineCalls("isBGMPlaying"));
		JNINatives.playSound(0, true);
		// stopSound stops the background music as well.
		JNINatives.stopSound();
		assertEquals(false, engineCalls("isBGMPlaying"));

		JNINatives.vibrate(300);
		// The duration reaches the vibrator unchanged, in milliseconds.
		assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		JNINatives.playSound(0, true);
		// Destroying the activity releases the sounds and clears the static background player.
		controller.pause().stop().destroy();
		assertNull(NexusSound.bgmPlayer);
	}

	@Test
	public void saveDataIsStoredAsBase64AndLoadedBack() throws Exception
	{
		byte[] data = { 1, 2, 3, 4, 5 };
		// saveFile returns the byte count and stores the bytes Base64-encoded under the slot name
		// in the "gameSave" preferences. loadFile decodes them back; deleteFile returns 1, and
		// loadFile then gives null.
		assertEquals(5, engineCalls("saveFile", "slot", data));
		assertEquals("AQIDBAU=", activity.getSharedPreferences("gameSave", 0).getString("slot", null));
		assertArrayEquals(data, (byte[]) engineCalls("loadFile", "slot"));
		assertEquals(1, engineCalls("deleteFile", "slot"));
		assertNull(engineCalls("loadFile", "slot"));
	}

	private static String info(String getter) throws Exception
	{
		// The getters return bytes, decoded here with the platform default charset.
		return new String((byte[]) engineCalls(getter));
	}

	@Test
	public void deviceInfoIsTheDevicesOrEmpty() throws Exception
	{
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		assertEquals("a1b2c3", info("getAndroidID"));
		assertEquals(Build.MODEL, info("getPhoneModel"));
		assertEquals(Build.VERSION.RELEASE, info("getOsVersion"));
		assertEquals("1.0", new String(JNINatives.getVersion()));

		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setDeviceId("355000");
		assertEquals("355000", info("getDeviceID"));
		// With no SIM serial set, the result is an empty string, not null.
		assertEquals("", info("getSimSerialNumber"));
		// Without the phone-state permission, the device id reads empty instead of the
		// SecurityException surfacing.
		phone.setReadPhoneStatePermission(false);
		assertEquals("", info("getDeviceID"));
		// Only checked not to throw; their values are not asserted.
		info("getPhoneNumber");
		info("getMacAddress");
	}

	@Test
	public void languageFollowsTheLocale()
	{
		assertFalse(JNINatives.isKorean());
		assertEquals("4 Forging Stones", EnumItemType.ENCHANT.getName(0));
		// isKorean and item names follow the resource qualifiers: after "ko", ENCHANT's name 0 is
		// the Korean text.
		RuntimeEnvironment.setQualifiers("ko");
		assertTrue(JNINatives.isKorean());
		assertEquals("강화석 4개", EnumItemType.ENCHANT.getName(0));

		Locale locale = Locale.getDefault();
		int[] codes = new int[6];
		Locale[] locales = { Locale.KOREA, Locale.KOREAN, Locale.JAPAN, Locale.JAPANESE, Locale.US, Locale.FRANCE };
		// getLanguageCode looks at the language alone: Korean gives 1 and Japanese 2, with or
		// without a country, and anything else gives 0. The default is restored afterwards because
		// it is process-wide.
		for (int i = 0; i < locales.length; i++) {
			Locale.setDefault(locales[i]);
			codes[i] = JNINatives.getLanguageCode();
		}
		Locale.setDefault(locale);
		assertArrayEquals(new int[] { 1, 1, 2, 2, 0, 0 }, codes);
	}

	@Test
	public void itemCatalogue()
	{
		// Price index 2 of type 0 gives every field of the 30,000 Gold pack: 5500 won, $4.99, the
		// Google Play pay code and the carrier item code.
		InAppData pack = new InAppData(0, 2);
		assertEquals("30,000 Gold", pack.getItemName());
		assertEquals(30000, pack.getItem());
		assertEquals(5500, pack.getItemPrice());
		assertEquals(4.99f, pack.getItemDolla(), 0);
		assertEquals("chicken_gold_30000", pack.getPayCode());
		assertEquals("chr_30000g", pack.getItemCode());
		assertEquals("ChickenRevolution_5500", pack.getItemName2());

		// Index 6, one past the six packs, gives an empty name, amount 0, prices 10000000 and
		// 1000000, and null codes rather than throwing.
		InAppData none = new InAppData(0, 6);
		assertEquals("", none.getItemName());
		assertEquals(0, none.getItem());
		assertEquals(10000000, none.getItemPrice());
		assertEquals(1000000f, none.getItemDolla(), 0);
		assertNull(none.getPayCode());
		assertNull(none.getItemCode());

		// Type 1 reuses the gold names but has no pay code.
		InAppData otherType = new InAppData(1, 0);
		assertEquals("5,000 Gold", otherType.getItemName());
		assertNull(otherType.getPayCode());

		// The four-argument form takes an item code: "chr_12000g" names the 16,500 Gold pack, and
		// getItemBuySeq returns 7.
		InAppData bought = new InAppData("chr_12000g", 0, 1, 7);
		assertEquals("16,500 Gold", bought.getItemName());
		assertEquals(7, bought.getItemBuySeq());
		// ENCHANT at an index past its list gives amount 1000 and the same 10000000 price as an
		// unknown gold pack.
		assertEquals(1000, EnumItemType.ENCHANT.getItem(7));
		assertEquals(10000000, EnumItemType.ENCHANT.getPrice(7));
	}

	@Test
	public void uiStatusShowsAndHidesTheNewsAndLiveButton()
	{
		// Status 19 then 3 leaves both the news view and the live button shown, and hideKeyboard
		// hides both.
		JNINatives.OnUIStatusChange(19);
		JNINatives.OnUIStatusChange(3);
		assertTrue(NewsViewTask.isShown && RentevoLive.shared().isLiveButtonShown);
		JNINatives.hideKeyboard();
		assertFalse(NewsViewTask.isShown || RentevoLive.shared().isLiveButtonShown);
	}

	@Test
	public void urlsOpenInAViewer()
	{
		JNINatives.openUrl("http://example.com/page", "a=1&b=2");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://example.com/page?a=1&b=2", intent.getDataString());
		// Without params the URL opens unchanged.
		JNINatives.openUrl("http://example.com/news");
		assertEquals("http://example.com/news", shadowOf(activity).getNextStartedActivity().getDataString());
		// "#Intent;bad" starts no activity.
		JNINatives.openUrl("#Intent;bad");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void filesAndDifficulty() throws Exception
	{
		assertEquals(new File(activity.getFilesDir(), "save.dat").getPath(), JNINatives.getDataFile("save.dat"));
		assertEquals(activity.getFilesDir().getPath(), JNINatives.getTSTPath());
		assertEquals(0, engineCalls("getGameDifficulty"));
		// The new activity replaces getMyActivity, so the engine now reads its extra, 2.
		Robolectric.buildActivity(CartoonWarsActivity.class, new Intent().putExtra("difficulty", 2)).setup();
		assertEquals(2, engineCalls("getGameDifficulty"));
	}

	@Test
	public void analyticsLogEachEventOrSkipIt()
	{
		JNINatives.FlurryLogEventStageState(3);
		// Each call logs at most one event. Only these are expected: skill 9, a first upgrade with
		// stage 5, base upgrade 5, base purchase 6 and in-app 5; the others log nothing.
		JNINatives.FlurryLogEventSkillUpgrade(8, 2);
		JNINatives.FlurryLogEventSkillUpgrade(9, 2);
		JNINatives.FlurryLogEventSkillFirstUpgrade(0, 5);
		JNINatives.FlurryLogEventSkillFirstUpgrade(0, 0);
		JNINatives.FlurryLogEventBaseUpgrade(5, 1);
		JNINatives.FlurryLogEventBaseUpgrade(6, 1);
		JNINatives.FlurryLogEventBasePurchase(6, 4);
		JNINatives.FlurryLogEventBasePurchase(5, 4);
		JNINatives.FlurryLogEventBasePurchase(9, 4);
		JNINatives.FlurryLogEventInAppPurchase(5, 2);
		JNINatives.FlurryLogEventInAppPurchase(6, 2);
		JNINatives.FlurryLogEventUniqueBuy(7);
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryAgent")) events.add(item.msg);
		// FlurryAgent logs "event params", so each map prints as {KEY=value}.
		assertEquals(Arrays.asList("PLAY_STAGE {STAGE=3}", "UPGRADE_SKILL_9_NUMBERS {LV=2}",
				"UPGRADE_SKILL_1_THROW {OPEN_STAGE=5}", "UPGRADE_BASE_CRITICAL {LV=1}", "BUY_BASE_SKILL_COOL_TIME {STAGE=4}",
				"INAP_50_500000G {STAGE=2}", "UNIQUE_PAYING_USER {STAGE=7}"), events);
	}

	@Test
	public void pushConsentIsKeptAndOnlyOneAccepts() throws Exception
	{
		// Consent starts at 0 and keeps 1 once it is set; any other stored value reads back as 0.
		assertEquals(0, engineCalls("isUserAcceptC2dm"));
		engineCalls("setUserAcceptC2dm", 1);
		assertEquals(1, engineCalls("isUserAcceptC2dm"));
		engineCalls("setUserAcceptC2dm", 2);
		assertEquals(0, engineCalls("isUserAcceptC2dm"));
	}
}
