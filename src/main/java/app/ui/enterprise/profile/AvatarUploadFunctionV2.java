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

/**
 * Turns a local image path into an upload request; the same params map is sent with every call.
 */
public class AvatarUploadFunctionV2 implements Function<String, ObservableSource<BaseModel<ArrayList<UploadImgRes>>>> {
    public final Map<String, String> params;

    public AvatarUploadFunctionV2(StepThreeTeamFragment fragment, Map<String, String> params) {
        this.params = params;
    }

    // Wraps the image at the given path as a multipart "file" part and uploads it
    @Override
    public ObservableSource<BaseModel<ArrayList<UploadImgRes>>> a(String imagePath) {
        File file = new File(imagePath);
        f.q mediaType = f.q.c("multipart/form-data");
        f.x requestBody = new f.x(mediaType, file);
        // The form field is named "file" and carries only the file's own name, e.g.
        // /sdcard/a/logo.jpg is sent as logo.jpg.
        f.r.b_2 part = f.r.b_2.b("file", file.getName(), requestBody);
        return ApiClient.Holder.INSTANCE.create(AppBEApi.class).uploadAvatar(params, part);
    }
}
