/*
 * Maps a local image path to an upload request. The file is wrapped as a multipart part named
 * "file" with its own file name, then passed with the given parameter map to the shared API
 * client's picture upload call. Only the map is kept; the activity argument is not stored.
 */
package app.control.callback;

import com.garnovik.smartmonitor.http.AppBEApi;

import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class ImageUploadFunction implements Function {

    public final Map params;
    public ImageUploadFunction(BaseActivity activity, Map params) {
        this.params = params;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a String path; any other type throws ClassCastException here.
        String imagePath = (String) o;
        File file = new File(imagePath);
        MediaType mediaType = MediaType.get("multipart/form-data");
        RequestBody requestFile = RequestBody.create(mediaType, file);
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("file", file.getName(),
                        requestFile);
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class).uploadPicture(params, filePart);
    }
}
