/*
 * Takes the path of a generated PDF and passes it to Printer.printDoc, titled with the file name.
 * A null path returns quietly without printing.
 */
package flc.ast.activity;

import android.app.Activity;
import android.net.Uri;

import com.stark.pdf.lib.model.PdfUtil;
import com.stark.print.lib.Printer;

import java.io.File;

/** Prints the PDF made from the shots or the chosen pictures. */
public class ImgPdfCallback implements PdfUtil.IPdfCallback {
    private final Activity activity;

    public ImgPdfCallback(Activity activity, int type) {
        this.activity = activity;
    }

    @Override
    public void onResult(String pdfPath) {
        if (pdfPath == null) return;
        File pdf = new File(pdfPath);
        // Uri.fromFile builds a file URI straight from the local path.
        Printer.printDoc(activity, pdf.getName(), Uri.fromFile(pdf));
    }
}
