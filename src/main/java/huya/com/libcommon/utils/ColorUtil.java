/*
 * Interpolates ARGB colors channel by channel and builds GradientDrawable backgrounds from
 * TagColorInfo. The int calculateColor formats both colors as #AARRGGBB strings, interpolates them
 * with the String overload and parses the result back. getGradientDrawable turns each color entry
 * into an #AARRGGBB string through getColorString, which puts the alpha percentage from
 * getAlphaHex in front of the entry's RGB code, and maps the entry's angle to an orientation
 * through getOrientation.
 */
package huya.com.libcommon.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;

public class ColorUtil {
    private static final String TAG = "ColorUtil";

    /**
     * 根据startColor和endColor自动计算 begin到end之间的颜色变化
     *
     * @param startColor 初始颜色
     * @param endColor   终止颜色
     * @param process    动画（0-1）的比例系数
     * @return 实际color
     */
    public static int calculateColor(int startColor, int endColor, float process) {
        // Out-of-range progress returns an end color unchanged, while exactly 0 and 1 still go
        // through the interpolation.
        if (process < 0f) {
            return startColor;
        } else if (process > 1f) {
            return endColor;
        }
        // Pad to 8 hex digits so that a color with alpha below 0x10 still forms #AARRGGBB; if
        // parsing fails, endColor is returned.
        String strStartColor = String.format("#%08x", startColor);
        String strEndColor = String.format("#%08x", endColor);
        String colorString = strEndColor;
        try {
            colorString = calculateColor(strStartColor, strEndColor, process);
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            CrashUtil.crashIfDebug(e, "[calculateColor] startColor=%d, strStartColor=%s, endColor=%d, strEndColor=%s, colorString=%s, factor=%f", startColor, strStartColor, endColor, strEndColor, colorString, process);
            return endColor;
        }
    }

    /**
     * 根据strStartColor和strEndColor自动计算 strStartColor到strEndColor之间的颜色变化
     *
     * @param startColor    初始颜色
     * @param endColor      终止颜色
     * @param process       动画（0-1）的比例系数
     * @return 实际color
     */
    public static String calculateColor(String startColor, String endColor, float process) {
        if (process < 0f) {
            return startColor;
        } else if (process > 1f) {
            return endColor;
        }

        // Expects '#' followed by exactly eight hex digits. The last slice takes everything from
        // index 7, so a shorter string throws NumberFormatException and a longer one folds the
        // extra digits into blue.
        int begin_start_alpha = Integer.parseInt(startColor.substring(1, 3), 16);
        int begin_start_red = Integer.parseInt(startColor.substring(3, 5), 16);
        int begin_end_green = Integer.parseInt(startColor.substring(5, 7), 16);
        int begin_end_blue = Integer.parseInt(startColor.substring(7), 16);

        int end_start_alpha = Integer.parseInt(endColor.substring(1, 3), 16);
        int end_start_red = Integer.parseInt(endColor.substring(3, 5), 16);
        int end_end_green = Integer.parseInt(endColor.substring(5, 7), 16);
        int end_end_blue = Integer.parseInt(endColor.substring(7), 16);

        // Each channel is start + (end − start) × process, truncated toward zero by the cast.
        // Example: red 0x00 to 0xFF at 0.5 gives 127.5, so 127, written '7f'; black #ff000000 to
        // white #ffffffff at 0.5 yields '#ff7f7f7f'.
        int new_alpha = (int) ((end_start_alpha - begin_start_alpha) * process + begin_start_alpha);
        int new_red = (int) ((end_start_red - begin_start_red) * process + begin_start_red);
        int new_green = (int) ((end_end_green - begin_end_green) * process + begin_end_green);
        int new_blue = (int) ((end_end_blue - begin_end_blue) * process + begin_end_blue);

        StringBuilder sb = new StringBuilder("#");
        sb.append(getHexString(new_alpha));
        sb.append(getHexString(new_red));
        sb.append(getHexString(new_green));
        sb.append(getHexString(new_blue));

        return sb.toString();
    }

    /**
     * Keeps each channel two digits wide: 10 gives '0a', while 200 gives 'c8' unchanged.
     */
    public static String getHexString(int number) {//一个整数1-15之间的整数，通过toHexString返回的是1个字符长度
        String strHex = Integer.toHexString(number);
        if (strHex.length() == 1) {
            strHex = "0" + strHex;
        }
        return strHex;
    }

    /**
     * Formats the color as #AARRGGBB and parses it back with Color.parseColor; a failed parse
     * returns 0.
     */
    public static int toHexEncoding(int color) {
        int src = 0;
        try {
            src = Color.parseColor(String.format("#%08x", color));
        } catch (Exception e) {}
        return src;
    }

