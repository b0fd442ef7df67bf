/*
 * Records acceptance of the privacy agreement in stored preferences and closes the dialog when its
 * accept button is pressed, so later launches skip the dialog.
 */
package app.ui.login;

import android.view.View;

import app.dialog.PrivacyDialog;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.global.XHTApplication;

public class AgreementAcceptClickListener implements View.OnClickListener
{

	public final PrivacyDialog dialog;

	public AgreementAcceptClickListener(LoginFragment fragment, PrivacyDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		CommonUtils.putBoolean(XHTApplication.instance, "user_agreement", true);
		dialog.dismiss();
	}
}
