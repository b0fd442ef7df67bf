/*
 * Handles taps on StepThreeTeamFragment's avatar. Without storage permission it asks for write and
 * read storage access under request code 1 and stops there. With permission it opens the gallery
 * picker under request code 3. That tap does not open the picker, so the user must tap again after
 * granting.
 */
package app.ui.enterprise.profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AgencyAvatarPickClickListener implements View.OnClickListener {

    public final StepThreeTeamFragment fragment;
    public AgencyAvatarPickClickListener(StepThreeTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request goes through the activity, so the permission result reaches the
            // activity's callback.
            ActivityCompat.requestPermissions(fragment.getActivity(),
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1);
        }
        else {
            Intent openAlbumIntent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The fragment starts the picker, so the chosen image comes back to the fragment's
            // onActivityResult.
            fragment.startActivityForResult(openAlbumIntent, 3);
        }
    }
}
