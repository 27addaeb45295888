// Stand-in for the maker's download library: fetches a url
// into the public Download folder or the app's files, and reports on the main thread.
package com.stark.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stark.common.basic.utils.RxUtil;

public class Downloader {
    public interface ICallback {
        void onSuccess(File file);

        void onFail(String msg);
    }

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public static class Task {
        private final Context context;
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context.getApplicationContext();
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public File doBackground() throws Exception {
                    File dir = toPublic ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            : context.getFilesDir();
                    dir.mkdirs();
                    File file = new File(dir, fileName);
                    HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    if (con.getResponseCode() != 200) return null;
                    try (InputStream in = con.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    return file;
                }

                @Override
                public void accept(File file) {
                    if (file != null) callback.onSuccess(file);
                    else callback.onFail(url);
                }
            });
        }
    }
}
