/*
 * Runs a trade record search when Enter is pressed in the search field of TradeRecordActivity. The
 * field text is copied into activity.keyword. A non-empty keyword on the key-down event calls
 * searchRecords with the current tradeType, and the soft keyboard is then hidden.
 */
package app.ui.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garnovik.smartmonitor.ui.activities.TradeRecordActivity;

public class TradeSearchKeyListener implements View.OnKeyListener {
    public final TradeRecordActivity activity;

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Enter arrives as both a key-down and a key-up event. The keyword is refreshed and the
        // keyboard hidden on each, but the search runs only on ACTION_DOWN, so it runs once per
        // press.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            TradeRecordActivity activity = this.activity;
            activity.keyword = activity.binding.etSearch.getText().toString();
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && !TextUtils.isEmpty(this.activity.keyword)) {
                TradeRecordActivity target = this.activity;
                target.searchRecords(target.tradeType, target.keyword);
            }
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.activity.binding.etSearch.getWindowToken(), 0);
            // Returning true consumes the Enter events so the field does not handle them. Every
            // other key returns false and reaches the view as usual.
            handled = true;
        }
        return handled;
    }

    public TradeSearchKeyListener(TradeRecordActivity activity) {
        this.activity = activity;
    }
}
