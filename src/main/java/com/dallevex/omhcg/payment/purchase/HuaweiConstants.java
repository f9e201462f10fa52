/*
 * Holds constants for the Huawei payment channel: numeric result codes, the app id and the
 * developer public key, which is Base64 text returned unchanged by getPublicKey. The key is kept
 * private so callers read it only through that method.
 */
package com.dallevex.omhcg.payment.purchase;

public class HuaweiConstants {
    public static final int CODE_4001 = 4001;
    public static final int CODE_4002 = 4002;
    public static final int CODE_4005 = 4005;
    public static final int CODE_2001 = 2001;
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;

    public static final String APP_ID = "<HUAWEI_APP_ID>";

    /**
     * PUBLIC_KEY is declared after this method, which Java allows because it is a static final
     * constant set before any call can run.
     */
    public static String getPublicKey() {
        String developerPublicKey = PUBLIC_KEY;
        return developerPublicKey;
    }

    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgyk+jSuVJoWOLMZPdn3+Iu+RHVx2R75dVuvTFVfQd0mytyS720o41drbK1mQ5qXtzRccfyUialQkxcJVUpU310ecR4TAMTFk1In774ruWuKfEKw1Sj9iCFR9EC398aDdoCU2pZ357pecurtxDDV+bTjhpYkdwi3fC6tpCOlmQiOEuU1OJAFOyBRbmS7IgO/Vqc1597h/JLj/8UkXHhI33jAqOrd87P2DLGcTQd6SASjrj8HnJdK/liEtCyAemo5CuvhccWeE+23Xm4ZlJ/OyfRZxCYFgfvKxFZhJMWnqV2nsPPM4ERJ5pWvUYd2zNk452z3pTjGiJewPjQsJD7JKsQIDAQAB";

}
