// Stand-in for the maker's PDF library: writes pictures into one PDF, a page each, as JPEG
// images, off the main thread.
package com.stark.pdf.lib.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class PdfUtil {
    public interface IPdfCallback {
        /** The PDF's path, or null when no picture could be read or the file not written. */
        void onResult(String pdfPath);
    }

    public static void img2Pdf(List<String> imgPaths, IPdfCallback callback) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public String doBackground() throws Exception {
                List<Bitmap> pages = new ArrayList<>();
                for (String path : imgPaths) {
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    if (bmp != null) pages.add(bmp);
                }
                if (pages.isEmpty()) return null;
                File pdf = new File(Utils.getApp().getCacheDir(), "img_" + System.currentTimeMillis() + ".pdf");
                try (FileOutputStream out = new FileOutputStream(pdf)) {
                    out.write(write(pages));
                }
                return pdf.getPath();
            }

            @Override
            public void accept(String path) {
                callback.onResult(path);
            }
        });
    }

    /** Objects: 1 catalog, 2 page tree, then a page, its content and its image for each picture. */
    private static byte[] write(List<Bitmap> pages) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
        text(out, "%PDF-1.4\n");
        obj(out, offsets, "<</Type/Catalog/Pages 2 0 R>>");
        obj(out, offsets, "<</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">>");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap bmp = pages.get(i);
            int w = bmp.getWidth(), h = bmp.getHeight(), page = 3 + 3 * i;
            obj(out, offsets, "<</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Resources<</XObject<</Im0 "
                    + (page + 2) + " 0 R>>>>/Contents " + (page + 1) + " 0 R>>");
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im0 Do Q";
            obj(out, offsets, "<</Length " + draw.length() + ">>stream\n" + draw + "\nendstream");
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            offsets.add(out.size());
            text(out, offsets.size() + " 0 obj\n<</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">>stream\n");
            out.write(jpeg.toByteArray(), 0, jpeg.size());
            text(out, "\nendstream\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) table.append(String.format("%010d 00000 n \n", off));
        text(out, table + "trailer\n<</Size " + (offsets.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void obj(ByteArrayOutputStream out, List<Integer> offsets, String body) {
        offsets.add(out.size());
        text(out, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
