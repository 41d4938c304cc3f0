/*
 * Stand-in for XUpdate 2.x (xuexiangjys, JitPack com.github.xuexiangjys:XUpdate), which Maven Central
 * does not serve. Written from the library's documented public API; only what this app calls.
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;

/**
 * Runs one update: asks the user on the activity in front (or the given activity), downloads the
 * new version through the app's IUpdateHttpService and opens the system installer. Failures and
 * "no new version" go to XUpdate's OnUpdateFailureListener.
 */
public class UpdateManager {

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UpdateManager(Builder builder) {
        mContext = builder.context;
    }

    /** Offers the given version to the user; a null entity or one without an update means none. */
    public void update(UpdateEntity updateEntity) {
        mMainHandler.post(() -> process(updateEntity));
    }

    private void process(UpdateEntity entity) {
        XUpdate xUpdate = XUpdate.get();
        if (entity == null || !entity.isHasUpdate()) {
            xUpdate.onUpdateError(UpdateError.ERROR.CHECK_NO_NEW_VERSION, "已经是最新版本了");
            return;
        }
        Activity activity = mContext instanceof Activity ? (Activity) mContext : xUpdate.getTopActivity();
        if (xUpdate.isAutoMode()) {
            download(activity, entity);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            xUpdate.onUpdateError(UpdateError.ERROR.PROMPT_ACTIVITY_DESTROY, "没有可以显示版本更新提示的页面");
            return;
        }
        StringBuilder title = new StringBuilder("是否升级到");
        if (!TextUtils.isEmpty(entity.getVersionName())) {
            title.append(entity.getVersionName());
        } else {
            title.append("新");
        }
        title.append("版本？");
        // The prompt here is a plain system AlertDialog, whereas the library shows its own themed
        // update dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("升级", (dialog, which) -> download(activity, entity));
        if (!entity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
        xUpdate.log("prompt shown for " + entity.getVersionName());
    }

    private void download(Activity activity, UpdateEntity entity) {
        XUpdate xUpdate = XUpdate.get();
        IUpdateHttpService service = xUpdate.getUpdateHttpService();
        String url = entity.getDownloadUrl();
        if (service == null || TextUtils.isEmpty(url)) {
            xUpdate.onUpdateError(UpdateError.ERROR.DOWNLOAD_FAILED,
                    service == null ? "没有设置下载服务" : "下载地址为空");
            return;
        }
        Context context = activity != null ? activity : mContext;
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String path = new File(cacheDir, "xupdate").getPath();
        String fileName = fileNameOf(url, entity.getVersionName());

        final ProgressDialog progress;
        if (activity != null && !activity.isFinishing()) {
            progress = new ProgressDialog(activity);
            progress.setTitle("正在下载新版本");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMax(100);
            progress.setCancelable(false);
        } else {
            progress = null;
        }
        service.download(url, path, fileName, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                mMainHandler.post(() -> {
                    if (progress != null) {
                        progress.show();
                    }
                });
            }

            @Override
            public void onProgress(float fraction, long total) {
                mMainHandler.post(() -> {
                    if (progress != null) {
                        progress.setProgress(Math.round(fraction * 100));
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                mMainHandler.post(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    if (entity.isAutoInstall() || activity == null) {
                        install(context, file);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage("新版本已下载完成，是否安装？")
                                .setCancelable(!entity.isForce())
                                .setPositiveButton("安装", (dialog, which) -> install(context, file))
                                .show();
                    }
                });
            }

            @Override
            public void onError(Throwable throwable) {
                mMainHandler.post(() -> {
                    if (progress != null) {
                        progress.dismiss();
                    }
                    xUpdate.onUpdateError(UpdateError.ERROR.DOWNLOAD_FAILED,
                            "新版本下载失败：" + throwable.getMessage());
                });
            }
        });
    }

    /**
     * Opens the system installer for the file. From Android 7 the file is shared through the
     * FileProvider with the authority "<package>.updateFileProvider", which the app's manifest
     * must declare.
     */
    private void install(Context context, File file) {
        try {
            Uri uri;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateFileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            XUpdate.get().onUpdateError(UpdateError.ERROR.INSTALL_FAILED, "无法安装新版本：" + e.getMessage());
        }
    }

    private static String fileNameOf(String url, String versionName) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null && name.endsWith(".apk")) {
            return name;
        }
        return "update_" + (TextUtils.isEmpty(versionName) ? "latest" : versionName) + ".apk";
    }

    /**
     * Settings of one update.
     */
    public static class Builder {

        /**
         * Only the context is kept here, whereas the library's Builder also takes settings such as
         * the update URL and request parameters, which this stub lacks.
         */
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
