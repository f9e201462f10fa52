/*
 * Holds an integer deg and a list of ColorInfo entries, each pairing a code string with an alpha.
 */
package huya.com.libcommon.utils;

import java.util.List;

public class TagColorInfo {

    public int deg;
    public List<ColorInfo> color;

    public class ColorInfo {

        String code;
        int alpha;

        @Override
        public String toString() {
            return "ColorInfo{" +
                    "code='" + code + '\'' +
                    ", alpha=" + alpha +
                    '}';
        }
    }
}
