package flc.ast.activity;

import android.net.Uri;

import com.stark.pdf.lib.model.PdfUtil;
import com.stark.print.lib.Printer;

import java.io.File;

/** Prints the PDF made from the shots. */
public class ImgPdfCallback implements PdfUtil.IPdfCallback {
    private final ShotResultActivity activity;

    public ImgPdfCallback(ShotResultActivity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onResult(String pdfPath) {
        if (pdfPath == null) return;
        File pdf = new File(pdfPath);
        Printer.printDoc(activity, pdf.getName(), Uri.fromFile(pdf));
    }
}
