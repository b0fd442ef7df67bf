/*
 * Pages through splash guide items, building each page from a layout with the item's image, title
 * and text. Pages are added to the container in instantiateItem and removed in destroyItem. The
 * page view itself is the key object compared in isViewFromObject.
 */
package app.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.SplashItem;

import java.util.ArrayList;

import app.util.CommonUtils;

/**
 * 开屏 引导
 */
public class SplashPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<SplashItem> items;

    public SplashPagerAdapter(Context context,ArrayList<SplashItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {

        // A null list gives no pages instead of failing.
        return this.items==null?0:this.items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SplashItem item  = items.get(position);
        // Inflated with no parent, so the page joins the container only through addView below.
        RelativeLayout layout = (RelativeLayout)LayoutInflater.from(this.context)
        .inflate(R.layout.splash_pager_item,null);

        ImageView splashImageView = layout.findViewById(R.id.iv_splash_item);
        TextView titleTextView = layout.findViewById(R.id.tv_title);
        TextView contentTextView = layout.findViewById(R.id.tv_content);

        CommonUtils.loadImage(item.fullImg,splashImageView,0);
        titleTextView.setText(item.title);
        contentTextView.setText(item.content);
        // The page must be added here; returning it alone would leave it off screen.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Works because instantiateItem returns the page view itself as its key.
        return view==o;
    }
}
