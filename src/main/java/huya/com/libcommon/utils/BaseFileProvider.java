package huya.com.libcommon.utils;

import android.support.v4.content.FileProvider;

/**
 * The file provider under {@link Constant#FILE_PROVIDER_AUTHORITIES}, the authority of the images
 * ImageUtil hands to other apps. A class of its own, as the support FileProvider serves one
 * authority per manifest entry.
 */
public class BaseFileProvider extends FileProvider {
}
