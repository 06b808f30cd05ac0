/*
 * Downloads a URL to a file on OkHttp's background thread and reports progress, success or failure
 * through a listener. download builds the request and enqueues it; the callback streams the body
 * into the file in 2048-byte chunks, reporting a percentage after each chunk when the length is
 * known, and closes both streams in every outcome.
 */
package com.tc.company.beiwa.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络下载工具类
 */

public class DownloadUtil {


    /**
     * All three callbacks arrive on OkHttp's callback thread, not the main thread, so listeners
     * that touch views must switch threads themselves.
     */
    public interface OnDownloadListener{
        void onDownloadSuccess(String filePath);
        void onDownloading(int progress);
        void onDownloadFailed(String message);
    }

    public static void download(String path, final String saveFile,final OnDownloadListener listener){
        final Request request = new Request.Builder().url(path).build();
        // A new OkHttpClient is built for every download, so no connection pool or settings are
        // shared between calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        //异步get
        call.enqueue(new Callback(){

            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors such as no connection or a timeout land here, before any file is
                // created.
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buff = new byte[2048];
                int len = 0;

                try {
                    is = response.body().byteStream();
                    // An error status (404, 500...) is a failed download: its page is not saved.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    long total = response.body().contentLength();
                    File file = new File(saveFile);
                    // FileOutputStream without append truncates any existing file at saveFile.
                    fos = new FileOutputStream(file);
                    long sum = 0;

                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        sum += len;
                        // Percentage of the reported length read so far, e.g. 512 of 2048 bytes
                        // gives 25. With no length reported (-1) no progress is given.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }

                    fos.flush();

                    // Success is reported only after the whole body is read and flushed; the path
                    // is the absolute form of saveFile.
                    listener.onDownloadSuccess(file.getAbsolutePath());
                } catch (Exception e) {
                    // Any open, read or write error becomes onDownloadFailed; a partly written
                    // file is left on disk.
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {

                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
