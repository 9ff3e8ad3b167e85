/*
 * Content provider that grants read-only access to files in the update folder. openFile, query and
 * getType each resolve the URI through getFileForUri first, so one set of checks guards all three.
 * The URI must use the content scheme and the package's .update authority and have the path
 * apk/<name>, and the canonical file must be a .apk directly inside the canonical update folder.
 * Insert, delete and update always throw.
 */
package de.bridebex.app;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.AppDirs;


import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;


// Serves the downloaded update APK that UpdateDownloader.install hands to the system installer.
public final class UpdateFileProvider extends android.content.ContentProvider {
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, @NonNull String mode) throws FileNotFoundException {
    // Resolving before the mode check makes an invalid URI fail first, even on a write request.
    File file = getFileForUri(uri);
    // The installer only reads the APK.
    if (ParcelFileDescriptor.parseMode(mode) != ParcelFileDescriptor.MODE_READ_ONLY) {
      throw new FileNotFoundException("Update-Datei kann nur gelesen werden");
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return CaptureFileProvider.openableCursor(getFileForUri(uri), projection);
  }

  @Override
  public String getType(@NonNull Uri uri) {
    // Called only to validate; an invalid URI throws instead of getting a type.
    getFileForUri(uri);
    return "application/vnd.android.package-archive";
  }

  @Nullable
  @Override
  public Uri insert(@NonNull Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Einfügen wird nicht unterstützt");
  }

  @Override
  public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Löschen wird nicht unterstützt");
  }

  @Override
  public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Ändern wird nicht unterstützt");
  }

  private File getFileForUri(Uri uri) {
    try {
      Context context = getContext();
      if (context == null) {
        throw new FileNotFoundException("Provider ist nicht bereit");
      }
      // Must match the URI that UpdateDownloader.install builds.
      if (!Intrinsics.areEqual(uri.getScheme(), ContentResolver.SCHEME_CONTENT)
          || !Intrinsics.areEqual(uri.getAuthority(), context.getPackageName() + ".update")) {
        throw new FileNotFoundException("Ungültige Update-URI");
      }
      List<String> segments = uri.getPathSegments();
      if (segments.size() != 2 || !Intrinsics.areEqual(segments.get(0), "apk")) {
        throw new FileNotFoundException("Ungültiger Update-Pfad");
      }
      // The same rule as install: a .apk directly in the update folder, both sides canonical.
      File updateDirectory = AppDirs.updateDir(context).getCanonicalFile();
      // Canonicalizing resolves .. and symbolic links, so ../x.apk gets a different parent and is
      // rejected below.
      File requestedFile = new File(updateDirectory, segments.get(1)).getCanonicalFile();
      // Parent equality, not a prefix test, also rejects subfolders; the extension test ignores
      // case.
      if (!Intrinsics.areEqual(requestedFile.getParentFile(), updateDirectory)
          || !"apk".equals(FilesKt.getExtension(requestedFile).toLowerCase(Locale.ROOT))) {
        throw new FileNotFoundException("Update-Datei liegt außerhalb des erlaubten Cache-Ordners");
      }
      return requestedFile;
    } catch (Throwable thrown) {
      // Compiles only because sneakyThrow's result is unchecked, which lets query and getType use
      // this helper.
      throw CaptureFileProvider.sneakyThrow(thrown);
    }
  }
}
