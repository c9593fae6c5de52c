/*
 * Connects a native game library to the Android side. Native declarations forward lifecycle,
 * input, purchase and reward events into the library. Most static Java methods forward requests
 * for dialogs, sound, keyboard, URLs and settings to the activity that
 * CartoonWarsActivity.getMyActivity() returns, so they assume one is live. saveFile, loadFile and
 * deleteFile store save blobs as Base64 strings in the "gameSave" SharedPreferences under one
 * shared lock. The Flurry methods map small integer indexes to fixed event names and log them with
 * one parameter.
 */
package com.rentevo.chickenrevolution;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.rentevo.chickenrevolution.global.CartoonWarsActivity;
import com.rentevo.chickenrevolution.global.R;
import com.rentevo.gl2.GL2JNIView;
import com.rentevo.nexus2.cpi.RentevoGift;
import com.rentevo.nexus2.cpi.GiftData;
import com.rentevo.nexus2.live.RentevoLive;
import com.rentevo.nexus2.ui.NexusSound;
import com.rentevo.nexus2.v9.NexusUtilsV9;
import com.rentevo.nexus2.xml.Base64Nexus2;
import com.rentevo.nexus2.xml.NewsViewTask;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;

/**
 * All members are static, so the class acts as a namespace. It is never instantiated here.
 */
public class JNINatives {

	static {
		// Runs once, when the class is first initialized, so the library is bound before any
		// native method below can be called. If the library cannot be found, class initialization
		// fails with UnsatisfiedLinkError and every member of this class becomes unusable.
		System.loadLibrary("gameDSO");
	}

	public native static void InitializeJNIGlobalRef();

	public native static void nativeOnEvent(int nEventId);

	/**
	 * This is one of four nativeInit overloads. The runtime binds each one to a separate native
	 * symbol by its parameter types, so changing a signature here means the library must export a
	 * matching one.
	 */
	public native static void nativeInit(int width, int height, String path);

	public native static void nativeOnTouch(int msg, float x, float y,
			int pointerIndex);

	public native static void nativeUpdate();

	public native static void nativeInit(int width, int height);

	public native static void nativeInit();

	public native static void nativeInit(String path);

	public native static void nativeOnDestory();

	public native static void nativeOnBuyEvent(int nItemType, int nCount);

	public native static void nativeOnAccelerormeter(float x, float y, float z);
	

	/**
	 * Passes the raw billing result code, product id and purchase data through to the library. No
	 * parsing or checking happens on the Java side.
	 */
	public native static void nativeGoogleInAppBillingResult(int nResultCode, String strProductID, String strPurchaseData);

	public native static void nativeOnPause();
	
	public native static void nativeOnResume();
	
	public native static void nativeDeposit(int nDeposit , boolean isSucess);
	
	public native static void nativeWithdraw(int nWithdraw , int nResID);
	
	public native static void nativeSetResDirectory(String strDir);
	
	public native static void nativeOnBuyAndroid(int nItemType, int nCount , int nCost , String strProductId, String strAndroidId );
	
	public native static void nativeResize(int _width, int _height);

	public native static void nativeOnAndroidResult(boolean isSuccess, int reqCode, int par1, int par2, int msg_id);
	
	public native static void nativeOnTstoreResult(boolean isSuccess, int nGold, int msg_id);
	
	public native static void nativeOnTstorePreDeposit(int nTotalCash, int nBonusCash);

	public native static String NativeGetPublicKey();
	
	/**
	 * This overload takes only the amount. The other nativeWithdraw also passes a resource id, and
	 * each binds to its own native function.
	 */
	public native static void nativeWithdraw(int nWithdraw);
	
	public native static void nativeTapjoyAward(int nGold);
	
	public native static void nativeRentevoCPIAward(int nItemType , int nGold);
	
	public static void openUrl(String url, String params) {
		CartoonWarsActivity.getMyActivity().openUrl(url, params);
	}

