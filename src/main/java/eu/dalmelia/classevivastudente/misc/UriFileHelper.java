/*
 * Reads a display name and the full contents of a file behind a uri, going through the content
 * resolver.
 */
package eu.dalmelia.classevivastudente.misc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UriFileHelper {
    public String getFileName(Uri uri, Context context) {
        String result = null;
        // For content uris the resolver's display name is used, since the uri path need not hold
        // the real file name.
        if (uri.getScheme().equals("content") && context != null) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }

            }
        }
        // Otherwise the name is the last segment of the uri path, e.g. /a/b/photo.png gives
        // photo.png.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    public byte[] readBytes(Uri uri, Context context) throws IOException {
        // The whole stream is buffered in memory; try-with-resources closes it even when a read
        // fails.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

            int bufferSize = 1024;
            byte[] buffer = new byte[bufferSize];

            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            return byteBuffer.toByteArray();
        }
    }
}
