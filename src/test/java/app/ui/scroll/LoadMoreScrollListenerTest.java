/*
 * Checks that LoadMoreScrollListener calls loadMore() only when scrolling stops in the idle state,
 * with the last row visible and the last move downward. scrollBy moves the list without changing
 * its scroll state, so the tests report each state change to the listener themselves.
 */
package app.ui.scroll;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreScrollListenerTest {

    /**
     * Counts loadMore() calls, so each test can assert how many loads were triggered.
     */
    private static class Counter extends LoadMoreScrollListener {
        int loads;

        @Override
        public void loadMore() {
            loads++;
        }
    }

    /**
     * Twenty rows of 100 px in a 500 px list give 2000 px of content, so the list can scroll at
     * most 1500 px.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 500);
        return list;
    }

    @Test
    public void loadsMoreWhenADownwardScrollStopsAtTheLastRow() {
        RecyclerView list = list(Robolectric.buildActivity(Activity.class).setup().get());
        Counter listener = new Counter();
        list.addOnScrollListener(listener);

        // At 600 px down, rows 6 to 10 are showing; row 19 is not, so going idle must not load.
        list.scrollBy(0, 600);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, listener.loads);

        // A 5000 px scroll is clamped at the 1500 px end, with row 19 on screen, so going idle now
        // gives exactly one load.
        list.scrollBy(0, 5000);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, listener.loads);
    }

    @Test
    public void noLoadWhileScrollingOrAfterAnUpwardLastMove() {
        RecyclerView list = list(Robolectric.buildActivity(Activity.class).setup().get());
        Counter listener = new Counter();
        list.addOnScrollListener(listener);

        list.scrollBy(0, 5000);
        // The last row is showing, but SETTLING is not idle, so no load yet.
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_SETTLING);
        assertEquals(0, listener.loads);

        // A last move of dy -3 marks the scroll as upward, so the following idle must not load
        // either.
        listener.onScrolled(list, 0, -3);
        listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, listener.loads);
    }
}
