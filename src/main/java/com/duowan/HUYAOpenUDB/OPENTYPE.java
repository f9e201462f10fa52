/*
 * Enum-like class that maps each open type to an int code and a name. The int constants give the
 * raw codes, and the object constants wrap them for lookup by code or by name. Each constructor
 * call registers its instance in the static __values array at its index.
 */
package com.duowan.HUYAOpenUDB;

public final class OPENTYPE {
	public static final int _GG = 0;
	public static final int _FB = 1;
	public static final int _TW = 2;
	public static final int _WX = 3;
	public static final int _QQ = 4;
	public static final int _WB = 5;
	public static final int _LETV = 6;
	public static final int _LENOVO = 7;
	public static final int _QIE = 8;
	public static final int _TT = 9;
	public static final int _WXMP = 10;
	public static final int _GAME_QQ = 11;
	public static final int _GAME_WX = 12;
	public static final int _INS = 13;
	public static final int _LINE = 14;
	public static final int _ZALO = 15;

	/**
	 * Must stay declared before the constants, because static initializers run in textual order
	 * and each constructor writes into this array. Its length of 16 must equal the number of
	 * constants, with indexes 0 to 15 each used once.
	 */
	private static OPENTYPE[] __values = new OPENTYPE[16];
	public static final OPENTYPE GG = new OPENTYPE(0, _GG, "GG");
	public static final OPENTYPE FB = new OPENTYPE(1, _FB, "FB");
	public static final OPENTYPE TW = new OPENTYPE(2, _TW, "TW");
	public static final OPENTYPE WX = new OPENTYPE(3, _WX, "WX");
	public static final OPENTYPE QQ = new OPENTYPE(4, _QQ, "QQ");
	public static final OPENTYPE WB = new OPENTYPE(5, _WB, "WB");
	public static final OPENTYPE LETV = new OPENTYPE(6, _LETV, "LETV");
	public static final OPENTYPE LENOVO = new OPENTYPE(7, _LENOVO, "LENOVO");
	public static final OPENTYPE QIE = new OPENTYPE(8, _QIE, "QIE");
	public static final OPENTYPE TT = new OPENTYPE(9, _TT, "TT");
	public static final OPENTYPE WXMP = new OPENTYPE(10, _WXMP, "WXMP");
	public static final OPENTYPE GAME_QQ = new OPENTYPE(11, _GAME_QQ, "GAME_QQ");
	public static final OPENTYPE GAME_WX = new OPENTYPE(12, _GAME_WX, "GAME_WX");
	public static final OPENTYPE INS = new OPENTYPE(13, _INS, "INS");
	public static final OPENTYPE LINE = new OPENTYPE(14, _LINE, "LINE");
	public static final OPENTYPE ZALO = new OPENTYPE(15, _ZALO, "ZALO");

	private int __code = 0;
	private String __name = new String();

	private OPENTYPE(int index, int code, String name) {
		__name = name;
		__code = code;
		__values[index] = this;
	}

	/**
	 * Scans linearly and returns the first instance whose code matches, so fromCode(3) yields WX.
	 * An unknown code returns null, and the assert fails only when assertions are enabled.
	 */
	public static OPENTYPE fromCode(int code) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].getCode() == code)
				return __values[i];
		}
		assert false;
		return null;
	}

	/**
	 * Compares names exactly and case-sensitively against toString: fromName("LINE") finds LINE,
	 * while "line" or null returns null.
	 */
	public static OPENTYPE fromName(String str) {
		for (int i = 0; i < __values.length; i++) {
			if (__values[i].toString().equals(str))
				return __values[i];
		}
		assert false;
		return null;
	}

	public int getCode() {
		return this.__code;
	}

	public String toString() {
		return this.__name;
	}
}
