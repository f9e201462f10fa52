/*
 * Both methods forward to FileUtil.saveToGallery. The same checks therefore apply, and a missing
 * file or a refused insert reaches the caller as IOException.
 */
package com.dallevex.omhcg.util;

import java.io.File;
import java.io.IOException;

/**
 * Saves pictures of the games and chats into the device gallery (see FileUtil.saveToGallery).
 */
public class ImageUtil {

    public static void saveToGallery(File file) throws IOException {
        FileUtil.saveToGallery(file);
    }

    /** Same as saveToGallery. */
    public static void saveImageToGallery(File file) throws IOException {
        saveToGallery(file);
    }
}
