/*
 * Small list and array helpers: slicing a list, joining byte arrays, and copying, inserting or
 * removing elements between pre-sized arrays, where false signals a size mismatch.
 */
package com.dallevex.mtp.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtils
{
	
	public static <T> List<T> sliceList(List<T> list, int start, int len)
	{
		List<T> ret = new ArrayList<T>();
		// The end is clamped to the list size: for 5 items, start 3 and len 10, indices 3 and 4
		// are copied.
		for (int i = start, l = Math.min(len+start, list.size()); i < l; i++)
		{
			ret.add(list.get(i));
		}
		return ret;
	}

	public static byte[] concat(byte[]... bytes)
	{
		int len = 0;
		for (byte[] c : bytes)
		{
			len += c.length;
		}
		byte[] buf = new byte[len];
		copyAllInto(buf, bytes);
		return buf;
	}
	
	public static boolean copyAllInto(byte[] target, byte[]... bytes)
	{
		int i = 0;
		int targetLength =  target.length;
		for (byte[] c : bytes)
		{
			// Pieces are copied in order; when one would overflow, false is returned and the
			// earlier pieces stay written.
			if (c.length+i > targetLength)
			{
				return false;
			}
			
			System.arraycopy(c, 0, target, i, c.length);
			i += c.length;
		}
		return true;
	}
	
	public static <T> boolean copyAllInto(T[] target, T[]... bs)
	{
		int length = 0;
		int i = 0;
		int targetLength =  target.length;
		for (T[] c : bs)
		{
			length = c.length + i;
			if (length > targetLength)
			{
				return false;
			}
			
			System.arraycopy(c, 0, target, i, c.length);
			i += c.length;
		}
		return true;
	}
	
	public static <T> boolean insertAt(T[] source, T[] target, int index, T x)
	{
		// target must be exactly one longer than source; for [a,b,c] and index 1 the result is
		// [a,x,b,c].
		if (target.length-source.length != 1)
		{
			return false;
		}
		
		System.arraycopy(source, 0, target, 0, index);
		target[index] = x;
		System.arraycopy(source, index, target, index+1, source.length-index);
		return true;
	}
	
	public static <T> boolean removeAt(T[] source, T[] target, int index)
	{
		// target must be exactly one shorter than source; [a,b,c] with index 1 gives [a,c].
		if (source.length-target.length != 1)
		{
			return false;
		}
		
		System.arraycopy(source, 0, target, 0, index);
		System.arraycopy(source, index+1, target, index, source.length-index-1);
		return true;
	}
}
