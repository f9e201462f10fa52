/*
 * Supplies the live session's fields, asked for once per live event while a session runs.
 */
package com.dallevex.statistics;

import java.util.Map;

/**
 * Gives the fields every live event of the current live session carries (room, game...).
 */
public interface LiveCommonFieldProvider {

    Map<String, String> getLiveCommonField();
}
