package de.bridebex.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


import camerax.CaptureFiles;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureFileProvider extends android.content.ContentProvider {
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public android.os.ParcelFileDescriptor openFile(Uri uri, @NonNull String mode) throws FileNotFoundException {
    // The parent directory is created here because the writer may open the URI before the
    // directory exists; mkdirs does nothing when it is already there.
    File file = getFileForUri(uri);
    File directory = file.getParentFile();
    if (directory != null) {
      directory.mkdirs();
    }
    // parseMode turns strings such as "r", "w" or "rw" into open flags and throws
    // IllegalArgumentException for an unknown mode.
    int accessMode = android.os.ParcelFileDescriptor.parseMode(mode);
    return android.os.ParcelFileDescriptor.open(file, accessMode);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return openableCursor(getFileForUri(uri), projection);
  }

  // The OpenableColumns row of a served file; UpdateFileProvider answers its queries with it too.
  static Cursor openableCursor(File file, String[] projection) {
    // A null projection means both supported columns; requested columns other than DISPLAY_NAME
    // and SIZE are dropped, so projection {"_data", "_size"} yields a one-row cursor with only
    // _size.
    String[] columns = projection != null
        ? projection
        : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
    ArrayList<String> selected = new ArrayList<>();
    for (String column : columns) {
      if (Intrinsics.areEqual(column, OpenableColumns.DISPLAY_NAME) || Intrinsics.areEqual(column, OpenableColumns.SIZE)) {
        selected.add(column);
      }
    }
    MatrixCursor cursor = new MatrixCursor(selected.toArray(new String[0]), 1);
    MatrixCursor.RowBuilder row = cursor.newRow();
    for (String column : selected) {
      if (Intrinsics.areEqual(column, OpenableColumns.DISPLAY_NAME)) {
        row.add(file.getName());
      } else if (Intrinsics.areEqual(column, OpenableColumns.SIZE)) {
        row.add(file.length());
      }
    }
    return cursor;
  }

  @Override
  public String getType(@NonNull Uri uri) {
    // Called only to validate the URI, so an invalid one throws FileNotFoundException instead of
    // getting a type; every accepted file ends in jpg or jpeg, so the type is fixed.
    getFileForUri(uri);
    return "image/jpeg";
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Einfügen wird nicht unterstützt");
  }

  @Override
  public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
    File file = getFileForUri(uri);
    // Returns the number of removed rows: 1 when the file was deleted, 0 when it was missing or
    // could not be removed.
    return file.delete() ? 1 : 0;
  }

  @Override
  public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Ändern wird nicht unterstützt");
  }

  @NonNull
  public File getFileForUri(@NonNull Uri uri) {
    try {
      Context context = getContext();
      if (context == null) {
        throw new FileNotFoundException("Provider ist nicht bereit");
      }
      String authority = context.getPackageName() + ".photo";
      if (!Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_CONTENT)
          || !Intrinsics.areEqual(uri.getAuthority(), authority)) {
        throw new FileNotFoundException("Ungültige Foto-URI");
      }
      List<String> segments = uri.getPathSegments();
      if (segments.size() != 2 || !Intrinsics.areEqual(segments.get(0), "capture")) {
        throw new FileNotFoundException("Ungültiger Foto-Pfad");
      }
      // Both paths are made canonical so "..", symbolic links and similar forms are resolved
      // before comparing; getPathSegments decodes the segment, so an encoded "../x.jpg"
      // canonicalizes to a file whose parent is not the capture directory and is rejected.
      File captureDirectory = CaptureFiles.directory(context).getCanonicalFile();
      File requestedFile = new File(captureDirectory, segments.get(1)).getCanonicalFile();
      // The extension check ignores case: "IMG.JPG" passes, while "img.png" and a name with no
      // extension fail.
      if (!Intrinsics.areEqual(requestedFile.getParentFile(), captureDirectory)
          || !ArraysKt.asList(new String[]{"jpg", "jpeg"}).contains(FilesKt.getExtension(requestedFile).toLowerCase(Locale.ROOT))) {
        throw new FileNotFoundException("Foto liegt außerhalb des erlaubten Cache-Ordners");
      }
      return requestedFile;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged, as the overridden provider methods cannot declare them.
  @SuppressWarnings("unchecked")
  static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
