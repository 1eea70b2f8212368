/*
 * One OkHttpClient, reached through get, serves every download. download builds the request on the
 * caller's thread and enqueues it. OkHttp's callback then writes the body in 8 KB chunks, reports
 * percent progress when the length is known, and ends each call with exactly one of
 * onDownloadSuccess or onDownloadFailed.
 */
package com.evraria.module_main.fragment.uilts;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches a URL into a file off the main thread. The listener is called on the download thread.
 */
public class DownloadUtil {
  private static DownloadUtil downloadUtil;
  private final OkHttpClient okHttpClient = new OkHttpClient();

  /**
   * synchronized keeps two threads from each creating an instance.
   */
  public static synchronized DownloadUtil get() {
    if (downloadUtil == null) {
      downloadUtil = new DownloadUtil();
    }
    return downloadUtil;
  }

  /**
   * Saves url as saveDir/fileName, creating the folder. Any failure deletes what was written and
   * calls onDownloadFailed instead of onDownloadSuccess.
   */
  public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
    Request request;
    try {
      request = new Request.Builder().url(url).build();
    } catch (RuntimeException e) {
      // A malformed or non-HTTP URL makes the builder throw; this failure is reported on the
      // caller's thread, before any call is made.
      listener.onDownloadFailed(e);
      return;
    }
    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        listener.onDownloadFailed(e);
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {
        File file = null;
        try (ResponseBody body = response.body()) {
          if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + url);
          }
          File dir = new File(saveDir);
          // isDirectory comes first because mkdirs returns false for a folder that already exists.
          if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + saveDir);
          }
          file = new File(dir, fileName);
          long total = body.contentLength();
          long sum = 0;
          try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
              out.write(buffer, 0, len);
              sum += len;
              // contentLength is -1 when unknown, and then no progress is reported. The long math
              // avoids overflow: 16384 of 20000 bytes gives 81. A throw from onDownloading is
              // caught below as a failure.
              if (total > 0) {
                listener.onDownloading((int) (sum * 100 / total));
              }
            }
          }
        } catch (Exception e) {
          if (file != null) {
            file.delete();
          }
          listener.onDownloadFailed(e);
          return;
        }
        // This call is outside the try, so a throw from onDownloadSuccess is not reported as a
        // failure.
        listener.onDownloadSuccess(file);
      }
    });
  }

  public interface OnDownloadListener {
    void onDownloadSuccess(File file);

    /** progress is the percent of the body written so far. */
    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
  }
}
