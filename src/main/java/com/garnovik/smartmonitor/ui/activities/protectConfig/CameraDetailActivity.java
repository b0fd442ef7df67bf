/*
 * Edits or creates one camera's configuration. onCreate binds the form views and, when a
 * cameraConfigDetail extra is present, fills them from it. The project and device pickers report
 * back through onActivityResult into projectId, deviceId and deviceName, and the photo view opens
 * a bottom sheet with take-photo, album and cancel actions. On save, those fields and the form
 * text are copied into a detail object, and a picked photo is uploaded first. The detail then goes
 * to the add or the update call, chosen by whether a detail came in the intent, and the matching
 * observer handles the reply on the main thread.
 */
package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.control.callback.CameraAddObserver;
import app.control.callback.CameraChooseAlbumClickListener;
import app.control.callback.CameraDialogCancelClickListener;
import app.control.callback.CameraTakePhotoClickListener;
import app.control.callback.CameraUpdateObserver;
import app.control.callback.ImageUploadFunction;
import app.dialog.BottomDialog;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.KeyValueEditFormBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.CameraConfigDetail;
import com.garnovik.smartmonitor.model.UploadImgRes;
import com.zcolin.gui.ZKeyValueEditView;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 摄像头配置：项目、VMS 设备、安装位置、MAC 地址、VMS 账号密码和设备照片。带 cameraConfigDetail 打开时
 * 修改该摄像头，否则添加一个。
 */
