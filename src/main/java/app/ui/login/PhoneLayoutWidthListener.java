package app.ui.login;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Matches the width of the agreement underline view to the measured width of the agreement text.
 */
public class PhoneLayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener
{

	public final RegisterFragment fragment;

	public PhoneLayoutWidthListener(RegisterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout()
	{
		// Removing itself first makes this run once. Otherwise setLayoutParams below would trigger
		// another layout pass, and the listener would fire again on every layout.
		fragment.binding.userAgreementText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		int btnWidth = fragment.binding.userAgreementText.getMeasuredWidth();
		ViewGroup.LayoutParams captchaLayoutParams = fragment.binding.vAgreement.getLayoutParams();
		// The measured width is only valid once layout has finished, which is why this is done in
		// a global layout callback.
		captchaLayoutParams.width = btnWidth;
		fragment.binding.vAgreement.setLayoutParams(captchaLayoutParams);
	}
}
