/*
 * Closes the hosting activity from the privacy dialog's exit button and leaves the agreement
 * unaccepted.
 */
package app.ui.login;

import android.view.View;

public class ExitAppClickListener implements View.OnClickListener
{

	public final LoginFragment fragment;

	public ExitAppClickListener(LoginFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.getActivity().finish();
	}
}
