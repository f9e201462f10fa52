/*
 * Tests FileUtil's download handling in a JUnit temporary folder. writeFileSdcard saves a stream
 * to a path, and deleteFile removes the zip afterwards. unZipFile2 unpacks a zip into the folder
 * named like the zip without its extension, and reports both success and that folder. The zips are
 * built in memory, so each test controls the entry names and contents, including a broken archive
 * and an entry whose path climbs out of the target folder.
 */
package huya.com.libcommon.utils;

import android.app.Application;
import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Downloaded gift and room resources: the body is written to the save path, a zip is unpacked
 * into the folder named after it (which the resource managers test for), and the zip removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUtilTest {

    /**
     * The rule creates a new folder for each test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Names ending in a slash become directory entries, and a null content writes an entry with no
     * data.
     */
    private static byte[] zip(String[] names, String[] contents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(bytes);
        for (int i = 0; i < names.length; i++) {
            out.putNextEntry(new ZipEntry(names[i]));
            if (contents[i] != null) {
                out.write(contents[i].getBytes("UTF-8"));
            }
            out.closeEntry();
        }
        out.close();
        return bytes.toByteArray();
    }

    @Test
    public void aDownloadedZipIsUnpackedNextToIt() throws Exception {
        // The effects folder is not created beforehand, so the write succeeds only if the missing
        // parent directories are made.
        String savePath = new File(tmp.getRoot(), "effects/5f2a.zip").getPath();
        byte[] body = zip(new String[]{"images/", "images/img_0.png", "data.json"},
                new String[]{null, "png", "{\"v\":1}"});

        assertTrue(FileUtil.writeFileSdcard(new ByteArrayInputStream(body), savePath));
        Pair<Boolean, String> unzipped = FileUtil.unZipFile2(savePath);
        assertTrue(unzipped.first);
        // For a save path ending in effects/5f2a.zip, the expected folder ends in effects/5f2a.
        String folder = savePath.substring(0, savePath.lastIndexOf('.'));
        assertEquals(folder, unzipped.second);
        assertTrue(FileUtil.isDirExists(folder + "/images"));
        assertEquals("{\"v\":1}", FileUtil.readFile(new FileInputStream(folder + "/data.json")));
        assertTrue(FileUtil.deleteFile(savePath));

        // a missing or broken download is a failure, not an empty folder taken for the resource
        assertFalse(FileUtil.unZipFile(savePath));
        String broken = new File(tmp.getRoot(), "broken.zip").getPath();
        // The bytes start like a zip local header but stop after five.
        assertTrue(FileUtil.writeFileSdcard(new ByteArrayInputStream(new byte[]{'P', 'K', 3, 4, 9}), broken));
        assertFalse(FileUtil.unZipFile(broken));
        // The failed unpack must leave no folder behind.
        assertFalse(FileUtil.isDirExists(new File(tmp.getRoot(), "broken").getPath()));
    }

    @Test
    public void entriesLeavingTheFolderAreRefused() throws Exception {
        String savePath = new File(tmp.getRoot(), "res/evil.zip").getPath();
        // The second entry resolves to two levels above the target folder, which is outside it.
        byte[] body = zip(new String[]{"ok.txt", "../../outside.txt"}, new String[]{"a", "b"});
        assertTrue(FileUtil.writeFileSdcard(new ByteArrayInputStream(body), savePath));

        // The whole unpack fails, not just the one entry, and the next asserts check that neither
        // the outside file nor the folder remains.
        assertFalse(FileUtil.unZipFile2(savePath).first);
        assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
        assertFalse(FileUtil.isDirExists(new File(tmp.getRoot(), "res/evil").getPath()));
    }
}
