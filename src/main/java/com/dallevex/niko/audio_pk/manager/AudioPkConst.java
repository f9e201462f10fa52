/*
 * Integer codes for the audio PK feature, grouped by prefix into team, action, state, result and
 * role values. The manager compares incoming team event codes against the action values.
 */
package com.dallevex.niko.audio_pk.manager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AudioPkConst {
    /**
     * Team numbering starts at 0 for TEAM_CODE_1, and TEAM_CODE_0 takes 5.
     */
    int TEAM_CODE_1 = 0;
    int TEAM_CODE_2 = 1;
    int TEAM_CODE_3 = 2;
    int TEAM_CODE_4 = 3;
    int TEAM_CODE_5 = 4;
    int TEAM_CODE_0 = 5;

    int ACTION_CODE_0 = 0;
    int ACTION_CODE_1 = 1;
    int ACTION_CODE_2 = 2;
    int ACTION_CODE_3 = 3;
    int ACTION_CODE_4 = 4;
    int ACTION_CODE_5 = 5;

    int STATE_CODE_1 = 1;
    int STATE_CODE_2 = 2;

    /**
     * RESULT_CODE_ONE and RESULT_CODE_1 share the value 1.
     */
    int RESULT_CODE_ONE = 1;
    int RESULT_CODE_0 = 0;
    int RESULT_CODE_1 = 1;
    int RESULT_CODE_2 = 2;

    int ROLE_CODE_0 = 0;
    int ROLE_CODE_1 = 1;
    int ROLE_CODE_2 = 2;

    @Retention(RetentionPolicy.SOURCE)
    @interface PkStopReson {
    }
}
