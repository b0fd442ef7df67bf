/*
 * Holds typed references to the views of the plans page so screen code can reach them without its
 * own lookups. The constructor only stores what it is given, and getRoot returns the ScrollView
 * root. No view is looked up or checked here, so each field is whatever the caller passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references for the plans page: the feature list of each plan, and for HD and SD the
 * price and unit, the purchased mark, the trial tag, the price panel and the buy button (SD also
 * its hint).
 */
public final class BuyVideoBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    public final RecyclerView rvHd;
    public final RecyclerView rvSd;
    public final RecyclerView rvFree;
    public final TextView tvHdPrice;
    public final TextView tvHdUnit;
    public final TextView tvSdPrice;
    public final TextView tvSdUnit;
    public final TextView tvHdPurchased;
    public final TextView tvSdPurchased;
    public final View hdTrialTag;
    public final View sdTrialTag;
    public final View hdBuyPanel;
    public final View sdBuyPanel;
    public final View sdBuyHint;
    public final View hdBuyButton;
    public final View sdBuyButton;

    /**
     * Arguments map one to one, in order, onto the fields. Many share a type, so swapping two of
     * them would still compile and bind the wrong view.
     */
    public BuyVideoBinding(@NonNull ScrollView rootView, RecyclerView rvHd, RecyclerView rvSd, RecyclerView rvFree,
            TextView tvHdPrice, TextView tvHdUnit, TextView tvSdPrice, TextView tvSdUnit, TextView tvHdPurchased,
            TextView tvSdPurchased, View hdTrialTag, View sdTrialTag, View hdBuyPanel, View sdBuyPanel,
            View sdBuyHint, View hdBuyButton, View sdBuyButton) {
        this.rootView = rootView;
        this.rvHd = rvHd;
        this.rvSd = rvSd;
        this.rvFree = rvFree;
        this.tvHdPrice = tvHdPrice;
        this.tvHdUnit = tvHdUnit;
        this.tvSdPrice = tvSdPrice;
        this.tvSdUnit = tvSdUnit;
        this.tvHdPurchased = tvHdPurchased;
        this.tvSdPurchased = tvSdPurchased;
        this.hdTrialTag = hdTrialTag;
        this.sdTrialTag = sdTrialTag;
        this.hdBuyPanel = hdBuyPanel;
        this.sdBuyPanel = sdBuyPanel;
        this.sdBuyHint = sdBuyHint;
        this.hdBuyButton = hdBuyButton;
        this.sdBuyButton = sdBuyButton;
    }

    /**
     * Returns the ScrollView passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
