/*
 * Edits a project's 3D drawing. onCreate reads projectId from the intent and loads the
 * configuration through ModelDetailObserver. The photo view opens a bottom dialog offering camera,
 * album or cancel. Save either resends the configuration as it is, or first uploads the picked
 * picture through ImageUploadFunction and ModelImageUploadObserver, which lead back to submitData.
 * Delete removes the configuration by its own id. The callback classes receive this activity and
 * share its fields. projectInfo must be loaded before save or delete, because both read it.
 */
package com.garnovik.smartmonitor.ui.activities.protectConfig;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.control.callback.ImageUploadFunction;
import app.control.callback.ModelChooseAlbumClickListener;
import app.control.callback.ModelDeleteObserver;
import app.control.callback.ModelDetailObserver;
import app.control.callback.ModelDialogCancelClickListener;
import app.control.callback.ModelImageUploadObserver;
import app.control.callback.ModelTakePhotoClickListener;
import app.dialog.BottomDialog;
import app.monitor.ui.BaseActivity;
import app.network.ApiClient;
import app.text.StringUtils;
import app.ui.binding.ModelDetailBinding;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.ProjectConfigurationInfoNew;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 模型配置：项目的三维图纸。选一张图片保存即上传为新图纸，删除则清除图纸。
 */
public class ModelDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request code ModelItemClickListener opens this one with.
     */
    public static int REQUEST_CODE = 100;

    /**
     * Assigned only when all six views are found; otherwise onCreate throws before using it.
     */
    public ModelDetailBinding binding;
    /**
     * Holds the save subscription so onDestroy can cancel a save still in flight.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Comes from the "projectId" intent extra and is sent to getModelConfig; it is null if the
     * extra is absent.
     */
    public String projectId;
    /**
     * The project's configuration as loaded; saved back with the new drawing.
     */
    public ProjectConfigurationInfoNew projectInfo;
    /**
     * The drawing's URL: the saved one, then the one just uploaded.
     */
    public String imgUrl;
    /**
     * The picked picture, uploaded on save; null until one is picked.
     */
    public String photoPath;
    /**
     * The folder the camera writes its capture to.
     */
    public String cachePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_model_detail, null, false);
        // missingId tracks the id being looked up. A failed lookup breaks out of the labelled
        // block with that id still set, while reaching the end sets it to 0. For example, if
        // tv_save is missing, the exception names tv_save.
        int missingId;
        bindViews:
        {
            missingId = R.id.item_project_name;
            ZKeyValueView itemProjectName = view.findViewById(missingId);
            if (itemProjectName == null) break bindViews;
            missingId = R.id.layout_drawing;
            LinearLayout layoutDrawing = view.findViewById(missingId);
            if (layoutDrawing == null) break bindViews;
            missingId = R.id.iv_drawing;
            ImageView ivDrawing = view.findViewById(missingId);
            if (ivDrawing == null) break bindViews;
            missingId = R.id.iv_photo;
            ImageView ivPhoto = view.findViewById(missingId);
            if (ivPhoto == null) break bindViews;
            missingId = R.id.tv_save;
            TextView tvSave = view.findViewById(missingId);
            if (tvSave == null) break bindViews;
            missingId = R.id.tv_delete;
            TextView tvDelete = view.findViewById(missingId);
            if (tvDelete == null) break bindViews;
            // The layout's root must be a NestedScrollView, or this cast throws.
            binding = new ModelDetailBinding((NestedScrollView) view, itemProjectName, layoutDrawing, ivDrawing, ivPhoto, tvSave, tvDelete);
            missingId = 0;
        }
        // 0 is never a valid resource id, so non-zero here means a lookup failed.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentLayoutView(binding.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitleText(getString(R.string.model_detail));
        // The app's own external files folder plus "photo", ending in a separator so a file name
        // can be appended directly.
        cachePath = getExternalFilesDir(null).getAbsolutePath() + File.separator + "photo" + File.separator;
        projectId = getIntent().getStringExtra("projectId");
        // One listener serves all three views, and onClick dispatches on the view id.
        binding.ivPhoto.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.tvDelete.setOnClickListener(this);

        showLoading();
        // The configuration is fetched on an IO thread and handed to ModelDetailObserver on the
        // main thread.
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .getModelConfig(StringUtils.authHeaders(), projectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModelDetailObserver(this));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through with no action.
        switch (v.getId()) {
            case R.id.iv_photo:
                // Each of the dialog's three entries gets a listener holding both this activity
                // and the dialog.
                BottomDialog dialog = new BottomDialog(this);
                dialog.findViewById(R.id.tv_take_photo).setOnClickListener(new ModelTakePhotoClickListener(this, dialog));
                dialog.findViewById(R.id.tv_choose_album).setOnClickListener(new ModelChooseAlbumClickListener(this, dialog));
                dialog.findViewById(R.id.tv_cancel).setOnClickListener(new ModelDialogCancelClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.tv_save:
                // Loading is shown once for both paths. submitData's observer dismisses it when
                // the save completes or fails.
                showLoading();
                // With no picture picked the saved drawing is sent back as it is.
                if (TextUtils.isEmpty(photoPath)) {
                    submitData();
                    break;
                }
                // ModelImageUploadObserver keeps the uploaded file's URL and calls submitData.
                Observable.just(photoPath)
                        .flatMap(new ImageUploadFunction(this, StringUtils.mapOf("Authorization", StringUtils.authHeaders().get("Authorization"))))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ModelImageUploadObserver(this));
                break;
            case R.id.tv_delete:
                showLoading();
                // Deletes by the loaded configuration's id, not projectId. If projectInfo is still
                // null, this throws.
                ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                        .deleteModelConfig(StringUtils.authHeaders(), projectInfo.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ModelDeleteObserver(this));
                break;
        }
    }

    /**
     * Saves the project's configuration with imgUrl as its drawing; "00" closes with RESULT_OK.
     */
    public void submitData() {
        // Overwrites the drawing with imgUrl just before serialising. imgUrl is either the saved
        // URL or the one set after upload.
        projectInfo.setThreeDimensionalDrawing(imgUrl);
        // The whole configuration object goes to the backend as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), requestHelper.toJson(projectInfo));
        ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .saveModelConfig(StringUtils.authHeaders(), body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected so that onDestroy cancels a save that has not finished.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(BaseModel<Object> model) {
                        // Only the code "00" counts as success. It sets RESULT_OK for the caller
                        // and closes the screen.
                        if (TextUtils.equals("00", model.code)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                        // The server's message is toasted on success and failure alike.
                        CommonUtils.showToast(ModelDetailActivity.this, model.message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls onError instead of onComplete, so the loading indicator
                        // must also be dismissed on this path.
                        dismissLoading();
                        CommonUtils.handleHttpException(e);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes after super, cancelling a pending save so its callbacks do not reach a finished
        // activity.
        disposables.dispose();
    }
}
