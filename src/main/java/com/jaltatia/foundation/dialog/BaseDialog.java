/*
 * Builds a dialog fragment from three subclass hooks: onCreateView applies the cancelable rule and
 * returns the subclass's content view, and onStart, once the dialog exists, applies the
 * outside-touch rule.
 */
package com.jaltatia.foundation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose subclasses give the content view and both cancel rules.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract boolean getCancelable();

    public abstract boolean getCanceledOnTouchOutside();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(getCancelable());
        return createView(inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can return null, so the outside-touch rule is set only when a dialog exists.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCanceledOnTouchOutside());
        }
    }
}
