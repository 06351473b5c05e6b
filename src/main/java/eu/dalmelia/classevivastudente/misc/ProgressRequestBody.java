/*
 * Request body that uploads a file as PNG and reports percentage progress on the main thread.
 * writeTo copies the file to the sink in 2048-byte chunks and, for each chunk, posts a
 * ProgressUpdater holding the bytes sent so far and the file length to the listener.
 */
package eu.dalmelia.classevivastudente.misc;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.RequestBody;

public class ProgressRequestBody extends RequestBody {

    private File file;
    private ProgressListener listener;

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public ProgressRequestBody(final File file, final ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public okhttp3.MediaType contentType() {
        return okhttp3.MediaType.parse("image/png");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];

        FileInputStream in = new FileInputStream(file);

        try {

            long uploaded = 0;

            Handler handler = new Handler(Looper.getMainLooper());

            int read;

            // Each update is posted before the chunk is counted, so it reports the bytes written
            // before that chunk; a 10240-byte file first reports 0, then 20.
            while ((read = in.read(buffer)) != -1) {

                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));

                uploaded += read;

                sink.write(buffer, 0, read);

            }

        } finally {

            in.close();

        }

    }

    private class ProgressUpdater implements Runnable {
        private long bytesDone;
        private long totalBytes;

        public ProgressUpdater(final long uploaded, final long total) {
            this.bytesDone = uploaded;
            this.totalBytes = total;
        }

        @Override
        public void run() {
            // Multiplying by 100 before dividing keeps integer precision, e.g. 2048 of 10240 bytes
            // gives 20.
            listener.onProgress((int) (100 * bytesDone / totalBytes));
        }
    }

}
