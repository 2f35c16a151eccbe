/*
 * Adds a show/hide password toggle to the caption edit text. Initialization masks the text, shows
 * the password button and wires its clicks to togglePassword. The showPassword flag starts false
 * and records whether the text is currently shown unmasked. changePasswordView keeps the icon and
 * the transformation method in step with each other.
 */
package br.com.dalvevo.posthaus.site.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import br.com.dalvevo.posthaus.site.R;

public class PasswordEditTextCaption extends CustomLabelEditTextCaption
{
	private boolean showPassword = false;

	public PasswordEditTextCaption(Context context)
	{
		super( context );
		initializeView();
	}

	public PasswordEditTextCaption(Context context, AttributeSet attrs)
	{
		super( context, attrs );
		initializeView();
	}

	public PasswordEditTextCaption(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super( context, attrs, defStyleAttr );
		initializeView();
	}

	@Override
	protected void initializeView()
	{
		super.initializeView();

		changePasswordView(R.drawable.ic_show_password, new PasswordTransformationMethod());
		getPasswordButton().setVisibility(VISIBLE);
		getPasswordButton().setOnClickListener(view -> {
			togglePassword();
			// After each toggle the cursor is moved to the end of the current text.
			getEditText().setSelection(getEditText().getText().length());
		});
	}

	private void togglePassword()
	{
		if(showPassword)
		{
			changePasswordView(R.drawable.ic_show_password, new PasswordTransformationMethod());
		}
		else
		{
			// A null transformation method displays the characters unmasked. The flag flips only
			// after the view has changed, so the first click shows the text and turns false into
			// true.
			changePasswordView(R.drawable.ic_hide_password, null);
		}
		showPassword = !showPassword;
	}

	private void changePasswordView(@DrawableRes int drawableResource, PasswordTransformationMethod transformationMethod)
	{
		Drawable icon = ContextCompat.getDrawable(getContext(), drawableResource);
		getPasswordButton().setImageDrawable(icon);
		getEditText().setTransformationMethod(transformationMethod);
	}
}
