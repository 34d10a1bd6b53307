/*
 * Saves one image url to a club folder on external storage off the main thread. It then asks the
 * media scanner to index the file and reports to the listener on the main thread. Pass the url as
 * the first argument to execute. doInBackground returns the file Uri, or null on failure, and
 * onPostExecute picks the listener method from that.
 */
package com.dallario.fortuneclub.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Date;

/**
 * 下载图片并保存到相册（外部存储 club 目录，与 BitmapUtil 相同），结果在主线程回调。
 */
public class ImageDownloader extends AsyncTask<String, Void, Uri> {

    private Context mContext;
    private OnImageDownloadListener listener;

    public ImageDownloader(Context context, OnImageDownloadListener listener) {
        // The application context is kept so a running task holds no activity.
        this.mContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    protected Uri doInBackground(String... urls) {
        try {
            // The name comes from the url's last path segment; for example, …/a/b.png saves as
            // b.png, overwriting any file with that name.
            String fileName = Uri.parse(urls[0]).getLastPathSegment();
            if (TextUtils.isEmpty(fileName)) {
                // Fallback name stamped with the current time to the second.
                fileName = "img_" + Utils.formatDate(new Date(), "yyyyMMddHHmmss") + ".jpg";
            }
            File dir = new File(Environment.getExternalStorageDirectory(), "club");
            if (!dir.exists()) {
                // The mkdirs result is not checked; a failure surfaces when the file is opened and
                // ends in the catch below.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            try (InputStream is = new URL(urls[0]).openConnection().getInputStream();
                 OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            }
            Uri uri = Uri.fromFile(file);
            //通知相册扫描新图片
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Uri uri) {
        if (uri != null) {
            listener.onImageSaved(uri);
        } else {
            listener.onImageSaveFailed("图片保存失败");
        }
    }

    public interface OnImageDownloadListener {

        void onImageSaved(Uri uri);

        void onImageSaveFailed(String error);
    }
}
