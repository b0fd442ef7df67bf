/*
 * Turns a local image path from an RxJava stream into an avatar upload request: the file becomes a
 * multipart part and is sent with the params map through the shared API client.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.http.AppBEApi;

import app.network.ApiClient;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

/**
 * 把本地图片路径对应的文件以 multipart 形式上传为头像
 */
public class AvatarUploadFunction implements Function {

    public final Map params;

    public AvatarUploadFunction(PerfectPersonFragment presenter, Map params) {
        this.params = params;
    }

    @Override
    public Object apply(Object path) {
        // The incoming value must be a String path; anything else fails the cast.
        File file = new File((String) path);
        MediaType mediaType = MediaType.get("multipart/form-data");
        RequestBody requestBody = RequestBody.create(mediaType, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class).uploadAvatar(params, part);
    }
}
