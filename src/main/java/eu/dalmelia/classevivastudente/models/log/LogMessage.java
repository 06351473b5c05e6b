/*
 * A mutable holder: the fields start as null and 0 until the setters fill them, and no value is
 * checked here.
 */
package eu.dalmelia.classevivastudente.models.log;

/**
 * One log entry handed from FileTree to its writer thread: tag, message and Android log priority.
 */
public class LogMessage {

    private String mTag;

    private String mMessage;

    private int mPriority;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }
}
