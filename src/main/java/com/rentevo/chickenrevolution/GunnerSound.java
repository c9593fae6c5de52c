/*
 * Forwards the game's sound, vibration and release requests to static NexusSound calls, choosing a
 * playback path in playSound from the sound ID.
 */
package com.rentevo.chickenrevolution;

import com.rentevo.chickenrevolution.global.R;
import com.rentevo.nexus2.ui.NexusSound;

public class GunnerSound
{
	private boolean isPauseGame=false;
	
	public void playSound(int sndID,int vol,boolean isLoop)
	{	
		// IDs outside -1 to 109 are ignored with no playback.
		if(sndID<=109 && sndID>=-1)
		{
			// Zero volume with looping set stops background music instead of playing anything.
			if(vol==0&&isLoop)NexusSound.stopBGMSound();
			else
			{
				NexusSound.setVolume(8);
				switch(sndID)
				{
				case -1:
					NexusSound.playSound(R.raw.b_1,isLoop);
					break;
				case 0:
					NexusSound.playSound(R.raw.b_0,isLoop);
					break;
				// ID 51 plays SFX slot 50, not 51.
				case 51:
					NexusSound.playSFXSound(50);
					break;
				case 103:
					NexusSound.playSound(R.raw.s_103, false);
					break;
				case 104:
					NexusSound.playSound(R.raw.s_104, false);
					break;
				case 109:
					NexusSound.playSound(R.raw.s_109, false);
					break;
				default:
					// Every other ID plays as SFX by its own number; exceptions are printed and
					// swallowed so playback errors do not reach the caller.
					try{
						NexusSound.playSFXSound(sndID);
					}catch(Exception ex){ex.printStackTrace();System.out.println("[[[[[[[[ 사운드 에러 ]]]]]]]] "+sndID);}
					break;
				}
			}
		}
	}
	public void stopSound()
	{
		NexusSound.stopAllSound();
	}

	
	public void setPauseGame(int _isPauseGame)
	{
	}
	
	public void vibrate(int time)
	{
		NexusSound.Vibrator(time);
	}

	public void stopBGM()
	{
		NexusSound.stopBGMSound();
	}

	public void release()
	{
		NexusSound.releaseAll();
	}

	
}
