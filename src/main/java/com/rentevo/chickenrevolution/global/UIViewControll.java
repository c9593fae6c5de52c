/*
 * Keeps a single-line EditText for the engine's text entry, added over the activity's content but
 * hidden. showKeyboard reveals and focuses it before asking for the soft keyboard. hideKeyboard
 * saves the text into textInputed, then hides both the keyboard and the field.
 */
package com.rentevo.chickenrevolution.global;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The text field over the game view that the engine asks for with the soft keyboard.
 */
public class UIViewControll
{
	/** The text of the field when the keyboard was last hidden; null before that. */
	public String textInputed;

	private EditText textField;
	private InputMethodManager inputMethod;

	public UIViewControll(Activity activity)
	{
		textField = new EditText(activity);
		textField.setSingleLine();
		textField.setVisibility(View.GONE);
		// addContentView adds the field above the content already set, so the activity must set
		// its content first.
		activity.addContentView(textField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		inputMethod = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void showKeyboard()
	{
		textField.setVisibility(View.VISIBLE);
		textField.requestFocus();
		inputMethod.showSoftInput(textField, 0);
	}

	public void hideKeyboard()
	{
		textInputed = textField.getText().toString();
		inputMethod.hideSoftInputFromWindow(textField.getWindowToken(), 0);
		textField.setVisibility(View.GONE);
	}
}
