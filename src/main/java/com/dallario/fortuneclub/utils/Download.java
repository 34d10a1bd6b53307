/*
 * Downloads one URL into the app's internal files directory on an AsyncTask, reporting percent
 * progress and the final path to a ProgressListener. download starts a fresh task, whose
 * background step runs downLoadFile. stopDownload sets forceStop, which the copy loop checks for
 * each chunk, and also cancels the task. onSuccess runs on the main thread and only for a
 * non-empty path.
 */
package com.dallario.fortuneclub.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class Download {

    private String downloadUrl;
    private Context mContext = null;
    private ProgressListener progressListener;
    private MyFileLoadTask myFileLoadTask;
    private int fileLength = 0;
    private boolean forceStop = false;

    public Download(Context context, String downloadUrl, ProgressListener progressListener) {
        this.mContext = context;
        this.downloadUrl = downloadUrl;
        this.progressListener = progressListener;
        myFileLoadTask = new MyFileLoadTask();
    }

    public void download() {
        forceStop = false;
        // An AsyncTask can execute only once, so each call builds a new one.
        myFileLoadTask = new MyFileLoadTask();
        myFileLoadTask.execute();
    }

    public void stopDownload() {
        forceStop = true;
        // A cancelled AsyncTask skips onPostExecute, so a stopped download never reports
        // onSuccess.
        myFileLoadTask.cancel(true);
    }

    class MyFileLoadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            return downLoadFile();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (!TextUtils.isEmpty(result) && progressListener != null) {
                File file = new File(result);
                Utils.getChmod(file);
                progressListener.onSuccess(result);
            }
        }
    }

    private String downLoadFile() {
        String filePath = "";
        if (TextUtils.isEmpty(downloadUrl)) {
            return filePath;
        }
        // The text after the last slash becomes the local file name, so a URL ending in
        // /files/app.apk saves as app.apk.
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        File file = new File(mContext.getFilesDir(), fileName);
        try {
            URL url = new URL(downloadUrl);
            URLConnection conn = url.openConnection();
            // getContentLength returns -1 when the length is unknown, so the reuse check below
            // never matches then. A partial file left by a stopped run has a different length, so
            // it is deleted and fetched again.
            fileLength = conn.getContentLength();
            // 已下载过同样大小的文件时直接使用
            if (file.exists() && file.length() == fileLength) {
                return file.getAbsolutePath();
            }
            file.delete();
            InputStream is = conn.getInputStream();
            byte[] b = new byte[8912];
            int charb = -1;
            int count = 0;
            OutputStream fos = new FileOutputStream(file.getAbsolutePath());
            while ((charb = is.read(b)) != -1) {
                if (forceStop) {
                    break;
                }
                fos.write(b, 0, charb);
                count += charb;
                if (progressListener != null) {
                    // onProgress runs on the background thread. For example, 4096 bytes of 8192
                    // reports 50.
                    float p = (float) count / (float) fileLength;
                    progressListener.onProgress((int) (p * 100));
                }
            }
            fos.close();
            is.close();
            filePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the partial file is removed and an empty path is returned, so no
            // onSuccess follows.
            file.delete();
        }
        return filePath;
    }

    public int getUrlDataLength() {
        return fileLength;
    }

    public interface ProgressListener {

        void onProgress(int percent);

        void onSuccess(String filePath);
    }

}
