package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garnovik.smartmonitor.global.XHTApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.HttpException;

/**
 * Toasts, the error toast of a failed request, image loading, the app's preferences and a few
 * screen and file helpers.
 */
public class CommonUtils {

    /**
     * The one preferences file of the app: tokens, login settings and cached lists.
     */
    public static final String PREFS_NAME = "smart_monitor";

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toasts why a request failed: 401 means the login is no longer valid, any other HTTP code is
     * a server-side error, and an IOException means the connection could not be made or dropped.
     */
    public static void handleHttpException(Throwable e) {
        String message;
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                message = "登录已过期，请重新登录";
            } else {
                message = "数据错误，请联系管理员";
            }
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            message = "数据错误，请联系管理员";
        }
        showToast(XHTApplication.instance, message);
    }

    public static void handleError(Throwable e) {
        handleHttpException(e);
    }

    /**
     * placeholderRes 0 shows no placeholder while loading.
     */
    public static void loadImage(String url, ImageView imageView, int placeholderRes) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        request.into(imageView);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void putSharedString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putSharedBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return getSharedString(context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSharedString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        putSharedString(context, key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedBoolean(context, key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putSharedBoolean(context, key, value);
    }

    public static String formatDate(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {width, height} in pixels, in the current orientation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Where the cover snapshot of a device is cached.
     */
    public static String getDeviceIdCachePath(Context context, String devId) {
        return context.getCacheDir().getAbsolutePath() + File.separator + devId + ".jpg";
    }

    /**
     * The file path of a picked image: a file Uri gives its path, a content Uri the media store's
     * DATA column. Null when the path can't be found.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
            cursor.close();
        }
        return path;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }
}
