/*
 * Looks up a file path for a content Uri by asking the ContentResolver for one column and reading
 * it from the first row.
 */
package app.media3;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class UriPathResolver {
    // Reads the "_data" column of the first row matching the query, or returns null when there is none.
    public static final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(context, "context");
        String[] projection = {"_data"};
        Cursor cursor = null;
        String path = null;
        try {
            ContentResolver contentResolver = context.getContentResolver();
            // A null uri fails here, before any query is made.
            Intrinsics.checkNotNull(uri);
            // Passes a null sort order. The selection and its args go through unchanged, and a
            // null selection places no filter on the rows.
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the result has no such column. The catch below
                // then closes the cursor before rethrowing.
                path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        if (cursor != null) {
            cursor.close();
        }
        return path;
    }
}
