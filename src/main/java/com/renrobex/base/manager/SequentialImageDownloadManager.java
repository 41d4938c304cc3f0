/*
 * Downloads a list of images one after another through a single ImageDownloadManager, starting
 * each download from the result callback of the previous one. The shared state is the tasks list,
 * currentIndex and the running flag: startBatch fills them, onTaskFinished advances them, and
 * finishBatch or cancel reset them. A caller's SequentialDownloadCallback gets onStart, then
 * onItemDone for each accepted result, then onFinished, which is posted to the main looper. Cancel
 * drops the callback, so a cancelled batch's callback never gets onFinished, and a second batch
 * cannot start while one is running.
 */
package com.renrobex.base.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvaren.common.bean.ImageData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 批量图片顺序下载管理器，按顺序逐张下载并回调进度
 */
public class SequentialImageDownloadManager {

    public final Context context;
    public final Handler handler;
    public final List<DownloadTask> tasks;   // 下载任务列表
    public final AtomicBoolean running;      // 是否在下载中
    /**
     * Index into tasks of the download whose result is awaited, and also the reference used to
     * reject stale results.
     */
    public int currentIndex;                 // 当前下载的图片索引
    public final ImageDownloadManager downloadManager;   // 图片下载管理器

    public SequentialDownloadCallback callback;
    public final String dir;

    public SequentialImageDownloadManager(@NonNull Context context, String dir) {
        this.context = context;
        this.tasks = new ArrayList<>();
        this.running = new AtomicBoolean(false);
        this.currentIndex = 0;
        this.dir = dir;
        this.handler = new Handler(Looper.getMainLooper());
        downloadManager = new ImageDownloadManager(context, dir);
    }

