/*
 * Turns a local image path into an avatar upload call for the team step, as an RxJava mapping
 * function suited to flatMap. The path becomes a multipart "file" part, and the same params map
 * goes with every upload made by this instance.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;

import app.network.ApiClient;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class AvatarUploadFunctionV2 implements Function<String, ObservableSource<BaseModel<ArrayList<UploadImgRes>>>> {
    /**
     * Extra form fields for each upload; the map is stored by reference, so later changes to it
     * reach later uploads.
     */
    public final Map<String, String> params;

    public AvatarUploadFunctionV2(StepThreeTeamFragment fragment, Map<String, String> params) {
        this.params = params;
    }

    // Wraps the image at the given path as a multipart "file" part and uploads it
    @Override
    public ObservableSource<BaseModel<ArrayList<UploadImgRes>>> apply(String imagePath) {
        File file = new File(imagePath);
        // One fixed multipart/form-data type is used whatever the image format is.
        MediaType mediaType = MediaType.get("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        // The filename sent is only the last path segment, e.g. "/cache/icon.jpg" becomes
        // "icon.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // A new API proxy is built on each call; the observable is returned unsubscribed for the
        // caller to schedule.
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class).uploadAvatar(params, part);
    }
}
