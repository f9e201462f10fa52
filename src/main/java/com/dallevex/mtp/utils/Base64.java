/*
 * Table-driven base64 codec: encode turns each 3 input bytes into 4 output symbols with '='
 * padding, and decode reverses this while skipping whitespace. The static helpers all go through
 * one shared instance, whose constructor fills decodeTable from alphabet, so the two tables must
 * stay in step.
 */
package com.dallevex.mtp.utils;

import com.dallevex.mtp.api.MTPApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class Base64
{
  private final static Base64 shared = new Base64();

  protected final byte[] alphabet =
	  {
	  };

  protected byte padByte = (byte) '=';

  /**
   * Indexed by a symbol's character value to give its 6-bit position in alphabet; 128 entries
   * cover ASCII.
   */
  protected final byte[] decodeTable = new byte[128];

  public static String encodeToString(byte[] input)
  {
	if (input == null || input.length == 0)
	{
	  return "";
	}
	ByteArrayOutputStream os = new ByteArrayOutputStream();
	try
	{
	  shared.encode(input, os);
	}
	catch (IOException e)
	{
	  MTPApi.LOG_API.error(Base64.class, e);
	}
	try
	{
	  // US-ASCII is a standard charset that every JVM supports, so the AssertionError is not
	  // expected.
	  return new String(os.toByteArray(), "US-ASCII");
	}
	catch (UnsupportedEncodingException caught)
	{
	  throw new AssertionError(caught);
	}
  }

  public static byte[] decodeString(String input)
  {
	return decodeBytes(input.getBytes());
  }

  public static byte[] decodeBytes(byte[] input)
  {
	// Pre-sizes the buffer at 3 bytes per 4 symbols, so 8 symbols reserve 6 bytes.
	int len = (input.length / 4) * 3;
	ByteArrayOutputStream os = new ByteArrayOutputStream(len);
	try
	{
	  shared.decode(input, 0, input.length, os);
	}
	catch (IOException e)
	{
	  throw new RuntimeException("exception decoding base64 string: " + e);
	}
	return os.toByteArray();
  }

  public static int decodeToStream(byte[] input, OutputStream os)
  {
	try
	{
	  return shared.decode(input, 0, input.length, os);
	}
	catch (IOException e)
	{
	  throw new RuntimeException("exception decoding base64 string: " + e);
	}
  }

  public Base64()
  {
	initDecodeTable();
  }

  protected void initDecodeTable()
  {
	for (int i = 0; i < alphabet.length; i++)
	{
	  decodeTable[alphabet[i]] = (byte) i;
	}
  }

  public int encode(byte[] inData, OutputStream out) throws IOException
  {
	int modulus = inData.length % 3;
	int dataLength = (inData.length - modulus);
	int a1, a2, a3;

	// Each group packs 24 bits into four 6-bit indices: the top 6 of a1, the low 2 of a1 with the
	// top 4 of a2, the low 4 of a2 with the top 2 of a3, then the low 6 of a3.
	for (int i = 0; i < dataLength; i += 3)
	{
	  a1 = inData[i] & 0xff;
	  a2 = inData[i + 1] & 0xff;
	  a3 = inData[i + 2] & 0xff;
	  out.write(alphabet[(a1 >>> 2) & 0x3F]);
	  out.write(alphabet[((a1 << 4) | (a2 >>> 4)) & 0x3F]);
	  out.write(alphabet[((a2 << 2) | (a3 >>> 6)) & 0x3F]);
	  out.write(alphabet[a3 & 0x3F]);
	}

	// A 1-byte tail gives 2 symbols and 2 pads; a 2-byte tail gives 3 symbols and 1 pad.
	switch (modulus)
	{
	case 1:
	  a1 = inData[dataLength] & 0xff;
	  out.write(alphabet[(a1 >>> 2) & 0x3F]);
	  out.write(alphabet[(a1 << 4) & 0x3F]);
	  out.write(padByte);
	  out.write(padByte);
	  break;

	case 2:
	  a1 = inData[dataLength] & 0xff;
	  a2 = inData[dataLength + 1] & 0xff;
	  out.write(alphabet[(a1 >>> 2) & 0x3F]);
	  out.write(alphabet[((a1 << 4) | (a2 >>> 4)) & 0x3F]);
	  out.write(alphabet[(a2 << 2) & 0x3F]);
	  out.write(padByte);
	  break;
	}

	// Output length: 5 input bytes give one full group plus one padded group, 4 + 4 = 8.
	return ((dataLength / 3) * 4) + ((modulus == 0) ? 0 : 4);
  }

  public int decode(byte[] inData, int off, int length, OutputStream out) throws IOException
  {
	byte b1, b2, b3, b4;
	int end = off + length;
	int data_len = end;

	// first skip whitespace at the end of the input.
	while ((data_len > off) && isWhitespace((char) inData[data_len - 1]))
	{
	  data_len--;
	}

	// The last 4 significant symbols are held back for decodeTail, which handles padding; the loop
	// decodes everything before them.
	int dataLength = data_len - 4;
	int i = skipWhitespace(inData, off, dataLength);

	int blocks = 0;

	while (i < dataLength)
	{
	  b1 = decodeTable[inData[i]];
	  i = skipWhitespace(inData, i + 1, dataLength);

	  b2 = decodeTable[inData[i]];
	  i = skipWhitespace(inData, i + 1, dataLength);

	  b3 = decodeTable[inData[i]];
	  i = skipWhitespace(inData, i + 1, dataLength);

	  b4 = decodeTable[inData[i]];
	  i = skipWhitespace(inData, i + 1, dataLength);

	  // OutputStream.write keeps only the low 8 bits, so the excess bits from the shifts drop out.
	  out.write((b1 << 2) | (b2 >> 4));
	  out.write((b2 << 4) | (b3 >> 2));
	  out.write((b3 << 6) | b4);

	  blocks += 3;
	}

	// Input shorter than 4 bytes writes nothing and returns 0; the final four positions are read
	// directly, so whitespace among them is not skipped.
	if (length >= 4)
	{
	  char p1 = (char) inData[dataLength];
	  char p2 = (char) inData[data_len - 3];
	  char p3 = (char) inData[data_len - 2];
	  char p4 = (char) inData[data_len - 1];

	  blocks += decodeTail(out, p1, p2, p3, p4);
	}

	// Returns the bytes written: 8 symbols ending in one '=' give 3 from the loop plus 2 from the
	// tail.
	return blocks;
  }

  private int skipWhitespace(byte[] inData, int start, int end)
  {
	while((start < end) && isWhitespace((char)inData[start]))
	  start++;
	return start;
  }

  private int decodeTail(OutputStream out, char p1, char p2, char p3, char p4) throws IOException
  {
	byte b1, b2, b3, b4;
	int blocks;

	// '=' in the third slot means two pads and one byte; '=' only in the fourth means two bytes.
	if (p3 == padByte)
	{
	  // check 2 padding
	  b1 = decodeTable[p1];
	  b2 = decodeTable[p2];
	  out.write((b1 << 2) | (b2 >> 4));
	  blocks = 1;
	}
	else if (p4 == padByte)
	{
	  // check 1 padding
	  b1 = decodeTable[p1];
	  b2 = decodeTable[p2];
	  b3 = decodeTable[p3];
	  out.write((b1 << 2) | (b2 >> 4));
	  out.write((b2 << 4) | (b3 >> 2));
	  blocks = 2;
	}
	else
	{
	  // check none padding
	  b1 = decodeTable[p1];
	  b2 = decodeTable[p2];
	  b3 = decodeTable[p3];
	  b4 = decodeTable[p4];
	  out.write((b1 << 2) | (b2 >> 4));
	  out.write((b2 << 4) | (b3 >> 2));
	  out.write((b3 << 6) | b4);
	  blocks = 3;
	}

	return blocks;
  }

  private boolean isWhitespace(char c)
  {
	return (c == '\n') || (c == '\r') || (c == '\t') || (c == ' ');
  }
}