    /**
     * 开始批量下载
     */
    @SuppressLint("DefaultLocale")
    public void startBatch(@NonNull List<ImageData> allImages, @Nullable SequentialDownloadCallback callback) {
        // An empty list reports 0, 0, 0 straight away, even while another batch is running, and
        // leaves that batch untouched.
        if (allImages.isEmpty()) {
            if (callback != null) {
                callback.onFinished(0, 0, 0);
            }
            return;
        }

        // 已经在运行中，提示稍后再试
        if (running.get()) {
            // A start while running is refused with a toast, and the new callback is never called.
            Toast.makeText(context, "正在下载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // 初始化任务列表
        tasks.clear();
        for (ImageData image : allImages) {
            tasks.add(new DownloadTask(image));
        }

        // 初始化状态
        running.set(true);
        currentIndex = 0;
        this.callback = callback;

        if (callback != null) {
            callback.onStart(tasks.size());
        }

        // 显示开始下载提示
        Toast.makeText(context, String.format("开始批量下载 %d 张图片", tasks.size()), Toast.LENGTH_SHORT).show();

        // 开始顺序下载
        downloadNext();
    }

    /**
     * 下载下一张图片
     */
    public final void downloadNext() {
        // Any call after running goes false ends in finishBatch; a result that arrives after
        // cancel is dropped in onTaskFinished and does not get here.
        if (!running.get() || currentIndex >= tasks.size()) {
            finishBatch();
            return;
        }

        DownloadTask task = tasks.get(currentIndex);

        // No ImageView is passed, so an image with a missing local file and no URL counts as a
        // failure. A null imageData is rejected synchronously, so the next task starts inside this
        // same call.
        downloadManager.loadImage(task.imageData, null, (success, message) -> onTaskFinished(task, success, message));
    }

    /**
     * 单个任务完成
     */
    private void onTaskFinished(DownloadTask task, boolean success, String message) {
        // Drops results that no longer belong to the current task, matched by object identity.
        // Example: after cancel and a new start, a late result for the old first task is a
        // different object from the new tasks.get(0) and is ignored.
        if (!running.get() || currentIndex >= tasks.size() || tasks.get(currentIndex) != task) {
            return;
        }
        task.done = true;
        task.success = success;

        // 回调进度
        if (callback != null) {
            // Reports a 1-based position, so the first task gives index 1 of total.
            callback.onItemDone(currentIndex + 1, tasks.size(), task.imageData, task.success);
        }

        // 切换下一个
        currentIndex++;
        downloadNext();
    }

    /**
     * 完成批量下载
     */
    @SuppressLint("DefaultLocale")
    public final void finishBatch() {
        // Any task not marked done counts as failed, so success plus failed always equals the task
        // count. For example, 5 tasks with 4 successes give 4 and 1.
        running.set(false);

        // 统计结果
        int successCount = 0;
        int failedCount = 0;

        for (DownloadTask task : tasks) {
            if (task.done && task.success) {
                successCount++;
            } else {
                failedCount++;
            }
        }

        // 回调和提示
        final int finalSuccessCount = successCount;
        final int finalFailedCount = failedCount;
        // The counts are captured before tasks is cleared, and the callback field is read only
        // when the posted runnable runs.
        handler.post(() -> showBatchResultToast(finalSuccessCount, finalFailedCount));

        // 清空任务
        tasks.clear();
    }

    /**
     * 显示批量下载结果
     */
    private void showBatchResultToast(int successCount, int failedCount) {
        // 回调最终结果
        if (callback != null) {
            callback.onFinished(successCount, failedCount, successCount + failedCount);
            callback = null;  // 释放回调
        }

        // 显示简要结果提示
        String message;
        // Example: 3 successes and 2 failures give the mixed text, and 0 failures give the
        // success-only text.
        if (failedCount == 0) {
            message = String.format("本次下载成功 %d 张图片", successCount);
        } else if (successCount == 0) {
            message = String.format("本次下载失败 %d 张图片", failedCount);
        } else {
            message = String.format("本次下载成功 %d 张，失败 %d 张", successCount, failedCount);
        }

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 取消批量下载
     */
    @SuppressLint("DefaultLocale")
    public void cancel() {
        // Acts only while running, and clearing the flag first makes any result still in flight
        // get dropped by onTaskFinished.
        if (running.get()) {
            running.set(false);
            // Clears pending posts on this class's own handler only. Posts on the inner manager's
            // handler still run and reach onTaskFinished, which ignores them.
            handler.removeCallbacksAndMessages(null);

            // 统计已完成的结果
            int successCount = 0;
            int failedCount = 0;
            int doneCount = 0;

            // Unlike finishBatch, this leaves tasks that are not yet done out of every count.
            for (DownloadTask task : tasks) {
                if (task.done) {
                    doneCount++;
                    if (task.success) {
                        successCount++;
                    } else {
                        failedCount++;
                    }
                }
            }

            // 显示取消提示，包含已完成的结果
            final int finalDoneCount = doneCount;
            final int finalSuccessCount = successCount;
            final int finalFailedCount = failedCount;

            handler.post(() -> showCancelToast(finalDoneCount, finalSuccessCount, finalFailedCount));

            tasks.clear();
            callback = null;
        }
    }

    /**
     * 显示取消下载提示
     */
    private void showCancelToast(int doneCount, int successCount, int failedCount) {
        String message;
        // A done count of 0 gives the plain cancel text. Otherwise the text lists whichever of the
        // success and failure counts are non-zero.
        if (doneCount == 0) {
            message = "下载已取消";
        } else if (failedCount == 0) {
            message = String.format("下载已取消：已成功 %d 张", successCount);
        } else if (successCount == 0) {
            message = String.format("下载已取消：已失败 %d 张", failedCount);
        } else {
            message = String.format("下载已取消：已成功 %d 张，失败 %d 张", successCount, failedCount);
        }

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否在运行中
     */
    public boolean isRunning() {
        return running.get();
    }

    /**
     * 创建新的下载管理器
     */
    public ImageDownloadManager createDownloadManager() {
        // Builds a separate manager for the same context and directory, while the batch keeps
        // using its own downloadManager.
        return new ImageDownloadManager(context, dir);
    }

    /**
     * 批量下载回调
     */
    public interface SequentialDownloadCallback {
        void onStart(int total);

        void onItemDone(int index, int total, ImageData image, boolean success);

        void onFinished(int successCount, int failedCount, int total);
    }

    /**
     * 内部任务类
     */
    public static class DownloadTask {
        public ImageData imageData;
        /**
         * done becomes true only when onTaskFinished accepts a result, and success is meaningful
         * only after that.
         */
        public boolean done = false;
        public boolean success = false;

        public DownloadTask(ImageData imageData) {
            this.imageData = imageData;
        }
    }

}
