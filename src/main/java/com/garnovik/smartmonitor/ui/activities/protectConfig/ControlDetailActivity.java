/*
 * Shows, edits, creates or deletes one project's controller configuration. With isAdd set, the
 * user first picks a project through ChooseProjectActivity and the delete button is hidden.
 * Otherwise projectId comes from the intent, and the stored configuration is fetched and handed to
 * ControlDetailInfoObserver. save() gathers currentId, projectId, the four id fields, simImage and
 * threeDimensionalDrawing, uploads a picked SIM picture first, and posts the result with
 * saveControlConfig. Delete sends currentId to deleteControlConfig. Each call runs on an IO thread
 * and reports to its observer on the main thread.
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

import app.control.callback.ControlDetailInfoObserver;
import app.control.callback.DeleteControlObserver;
import app.control.callback.DismissClickListener;
import app.control.callback.ImageUploadFunction;
import app.control.callback.MediaPickClickListener;
import app.control.callback.PhotoPickClickListener;
import app.control.callback.SaveControlObserver;
import app.dialog.BottomDialog;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ControlDetailBinding;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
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
 * 控制器配置：项目的监测设备、主控箱、定位和 SIM 卡。isAdd 为 true 时先选择项目再添加，否则修改或删除
 * projectId 的配置。
 */
