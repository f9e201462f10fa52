/*
 * Stands in for the phone's media store (a host's part): the gallery's pictures that a test puts
 * there, served under content://media/external/images/media/N, as the gallery app hands them on.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The phone's gallery: its pictures (files in the camera folder) under
 * content://media/external/images/media/N, with the file's path in the _data column, as the
 * media store serves them.
 */
public class Gallery extends ContentProvider {
    private final List<File> pictures = new ArrayList<>();

    /** The picture as a file in the camera folder, and its address in the gallery. */
    public Uri add(String name, BufferedImage picture) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(picture, "jpg", file);
        pictures.add(file);
        return Uri.parse("content://media/external/images/media/" + pictures.size());
    }

    private File picture(Uri uri) {
        return pictures.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        File file = picture(uri);
        Object[] row = new Object[columns.length];
        for (int i = 0; i < columns.length; i++) {
            row[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? file.getPath()
                    : MediaStore.Images.Media._ID.equals(columns[i]) ? uri.getLastPathSegment()
                    : MediaStore.Images.Media.DISPLAY_NAME.equals(columns[i]) ? file.getName() : null;
        }
        cursor.addRow(row);
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The mode is ignored and the file always opens read-only, where the media store opens it
        // for writing when asked.
        return ParcelFileDescriptor.open(picture(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserting changes nothing and gives null, unlike the media store, which adds a row and
        // gives its new address.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
