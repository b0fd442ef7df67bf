/*
 * On click, opens the system image picker with request code 5 once write storage permission is
 * granted; otherwise it asks for write and read storage permission with code 4 and opens nothing
 * on that click.
 */
package app.ui.enterprise.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PickImageClickListener implements android.view.View.OnClickListener {
    public final PerfectPersonFragment fragment;

    public PickImageClickListener(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            // The picked image comes back to the fragment's onActivityResult under code 5.
            Intent intentToPickPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            fragment.startActivityForResult(intentToPickPic, 5);
        } else {
            // Requested through the activity, so the answer goes to the activity's permission
            // callback rather than the fragment's.
            ActivityCompat.requestPermissions(
                    fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
        }
    }
}
