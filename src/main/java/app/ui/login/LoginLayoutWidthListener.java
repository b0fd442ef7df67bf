package app.ui.login;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Matches the width of the agreement underline view to the measured width of the agreement text.
 */
public class LoginLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	public final LoginFragment fragment;

	public LoginLayoutWidthListener(LoginFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout()
	{
		// Removing itself first makes this run once. Otherwise setLayoutParams below would trigger
		// another layout pass, and the listener would fire again on every layout.
		fragment.binding.tvUserAgreement.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int verifyViewWidth = fragment.binding.tvUserAgreement.getMeasuredWidth();
		ViewGroup.LayoutParams captchaViewLayoutParams = fragment.binding.vAgreement.getLayoutParams();
		// The measured width is only valid once layout has finished, which is why this is done in
		// a global layout callback.
		captchaViewLayoutParams.width = verifyViewWidth;
		fragment.binding.vAgreement.setLayoutParams(captchaViewLayoutParams);
	}
}
