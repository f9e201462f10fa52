/*
 * Builds log files with set sizes and modification times in a temporary folder set as the log
 * directory. It then checks which names LogHelper.collectLogFiles returns for a type-0 and a
 * type-1 upload. Results are compared as sets, so the order of the returned list does not matter.
 */
package com.dallevex.logupload;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.manager.PokoLogManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Which log files a log upload takes (LogHelper.collectLogFiles over the app's log folder): those of
 * the asked time (the newest file even when it was written after the end; a broadcast upload, type 1,
 * takes the later ones too), while they fit in the size limit (2.5 times the limit for type 1);
 * empty files never.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class LogCollectRulesTest {

    /**
     * One minute in milliseconds.
     */
    private static final long MIN = 60 * 1000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Each test gets a fresh folder, so files from one test never reach another.
        PokoLogManager.logDir = folder.getRoot().getAbsolutePath();
    }

    private File log(String name, long modified, int bytes) throws IOException {
        File f = new File(folder.getRoot(), name);
        // The files hold zero bytes; only their length and modification time matter here.
        Files.write(f.toPath(), new byte[bytes]);
        f.setLastModified(modified);
        return f;
    }

    private static Set<String> names(List<File> files) {
        Set<String> s = new HashSet<>();
        for (File f : files) {
            s.add(f.getName());
        }
        return s;
    }

    @Test
    public void theFilesOfTheAskedTimeAreTaken() throws IOException {
        log("log_a.txt", now, 10);
        log("log_b.txt", now - 10 * MIN, 10);
        log("log_c.xlog", now - 60 * MIN, 10);
        log("log_d.txt", now - 180 * MIN, 10);
        // In the time window yet never taken, so the file name counts as well as the time.
        log("other.txt", now - 60 * MIN, 10);
        // a (now) lies after the end but is the newest file. b (10 minutes ago) is also after the
        // end, and only type 1 takes it. d (3 hours ago) is before the start.
        long begin = now - 120 * MIN, end = now - 30 * MIN;

        assertEquals(new HashSet<>(Arrays.asList("log_a.txt", "log_c.xlog")),
                names(LogHelper.collectLogFiles(begin, end, 1024, 0)));
        assertEquals(new HashSet<>(Arrays.asList("log_a.txt", "log_b.txt", "log_c.xlog")),
                names(LogHelper.collectLogFiles(begin, end, 1024, 1)));
    }

    @Test
    public void whatDoesNotFitTheLimitIsLeftOut() throws IOException {
        log("log_a.txt", now - MIN, 60);
        log("log_b.txt", now - 2 * MIN, 60);
        log("log_c.txt", now - 3 * MIN, 30);
        log("log_e.txt", now - 4 * MIN, 0);
        long begin = now - 60 * MIN;

        // Files are taken newest first under a 100-byte limit: a (60) fits, b would make 120 and
        // is skipped, and c (30) brings the total to 90. e is empty. Type 1 allows 250, so all 150
        // bytes go.
        assertEquals(new HashSet<>(Arrays.asList("log_a.txt", "log_c.txt")),
                names(LogHelper.collectLogFiles(begin, now, 100, 0)));
        assertEquals(new HashSet<>(Arrays.asList("log_a.txt", "log_b.txt", "log_c.txt")),
                names(LogHelper.collectLogFiles(begin, now, 100, 1)));
    }
}
