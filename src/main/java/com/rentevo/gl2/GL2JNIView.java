/*
 * Drives the native engine from the GL thread. The renderer sends nativeInit on the first surface
 * size, nativeResize on later ones and nativeUpdate every frame; touches are sent from the UI
 * thread. The static flag, shared by all views, picks init or resize.
 */
package com.rentevo.gl2;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.rentevo.chickenrevolution.JNINatives;

/**
 * The game's OpenGL ES 2 view: the engine draws each frame and gets the surface size and touches.
 */
public class GL2JNIView extends GLSurfaceView
{
	/** Set once the engine has been initialized with the first surface size. */
	private static AtomicBoolean isInitGlView = new AtomicBoolean(false);

	public GL2JNIView(final Context context)
	{
		super(context);
		// Reset for each new view, so a recreated activity's view initialises the engine again.
		isInitGlView.set(false);
		setEGLContextClientVersion(2);
		setRenderer(new Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				if (isInitGlView.get()) {
					JNINatives.nativeResize(width, height);
				} else {
					JNINatives.nativeInit(width, height, context.getFilesDir().getPath());
					isInitGlView.set(true);
				}
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				JNINatives.nativeUpdate();
			}
		});
	}

	public static AtomicBoolean getIsInitGlView()
	{
		return isInitGlView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int index = event.getActionIndex();
		// Only the pointer at the action index is sent: ACTION_DOWN at (10, 20) reaches the engine
		// as (0, 10.0, 20.0, 0).
		JNINatives.nativeOnTouch(event.getActionMasked(), event.getX(index), event.getY(index), index);
		return true;
	}
}
