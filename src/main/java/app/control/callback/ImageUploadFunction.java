package app.control.callback;

import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

import app.network.ApiClient;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.Map;

/**
 * Turns a local image path into the upload request. The multipart field is named "file" and
 * carries the file's own name.
 */
public class ImageUploadFunction implements Function {

    public final Map params;
    public ImageUploadFunction(ModelDetailActivity activity, Map params) {
        this.params = params;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a String path; any other type fails this cast.
        String imagePath = (String) o;
        File file = new File(imagePath);
        f.q mediaType = f.q.c("multipart/form-data");
        f.x requestFile = new f.x(mediaType, file);
        f.r.b_2 filePart =
                f.r.b_2.b("file", file.getName(),
                        requestFile);
        return ApiClient.InstanceHolder.instance.create(AppBEApi.class).uploadPicture(params, filePart);
    }
}
