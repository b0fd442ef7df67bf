/*
 * Base fragment that owns one ViewBinding per view lifetime. onCreateView inflates it through the
 * subclass, and onViewCreated then calls initViews while the binding is set. onDestroyView clears
 * it, so binding is null outside that span.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<V extends ViewBinding> extends Fragment {

    public V binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false so that the fragment machinery, not the inflater, attaches the returned
        // root.
        binding = inflateBinding(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public abstract V inflateBinding(LayoutInflater inflater, ViewGroup container, boolean attachToParent);

    public abstract void initViews();
}
