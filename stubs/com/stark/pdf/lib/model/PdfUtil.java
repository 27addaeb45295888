// Stand-in for the maker's PDF library: writes pictures into one PDF, a page each, off the main thread.
package com.stark.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PdfUtil {
    public interface IPdfCallback {
        /** The PDF's path, or null when it could not be written. */
        void onResult(String pdfPath);
    }

    public static void img2Pdf(List<String> imgPaths, IPdfCallback callback) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public String doBackground() throws Exception {
                PdfDocument doc = new PdfDocument();
                for (String path : imgPaths) {
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    if (bmp == null) continue;
                    PdfDocument.Page page = doc.startPage(new PdfDocument.PageInfo.Builder(
                            bmp.getWidth(), bmp.getHeight(), doc.getPages().size() + 1).create());
                    page.getCanvas().drawBitmap(bmp, 0, 0, null);
                    doc.finishPage(page);
                }
                if (doc.getPages().isEmpty()) return null;
                File pdf = new File(Utils.getApp().getCacheDir(), "img_" + System.currentTimeMillis() + ".pdf");
                try (FileOutputStream out = new FileOutputStream(pdf)) {
                    doc.writeTo(out);
                } finally {
                    doc.close();
                }
                return pdf.getPath();
            }

            @Override
            public void accept(String path) {
                callback.onResult(path);
            }
        });
    }
}