    /**
     * Logs and returns null when the info or its color list is null or empty. Only the first two
     * entries are read. One entry gives a solid color. With two entries, both valid give a linear
     * gradient from the first to the second, one valid gives a solid color, and none valid gives
     * null. getColorString checks only the code's length, so a seven-character code with non-hex
     * characters makes Color.parseColor throw IllegalArgumentException.
     */
    public static GradientDrawable getGradientDrawable(TagColorInfo tagColorInfo) {
        if (tagColorInfo != null && tagColorInfo.color != null && tagColorInfo.color.size() != 0) {
            GradientDrawable drawable = new GradientDrawable();
            //方向
            GradientDrawable.Orientation orientation = getOrientation(tagColorInfo.deg);
            drawable.setOrientation(orientation);
            //默认直接使用Color属性的形式
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            if (tagColorInfo.color.size() == 1) {
                TagColorInfo.ColorInfo colorInfo = tagColorInfo.color.get(0);
                String colorString = getColorString(colorInfo);
                if (TextUtils.isEmpty(colorString)) {
                    LogUtils.e(colorInfo);
                    return null;
                }
                drawable.setColor(Color.parseColor(colorString));
            } else {
                TagColorInfo.ColorInfo colorInfo1 = tagColorInfo.color.get(0);
                TagColorInfo.ColorInfo colorInfo2 = tagColorInfo.color.get(1);
                String colorString1 = getColorString(colorInfo1);
                String colorString2 = getColorString(colorInfo2);
                if (TextUtils.isEmpty(colorString1) && TextUtils.isEmpty(colorString2)) {
                    LogUtils.e(colorInfo1);
                    LogUtils.e(colorInfo2);
                    return null;
                } else if (!TextUtils.isEmpty(colorString1) && TextUtils.isEmpty(colorString2)) {
                    drawable.setColor(Color.parseColor(colorString1));
                    return drawable;
                } else if (!TextUtils.isEmpty(colorString2) && TextUtils.isEmpty(colorString1)) {
                    drawable.setColor(Color.parseColor(colorString2));
                    return drawable;
                } else {
                    int[] colors = new int[]{Color.parseColor(colorString1), Color.parseColor(colorString2)};
                    drawable.setColors(colors);
                    return drawable;
                }
            }
            return drawable;
        } else {
            LogUtils.e(tagColorInfo);
            return null;
        }
    }

    /**
     * 角度来获取orientation
     */
    private static GradientDrawable.Orientation getOrientation(int deg) {
        // The angle modulo 360 picks one of eight directions, each band spanning about 45 degrees
        // around a multiple of 45; for example, 45 gives BL_TR and 120 gives TL_BR. A remainder
        // below 22, or of 337 and above, gives BOTTOM_TOP.
        int deg1 = deg % 360;
        if (deg1 < 22) {//下到上
            return GradientDrawable.Orientation.BOTTOM_TOP;
        } else if (deg1 > 22 && deg1 < 67) {//左下到右上
            return GradientDrawable.Orientation.BL_TR;
        } else if (deg1 >= 67 && deg < 112) {//左到右
            return GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (deg1 >= 112 && deg1 < 157) {//左上到右下
            return GradientDrawable.Orientation.TL_BR;
        } else if (deg1 >= 157 && deg < 202) {//上到下
            return GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (deg1 >= 202 && deg < 247) {//右上到左下
            return GradientDrawable.Orientation.TR_BL;
        } else if (deg1 >= 247 && deg < 292) {//右到左
            return GradientDrawable.Orientation.RIGHT_LEFT;
        } else if (deg1 >= 292 && deg < 337) {//右下到左上
            return GradientDrawable.Orientation.BR_TL;
        } else if (deg1 >= 337) {//下到上
            return GradientDrawable.Orientation.BOTTOM_TOP;
        }
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }

    private static String getColorString(TagColorInfo.ColorInfo colorInfo) {
        if (colorInfo == null) {
            return null;
        }
        if (TextUtils.isEmpty(colorInfo.code)) {
            return null;
        }
        //规定code为颜色的字符串，即#RRGGBB
        if (colorInfo.code.length() != 7) {
            return null;
        }
        // The first character is dropped unchecked and replaced by '#', with the alpha pair placed
        // before the RGB digits: code '#336699' at alpha 50 becomes '#7F336699'.
        String rgb = colorInfo.code;
        return "#" + getAlphaHex(colorInfo.alpha) + rgb.substring(1);
    }

    /**
     * 透明度百分比转成0-255的16进制值
     */
    private static String getAlphaHex(int alpha) {
        //限定范围
        alpha = alpha < 0 ? 0 : alpha;
        alpha = alpha > 100 ? 100 : alpha;
        // Scales the clamped percentage to 0–255 with integer arithmetic: 100 gives 255 ('FF'),
        // and 50 gives 12750 / 100 = 127 ('7F').
        int r = Math.round(alpha * 255 / 100);
        String hexString = Integer.toHexString(r);
        hexString = hexString.toUpperCase();
        // Pads to two digits, so 0 becomes '00'.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }

}
