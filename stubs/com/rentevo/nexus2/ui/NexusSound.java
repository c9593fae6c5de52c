package com.rentevo.nexus2.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.SparseIntArray;

/**
 * Stand-in for the maker's sound library: the music and the long sounds play through one
 * MediaPlayer, the short sounds (raw s_<id>) through a SoundPool, and Vibrator through the
 * Vibrator service.
 */
public class NexusSound
{
	private static Context context;
	private static float volume = 1f;
	/** Resource id to loaded sound id. */
	private static SparseIntArray loaded;
	public static MediaPlayer bgmPlayer;
	public static SoundPool soundPool;

	public static void init(Context _context)
	{
		context = _context;
		loaded = new SparseIntArray();
		soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		// A sound plays once it has loaded.
		soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
			@Override
			public void onLoadComplete(SoundPool pool, int soundId, int status) {
				if (status == 0) pool.play(soundId, volume, volume, 1, 0, 1f);
			}
		});
	}

	/** The volume the next sounds play at, from 0 to 10. */
	public static void setVolume(int _volume)
	{
		volume = _volume / 10f;
	}

	public static void playSound(int resId, boolean isLoop)
	{
		stopBGMSound();
		bgmPlayer = MediaPlayer.create(context, resId);
		bgmPlayer.setLooping(isLoop);
		bgmPlayer.setVolume(volume, volume);
		bgmPlayer.start();
	}

	/** Throws IllegalArgumentException when there is no raw s_<id>. */
	public static void playSFXSound(int id)
	{
		int resId = context.getResources().getIdentifier("s_" + id, "raw", context.getPackageName());
		if (resId == 0) throw new IllegalArgumentException("no sound s_" + id);
		int soundId = loaded.get(resId);
		if (soundId == 0) loaded.put(resId, soundPool.load(context, resId, 1));
		else soundPool.play(soundId, volume, volume, 1, 0, 1f);
	}

	public static void stopBGMSound()
	{
		if (bgmPlayer != null) bgmPlayer.release();
		bgmPlayer = null;
	}

	public static void stopAllSound()
	{
		stopBGMSound();
		soundPool.autoPause();
	}

	public static boolean isBGMPlaying()
	{
		return bgmPlayer != null && bgmPlayer.isPlaying();
	}

	public static void Vibrator(int ms)
	{
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
	}

	public static void releaseAll()
	{
		stopBGMSound();
		soundPool.release();
	}
}
