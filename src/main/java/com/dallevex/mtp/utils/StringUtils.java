/*
 * Static string helpers for null-aware equality, comparison and search, digit and whitespace
 * checks, text between markers, and folding full-width characters to half-width. indexOf and
 * indexOfIgnoreCase both end in indexOfNormalized, which can lowercase and then fold both strings
 * through toHalfWidth and toHalfWidthChar, so case and width differences can be ignored together.
 * No state is kept between calls.
 */
package com.dallevex.mtp.utils;

import android.annotation.SuppressLint;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Vector;

public class StringUtils {
	public static final boolean enabled = true;
	public static final boolean debugMode = true;

	public static boolean isEmpty(String str) {
		return FP.isEmpty(str);
	}

	public static boolean isBlank(String str) {
		// An empty string counts as blank, because the loop never runs; null throws
		// NullPointerException.
		boolean blank = false;
		for (int i = 0; i < str.length(); i++)
			if (!Character.isWhitespace(str.charAt(i)))
				return blank;
		
		blank = true;
		
		return blank;
	}

	public static boolean isNumeric(String str) {
		// Only ASCII 0 to 9 pass, so a sign, decimal point or other Unicode digit makes "-12" and
		// "1.5" false.
		if (str.length() == 0)
			return false;
		
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if ((c < '0') || (c > '9'))
				return false;
		}

		return true;
	}

	public static boolean isEqual(String str1, String str2) {
		return isEqualIgnoreCase(str1, str2, false);
	}

	public static boolean isEqualIgnoreCase(String str1, String str2, boolean ignoreCase) {
		if ((str1 == null) || (str2 == null))
			return ((str1 == null) && (str2 == null));
		
		if (ignoreCase)
			return str1.equalsIgnoreCase(str2);
		else
			return str1.equals(str2);
	}

	public static Vector<String> substringsBetween(String input, String prefix, String postfix) {
		Vector<String> substrings = new Vector<String>();

		if (!isEmpty(input)) {
			int start = input.indexOf(prefix, 0);
			int end = input.indexOf(postfix, 0);

			// Prefix and postfix are searched separately, and both resume after the last postfix;
			// for "<a><b>" with "<" and ">" the pairs are 0..2 and 3..5, giving "a" then "b". The
			// loop stops once no postfix follows a prefix.
			while ((start != -1) && (end != -1) && (end > start)) {
				String substring = input.substring(start + prefix.length(), end);

				if (isEmpty(substring) == false) {
					char ch = substring.charAt(0);
					// Empty matches and matches starting with '[' are dropped.
					if (ch != '[')
						substrings.add(substring);
				}

				start = input.indexOf(prefix, end + postfix.length());
				end = input.indexOf(postfix, end + postfix.length());
			}
		}

		return substrings;
	}
	
	
	public static int indexOf(String str, String substring) {
		return indexOfIgnoreCase(str, substring, false);
	}

	public static int indexOfIgnoreCase(String str, String substring, boolean ignoreCase) {
		return indexOfNormalized(str, substring, ignoreCase, false);
	}

	@SuppressLint("DefaultLocale")
	public static int indexOfNormalized(String str, String substring, boolean ignoreCase, boolean removeWideChar) {
		// An empty search string gives -1 here, not the 0 that String.indexOf would return.
		if (FP.isEmpty(substring))
			return -1;

		String ss = FP.orEmpty(str);
		String s = substring;
		if (ignoreCase) {
			ss = ss.toLowerCase();
			s = s.toLowerCase();
		}

		if (removeWideChar) {
			ss = toHalfWidth(ss);
			s = toHalfWidth(s);
		}

		int i = ss.indexOf(s);

		return i;
	}

	/*
	 * 全角半角转换 半角：指字符占一个字符的空间，一个字节(byte)是8个二进制位(bit)
	 * 全角：字符占两个字符的空间，两个字节(byte)为16个二进制位(bit)，比如GBK编码下汉字占两个字节
	 */

	public static String toHalfWidth(String originalStr) {
		if (FP.isEmpty(originalStr)) {
			return "";
		}

		char[] charArray = originalStr.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			charArray[i] = toHalfWidthChar(charArray[i]);
		}

		return new String(charArray);
	}

	public static int compare(String str1, String str2) {
		return FP.orEmpty(str1).compareTo(FP.orEmpty(str2));
	}

	public static String normalizeUtf8(String src) {
		String normalized = new String();

		try {
			// A UTF-8 round trip returns well-formed text unchanged, while an unpaired surrogate
			// comes back as '?'.
			normalized = new String(src.getBytes("UTF-8"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}

		return normalized;
	}

	public static String normalizeDefaultCharset(String src) {
		String normalized = new String();

		try {
			// The UTF-8 bytes are read back in the platform default charset, so the text is
			// unchanged only when that charset is UTF-8.
			normalized = new String(src.getBytes("UTF-8"), Charset.defaultCharset());
		} catch (UnsupportedEncodingException e) {
		}

		return normalized;
	}

	/**
	 * Returns true at the first character outside printable ASCII and the half-width katakana
	 * block, so a tab or newline counts too; an empty string gives false.
	 */
	public static boolean containsWideChar(String src) {
		char[] charArray = src.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			// 半角字符:
			// 0xFF61 - 0xFF9F
			// 0x0020 - 0x007E
			// 半角片假名
			if ((0xff61 <= charArray[i] && charArray[i] <= 0xff9f) || (0x0020 <= charArray[i] && charArray[i] <= 0x007e)) {
			} else {
				// 全角文字存在
				return true;
			}
		}

		return false;
	}

	public static char toHalfWidthChar(char c) {
		// Full-width '！' (U+FF01) through '｝' (U+FF5D) sit at a fixed offset from ASCII '!'
		// through '}', so 'Ａ' (U+FF21) becomes 'A'.
		if (c >= '！' && c <= '｝') {
			// 全角の'！'を含む文字コードから'!'を含む文字コードへオフセットで変換
			return (char) (c - '！' + '!');
		}

		if (c == '　') {
			// 全角の'　'を含む文字コードから' 'を含む文字コードへオフセットで変換
			return (char) (c - '　' + ' ');
		}

		if (c == '｡') {
			// 半角かな句点 : 0xFF61
			return '。';
		}

		if (c == 0x30fb) {
			// 全角中点 : 0x30FB
			return 0x00b7;
		}

		if (c == '•') {
			// 黒丸
			return 0x00b7;
		}

		return c;
	}

	/**
	 * Returns lowercase ASCII letters as an int code, e.g. 'C' gives 99; every other character,
	 * digits included, gives 0.
	 */
	public static int toLowerCaseChar(char c) {
		if ('a' <= c && c <= 'z') {
			return c;
		}

		if ('A' <= c && c <= 'Z') {
			return ('a' + (c - 'A'));
		}

		return 0;
	}

	public static String nullToEmpty(String str) {
		return str != null ? str : "";
	}
}
