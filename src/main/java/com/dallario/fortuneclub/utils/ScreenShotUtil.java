/*
 * Turns on-screen content into bitmaps (the window's decor view, any view, a ScrollView's full
 * content or a WebView's full page) and saves a bitmap as a timestamped PNG on external storage.
 * The capture methods are independent of each other, and restoreImgFile takes the result of any of
 * them.
 */
package com.dallario.fortuneclub.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ScreenShotUtil {

    //对整个屏幕截图
    public static Bitmap screenShotWholeScreen(Activity context) {
        View dView = context.getWindow().getDecorView();
        // Builds the view's drawing cache and wraps it in a new immutable bitmap, so the result
        // shows what the view last rendered.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        return Bitmap.createBitmap(bmp);
    }

    //对某一个view截图（即一个layout）
    public static Bitmap screenShotView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        return Bitmap.createBitmap(bmp);
    }

    //对scrollView截图
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // Sums the heights of all children so the bitmap covers the whole scrollable content, not
        // only the visible part; with one 1500 px child on a 1080 px wide view the bitmap is 1080
        // x 1500.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap =Bitmap.createBitmap(scrollView.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }

    //对webView截图
    public static Bitmap getWebViewBitmap(WebView webView) {
        Bitmap bitmap;
        float scale = webView.getScale();
        // Content height is in page units, so it is scaled to screen pixels; content height 800 at
        // scale 2.5 gives 2000, and the cast drops any fraction.
        int height = (int) (webView.getContentHeight() * scale);
        bitmap = Bitmap.createBitmap(webView.getWidth(), height,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        webView.draw(canvas);
        return bitmap;
    }

    //将截图保存为png文件
    public static void restoreImgFile(Bitmap bitmap){
        if(bitmap == null) {
            return;
        }
        FileOutputStream os = null;
        try {
            // 获取内置SD卡路径
            String sdCardPath = Environment.getExternalStorageDirectory().getPath();
            // 图片文件路径
            String date = Utils.formatDate(new Date(), "yyyyMMddHHmmss");
            // The name has second precision, so two saves within one second target the same file
            // and the later one overwrites it.
            String filePath = sdCardPath + File.separator + "a_screenshot_" + date + ".png";
            File file = new File(filePath);
            os = new FileOutputStream(file);
            if (os != null) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                os.flush();
                os.close();
                Log.i("club_log", "截屏并存储完成");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed here if it was opened; on success it is closed
            // inside the try.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

}
