/*
 * Keeps IndustryFuncActivity's title and action bar in step with the page shown in its pager. Only
 * page selection is handled.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.garnovik.smartmonitor.model.UserSpecificPageItem;
import com.garnovik.smartmonitor.ui.activities.IndustryFuncActivity;

public class IndustryFuncPageListener implements ViewPager.OnPageChangeListener {

    public final IndustryFuncActivity activity;

    public IndustryFuncPageListener(IndustryFuncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position indexes activity.pageItems, the list the adapter was built from in
        // IndustryFuncDataObserver. A null item, or one without a head image, leaves the previous
        // title.
        UserSpecificPageItem headImgItem = activity.pageItems.get(position);
        if (headImgItem != null && headImgItem.getHeadImg() != null) {
            activity.binding.titleText.setText(headImgItem.getHeadImg().getTitle());
        }

        // The last page passes true to setDisplayHomeAsUpEnabled(); every other page passes false.
        if (position == activity.pageItems.size() - 1) {
            // With 4 pages, only position 3 enables the up button.
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
