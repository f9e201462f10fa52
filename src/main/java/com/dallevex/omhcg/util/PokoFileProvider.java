package com.dallevex.omhcg.util;

import android.support.v4.content.FileProvider;

/**
 * The file provider under "com.dallevex.pokogame.fileprovider", the authority of the camera output
 * and the pictures to crop (AvatarDialogFragment, IMSessionActivity, NikoAnchorLiveSettingFragment).
 * A class of its own, as the support FileProvider serves one authority per manifest entry.
 */
public class PokoFileProvider extends FileProvider {
}
