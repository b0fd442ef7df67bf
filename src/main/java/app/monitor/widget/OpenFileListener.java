/*
 * Opens an image file in an outside viewer when clicked. FileProvider turns the path into a
 * content URI with a read grant, so the receiving app can read it. The new-task flag is needed
 * because the activity is started from the application instance rather than from an activity.
 */
package app.monitor.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.garnovik.smartmonitor.global.XHTApplication;

import java.io.File;

public class OpenFileListener implements View.OnClickListener {

    public final String filePath;

    public OpenFileListener(ScreenshotPopup screenshotPopup, String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for the provider.
        Uri imageUrl = FileProvider.getUriForFile(XHTApplication.instance, "com.garnovik.smartmonitor.fileprovider", new File(filePath));
        intent.setDataAndType(imageUrl, "image/jpg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            XHTApplication.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 处理没有应用可以打开图片的情况
        }
    }
}
