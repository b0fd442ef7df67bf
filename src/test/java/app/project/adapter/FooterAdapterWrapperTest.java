/*
 * Checks that FooterAdapterWrapper adds one footer row after the rows of the adapter it wraps. On
 * a grid, the footer spans the full width while rows keep a single span. The footer's views show
 * the state held in footerState each time the footer is bound.
 */
package app.project.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FooterAdapterWrapperTest {

    /**
     * A plain five-row adapter whose rows read "row 0" to "row 4", so a test can tell a wrapped
     * row from the footer.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @Test
    public void footerRowFollowsTheListAcrossTheGridAndShowsTheLoadingState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Two spans, so a full-width footer must report span size 2.
        GridLayoutManager grid = new GridLayoutManager(activity, 2);
        list.setLayoutManager(grid);
        FooterAdapterWrapper wrapper = new FooterAdapterWrapper(new Rows());
        list.setAdapter(wrapper);
        activity.setContentView(list);
        // Measuring and laying out the list binds its view holders, so
        // findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        // Five rows plus the footer; the footer's adapter position is 5.
        assertEquals(6, wrapper.getItemCount());
        // Position 4 is a normal row with span 1, while position 5, the footer, spans both
        // columns.
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(4));
        assertEquals(2, grid.getSpanSizeLookup().getSpanSize(5));
        // Positions below the footer still reach the wrapped adapter's own binding.
        assertEquals("row 4", ((TextView) list.findViewHolderForAdapterPosition(4).itemView).getText().toString());

        FooterAdapterWrapper.FooterViewHolder footer =
                (FooterAdapterWrapper.FooterViewHolder) list.findViewHolderForAdapterPosition(5);
        // Before any state is set, the footer shows neither the progress bar nor the end layout.
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.GONE, footer.endLayout.getVisibility());

        // footerState is read when the footer is bound, so the test rebinds position 5 after each
        // change.
        wrapper.footerState = FooterAdapterWrapper.LOADING_START;
        wrapper.onBindViewHolder(footer, 5);
        assertEquals(View.VISIBLE, footer.progressBar.getVisibility());
        assertEquals(View.VISIBLE, footer.loadingText.getVisibility());
        assertEquals(View.GONE, footer.endLayout.getVisibility());

        // LOADING_END_NO hides the progress bar and loading text and shows the end layout.
        wrapper.footerState = FooterAdapterWrapper.LOADING_END_NO;
        wrapper.onBindViewHolder(footer, 5);
        assertEquals(View.GONE, footer.progressBar.getVisibility());
        assertEquals(View.GONE, footer.loadingText.getVisibility());
        assertEquals(View.VISIBLE, footer.endLayout.getVisibility());
    }
}