public class CameraDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request code the camera config screens open this one with.
     */
    public static int REQUEST_CODE = 100;
    /**
     * Request code for the device list; it differs from the project chooser's inherited 101, so
     * onActivityResult can tell the two results apart.
     */
    public static final int REQUEST_CODE_DEVICE = 102;

    /**
     * infoOwner is the project, infoStatus the device, fieldAddress the location, fieldName the
     * MAC address, fieldPhone and fieldRemark the VMS account and password, titleText the save
     * button and valueText the photo's title.
     */
    public KeyValueEditFormBinding binding;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * The camera being edited; null when a new one is added.
     */
    public CameraConfigDetail cameraConfigDetail;
    /**
     * Project the camera belongs to: read from the intent when editing, replaced by the project
     * chooser's result, and copied into the request on save.
     */
    public String projectId;
    /**
     * deviceId and deviceName come either from the edited camera or from the device list, and
     * save() sends them as they are; deviceName is also shown in the device row.
     */
    public String deviceId;
    public String deviceName;
    /**
     * The picked photo, uploaded on save; null until one is picked.
     */
    public String photoPath;
    /**
     * The folder the camera writes its capture to.
     */
    public String cachePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_camera_detail, null, false);
        // Each lookup stores its id here before searching, so a break leaves the id of the first
        // view not found. For example, if iv_photo is found but tv_save is not, the block exits
        // holding R.id.tv_save and the exception below names it. It is set to 0 only after all
        // nine views were found.
        int missingId;
        bindViews:
        {
            missingId = R.id.iv_photo;
            ImageView ivPhoto = view.findViewById(missingId);
            if (ivPhoto == null) break bindViews;
            missingId = R.id.tv_save;
            TextView tvSave = view.findViewById(missingId);
            if (tvSave == null) break bindViews;
            missingId = R.id.tv_photo_title;
            TextView tvPhotoTitle = view.findViewById(missingId);
            if (tvPhotoTitle == null) break bindViews;
            missingId = R.id.zkv_location_name;
            ZKeyValueEditView zkvLocationName = view.findViewById(missingId);
            if (zkvLocationName == null) break bindViews;
            missingId = R.id.zkv_mac_id;
            ZKeyValueEditView zkvMacId = view.findViewById(missingId);
            if (zkvMacId == null) break bindViews;
            missingId = R.id.zkv_vms_account;
            ZKeyValueEditView zkvVmsAccount = view.findViewById(missingId);
            if (zkvVmsAccount == null) break bindViews;
            missingId = R.id.zkv_vms_password;
            ZKeyValueEditView zkvVmsPassword = view.findViewById(missingId);
            if (zkvVmsPassword == null) break bindViews;
            missingId = R.id.zkv_project;
            ZKeyValueView zkvProject = view.findViewById(missingId);
            if (zkvProject == null) break bindViews;
            missingId = R.id.zkv_device;
            ZKeyValueView zkvDevice = view.findViewById(missingId);
            if (zkvDevice == null) break bindViews;
            // The layout's root must be a NestedScrollView or this cast throws.
            binding = new KeyValueEditFormBinding((NestedScrollView) view, ivPhoto, tvSave, tvPhotoTitle,
                    zkvLocationName, zkvMacId, zkvVmsAccount, zkvVmsPassword, zkvProject, zkvDevice);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // binding is non-null here, because a missing view would already have thrown above.
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The path ends with a separator, so a file name can be appended to it directly.
        cachePath = getExternalFilesDir(null).getAbsolutePath() + File.separator + "photo" + File.separator;

        // A present extra selects edit mode for the rest of the activity: save() checks this field
        // to choose update over add.
        cameraConfigDetail = (CameraConfigDetail) getIntent().getSerializableExtra("cameraConfigDetail");
        if (cameraConfigDetail != null) {
            setTitleText(getString(R.string.edit_camera));
            // Only the project id and name come from separate extras; the device and the other
            // fields are read from the detail itself.
            projectId = getIntent().getStringExtra("projectId");
            deviceId = cameraConfigDetail.getDeviceId();
            deviceName = cameraConfigDetail.getDeviceName();
            binding.infoOwner.setValueText(getIntent().getStringExtra("projectName"));
            binding.infoStatus.setValueText(deviceName);
            binding.fieldAddress.setValueText(cameraConfigDetail.getLocationName());
            binding.fieldName.setValueText(cameraConfigDetail.getMacId());
            binding.fieldPhone.setValueText(cameraConfigDetail.getVmsAccount());
            binding.fieldRemark.setValueText(cameraConfigDetail.getVmsPassword());
            // A null or empty URL skips loading; img_add_picture is the fallback drawable passed
            // to loadImage.
            if (!TextUtils.isEmpty(cameraConfigDetail.getMacPicture())) {
                CommonUtils.loadImage(cameraConfigDetail.getMacPicture(), binding.ivPhoto, R.drawable.img_add_picture);
            }
        } else {
            // A camera's VMS device is chosen when it is added and stays with it.
            setTitleText(getString(R.string.add_camera));
            binding.infoStatus.setOnClickListener(this);
        }
        // The project row is clickable in both modes, so an edit can move the camera to another
        // project.
        binding.infoOwner.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        // Its view id is tv_save, which onClick routes to save().
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cases match view ids, so each clickable view above must carry the id its case expects; a
        // click from any other view falls through and does nothing.
        switch (v.getId()) {
            case R.id.zkv_project:
                startActivityForResult(new Intent(this, ChooseProjectForCameraActivity.class), ChooseProjectForCameraActivity.REQUEST_CODE);
                break;
            case R.id.zkv_device:
                startActivityForResult(new Intent(this, DeviceInfoListActivity.class), REQUEST_CODE_DEVICE);
                break;
            case R.id.iv_photo:
                // A fresh sheet is built on every tap, and each of its three listeners receives
                // this activity and the dialog.
                BottomDialog dialog = new BottomDialog(this);
                dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new CameraTakePhotoClickListener(this, dialog));
                dialog.findViewById(R.id.tv_choose_album).setOnClickListener(new CameraChooseAlbumClickListener(this, dialog));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new CameraDialogCancelClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Uploads the picked photo first, when there is one, and sends its URL as the camera's
     * picture.
     */
    public void save() {
        // Edit mode updates the object from the intent in place, so when no photo is picked its
        // existing macPicture is sent again. Add mode starts from an empty object with no picture.
        boolean isAdd = cameraConfigDetail == null;
        CameraConfigDetail detail = isAdd ? new CameraConfigDetail() : cameraConfigDetail;
        detail.setProjectId(projectId);
        detail.setDeviceId(deviceId);
        detail.setDeviceName(deviceName);
        detail.setLocationName(binding.fieldAddress.getValueText());
        detail.setMacId(binding.fieldName.getValueText());
        detail.setVmsAccount(binding.fieldPhone.getValueText());
        detail.setVmsPassword(binding.fieldRemark.getValueText());
        showLoading();
        // The full auth headers go with the add or update call; the upload receives a map holding
        // only the Authorization entry.
        HashMap<String, String> headers = StringUtils.authHeaders();
        // With no photo, the chain starts from the detail itself, so both paths hand a detail to
        // the request step below.
        Observable<Object> ready = Observable.just((Object) detail);
        if (!TextUtils.isEmpty(photoPath)) {
            // The upload runs first. Its reply is cast to a BaseModel whose data is a list, and
            // the first element's file URL becomes the picture. An empty list makes get(0) throw;
            // RxJava routes that to the observer's onError, and the camera request is not sent.
            ready = Observable.just(photoPath)
                    .flatMap(new ImageUploadFunction(this, StringUtils.mapOf("Authorization", headers.get("Authorization"))))
                    .map(upload -> {
                        detail.setMacPicture(((UploadImgRes) ((ArrayList) ((BaseModel) upload).data).get(0)).getFileUrl());
                        return detail;
                    });
        }
        // subscribeOn(io) moves both the upload and the camera request off the main thread, and
        // observeOn hands the reply back to the main thread for the observer.
        AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        // isAdd, captured when save() started, picks the endpoint. For example, a screen opened
        // without cameraConfigDetail always calls addCamera and reports to CameraAddObserver.
        ready.flatMap(d -> {
                    RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(d));
                    return isAdd ? api.addCamera(headers, body) : api.updateCamera(headers, body);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAdd ? new CameraAddObserver(this) : new CameraUpdateObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, leaves projectId, the device fields and
        // the rows unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // ChooseProjectForCameraActivity declares no REQUEST_CODE of its own, so this reads the
        // inherited 101 from ChooseProjectActivity.
        if (requestCode == ChooseProjectForCameraActivity.REQUEST_CODE) {
            projectId = data.getStringExtra("projectId");
            binding.infoOwner.setValueText(data.getStringExtra("projectName"));
        } else if (requestCode == REQUEST_CODE_DEVICE) {
            deviceId = data.getStringExtra("deviceId");
            deviceName = data.getStringExtra("deviceName");
            binding.infoStatus.setValueText(deviceName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After dispose, the container also disposes anything added to it later.
        compositeDisposable.dispose();
    }
}
