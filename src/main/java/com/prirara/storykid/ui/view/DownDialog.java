/*
 * Shows a dialog that cannot be cancelled, whose single button first downloads the file at the
 * given URL and then starts installing it. While the file downloads, its progress appears on the
 * button as a whole-number percentage. When a download ends as COMPLETED, its file is kept in
 * static fields. Because these fields are static, a later click in this dialog, or in any dialog
 * opened by a later call, installs that file instead of downloading again.
 */
package com.prirara.storykid.ui.view;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.prirara.storykid.R;
import com.prirara.storykid.utils.DownUtils;

import java.io.File;

public class DownDialog {

    /**
     * Becomes true only in taskEnd with EndCause.COMPLETED. After that, sFile holds the downloaded
     * file and button clicks install it.
     */
    private static boolean sHasDown;
    private static File sFile;

    @SuppressLint("CheckResult")
    public static void show(AppCompatActivity con, String url) {
        CustomDialog.show(con, R.layout.dialog_update, (dialog, v) -> {
            Button btn = v.findViewById(R.id.dialog_update_btn);
            btn.setOnClickListener(v1 -> {
                // Each click picks one of two paths from the shared flag: install the file already
                // kept, or start a new download with a listener tied to this dialog's button.
                if (sHasDown) {
                    AppUtils.installApp(sFile);
                } else {
                    // 开始下载
                    DownUtils.down(url, new DownloadListener1() {
                        @Override
                        public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
                            Log.e("下载", "taskStart");
                        }

                        @Override
                        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
                            Log.e("下载", "retry");
                        }

                        @Override
                        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                            Log.e("下载", "connected");
                        }

                        @Override
                        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                            // Converts bytes received to a percent. For example, 512 of 2048 bytes
                            // gives 0.25 * 100 = 25.0, which shows as "25%". The int cast
                            // truncates, so 99.9 shows as "99%".
                            float progress = (float)currentOffset/(float) totalLength * 100;
                            Log.e("下载", ""+progress);
                            btn.setText((int)progress+"%");
                        }

                        @Override
                        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {
                            // The end, not a progress of 100, marks the download done: the last
                            // progress event may be skipped and the length may be unknown.
                            if (cause == EndCause.COMPLETED) {
                                btn.setText("下载完成");
                                // The flag and file are stored before the install call. If the
                                // install screen is left, the next click goes straight to install
                                // again instead of downloading.
                                sHasDown = true;
                                sFile = task.getFile();
                                AppUtils.installApp(sFile);
                            }
                        }
                    });
                }
            });
        }).setAlign(BaseDialog.ALIGN.DEFAULT)
                .setCancelable(false);
    }



}
