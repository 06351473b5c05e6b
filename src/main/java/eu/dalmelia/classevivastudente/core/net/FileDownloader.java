/*
 * Downloads a file for a PlainResponse and saves it to device storage, reporting to optional
 * listeners. Instances come from create followed by chained setters. start validates its inputs
 * and calls downloadFile. downloadFile takes the inner code from the PlainResponse identity and
 * enqueues the call; on a 200 with a body, it reads the file name from Content-Disposition and
 * hands the stream to writeToFile on a new thread. writeToFile writes to the public Downloads
 * folder when external storage is mounted and to the app's files directory otherwise. It copies in
 * 4096-byte chunks, reports percent progress, and calls the file listener only after the copy
 * completes.
 */
package eu.dalmelia.classevivastudente.core.net;

import android.content.Context;
import android.os.Environment;

import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import login.request.LoginManager.OnUnprocessableListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileDownloader {

    /**
     * The PlainResponse whose identity selects the file; inside onResponse the Retrofit parameter
     * of the same name hides this field.
     */
    private PlainResponse response;
    /**
     * start only checks that it is non-null; the inner code comes from the PlainResponse, not from
     * this user.
     */
    private User user;
    private CallFactory<ResponseBody> callFactory;

    /**
     * Used only to find the app's private files directory when external storage is not mounted.
     */
    private Context context;
    private FileListener fileListener;
    private FailureListener failureListener;
    private ProgressListener progressListener;


    /**
     * Private constructor: instances are obtained through create, and start then checks the
     * arguments.
     */
    private FileDownloader(Context context, User user, PlainResponse response, CallFactory<ResponseBody> callFactory) {
        this.context = context;
        this.user = user;
        this.response = response;
        this.callFactory = callFactory;
    }

    private void downloadFile() {
        final String innerCode = CodeUtils.getInnerCode(response.getIdentity());
        callFactory.createCall(innerCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any other outcome, including other 2xx codes or a 200 without a body, is
                // reported through the failure listener without writing a file.
                if (response.code() == 200 && response.body() != null) {

                    // Keep only the last path segment so the server-supplied name cannot leave the target directory
                    String disposition = response.headers().get("Content-Disposition");
                    // Example: the header value 'attachment; filename="Report.PDF"' splits into
                    // two parts; removing quotes and lowercasing the second part gives report.pdf.
                    // When the header is missing or has no "filename=", fewer than two parts
                    // remain and the failure listener fires. An empty value after "filename=" is
                    // dropped by split, which leads to the same failure.
                    String[] dispositionParts = disposition == null ? null : disposition.split("filename=");
                    if (dispositionParts == null || dispositionParts.length < 2) {
                        if (failureListener != null) {
                            failureListener.onFailure();
                        }
                        return;
                    }
                    String fileName = new File(dispositionParts[1].replace("\"", "").toLowerCase()).getName();
                    // Retrofit on Android delivers callbacks on the main thread, so the blocking
                    // copy runs on its own thread. This means the progress, file and failure
                    // listeners called from writeToFile run on that new thread, not on the UI
                    // thread.
                    new Thread(() -> FileDownloader.this.writeToFile(response.body(), fileName)).start();
                }
                else {
                    if (failureListener != null) {
                        failureListener.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (failureListener != null) {
                    failureListener.onFailure();
                }
            }
        });
    }

    private void writeToFile(ResponseBody body, String fileName) {
        try {
            File file = null;

            // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, such as
            // removed or read-only, sends the file to internal storage.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                // FileOutputStream opens without append, so an existing file with the same name is
                // overwritten.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName);
            }
            else {
                file = new File(context.getFilesDir() + File.separator + fileName);
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;
            // Set to true only after the last flush; the finally block uses it so the file
            // listener is not called after a failed copy.
            boolean completed = false;
            try {
                byte[] fileReader = new byte[4096];

                int fileSizeDownloaded = 0;
                // OkHttp returns -1 when the length is unknown; in that case the totalSize check
                // below prevents progress reports and avoids dividing by zero.
                long totalSize = body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at end of stream; a zero-length read is also treated as the
                    // end.
                    if (read <= 0) {
                        break;
                    }
                    fileSizeDownloaded += read;
                    outputStream.write(fileReader, 0, read);

                    if (progressListener != null && totalSize > 0) {
                        // Example: 1024 of 4096 bytes gives 1024 * 100.0 / 4096 = 25.0. The float
                        // multiply happens before the division, so small fractions are not rounded
                        // down to zero.
                        progressListener.onProgress(fileSizeDownloaded * 100.0F / totalSize);
                    }
                }
                outputStream.flush();
                completed = true;

            } catch (IOException e) {
                // A read or write error reports failure here; the finally block then closes both
                // streams and skips the file listener.
                completed = false;
                if (failureListener != null) {
                    failureListener.onFailure();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // Runs only after both streams close without error, so the listener receives a
                // file that is fully written and closed.
                if (completed && fileListener != null) {
                    fileListener.onFileReady(file);
                }
            }

        } catch (IOException e) {
            if (failureListener != null) {
                failureListener.onFailure();
            }
        }
    }

    public static FileDownloader create(Context context, User user, PlainResponse response, CallFactory<ResponseBody> callFactory)  {
        return new FileDownloader(context, user, response, callFactory);
    }

    public FileDownloader setCallbackOptions(CallbackOptions callbackOptions) {
        return this;
    }

    public FileDownloader setFileListener(FileListener fileListener) {
        this.fileListener = fileListener;
        return this;
    }

    public FileDownloader setFailureListener(FailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public FileDownloader setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }

    public FileDownloader setCallbackAdapter(OnUnprocessableListener callbackAdapter) {
        return this;
    }

    /**
     * Checks run in a fixed order (call factory, then user, then PlainResponse), and the first
     * missing one is thrown. The download itself is asynchronous, so start returns before any
     * listener is called.
     */
    public void start() {
        if (callFactory == null) {
            throw new MissingCallException();
        }
        else if (user == null) {
            throw new MissingUserException();
        }
        else if (response == null) {
            throw new MissingPlainResponseException();
        }

        downloadFile();
    }

    /**
     * Thrown by start when the user is null.
     */
    static class MissingUserException extends RuntimeException {
        MissingUserException() {
            super("Undefined User. Please define a user using method withUser()!");
        }
    }

    /**
     * Thrown by start when the call factory is null.
     */
    static class MissingCallException extends RuntimeException {
        MissingCallException() {
            super("Undefined Call. Please define a call using method withCall()!");
        }
    }

    /**
     * Thrown by start when the PlainResponse is null.
     */
    static class MissingPlainResponseException extends RuntimeException {
        MissingPlainResponseException() {
            super("Undefined PlainResponse. Please define a plainResponse using method withPlainResponse()!");
        }
    }

    public interface CallbackOptions {

    }

    /**
     * percent runs from 0 to 100, and values are reported only when the server gives the body
     * length.
     */
    public interface ProgressListener {
        void onProgress(float percent);
    }

    public interface FileListener {
        void onFileReady(File file);
    }

    /**
     * Takes no arguments, so a listener cannot tell an HTTP status, a missing file name, a network
     * error or a write error apart.
     */
    public interface FailureListener {
        void onFailure();
    }

    /**
     * Builds a fresh call from the inner code of the PlainResponse; it is called once per start.
     */
    public interface CallFactory<T> {
        Call<T> createCall(String innerCode);
    }
}
