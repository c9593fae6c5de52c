/*
 * Checks the start-up order against the printed engine calls. It then takes the renderer from
 * GLSurfaceView's mRenderer field by reflection and calls it directly with sizes, a frame and a
 * touch.
 */
package com.rentevo.chickenrevolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.rentevo.chickenrevolution.global.CartoonWarsActivity;
import com.rentevo.gl2.GL2JNIView;

/** The start and the game view. Run alone, it starts the game under Robolectric. */
public class StartTest extends GameTest
{
	@Test
	public void startLoadsTheEngineAndShowsTheGameView()
	{
		assertSame(activity, CartoonWarsActivity.getMyActivity());
		assertTrue(shadowOf(activity).getContentView() instanceof GL2JNIView);
		// setup runs onCreate then onResume, so the engine sees the global-ref init followed by a
		// resume.
		assertEquals("InitializeJNIGlobalRef()\nnativeOnResume()\n", printed());

		controller.pause();
		assertEquals("nativeOnPause()\n", printed());
		controller.resume();
		assertEquals("nativeOnResume()\n", printed());
		controller.pause().stop().destroy();
		// Stop prints nothing; destroy follows the pause with nativeOnDestory.
		assertEquals("nativeOnPause()\nnativeOnDestory()\n", printed());
	}

	@Test
	public void gameViewSizesDrawsAndTouchesTheEngine()
	{
		GL2JNIView view = (GL2JNIView) shadowOf(activity).getContentView();
		GLSurfaceView.Renderer renderer = ReflectionHelpers.getField(view, "mRenderer");
		// The view built in setup reset the shared flag, so the first size change initialises the
		// engine.
		assertFalse(GL2JNIView.getIsInitGlView().get());
		printed();

		renderer.onSurfaceChanged(null, 800, 480);
		assertTrue(GL2JNIView.getIsInitGlView().get());
		renderer.onSurfaceChanged(null, 480, 800);
		renderer.onDrawFrame(null);
		// A single down at (10, 20) arrives as action 0 with pointer index 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		assertEquals("nativeInit(800, 480, " + activity.getFilesDir().getPath() + ")\n"
				+ "nativeResize(480, 800)\nnativeUpdate()\nnativeOnTouch(0, 10.0, 20.0, 0)\n", printed());
	}
}
