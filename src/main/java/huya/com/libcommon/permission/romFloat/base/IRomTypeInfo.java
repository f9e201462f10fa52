/*
 * String constants for ROM types and versions. RomManager persists the type values and switches on
 * them, so changing a value stops already-stored types from matching.
 */
package huya.com.libcommon.permission.romFloat.base;

public interface IRomTypeInfo {

    String HUAWEI = "huawei";
    String OPPO = "oppo";
    String FLYME = "flyme";
    String XIAOMI = "xiaomi";
    String VIVO = "vivo";
    String QIKU = "qiku";


    String OTHER_MOBILE_ROM = "other";


    String HUAWEI_EMUI_4_0 = "4.0";
    String HUWEI_EMUI_3_1 = "3.1";


    //xiaomi 版本
    String XIAOMI_V5 = "5";
    String XIAOMI_V6 = "6";
    String XIAOMI_V7 = "7";
    String XIAOMI_V8 = "8";
    String XIAOMI_OTHER = "xiaomiVersionOther";

}