public class ControlDetailActivity extends BaseActivity implements View.OnClickListener {
    public ControlDetailBinding binding;
    /**
     * Holds the detail request.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the save and delete requests.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    public boolean isAdd;
    public String projectId;
    /**
     * The configuration's id, from the detail.
     */
    public String currentId;
    /**
     * The SIM picture's URL.
     */
    public String simImage;
    /**
     * The project's drawing, sent back unchanged with a save.
     */
    public String threeDimensionalDrawing;
    /**
     * The picked SIM picture, uploaded on save; null until one is picked.
     */
    public String localImagePath;
    /**
     * The folder the camera writes its capture to.
     */
    public String cacheImgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_control_detail, null, false);
        // Holds the id being looked up, so a break leaves the first missing view's id for the
        // exception; 0 means all eight views were found.
        int missingId;
        bindViews:
        {
            missingId = R.id.item_project_name;
            ZKeyValueView itemProjectName = view.findViewById(missingId);
            if (itemProjectName == null) break bindViews;
            missingId = R.id.item_device_id;
            ZKeyValueEditView itemDeviceId = view.findViewById(missingId);
            if (itemDeviceId == null) break bindViews;
            missingId = R.id.item_main_control_box_id;
            ZKeyValueEditView itemMainControlBoxId = view.findViewById(missingId);
            if (itemMainControlBoxId == null) break bindViews;
            missingId = R.id.item_position_id;
            ZKeyValueEditView itemPositionId = view.findViewById(missingId);
            if (itemPositionId == null) break bindViews;
            missingId = R.id.item_icc_id;
            ZKeyValueEditView itemIccId = view.findViewById(missingId);
            if (itemIccId == null) break bindViews;
            missingId = R.id.iv_sim_picture;
            ImageView ivSimPicture = view.findViewById(missingId);
            if (ivSimPicture == null) break bindViews;
            missingId = R.id.tv_save;
            TextView tvSave = view.findViewById(missingId);
            if (tvSave == null) break bindViews;
            missingId = R.id.tv_delete;
            TextView tvDelete = view.findViewById(missingId);
            if (tvDelete == null) break bindViews;
            // The layout's root must be a NestedScrollView or this cast throws.
            binding = new ControlDetailBinding((NestedScrollView) view, itemProjectName, itemDeviceId, itemMainControlBoxId,
                    itemPositionId, itemIccId, ivSimPicture, tvSave, tvDelete);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cacheImgPath = getExternalFilesDir(null).getAbsolutePath() + File.separator + "photo" + File.separator;
        // A missing extra defaults to false, so the screen opens in edit mode and expects a
        // projectId extra.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        binding.ivSimPicture.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        if (isAdd) {
            setTitleText(getString(R.string.add_control));
            // The project can be chosen only when adding; in edit mode the project row gets no
            // listener.
            binding.itemProjectName.setOnClickListener(this);
            // In add mode the delete button is hidden and gets no listener, so delete is reachable
            // only for an existing configuration.
            binding.tvDelete.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.control_detail));
            binding.tvDelete.setOnClickListener(this);
            projectId = getIntent().getStringExtra("projectId");
            showLoading();
            // Fetches the configuration for projectId; ControlDetailInfoObserver receives it on
            // the main thread.
            ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                    .getControlConfig(StringUtils.authHeaders(), projectId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ControlDetailInfoObserver(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Only views given this listener reach here: the picture, save, the project row in add
        // mode and delete in edit mode.
        switch (v.getId()) {
            case R.id.item_project_name:
                startActivityForResult(new Intent(this, ChooseProjectActivity.class), ChooseProjectActivity.REQUEST_CODE);
                break;
            case R.id.iv_sim_picture:
                // A fresh bottom sheet is built on every tap, and each of its three actions
                // receives this activity and the dialog.
                BottomDialog dialog = new BottomDialog(this);
                dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new PhotoPickClickListener(this, dialog));
                dialog.findViewById(R.id.tv_choose_album).setOnClickListener(new MediaPickClickListener(this, dialog));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_delete:
                // Sends currentId; the reply goes to DeleteControlObserver on the main thread.
                showLoading();
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .deleteControlConfig(StringUtils.authHeaders(), currentId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteControlObserver(this));
                break;
        }
    }

    /**
     * Uploads the picked SIM picture first, when there is one, and sends its URL with the ids.
     */
    public void save() {
        // A new object is built on every save. simPicture starts from simImage, so the stored
        // picture URL is sent again when no new one was picked.
        ProjectConfigurationInfoNew info = new ProjectConfigurationInfoNew();
        info.setId(currentId);
        info.setProjectId(projectId);
        info.setDeviceId(binding.itemDeviceId.getValueText());
        info.setMainControlBoxId(binding.itemMainControlBoxId.getValueText());
        info.setPositionId(binding.itemPositionId.getValueText());
        info.setIccId(binding.itemIccId.getValueText());
        info.setSimPicture(simImage);
        info.setThreeDimensionalDrawing(threeDimensionalDrawing);
        showLoading();
        // The full auth headers go with the save; the upload receives a map holding only the
        // Authorization entry.
        HashMap<String, String> headers = StringUtils.authHeaders();
        Observable<Object> ready = Observable.just((Object) info);
        if (!TextUtils.isEmpty(localImagePath)) {
            // Upload first: the first UploadImgRes in the reply's data list supplies the new SIM
            // picture URL, replacing simImage in the request. An empty list makes get(0) throw;
            // RxJava passes that to SaveControlObserver's onError, so nothing is saved.
            ready = Observable.just(localImagePath)
                    .flatMap(new ImageUploadFunction(this, StringUtils.mapOf("Authorization", headers.get("Authorization"))))
                    .map(upload -> {
                        info.setSimPicture(((UploadImgRes) ((ArrayList) ((BaseModel) upload).data).get(0)).getFileUrl());
                        return info;
                    });
        }
        AppBEApi api = ApiClient.InstanceHolder.instance.create(AppBEApi.class);
        // One endpoint serves both add and edit, and only the ids in the body differ.
        // subscribeOn(io) covers both the upload and the save.
        ready.flatMap(i -> api.saveControlConfig(headers, RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(i))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SaveControlObserver(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the project chooser's result is handled; a cancel or missing data leaves projectId
        // and the row unchanged.
        if (requestCode == ChooseProjectActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            projectId = data.getStringExtra("projectId");
            binding.itemProjectName.setValueText(data.getStringExtra("projectName"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both containers are disposed, and anything added to either afterwards is disposed at
        // once.
        disposables.dispose();
        compositeDisposable.dispose();
    }
}
