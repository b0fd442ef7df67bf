// Stand-in for DVMediaSelector (not served): its media list, as a plain dialog of a grid of pictures with marks and a sure button.
package com.devil.library.media;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devil.library.media.config.DVListConfig;
import com.devil.library.media.listener.ImageLoader;
import com.devil.library.media.listener.OnSelectMediaListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * With multiSelect a tap marks or unmarks an item, up to maxNum, and the sure button hands back
 * the marked paths once there are at least minNum; without it a tap hands back that one path.
 */
final class MediaListDialog extends Dialog {
    private final Activity activity;
    private final DVListConfig config;
    private final List<File> media;
    private final ImageLoader imageLoader;
    private final OnSelectMediaListener listener;
    private final List<String> chosen = new ArrayList<>();
    private final Button sureButton;
    private final BaseAdapter adapter;

    /**
     * The library shows its media list in an activity of its own; this stub shows the list as a
     * dialog over the given activity, 480dp high.
     */
    MediaListDialog(Activity activity, DVListConfig config, List<File> media, ImageLoader imageLoader,
                    OnSelectMediaListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = activity;
        this.config = config;
        this.media = media;
        this.imageLoader = imageLoader;
        this.listener = listener;

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(dp(12), dp(12), dp(12), dp(12));
        if (config.titleBgColor != 0) {
            titleBar.setBackgroundColor(activity.getResources().getColor(config.titleBgColor));
        }
        TextView title = new TextView(activity);
        title.setText(config.title);
        title.setTextColor(config.titleTextColor);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView rightTitle = new TextView(activity);
        rightTitle.setText(config.rightTitleText);
        rightTitle.setTextColor(config.rightTitleTextColor);
        rightTitle.setVisibility(config.rightTitleVisibility);
        titleBar.addView(rightTitle);
        root.addView(titleBar);

        GridView grid = new GridView(activity);
        grid.setNumColumns(config.listSpanCount);
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemTapped(media.get(position).getAbsolutePath());
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        sureButton = new Button(activity);
        sureButton.setText(config.sureBtnText);
        sureButton.setTextColor(config.sureBtnTextColor);
        if (config.sureBtnBgResource != 0) {
            sureButton.setBackgroundResource(config.sureBtnBgResource);
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(new ArrayList<>(chosen));
            }
        });
        sureButton.setVisibility(config.multiSelect ? View.VISIBLE : View.GONE);
        sureButton.setEnabled(false);
        root.addView(sureButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(480)));
    }

    private void onItemTapped(String path) {
        if (!config.multiSelect) {
            List<String> one = new ArrayList<>();
            one.add(path);
            finish(one);
            return;
        }
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (chosen.size() < config.maxNum) {
            chosen.add(path);
        }
        sureButton.setEnabled(chosen.size() >= config.minNum);
        adapter.notifyDataSetChanged();
    }

    private void finish(List<String> paths) {
        dismiss();
        listener.onSelectMedia(paths);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }

    private final class MediaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(activity);
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(100)));
                ImageView picture = new ImageView(activity);
                picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView mark = new ImageView(activity);
                cell.addView(mark, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            }
            String path = media.get(position).getAbsolutePath();
            ImageView picture = (ImageView) cell.getChildAt(0);
            if (imageLoader != null) {
                imageLoader.displayImage(activity, path, picture);
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 4;
                picture.setImageBitmap(BitmapFactory.decodeFile(path, options));
            }
            ImageView mark = (ImageView) cell.getChildAt(1);
            int icon = chosen.contains(path) ? config.checkIconResource : config.unCheckIconResource;
            mark.setVisibility(config.multiSelect && icon != 0 ? View.VISIBLE : View.GONE);
            if (icon != 0) {
                mark.setImageResource(icon);
            }
            return cell;
        }
    }
}
