/*
 * Appends log lines to a file in the app's private files directory on a dedicated background
 * thread. log packs the tag, message and priority into a LogMessage and posts it to a Handler
 * bound to that thread's looper. Callers never touch the file, and writes happen one at a time in
 * posting order. Before each write the handler makes sure the directory exists and starts the file
 * over once it grows past the size limit.
 */
package eu.dalmelia.classevivastudente.misc.logging;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.log.LogMessage;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

public class FileTree extends FilteredTree {

    private Handler handler;

    public FileTree(Context context) {
        // The thread is named after the log file path, and it must be started before getLooper is
        // read, since the looper exists only on a running thread.
        HandlerThread handlerThread = new HandlerThread("AndroidFileLogger." + getLogFilePath(context));
        handlerThread.start();
        handler = new FileLogHandler(handlerThread.getLooper(), context);
    }

    /**
     * Size in bytes above which the log file is started over
     */
    private static final int LOG_ROLL_SIZE = 1024 * 1024; // 1MB

    private static String getLogDirectory(Context context) {
        return context.getFilesDir() + File.separator + "Log";
    }

    public static String getLogFilePath(Context context) {
        return getLogDirectory(context) + File.separator + "com.example.studentapp.log";
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        LogMessage logMessage = new LogMessage();
        logMessage.setTag(tag);
        logMessage.setMessage(message);
        logMessage.setPriority(priority);
        // The priority becomes msg.what and the LogMessage becomes msg.obj; the throwable is not
        // included.
        handler.sendMessage(handler.obtainMessage(priority, logMessage));
    }

    static class FileLogHandler extends Handler {
        private Context context;

        FileLogHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        /**
         * Returns null when the directory cannot be created, which makes handleMessage skip the
         * write.
         */
        private File getLogFile() {
            File dir = new File(getLogDirectory(context));
            boolean dirReady = false;
            if (!dir.exists()) {
                dirReady = dir.mkdirs();
            } else {
                dirReady = true;
            }

            File file = null;
            if (dirReady) {
                file = new File(getLogFilePath(context));
            }

            // The test is strictly greater: a file of exactly 1,048,576 bytes is kept, while one
            // of 1,048,577 is deleted and recreated empty by the next append.
            if (file != null && file.length() > LOG_ROLL_SIZE) {
                file.delete();
                file = new File(getLogFilePath(context));
            }

            return file;
        }

        @Override
        public void handleMessage(Message msg) {
            LogMessage logMessage = (LogMessage) msg.obj;
            try {
                File file = getLogFile();
                if (file != null) {
                    // The file is opened in append mode and closed after every line, so each
                    // message reaches the file before the next one is handled.
                    FileWriter logWriter = new FileWriter(file, true);
                    logWriter.append(DateUtils2.format(new Date(), "yyyy-MM-dd HH:mm"))
                            .append(logMessage.getTag() != null ? (" " + logMessage.getTag() + " ") : "")
                            .append(" " + getPriorityLabel(logMessage.getPriority()) + " ")
                            .append(logMessage.getMessage())
                            .append("\n");
                    logWriter.flush();
                    logWriter.close();
                }
            } catch (Exception e) {
                // Do nothing
            }
        }

    }

    /**
     * Maps Android Log priority constants to one letter; any other value gives an empty label.
     */
    private static String getPriorityLabel(int priority) {
        String priorityLabel = "";
        switch (priority) {
            case Log.VERBOSE:
                priorityLabel = "V";
                break;
            case Log.DEBUG:
                priorityLabel = "D";
                break;
            case Log.INFO:
                priorityLabel = "I";
                break;
            case Log.WARN:
                priorityLabel = "W";
                break;
            case Log.ERROR:
                priorityLabel = "E";
                break;
            case Log.ASSERT:
                priorityLabel = "A";
                break;
        }

        return priorityLabel;
    }

}
