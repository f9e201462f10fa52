package huya.com.libcommon.permission.romFloat;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * Any ROM without its own overlay page: the system overlay setting of Android 6+ is used as
 * {@link BaseRom} does it.
 */
public class CommonRom extends BaseRom {
}
