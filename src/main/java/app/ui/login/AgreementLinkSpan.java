/*
 * Makes the linked phrase in the privacy hint clickable, opening the user agreement screen from
 * the hosting fragment.
 */
package app.ui.login;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garnovik.smartmonitor.ui.activities.UserAgreementActivity;

/**
 * Used to handle clicking event on links in text view.
 */
public class AgreementLinkSpan extends ClickableSpan
{

	public final LoginFragment fragment;

	/**
	 * Constructor method.
	 */
	public AgreementLinkSpan(LoginFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View widget)
	{
		Intent intent = new Intent(fragment.getActivity(), UserAgreementActivity.class);
		fragment.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds)
	{
		// Super is not called, so the default link color is not applied either; the phrase's color
		// comes from the separate foreground span that LoginFragment sets.
		ds.setUnderlineText(false);
	}

}
