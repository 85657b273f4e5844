/*
 * Downloads a URL into a file under external storage, skips the download when the file already
 * exists, and reports the outcome as an int code.
 */
package com.example.module_hp_ppt_mu_ban.utils.down;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloader {

    /**
     * Saves urlStr to dir/fileName on external storage.
     * @return 0 saved, 1 the file is there already, -1 the download failed
     */
    public int downFile(String urlStr, String dir, String fileName) {
        // dir is relative to the external storage root: dir "PPT" with fileName "a.pptx" gives
        // root/PPT/a.pptx.
        File file = new File(new File(Environment.getExternalStorageDirectory(), dir), fileName);
        if (file.exists()) {
            return 1;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
            try {
                // A non-200 status returns -1 before any file is created, and the finally block
                // still disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return -1;
                }
                // If the directory cannot be made, FileOutputStream throws and the catch block
                // returns -1.
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // Reached only after both streams closed without error.
            return 0;
        } catch (IOException e) {
            // no half-written file may pass for a finished one next time
            file.delete();
            return -1;
        }
    }
}
