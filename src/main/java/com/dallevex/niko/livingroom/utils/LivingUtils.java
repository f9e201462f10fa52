/*
 * Static helpers for the living room: a pressed/normal selector drawable, filtering pull-info code
 * lines and naming their definitions, running pending fragment transactions without throwing,
 * sizing a square view from the screen size, and shortening counts with K, M and B suffixes.
 */
package com.dallevex.niko.livingroom.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CodeLine;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.hcg.RoomLineInfo;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CrashUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LivingUtils {
    private final static String TAG = "LivingUtils";

    public static StateListDrawable createSelectorDrawable(int normalBg, int pressedBg) {

        StateListDrawable drawable = new StateListDrawable();

        Drawable normal = null;
        Drawable press = null;

        // -1 means no drawable, and that state then gets null.
        if (normalBg != -1)
            normal = BaseApp.getInstance().getResources().getDrawable(normalBg);

        if (pressedBg != -1)
            press = BaseApp.getInstance().getResources().getDrawable(pressedBg);

        // StateListDrawable uses the first matching state, so pressed is checked before enabled,
        // and the empty set is the fallback.
        drawable.addState(new int[]{android.R.attr.state_pressed}, press);
        drawable.addState(new int[]{android.R.attr.state_enabled}, normal);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static List<CodeLine> getCodeLines(GetPullInfoRsp getPullInfoRsp) {
        List<CodeLine> list = new ArrayList<>();
        if (getPullInfoRsp != null) {
            RoomLineInfo roomLineInfo = getPullInfoRsp.getRoomLine();
            if (roomLineInfo != null && roomLineInfo.getVCodeLines() != null) {
                for (CodeLine codeLine : roomLineInfo.getVCodeLines()) {
                    // Keeps name codes up to 6 except 1; codes 1, 2, 3 and 7 leave 2 and 3. A null
                    // response, room line or list gives an empty list.
                    if (codeLine.getINameCode() <= 6
                            && codeLine.getINameCode() != 1) {
                        list.add(codeLine);
                    }
                }
            }
        }
        return list;
    }

    public static String getDefinitionName(int codeType) {
        // Codes 6, 2, 3 and 5 map to 1080P, 720P, 480P and 240P; any other code, including 4, gets
        // 360P.
        if (codeType == 6) {
            return BaseApp.getInstance().getResources().getString(R.string.living_definition_1080P);
        } else if (codeType == 2) {
            return BaseApp.getInstance().getResources().getString(R.string.living_definition_720P);
        } else if (codeType == 3) {
            return BaseApp.getInstance().getResources().getString(R.string.living_definition_480P);
        } else if (codeType == 5) {
            return BaseApp.getInstance().getResources().getString(R.string.living_definition_240P);
        } else {
            return BaseApp.getInstance().getResources().getString(R.string.living_definition_360P);
        }
    }

    public static void executePendingSafely(String TAG, FragmentManager fmLivingBottom) {
        // A null manager, or an exception thrown while executing, is logged and passed to
        // CrashUtil.crashIfDebug instead of being rethrown.
        if (fmLivingBottom == null) {
            CrashUtil.crashIfDebug("executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try {
            fmLivingBottom.executePendingTransactions();
        } catch (Exception e) {
            LogManager.e(TAG, e.getStackTrace().toString());
            CrashUtil.crashIfDebug(e, "executePendingTransactionsSafely");
        }
    }

    /**
     * 按照给定宽度和位置,设置view方型的位置和大小
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setSquareLayoutParams(int screenWidth, int screenHeight, int padding, int chooseSeatLayoutTop, int bottom, T params) {
        // The side is 27.2% of the screen width, rounded, plus padding on both sides; width 1080
        // and padding 10 give 293.76 + 0.5 + 20, truncated to 314.
        int wh = (int) (screenWidth * 0.272f + 0.5f + padding * 2);
        int ratio1 = (int) (screenHeight * 0.85f);
        params.width = wh;
        params.height = wh;

        // The top margin starts at 85% of the screen height and moves up by wh times (bottom -
        // chooseSeatLayoutTop); height 1920, a difference of 1 and wh 314 give 1632 - 314 = 1318.
        // leftMargin pins the view to the right edge.
        params.topMargin = ratio1 - wh * (bottom - chooseSeatLayoutTop);
        params.leftMargin = screenWidth - wh;
    }

    public static String formatCount(long totalCount) {
        String count = String.valueOf(totalCount);
        // The format is picked by character count. Lengths 4, 7 and 10 keep one decimal and the
        // others round to whole units: 1234 gives 1.2K, 56789 gives 57K and 1500000 gives 1.5M.
        // Beyond 12 characters the result is 999B+. A minus sign counts, so -1234 gives -1K.
        switch (count.length()) {
            case 1:
            case 2:
            case 3:
                return count;
            case 4:
                return String.format(Locale.ENGLISH, "%.1fK", totalCount / 1000f);
            case 5:
            case 6:
                return String.format(Locale.ENGLISH, "%.0fK", totalCount / 1000f);
            case 7:
                return String.format(Locale.ENGLISH, "%.1fM", totalCount / 1000000f);
            case 8:
            case 9:
                return String.format(Locale.ENGLISH, "%.0fM", totalCount / 1000000f);
            case 10:
                return String.format(Locale.ENGLISH, "%.1fB", totalCount / 1000000000f);
            case 11:
            case 12:
                return String.format(Locale.ENGLISH, "%.0fB", totalCount / 1000000000f);
            default:
                return "999B+";
        }
    }

}
