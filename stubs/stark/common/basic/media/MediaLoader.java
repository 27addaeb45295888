// Stand-in for the maker's SDK media loader: walks shared storage for files with the given extensions.
package stark.common.basic.media;

import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaLoader {
    public static List<MediaInfo> loadDoc(List<String> exts) {
        List<MediaInfo> out = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), exts, out);
        return out;
    }

    private static void walk(File dir, List<String> exts, List<MediaInfo> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                walk(f, exts, out);
                continue;
            }
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String ext : exts) {
                if (name.endsWith("." + ext.toLowerCase(Locale.ROOT))) {
                    out.add(new MediaInfo(f.getName(), Uri.fromFile(f).toString()));
                    break;
                }
            }
        }
    }
}
