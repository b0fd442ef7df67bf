/*
 * Turns a file path into an avatar upload request. apply builds a multipart part named "file" from
 * the file's content and name. It then returns the result of uploadAvatar, called with the params
 * map stored at construction and that part.
 */
package app.address.region;

import com.garnovik.smartmonitor.http.AppBEApi;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;

import app.network.ApiClient;

public class UploadAvatarFunction implements Function {

    public final Map params;

    @Override
    public Object apply(Object o) {
        // The input must be a String path, or the cast throws.
        String path = (String) o;
        File file = new File(path);
        MediaType mediaType=MediaType.get("multipart/form-data");
        RequestBody requestBody=RequestBody.create(mediaType,file);
        MultipartBody.Part part=MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class).uploadAvatar(params, part);
    }

    public UploadAvatarFunction(SettingFragment settingFragment, Map params) {
        this.params = params;
    }
}