	public static void openUrl(String _query) {
		try {
			// Intent.getIntent parses the string as an intent URI, and the action is then forced
			// to ACTION_VIEW. On a URISyntaxException only the stack trace is printed and no
			// activity is started.
			CartoonWarsActivity.getMyActivity().startActivity(Intent.getIntent(_query).setAction(Intent.ACTION_VIEW));
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}

	public static String getDataFile(String fileName) {
		System.out.println("[JNIJava] ======= getDataFile JNINatives.java");
		return CartoonWarsActivity.getMyActivity().getDataFile(fileName);
	}

	// save to device
	private static Object lock = new Object();

	public static String getTSTPath(){
		return CartoonWarsActivity.getMyActivity().getTSTPath();
	}
	
	public static void showAlertDialog(int nMsg) {
		CartoonWarsActivity.getMyActivity().showAlertDialog(nMsg);
	}
	
	public static void showNetworkMessage(int nMsg) {
		CartoonWarsActivity.getMyActivity().showNetworkMessage(nMsg);
	}
	
	public static void showBuyGoldDialog(int nGold) {
		CartoonWarsActivity.getMyActivity().showBuyGoldDialog(nGold);
	}
	
	public static void showBuyReconfirmDialog(int nItemType,int nPriceInx)
	{
		CartoonWarsActivity.getMyActivity().showBuyReconfirmDialog(nItemType,nPriceInx);
	}
	
	public static void LGKTBuyReconfirm(int nItemType,int nPriceInx){
		CartoonWarsActivity.getMyActivity().LGKTBuyReconfirm(nItemType, nPriceInx);
	}
	public static void showPlusRewardDialog(int nItemType,int nPriceInx)
	{
		CartoonWarsActivity.getMyActivity().showPlusRewardDialog(nItemType,nPriceInx);
	}
	
	public static void showBuyEnchantStoneDialog(int nEnchantStone) {
		CartoonWarsActivity.getMyActivity().showBuyEnchantStoneDialog(nEnchantStone);
	}
	
	public static void showAwardTapjoyDialog(int nGold) {
		CartoonWarsActivity.getMyActivity().showAwardTapjoyDialog(nGold);
	}
	
	public static void showAwardRentevoCPIDialog(int nItemType , int nGold) {
		CartoonWarsActivity.getMyActivity().showAwardRentevoCPIDialog(nItemType , nGold);
	}
	
	public static void showGameClearWarining(int nMinute) {
		CartoonWarsActivity.getMyActivity().showGameClearWarining(nMinute);
	}
	
	public static void showGameTipMessage(int nMsgNo) {
		CartoonWarsActivity.getMyActivity().showGameTipMessage(nMsgNo);
	}
	
	public static void showGiftDialog(int nGold) {
		CartoonWarsActivity.getMyActivity().showGiftDialog(nGold);
	}

	public static void showGiftEnchantDialog(int nEnchant) {
		CartoonWarsActivity.getMyActivity().showGiftEnchantDialog(nEnchant);
	}
	
	public static void showReconfirmDialog(int nGold) {
		CartoonWarsActivity.getMyActivity().showReconfirmDialog(nGold);
	}

	public static void showToastNExit(String _msg , boolean _bExit)
	{
		CartoonWarsActivity.getMyActivity().showToastNExit(_msg , _bExit);
	}
	
	public static void showLoadingDialog()
	{
		CartoonWarsActivity.getMyActivity().showLoadingDialog();
	}

	public static void hideLoadingDialog() {
		CartoonWarsActivity.getMyActivity().hideLoadingDialog();
	}

	public static void showKeyboard() {
		CartoonWarsActivity.getMyActivity().showKeyboard();
	}
	
	public static void hideKeyboard() {
		CartoonWarsActivity.getMyActivity().hideKeyboard();
		OnUIStatusChange(14);// ModifyUIEvent::_UI_INFO_KEYPAD_OFF
	}

	public static void playSound(int sndID, boolean isLoop) {
		CartoonWarsActivity.getMyActivity().playSound(sndID, isLoop);
	}
	
	/**
	 * The Handler is created during class initialization, so it binds to the Looper of whichever
	 * thread first initializes JNINatives. If that thread has no Looper, the constructor throws
	 * and class initialization fails.
	 */
	private static Handler handler = new Handler();
	public static void playDelaySound(final int sndID, final boolean isLoop,int nDelay)
	{
		// Runs playSound on the handler's thread after nDelay milliseconds. The activity is looked
		// up when the sound fires, not when it is scheduled. Calls are not cancelled or merged, so
		// two calls play the sound twice.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				CartoonWarsActivity.getMyActivity().playSound(sndID, isLoop);
			}
		}, nDelay);
	}
	
	public static void stopSound() {
		CartoonWarsActivity.getMyActivity().stopSound();
	}
	
	public static void setPauseGame(int _isPauseGame) {
		CartoonWarsActivity.getMyActivity().setPauseGame(_isPauseGame);
	}
	
	public static void vibrate(int time) {
		CartoonWarsActivity.getMyActivity().vibrate(time);
	}
	
	public static void stopBGM(){
		CartoonWarsActivity.getMyActivity().stopBGM();
	}
	
	/**
	 * Only two status values have an effect. 14 hides both the news view and the live button, and
	 * 19 shows both. Any other value does nothing.
	 */
	public static void OnUIStatusChange(int _status){
		switch(_status){
		case 14://ModifyUIEvent::_UI_INFO_KEYPAD_OFF:
			NewsViewTask.hideNewsView();
			RentevoLive.shared().hideLiveButton();
			break;
		case 19://ModifyUIEvent::_UI_INFO_SHOW_BANNER:
			NewsViewTask.showNewsView();
			RentevoLive.shared().showLiveButton();
			break;
		}
	
	}
	
	private static int saveFile(String _name , byte[] pData)
	{	
		// lock is shared by saveFile, loadFile and deleteFile, so a load never interleaves with a
		// save or delete running in another thread of this process.
		synchronized (lock) {			
			System.out.println("||===========================");
			System.out.println("|| Save data " + _name);
			
			// SharedPreferences stores only strings, not raw bytes, so the blob is Base64-encoded
			// here and decoded again in loadFile.
			String dataString = Base64Nexus2.encode(pData);
			System.out.println("|| dataString "+dataString);
			System.out.println("||===========================");
			
			// saveFile, loadFile and deleteFile must all use the same "gameSave" name, or saved data
			// will not be found.
			SharedPreferences pre=CartoonWarsActivity.getMyActivity().getSharedPreferences("gameSave", Context.MODE_PRIVATE);   
        
			SharedPreferences.Editor editor = pre.edit();
			editor.putString(_name, dataString);
			// commit writes to storage before returning, so the data is persisted by the time the
			// lock is released. Its boolean result is not checked.
			editor.commit();
			
			// Returns the raw byte count, not the encoded string length. For example, a 30-byte
			// blob returns 30 even though its Base64 text is 40 characters.
			return pData.length;
		}
	}
	
	/**
	 * Returns null when nothing was ever saved under _name or after deleteFile removed it.
	 * Otherwise it returns the decoded bytes.
	 */
	private static byte[] loadFile(String _name)
	{
		byte[] rtn = null;
		
		synchronized (lock) {
			
			System.out.println("||===========================");
			System.out.println("|| Load  = "+_name);		

			SharedPreferences pre=CartoonWarsActivity.getMyActivity().getSharedPreferences("gameSave", Context.MODE_PRIVATE);
			String dataString = pre.getString(_name, null);
			
			// A missing key yields null from getString, and the decode step is skipped so the null
			// passes straight through to the caller.
			if (dataString != null) { 
				System.out.println("|| dataString "+dataString);
				System.out.println("||===========================");
				rtn = Base64Nexus2.decode(dataString);
			}
			
			return rtn;
		}
	}
	
	/**
	 * Removes the key under the same lock and commits synchronously. It returns 1 whether or not
	 * the key existed.
	 */
	private static int deleteFile( String _name )
	{
		synchronized (lock) {
			System.out.println("||===========================");
			System.out.println("|| delete data " + _name);
			System.out.println("||===========================");
			
			SharedPreferences pre=CartoonWarsActivity.getMyActivity().getSharedPreferences("gameSave", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pre.edit();
			editor.remove(_name);
			editor.commit();
			
			return 1;
		}
	}
	
	/**
	 * This getter and the device getters below convert a string from NexusUtilsV9 or
	 * CartoonWarsActivity to bytes with the platform default charset.
	 */
	private static byte[] getPhoneNumber()
	{
		return NexusUtilsV9.getPhoneNumber(CartoonWarsActivity.getMyActivity()).getBytes();
	}
	
	private static byte[] getPhoneModel()
	{
		return NexusUtilsV9.getPhoneModel().getBytes();
	}
	
	private static byte[] getMacAddress()
	{
		return NexusUtilsV9.getMacAddress(CartoonWarsActivity.getMyActivity()).getBytes();
	}
	
	private static byte[] getDeviceID()
	{
		return NexusUtilsV9.getDeviceID(CartoonWarsActivity.getMyActivity()).getBytes();
	}
	
	private static byte[] getAndroidID()
	{
		return NexusUtilsV9.getAndroidID(CartoonWarsActivity.getMyActivity()).getBytes();
	}
	
	private static byte[] getSimSerialNumber()
	{
		return NexusUtilsV9.getSimSerialNumber(CartoonWarsActivity.getMyActivity()).getBytes();
	}
	
	private static byte[] getOsVersion()
	{
		return NexusUtilsV9.getOsVersion().getBytes();
	}
	
	private static byte[] getDeviceType()
	{
		// The device type is fixed and does not depend on the device.
		return "AD Default".getBytes();
	}
	
	/**
	 * This overload takes raw bytes rather than the int message id used by the other
	 * showNetworkMessage.
	 */
	public static void showNetworkMessage(byte[] msg)
	{
		String strMsg = null;
		
		try {
			// The bytes are decoded as KSC5601. If that charset is unsupported, strMsg stays null
			// and null is what the activity receives.
			strMsg = new String(msg , "KSC5601");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		CartoonWarsActivity.getMyActivity().showNetworkMessage(strMsg);
		
	}
	
	private static byte[] getInputKeyboardResult()
	{
		
		byte[] strResult;
		// A null input becomes a zero-length array, and non-null text is trimmed before encoding.
		// For example, "  abc " returns the three bytes of "abc".
		if(CartoonWarsActivity.getMyActivity().uiViewControll.textInputed == null)
			strResult = "".getBytes();
		else
			strResult = CartoonWarsActivity.getMyActivity().uiViewControll.textInputed.trim().getBytes();
		
		return strResult;
	}
	
	public static byte[] getVersion()
	{
		return CartoonWarsActivity.getVersion().getBytes();
	}
	
	public static byte[] getApplicationID()
	{
		return "".getBytes();
	}
	
	private static int getGameDifficulty()
	{
		return CartoonWarsActivity.getMyActivity().getGameDifficulty();
	}
	
	private static void showDummy(){
		CartoonWarsActivity.getMyActivity().showDummy();
	}
	
	private static int getAdVersion(){
		return NexusUtilsV9.getAdVersion();
	}
	
	public static boolean isKorean(){
		String strKor = CartoonWarsActivity.getMyActivity().getResources().getString(R.string.global_local_is_kor);
		// The check is case-insensitive and ignores surrounding whitespace, so a resource value of
		// " YES " returns true. Any other text returns false.
		return ( strKor != null && strKor.trim().toLowerCase().equals("yes"));
	}

	/**
	 * The result is 1 for Korean, 2 for Japanese and 0 otherwise. The English branch only logs and
	 * leaves the default 0.
	 */
	public static int getLanguageCode() {
		int langCode = 0;
		
		// Matching compares full locale strings, so only ko_KR or ko count as Korean here. For
		// example, en_GB matches neither en_US nor en and returns 0, and ja_JP returns 2.
		if (Locale.getDefault().toString().equals(Locale.KOREA.toString())
			|| Locale.getDefault().toString().equals(Locale.KOREAN.toString())) {
			System.out.println("[pnpsinki-locale] ============= language : KOREAN");
			langCode = 1;
		} else if (Locale.getDefault().toString().equals(Locale.US.toString())
					|| Locale.getDefault().toString().equals(Locale.ENGLISH.toString())) {
			System.out.println("[pnpsinki-locale] ============= language : ENGLISH");
		} else if (Locale.getDefault().toString().equals(Locale.JAPAN.toString())
					|| Locale.getDefault().toString().equals(Locale.JAPANESE.toString())) { 
			System.out.println("[pnpsinki-locale] ============= language : JAPANESE");
			langCode = 2;
		}
		
		return langCode;
	}
	
	private static void setUserAcceptC2dm(int _isAccept)
	{
		// Converts the int flag so that only exactly 1 means accepted. For example, 2 is stored as
		// false.
		NexusUtilsV9.setUserAcceptC2dm(CartoonWarsActivity.getMyActivity(), _isAccept == 1);
	}
	
	private static int isUserAcceptC2dm()
	{
		// Returns the stored boolean as 1 or 0, matching the int flag that setUserAcceptC2dm
		// takes.
		return NexusUtilsV9.isUserAcceptC2dm(CartoonWarsActivity.getMyActivity()) ? 1 : 0;
	}

	
	private static boolean isBGMPlaying()
	{
		return NexusSound.isBGMPlaying();
	}


	/**
	 * Logs PLAY_STAGE with the stage number as the STAGE parameter string. For example, stage 12
	 * sends STAGE=12.
	 */
	public static void FlurryLogEventStageState(int stageNum) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("STAGE",Integer.toString(stageNum));
		
		// 이벤트이름
		String eventId = "PLAY_STAGE";
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventStageState> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] stageNum : " + stageNum );
		System.out.println("[FlurryLog] ### END ###");

		// The console prints above are local debug output only. This call is the one that reports
		// to Flurry.
		FlurryAgent.logEvent(eventId, parameters);
	}
	
	public static void FlurryLogEventSkillUpgrade(int skillIdx, int upLevel) {
		// Only indexes above 8 are rejected. Indexes 0 through 8 map to the nine skill event
		// names, and the level is sent as LV.
		if(skillIdx > 8) return;
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("LV",Integer.toString(upLevel));
		
		// 이벤트이름
		String eventId = "";
		switch (skillIdx) {
		case 0:
			eventId = "UPGRADE_SKILL_1_THROW";
			break;
		case 1:
			eventId = "UPGRADE_SKILL_2_PUSH";
			break;
		case 2:
			eventId = "UPGRADE_SKILL_3_MASH";
			break;
		case 3:
			eventId = "UPGRADE_SKILL_4_BURST";
			break;
		case 4:
			eventId = "UPGRADE_SKILL_5_FROZEN";
			break;
		case 5:
			eventId = "UPGRADE_SKILL_6_FLY";
			break;
		case 6:
			eventId = "UPGRADE_SKILL_7_BURN";
			break;
		case 7:
			eventId = "UPGRADE_SKILL_8_LIGHTNING";
			break;
		case 8:
			eventId = "UPGRADE_SKILL_9_NUMBERS";
			break;
		default:
			break;
		}
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventSkillUpgrade> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] upgrade-level : " + upLevel );
		System.out.println("[FlurryLog] ### END ###");

		FlurryAgent.logEvent(eventId, parameters);
	}
	
	public static void FlurryLogEventSkillFirstUpgrade(int skillIdx, int openStage) {
		// A zero openStage is treated as not yet unlocked, so nothing is logged.
		if(openStage == 0 || skillIdx > 8) return;
		// 이벤트이름
		String eventId = "";
		switch (skillIdx) {
		case 0:
			eventId = "UPGRADE_SKILL_1_THROW";
			break;
		case 1:
			eventId = "UPGRADE_SKILL_2_PUSH";
			break;
		case 2:
			eventId = "UPGRADE_SKILL_3_MASH";
			break;
		case 3:
			eventId = "UPGRADE_SKILL_4_BURST";
			break;
		case 4:
			eventId = "UPGRADE_SKILL_5_FROZEN";
			break;
		case 5:
			eventId = "UPGRADE_SKILL_6_FLY";
			break;
		case 6:
			eventId = "UPGRADE_SKILL_7_BURN";
			break;
		case 7:
			eventId = "UPGRADE_SKILL_8_LIGHTNING";
			break;
		case 8:
			eventId = "UPGRADE_SKILL_9_NUMBERS";
			break;
		default:
			break;
		}
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventSkillFirstUpgrade> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] open-stage : " + openStage );
		System.out.println("[FlurryLog] ### END ###");

		// 첫번째 업그레이드 이벤트는 해금된 시점의 stage를 전송한다.
		HashMap<String, String> parameters = new HashMap<String, String>();
		// It reuses the same event names as FlurryLogEventSkillUpgrade, but the parameter key is
		// OPEN_STAGE instead of LV. This lets the two kinds of report be told apart.
		parameters.put("OPEN_STAGE",Integer.toString(openStage));
		FlurryAgent.logEvent(eventId, parameters);
	}
	
	
	
	public static void FlurryLogEventBaseUpgrade(int skillIdx, int upLevel) {
		// Accepts indexes up to 5, which map to the six base upgrade events. Indexes 6 to 8 belong
		// to FlurryLogEventBasePurchase instead.
		if(skillIdx > 5) return;
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("LV",Integer.toString(upLevel));
		
		// 이벤트이름
		String eventId = "";
		switch (skillIdx) {
		case 0:
			eventId = "UPGRADE_BASE_FENCE_PROOF";
			break;
		case 1:
			eventId = "UPGRADE_BASE_FENCE_REFAIR";
			break;
		case 2:
			eventId = "UPGRADE_BASE_FENCE_REFLECT";
			break;
		case 3:
			eventId = "UPGRADE_BASE_GOLD";
			break;
		case 4:
			eventId = "UPGRADE_BASE_ATTACK_SKILL";
			break;
		case 5:
			eventId = "UPGRADE_BASE_CRITICAL";
			break;
		default:
			break;
		}
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventBaseUpgrade> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] upgrade-level : " + upLevel );
		System.out.println("[FlurryLog] ### END ###");

		FlurryAgent.logEvent(eventId, parameters);
	}
	
	// 각각 이벤트 이름을 사용
	public static void FlurryLogEventBasePurchase(int skillIdx, int stageNum) {
		// Only indexes 6, 7 and 8 get through, which picks up where FlurryLogEventBaseUpgrade
		// stops. For example, 7 logs BUY_BASE_SKILL_SHIELD with the stage as STAGE, while 5
		// returns without logging.
		if(skillIdx <= 5 || skillIdx > 8 ) return;
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("STAGE",Integer.toString(stageNum));
		
		// 이벤트이름
		String eventId = "";
		switch (skillIdx) {
		case 6:
			eventId = "BUY_BASE_SKILL_COOL_TIME";
			break;
		case 7:
			eventId = "BUY_BASE_SKILL_SHIELD";
			break;
		case 8:
			eventId = "BUY_BASE_SKILL_FREEZE";
			break;
		default:
			break;
		}
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventBasePurchase> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] stageNum : " + stageNum );
		System.out.println("[FlurryLog] ### END ###");
		
		FlurryAgent.logEvent(eventId, parameters);
	}
	
	public static void FlurryLogEventInAppPurchase(int itemIdx, int stageNum) {
		// Item indexes 0 through 5 each map to one in-app purchase event, and the current stage is
		// attached as STAGE.
		if(itemIdx > 5) return;
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("STAGE",Integer.toString(stageNum));
		
		// 이벤트이름
		String eventId = "";
		switch (itemIdx) {
		case 0:
			eventId = "INAP_1_5000G";
			break;
		case 1:
			eventId = "INAP_3_16500G";
			break;
		case 2:
			eventId = "INAP_6_30000G";
			break;
		case 3:
			eventId = "INAP_10_75000G";
			break;
		case 4:
			eventId = "INAP_30_270000G";
			break;
		case 5:
			eventId = "INAP_50_500000G";
			break;
		default:
			break;
		}
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventInAppPurchase> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] stageNum : " + stageNum );
		System.out.println("[FlurryLog] ### END ###");
		
		FlurryAgent.logEvent(eventId, parameters);
	}
	
	/**
	 * Logs UNIQUE_PAYING_USER with the stage as STAGE. This method does not check whether the
	 * event was already sent before, so any such limit must come from the caller.
	 */
	public static void FlurryLogEventUniqueBuy(int stageNum) {
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("STAGE",Integer.toString(stageNum));
		
		// 이벤트이름
		String eventId = "UNIQUE_PAYING_USER";
		
		System.out.println("[FlurryLog] ### START ###");
		System.out.println("[FlurryLog] <FlurryLogEventUniqueBuy> ");
		System.out.println("[FlurryLog] Event : " + eventId );
		System.out.println("[FlurryLog] stageNum : " + stageNum );
		System.out.println("[FlurryLog] ### END ###");

		FlurryAgent.logEvent(eventId, parameters);
	}
	
	public static void openTapjoyOffer()
	{
	}

	/**
	 * Forwards directly to the activity. Whether the offer wall is enabled is exposed separately
	 * through isOfferwallEnabled.
	 */
	public static void openRentevoCPIOfferWall()
	{
		CartoonWarsActivity.getMyActivity().openRentevoCPIOfferWall();
	}
	
	private static boolean isOfferwallEnabled()
	{
		// Reads the static flag in GiftData at call time, so it reflects the latest value assigned
		// there.
		return GiftData.isOfferwallEnabled;
	}
	
	
	public static void requestRentevoGift()
	{
		// The gift request goes out only once the GL view reports that it is initialized. A call
		// made earlier is dropped, not queued, so the caller has to call again later.
		if(GL2JNIView.getIsInitGlView().get()){
			RentevoGift.requestRentevoGift();
		}
	}

}
