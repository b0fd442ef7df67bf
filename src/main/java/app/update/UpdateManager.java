/*
 * Checks for a newer app version and offers it in a dialog. If the user accepts, it downloads the
 * APK into the app cache behind a progress dialog and hands the file to the system installer. All
 * UI work runs in the handler, driven by message codes. Code 0 carries an UpdateReply from
 * UpdateObserver and shows the offer, and code 3 comes from DownloadConfirmListener and starts a
 * DownloadTask thread. Code 1 refreshes the progress bar, code 2 installs the finished file, and
 * code 4 closes the download dialog and cancels. The download thread and the handler share
 * progress, cacheDir and cancelled, and the listener classes set cancelled and idle directly.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.UpdateReply;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class UpdateManager {
    public Context context;
    /**
     * Percent downloaded. The download thread writes it just before each message 1, and the
     * handler reads it.
     */
    public int progress;
    /**
     * The download loop checks this after each chunk. When it is true the loop stops without
     * sending message 2, so nothing is installed.
     */
    public boolean cancelled = false;
    /**
     * Created in case 3 before the download thread starts, so every message 1 finds it set.
     */
    public ProgressBar progressBar;
    public Dialog downloadDialog;
    public AppCompatDialog updateDialog;
    /**
     * DownloadTask sets this to the app cache directory plus "/". Case 2 reads it to find the
     * file, so it holds a value only after a download has run.
     */
    public String cacheDir;
    /**
     * Set true when an update flow ends: no update was found, the offer or the download was
     * cancelled, or the download finished.
     */
    public boolean idle = true;
    /**
     * Holds the subscription of the update request, which UpdateObserver adds.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public UpdateManager(Context paramContext) {
        this.context = paramContext;
    }

    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates this
     * manager. The dialogs are therefore built on that thread, and the download thread can post to
     * it.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message paramMessage) {
            switch (paramMessage.what) {
                case 0:
                    UpdateReply updateData = (UpdateReply) paramMessage.obj;
                    // The offer appears only for a newer version, when no offer is already on
                    // screen, and when the context is an Activity that is not finishing, because a
                    // dialog needs a live window.
                    if (isUpdated(updateData)) {
                        if ((updateDialog == null) || (!updateDialog.isShowing())) {
                            if ((context instanceof Activity) && (!((Activity) context).isFinishing())) {
                                View view = View.inflate(context, R.layout.update_dialog, null);
                                ((TextView) view.findViewById(R.id.text_message)).setText(R.string.there_is_a_update);
                                if (!TextUtils.isEmpty(updateData.changeLog))
                                    ((TextView) view.findViewById(R.id.text_changelog))
                                            .setText(Html.fromHtml(updateData.changeLog));

                                ((TextView) view.findViewById(R.id.text_version_name))
                                        .setText(context.getString(R.string.text_upgrade_version) + updateData.versionName);
                                ((TextView) view.findViewById(R.id.text_apk_size))
                                        .setText(context.getString(R.string.text_upgrade_size) + formatSize(
                                                updateData.fileSize));
                                AlertDialog.Builder builder = new AlertDialog.Builder(context,
                                        com.jaltatia.media.R.style.Theme_AppCompat_Light_Dialog_Alert);
                                builder.setTitle(R.string.soft_update_title);
                                builder.setView(view);
                                builder.setPositiveButton(context.getString(R.string.update_now), new DownloadConfirmListener(UpdateManager.this, updateData));
                                builder.setNegativeButton(R.string.dialog_cancel, new CancelUpdateListener(UpdateManager.this));
                                builder.setCancelable(true);
                                updateDialog = builder.create();
                                updateDialog.setCanceledOnTouchOutside(false);
                                // show() must come before the getButton calls below, because
                                // AlertDialog returns null for its buttons until the dialog has
                                // been shown.
                                updateDialog.show();
                                ((AlertDialog) updateDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                                        .setTextColor(
                                                UpdateManager.this.context.getResources().getColor(R.color.black_40));
                                ((AlertDialog) updateDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                                        .setBackgroundColor(UpdateManager.this.context.getResources()
                                                .getColor(com.jaltatia.media.R.color.white));
                                ((AlertDialog) updateDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                                        .setTextColor(
                                                UpdateManager.this.context.getResources().getColor(R.color.black_40));
                                ((AlertDialog) updateDialog).getButton(DialogInterface.BUTTON_POSITIVE)
                                        .setBackgroundColor(UpdateManager.this.context.getResources()
                                                .getColor(com.jaltatia.media.R.color.white));
                            }
                        }
                    } else {
                        // Reached when there is no newer version or the reply could not be parsed.
                        // The flow ends here with a long toast, since a duration of 1 is
                        // Toast.LENGTH_LONG.
                        idle = true;
                        Toast.makeText(UpdateManager.this.context,
                                context.getResources().getString(R.string.no_update_tips), 1).show();
                    }
                    break;

                case 1:
                    // Arrives once for each chunk read, so the bar moves after every 1 KB of data.
                    progressBar.setProgress(progress);
                    break;

                case 2:
                    if (downloadDialog.isShowing())
                        downloadDialog.dismiss();
                    idle = true;
                    // Uses the same name and directory that DownloadTask writes to. If the
                    // download failed before the file was created, nothing is launched.
                    File file = new File(cacheDir, "smartMonitor.apk");
                    if (file.exists()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            uri = FileProvider
                                    .getUriForFile(context, "com.garnovik.smartmonitor.fileprovider", file);
                        else
                            uri = Uri.parse("file://" + file.toString());

                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        String logMessage = "installApk: " + uri;
                        context.startActivity(intent);
                    }
                    break;

                case 3:
                    // Closes the offer dialog before the progress dialog takes its place.
                    if (updateDialog.isShowing()) {
                        updateDialog.dismiss();
                    }
                    UpdateReply reply = (UpdateReply) paramMessage.obj;
                    View view = LayoutInflater.from(UpdateManager.this.context)
                            .inflate(R.layout.update_download_dialog, null);
                    progressBar = view.findViewById(R.id.download_progress);
                    AlertDialog.Builder builder = new AlertDialog.Builder(UpdateManager.this.context, R.style.Theme_AlertDialog_XHT);
                    builder.setTitle(R.string.soft_updating);
                    builder.setView(view);
                    builder.setNegativeButton(R.string.dialog_cancel, new CancelDownloadListener(UpdateManager.this));
                    downloadDialog = builder.create();
                    downloadDialog.show();
                    ((AlertDialog) downloadDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setTextColor(context.getResources().getColor(R.color.black_40));
                    ((AlertDialog) downloadDialog).getButton(DialogInterface.BUTTON_NEGATIVE)
                            .setBackgroundColor(
                                    UpdateManager.this.context.getResources().getColor(com.jaltatia.media.R.color.white));
                    String downloadUrl = reply.downloadUrl;
                    // cancelled is reset before the thread starts, so a cancel from an earlier
                    // download does not stop this one at once. A null URL leaves the progress
                    // dialog open with no download running.
                    if (downloadUrl != null) {
                        cancelled = false;
                        new Thread(new UpdateManager.DownloadTask(downloadUrl)).start();
                    }
                    break;

                case 4:
                    if (downloadDialog.isShowing())
                        downloadDialog.dismiss();
                    // Stops the download loop after its current chunk, just as the cancel button
                    // of the dialog does.
                    cancelled = true;
                    break;
            }
        }

        // Returns false for a null reply, and for a versionCode that fails to parse because that
        // exception is caught. Returns true only when the remote code is strictly greater than the
        // installed one.
        private boolean isUpdated(UpdateReply paramUpdateData) {
            boolean updated = false;
            try {
                if (paramUpdateData != null) {
                    int versionCode = Integer.parseInt(paramUpdateData.versionCode);
                    if (versionCode > getVersionCode(context))
                        updated = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return updated;
        }

        // Returns 0 if the package lookup fails, so any positive remote version then counts as
        // newer.
        private int getVersionCode(Context paramContext) {
            try {
                return paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 16384).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        // Divides by 1024 at each step and uses the largest unit whose value is above 1, with two
        // decimals. 5242880 bytes gives M = 5.0 and "5.00MB". Exactly 1048576 bytes gives M = 1.0,
        // which is not above 1, so the result is "1024.00KB".
        private String formatSize(double size) {
            String result;
            double k = size * 1.0D / 1024;
            double M = size * 1.0D / 1024 / 1024;
            double G = size * 1.0D / 1024 / 1024 / 1024;
            double T = size * 1.0D / 1024 / 1024 / 1024 / 1024;
            DecimalFormat df = new DecimalFormat("0.00");
            if (T > 1)
                result = df.format(T) + "TB";
            else if (G > 1.0D)
                result = df.format(G) + "GB";
            else if (M > 1.0D)
                result = df.format(M) + "MB";
            else
                result = df.format(k) + "KB";

            return result;
        }
    };

    /**
     * Downloads the APK on a background thread, reporting progress through message 1 and
     * completion through message 2.
     */
    public class DownloadTask implements Runnable {
        public String url = "";

        public DownloadTask(String paramString) {
            this.url = paramString;
        }

        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream os = null;
            try {
                // Set here on the download thread and read later by handler case 2.
                cacheDir = context.getCacheDir() + "/";
                URL u = new URL(this.url);
                conn = (HttpURLConnection) u.openConnection();
                conn.connect();
                // The total size from the response header, used as the divisor for the progress
                // percentage. HttpURLConnection returns -1 when the server sends no length.
                int fileLen = conn.getContentLength();
                is = conn.getInputStream();
                String apkFileName = "smartMonitor.apk";
                File ApkFile = null;
                File ApkDir = new File(cacheDir);
                if (!ApkDir.exists()) {
                    ApkDir.mkdir();
                }
                ApkFile = new File(cacheDir, apkFileName);
                // Any earlier download is removed so that the new file starts empty.
                if (ApkFile.exists()) {
                    ApkFile.delete();
                }
                os = new FileOutputStream(ApkFile);
                byte[] buf = new byte[1024];
                int downloadLen = 0;
                // Each pass reads up to 1 KB and posts progress. For a file of 2048000 bytes,
                // progress is 50 after 1024000 bytes.
                do {
                    int count = is.read(buf);
                    downloadLen += count;
                    progress = (int) ((float) downloadLen / fileLen * 100.0F);
                    handler.sendEmptyMessage(1);
                    // read returns -1 at the end of the stream. Message 2 is sent only on this
                    // path, not when the loop ends because cancelled is true.
                    if (count <= 0) {
                        handler.sendEmptyMessage(2);
                        break;
                    }
                    os.write(buf, 0, count);
                } while (!cancelled);
                os.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing again here covers the exception paths. Closing a stream that is already
                // closed has no effect.
                try {
                    if (os != null)
                        os.close();
                } catch (IOException ignored) {
                }
                try {
                    if (is != null)
                        is.close();
                } catch (IOException ignored) {
                }
                if (conn != null)
                    conn.disconnect();
            }
            // Reached after a finished, a cancelled or a caught failed download alike, and closes
            // the progress dialog in each of those cases.
            downloadDialog.dismiss();
        }
    }
}
