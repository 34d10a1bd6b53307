/*
 * Runs a mandatory app update on screen. onCreate reads the UpdateBean passed under the "data"
 * extra, clears the file cache, then asks UpdateManager to download the package. Each reported
 * percentage is mirrored on a progress bar and a text label. When the download finishes, the
 * activity opens the system package installer on the saved file.
 */
package com.dallario.fortuneclub.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.utils.Download;
import com.dallario.fortuneclub.utils.FileCache;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ForceUpdateActivity extends CustomActivity {
    private ProgressBar uploadProgress;
    private TextView tv_progress_text;
    private UpdateBean updateBean;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only KEYCODE_UNKNOWN is consumed here; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Back is ignored while a forced update is running
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_update);
        // initData must run first, because initView reads updateBean to choose between downloading
        // and closing.
        initData();
        initView();
    }

    private void initView() {
        setTitle("软件更新");
        setLeftInvisible();
        uploadProgress = findViewById(R.id.pb_upload);
        tv_progress_text = findViewById(R.id.tv_progress_text);
        if (updateBean != null) {
            new UpdateManager(this).LoadFile(ForceUpdateActivity.this, updateBean.getDownload_url(), new Download.ProgressListener() {
                // Holds the last reported value, so the UI only moves forward. Reports of 40, 40,
                // 41 update the bar at 40 and at 41 only.
                int currentProgress = 0;

                @Override
                public void onProgress(int progress) {
                    if (progress > currentProgress) {
                        // Posting through runOnUiThread keeps view changes on the UI thread,
                        // whichever thread reports the progress.
                        runOnUiThread(() -> {
                            uploadProgress.setProgress(progress);
                            tv_progress_text.setText(progress + "%");
                        });
                    }
                    currentProgress = progress;
                }

                @Override
                public void onSuccess(String filePath) {
                    Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    // FileProvider gives the installer a content URI. The authority must match the
                    // provider declared as the package name plus ".fileprovider", and the
                    // read-grant flag below lets the installer open the file.
                    Uri fileUri = FileProvider.getUriForFile
                            (BaseApplication.getInstance().getBaseContext(),
                                    getPackageName() + ".fileprovider",
                                    new File(filePath));
                    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        } else {
            // Without a bean there is nothing to download, so the screen shows a toast and closes.
            Utils.showToast(this, "更新失败");
            finish();
        }
    }


    private void initData() {
        updateBean = getIntent().getParcelableExtra("data");
        FileCache.getInstance().clearAllCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
