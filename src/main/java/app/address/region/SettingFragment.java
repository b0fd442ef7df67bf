/*
 * Builds the settings side panel from the stored login info and lets the user replace the avatar.
 * onCreateView binds four views into a SettingsBinding, fills the name, type and avatar from the
 * JSON that TokenStore keeps, and sets listeners on the avatar and the account row. Tapping the
 * avatar starts a gallery pick with request code 1. onActivityResult then shows the picked image
 * at once and uploads the file on an IO thread, handling the reply on the main thread. Every
 * upload subscription goes into disposables, which onDestroy disposes.
 */
package app.address.region;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.auth.TokenStore;
import app.ui.binding.SettingsBinding;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UploadImgRes;
import com.garnovik.smartmonitor.model.UserLoginInfo;
import com.google.gson.Gson;
import com.zcolin.gui.ZKeyValueView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 侧滑设置面板：头像（点击从相册选取并上传）、用户名和用户类型，“账户信息”按用户种类打开对应页面。
 */
public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * icon is the avatar, title the name, subtitle the user type and value1 the account row; the
     * panel has no edit rows.
     */
    public SettingsBinding binding;
    /**
     * Collects each upload's Disposable from onSubscribe so that onDestroy can cancel uploads
     * still running. Once this container is disposed, any Disposable added later is disposed at
     * once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * setArguments stores args so that the system can recreate the fragment with the same
     * arguments.
     */
    public static SettingFragment newInstance(Bundle args) {
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // missingId holds the id being looked up. A null lookup breaks out of the labelled block
        // with that id still set, and only a full pass resets it to 0. For example, if
        // tv_user_type is absent, the two earlier views are found, the break leaves missingId at
        // R.id.tv_user_type, and the check below throws naming that id.
        int missingId;
        bindViews:
        {
            missingId = R.id.iv_avatar;
            ImageView ivAvatar = view.findViewById(missingId);
            if (ivAvatar == null) break bindViews;
            missingId = R.id.tv_name;
            TextView tvName = view.findViewById(missingId);
            if (tvName == null) break bindViews;
            missingId = R.id.tv_user_type;
            TextView tvUserType = view.findViewById(missingId);
            if (tvUserType == null) break bindViews;
            missingId = R.id.kv_user_info;
            ZKeyValueView kvUserInfo = view.findViewById(missingId);
            if (kvUserInfo == null) break bindViews;
            // The root is cast to NestedScrollView, so the layout's root must be one. The nulls
            // fill the binding slots this panel does not use.
            binding = new SettingsBinding((NestedScrollView) view, ivAvatar, tvName, tvUserType,
                    null, null, null, null, null, kvUserInfo, null, null);
            missingId = 0;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Gson returns null for a null string, so when no login info is saved, the texts and
        // avatar stay as the layout defines them.
        UserLoginInfo userLoginInfo = new Gson().fromJson(TokenStore.getInstance().getUserLoginInfo(), UserLoginInfo.class);
        if (userLoginInfo != null && userLoginInfo.sysUser != null) {
            UserLoginInfo.SysUserInfo sysUser = userLoginInfo.sysUser;
            // Shows realName, or username when realName is null or empty.
            binding.title.setText(TextUtils.isEmpty(sysUser.realName) ? sysUser.username : sysUser.realName);
            binding.subtitle.setText(sysUser.userTypeName);
            // Glide shows the default portrait while loading, and again if the load fails.
            Glide.with(this).load(sysUser.avatarUrl)
                    .placeholder(R.drawable.img_portrait_default)
                    .error(R.drawable.img_portrait_default).into(binding.icon);
        }
        // binding is non-null here, because a missing view has already thrown above.
        binding.icon.setOnClickListener(this);
        binding.value1.setOnClickListener(new UserCategoryClickListener(this));
        return view;
    }

    /**
     * The avatar opens the gallery.
     */
    @Override
    public void onClick(View v) {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 1 is the value onActivityResult checks, so changing one means changing the
        // other.
        startActivityForResult(openAlbumIntent, 1);
    }

    /**
     * The picked image is shown and uploaded; the uploaded object name is kept in the avatar's tag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the superclass call, results for other request codes and cancelled picks are
        // ignored.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = CommonUtils.getRealPathFromUri(getActivity(), data.getData());
        // A null path stops here with a toast, before any upload starts.
        if (path == null) {
            CommonUtils.showToast(getActivity(), "图片读取失败");
            return;
        }
        // The preview is set only when the file decodes. The upload below still runs with the path
        // even when decodeFile returns null.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            binding.icon.setImageBitmap(bitmap);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer" + TokenStore.getInstance().getAccessToken());
        // UploadAvatarFunction turns the path into the upload request. subscribeOn(io) keeps it
        // off the main thread, and observeOn(mainThread) delivers results where the views may be
        // touched.
        Observable.just(path).flatMap(new UploadAvatarFunction(this, headers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The emitted item is cast to the upload response type. Code "00" counts
                        // as success and stores the first entry's object name; any other code
                        // shows the server's message.
                        BaseModel<ArrayList<UploadImgRes>> baseModel = (BaseModel<ArrayList<UploadImgRes>>) o;
                        if (TextUtils.equals("00", baseModel.code)) {
                            binding.icon.setTag(baseModel.data.get(0).getFileObjectName());
                        } else {
                            CommonUtils.showToast(getActivity(), baseModel.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to the shared HTTP error handler, and the preview already
                        // shown stays in place.
                        CommonUtils.handleHttpException(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here cancels uploads still in flight, so their callbacks no longer reach the
        // views of a destroyed fragment.
        disposables.dispose();
    }
}
