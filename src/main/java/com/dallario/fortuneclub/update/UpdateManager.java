/*
 * Starts an update package download through Download, passing the caller's progress listener
 * straight through.
 */
package com.dallario.fortuneclub.update;

import android.content.Context;
import android.text.TextUtils;

import com.dallario.fortuneclub.utils.Download;

import java.io.File;
import java.io.FileInputStream;

public class UpdateManager {

    private Context mContext;
    private Download.ProgressListener mProgressListener;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    private int getFileSize(File file) throws Exception {
        int size = 0;
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            size = fis.available();
        }
        return size;
    }

    public void LoadFile(Context context, String url, Download.ProgressListener progressListener) {
        // Only non-empty URLs that begin with "http", which also covers "https", start a download.
        // Any other URL is dropped without calling the listener at all.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            this.mProgressListener = progressListener;
            new Download(context, url, progressListener).download();
        }
    }

}
