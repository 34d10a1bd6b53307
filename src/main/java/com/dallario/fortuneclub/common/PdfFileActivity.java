/*
 * Downloads the PDF named by the intent's url, opens it with the platform PdfRenderer and lists
 * its pages as full-width bitmaps in a ListView built in code. The download callback opens the
 * renderer, the adapter reads it page by page, and onDestroy closes it. onResume and onPause
 * report the page to the statistics under the from name when it is set.
 */
package com.dallario.fortuneclub.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.utils.Display;
import com.dallario.fortuneclub.utils.Download;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

/**
 * Shows a PDF under the title it is given: extras "title", "url" and, optionally, "from" (the page
 * name for the statistics). The file is downloaded, then each page is drawn full width in a list.
 */
public class PdfFileActivity extends CustomActivity {

    private String from;
    private ListView listView;
    /**
     * Null until the download succeeds and the file opens; onDestroy checks for null because the
     * activity can end before then.
     */
    private PdfRenderer pdfRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        from = getIntent().getStringExtra("from");

        listView = new ListView(this);
        listView.setDividerHeight(0);
        ((FrameLayout) findViewById(R.id.container)).addView(listView);

        // Progress is ignored; the list stays empty until onSuccess opens the file.
        new Download(this, getIntent().getStringExtra("url"), new Download.ProgressListener() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess(String filePath) {
                // A file that arrives once the activity is finishing is not opened, since
                // onDestroy may already have run and would never close that renderer.
                if (!isFinishing()) {
                    showPdf(filePath);
                }
            }
        }).download();
    }

    private void showPdf(String filePath) {
        try {
            pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the renderer stays null and the list gets no adapter, so only the toast
            // appears.
            Utils.showToast(this, "文件打开失败");
            return;
        }
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pdfRenderer.getPageCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                if (imageView == null) {
                    imageView = new ImageView(PdfFileActivity.this);
                    imageView.setAdjustViewBounds(true);
                }
                // Each page is drawn at the list's width, its height following the page's ratio.
                PdfRenderer.Page page = pdfRenderer.openPage(position);
                // Before the list is laid out its width is 0, so the screen width is used instead.
                int width = parent.getWidth() > 0 ? parent.getWidth() : Display.getScreenWidth();
                // The height is width times page height over page width, multiplied first and then
                // truncated: a 612 by 792 page at 1080 wide gives 1080*792/612 = 1397.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // The new bitmap starts transparent, so it is filled white to give pages without a
                // background a white one.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so the page must be closed
                // before the list asks for the next row.
                page.close();
                imageView.setImageBitmap(bitmap);
                return imageView;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Page start and end are reported only with a non-empty from, which keeps the two calls
        // paired.
        if (!TextUtils.isEmpty(from)) {
            MobclickAgent.onPageStart(from);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (!TextUtils.isEmpty(from)) {
            MobclickAgent.onPageEnd(from);
        }
    }

    @Override
    protected void onDestroy() {
        // The renderer keeps the file open until it is closed.
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        super.onDestroy();
    }
}
