package app.address.region;

import com.garnovik.smartmonitor.http.AppBEApi;

import f.q;
import f.x;
import f.r.b_2;

import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;

import app.network.ApiClient;

/**
 * Maps a file path to the avatar upload; the part is named "file" and keeps the file's own name.
 */
public class UploadAvatarFunction implements Function {

    public final Map params;

    @Override
    public Object a(Object o) {
        // Non-String input throws ClassCastException.
        String path = (String) o;
        File file = new File(path);
        q mediaType=q.c("multipart/form-data");
        x requestBody=new x(mediaType,file);
        b_2 part=b_2.b("file",file.getName(),requestBody);
        return ApiClient.appBeInstance.create(AppBEApi.class).uploadAvatar(params, part);
    }

    public UploadAvatarFunction(SettingFragment settingFragment, Map params) {
        this.params = params;
    }
}
