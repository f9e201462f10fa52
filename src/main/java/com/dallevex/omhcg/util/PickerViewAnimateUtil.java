/*
 * Maps a dialog's gravity to its enter or exit animation resource: only Gravity.BOTTOM has one,
 * and any other gravity gets NO_ANIM (-1), which is not a resource id.
 */
package com.dallevex.omhcg.util;

import android.view.Gravity;

import com.dallevex.omhcg.R;

public class PickerViewAnimateUtil {

    private static final int NO_ANIM = -1;

    public static int getAnimRes(int gravity, boolean isInAnim) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnim ? R.anim.dialog_bottom_enter : R.anim.dialog_bottom_exit;
            default:
                return NO_ANIM;
        }
    }

}
