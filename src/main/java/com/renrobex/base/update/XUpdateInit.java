/*
 * Connects the XUpdate library to a server version check. initXUpdate configures XUpdate and
 * XHttpSDK for the application. checkVersion sets a failure listener, then subscribes to
 * ApiRepository.checkVersion. Each response goes to notifyVersionResult, which converts it through
 * toUpdateEntity and passes it to a freshly built updater. initXUpdate has to run first, because
 * the other methods rely on XUpdate.get() and XUpdate.getContext(). The failure listener lives on
 * the shared XUpdate instance, so the latest checkVersion call decides whether errors are toasted.
 */
package com.renrobex.base.update;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renrobex.base.ToasterHelper;
import com.renrobex.base.request.HttpResult;
import com.renrobex.base.request.api.ApiRepository;
import com.pelvaren.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.pelvaren.architecture.base.mvvm.viewmodel.VMObserver;
import com.xuexiang.xhttp2.XHttpSDK;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class XUpdateInit {

    @SuppressLint("CheckResult")
    public static void checkVersion(BaseViewModel<?> viewModel, boolean needErrorTip) {
        // A null view model returns before the listener is replaced or any request is sent.
        if (viewModel == null) {
            return;
        }
        // 设置错误监听器
        XUpdate.get().setOnUpdateFailureListener(updateError -> showUpdateError(needErrorTip, updateError));
        // The response reaches notifyVersionResult through a VMObserver built with this view
        // model.
        ApiRepository.checkVersion().subscribe(new VMObserver<>(
            viewModel,
            XUpdateInit::notifyVersionResult
        ));
    }

    /**
     * @param result HttpResult<CheckVersionEntity>
     * @return UpdateEntity
     */
    public static UpdateEntity toUpdateEntity(HttpResult<CheckVersionEntity> result) {
        UpdateEntity updateEntity = null;
        // A null or unsuccessful result skips the block and returns null.
        if (result != null && result.isSuccessfully()) {
            CheckVersionEntity versionEntity = result.getData();
            // A null data body is treated like an empty URL, so the versionEntity calls below run
            // only when it is non-null.
            final String downloadUrl = versionEntity == null ? "" : versionEntity.getLatestVersionDownloadUrl();
            if (TextUtils.isEmpty(downloadUrl)) {
                return null;
            }
            updateEntity = new UpdateEntity();
            // is_latest_version true gives hasUpdate false, and false gives true.
            updateEntity.setHasUpdate(!versionEntity.isLatestVersion());
            updateEntity.setForce(versionEntity.isForceUpdate());
            updateEntity.setIsAutoInstall(true);
            updateEntity.setDownloadUrl(downloadUrl);
            updateEntity.setVersionName(versionEntity.getLatestVersionNum());
            updateEntity.setUpdateContent(versionEntity.getLatestVersionDesc());
        }
        return updateEntity;
    }

    /**
     * 初始化XUpdate
     *
     * @param application Application对象
     */
    public static void initXUpdate(@NonNull Application application) {
        //初始化更新组件
        XUpdate.get()
            .debug(true)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            // 版本号参数
            .param("versionCode", UpdateUtils.getVersionCode(application))
            // 应用包名参数
            .param("appKey", application.getPackageName())
            .supportSilentInstall(true)
            .setIUpdateHttpService(new XHttpUpdateHttpServiceImpl())
            .init(application);
        // XHttpSDK is initialised only after XUpdate.init, and its base URL is set straight
        // afterwards.
        XHttpSDK.init(application);
        // 设置基础Url
        XHttpSDK.setBaseUrl("https://api.example");
    }

    /**
     * Builds a new updater on every call and passes it whatever toUpdateEntity returns, including
     * null when the result failed or has no download URL.
     */
    public static void notifyVersionResult(HttpResult result) throws Exception {
        XUpdate.newBuild(XUpdate.getContext())
            .build()
            .update(XUpdateInit.toUpdateEntity(result));
    }

    /**
     * Shows the failure message as an info toast only when the checkVersion caller passed
     * needErrorTip true; otherwise the error is dropped.
     */
    public static void showUpdateError(boolean needErrorTip, UpdateError updateError) {
        if (needErrorTip) {
            ToasterHelper.showInfoToast(updateError.getMessage());
        }
    }
}
