/*
 * Base for the Robolectric tests. Before each test it sends System.out into a buffer and builds a
 * CartoonWarsActivity through create, start and resume; after each test it restores System.out.
 * Its helpers call JNINatives by reflection, idle the main looper so posted dialogs appear, and
 * read or press the latest AlertDialog.
 */
package com.rentevo.chickenrevolution;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;
import android.os.Looper;

import com.rentevo.chickenrevolution.global.CartoonWarsActivity;

/** Starts the game as the launcher does and reads what reaches the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	protected ActivityController<CartoonWarsActivity> controller;
	protected CartoonWarsActivity activity;

	@Before
	public void startGame()
	{
		stdout = System.out;
		// Autoflush, so whatever the engine calls print reaches the buffer at once for printed().
		System.setOut(new PrintStream(out, true));
		controller = Robolectric.buildActivity(CartoonWarsActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void restoreOut()
	{
		System.setOut(stdout);
	}

	/** What was printed since the last call, the engine stand-in's calls among it. */
	protected String printed()
	{
		String text = out.toString();
		out.reset();
		return text;
	}

	/** Calls a JNINatives method as the engine does through JNI, private ones too. */
	protected static Object engineCalls(String name, Object... args) throws Exception
	{
		for (Method method : JNINatives.class.getDeclaredMethods()) {
			// Matches by name and argument count only, so the first declared overload with that
			// count wins; invoke unboxes ints.
			if (method.getName().equals(name) && method.getParameterCount() == args.length) {
				method.setAccessible(true);
				return method.invoke(null, args);
			}
		}
		throw new NoSuchMethodException(name);
	}

	protected static AlertDialog dialog()
	{
		// Runs posted runnables first, since show posts builder.show(); without this the latest
		// dialog would still be the previous one.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String message(AlertDialog dialog)
	{
		return shadowOf(dialog).getMessage().toString();
	}

	protected static void press(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
