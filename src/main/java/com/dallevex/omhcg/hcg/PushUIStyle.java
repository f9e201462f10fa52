/*
 * Names integer style codes 0 through 6 as static constants; the class holds no instance state.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class PushUIStyle implements Serializable {
	public static final int _NORMAL = 0;

	public static final int _BUTTON = 1;

	public static final int _ARROWS = 2;

	public static final int _MEDIA = 3;

	public static final int _CORNER_HIGHLIGHT = 4;

	public static final int _TITLE_HIGHLIGHT = 5;

	public static final int _GO = 6;
}
