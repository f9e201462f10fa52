/*
 * Reads, writes and checks a fixed 20-byte header at the start of media files, with every
 * multi-byte field stored little-endian. A writer first emits the header through writeHead with a
 * zero length field, appends the media data, then patches the total through writeLength. Readers
 * such as verifyFile and getDispDuration call the per-field getters, and each getter opens the
 * file, seeks to the field's offset and decodes it. The byte helpers at the end do all conversions
 * between ints and the header bytes.
 */
package com.dallevex.sdk.live.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件头的格式
 uid       - 4
 seqid     - 4
 verify    - 2 - 校验值
 version   - 1 - 版本
 encrypt   - 1
 codec     - 1 - 编码类型
 extend    - 1
 framesize - 2
 length    - 4
 */
public class MediaFileUtil
{
    /**
     * Fixed values stamped into every header; VERIFY_VAL is the marker that the verify checks
     * compare against, and HEAD_LENGTH is the full header size (4+4+2+1+1+1+1+2+4 = 20).
     */
    public static final int DEFAULT_SEQ_ID   = 0;
    public static final int VERIFY_VAL       = 0xAAAA;
    public static final int VERSION_VAL      = 1;
    public static final int EXTEND_VAL       = 0;
    public static final int ENCRYPT_TYPE_VAL = 0;
    public static final int HEAD_LENGTH      = 20;

    /**
     * Each field's offset equals the previous offset plus the previous size, so changing one size
     * means shifting every later offset.
     */
    public static final int UID_BYTE    = 4;
    public static final int UID_OFFSET  = 0;
    public static final int SEQID_BYTE    = 4;
    public static final int SEQID_OFFSET  = 4;
    public static final int VERIFY_BYTE  = 2;
    public static final int VERIFY_OFFSET  = 8;
    public static final int VERSION_BYTE = 1;
    public static final int VERSION_OFFSET = 10;
    public static final int ENCRYPT_BYTE = 1;
    public static final int ENCRYPT_OFFSET = 11;
    public static final int CODEC_BYTE = 1;
    public static final int CODEC_OFFSET = 12;
    public static final int EXTEND_BYTE = 1;
    public static final int EXTEND_OFFSET = 13;
    public static final int FRAMESIZE_BYTE = 2;
    public static final int FRAMESIZE_OFFSET = 14;
    public static final int LENGTH_BYTE  = 4;
    public static final int LENGTH_OFFSET  = 16;

    /*
     *获取UID号
     */
    public static final int getUid(String filepath) {
        // Returns 0 when the file cannot be opened or read, since both exceptions are caught here.
        int uid = 0;
        byte[] temp = new byte[UID_BYTE];

        File file = new File(filepath);
        try{
            RandomAccessFile rafrw = new RandomAccessFile(file, "r");
            rafrw.seek(UID_OFFSET);
            rafrw.read(temp);
            uid = byte4ToInt(temp);
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        return uid;
    }

    /*
     *获取VERIFY
     */
    public static final int getVerify(String filepath) {
        // Failure yields 0, which never equals VERIFY_VAL, so callers comparing against the marker
        // treat unreadable files as invalid.
        int verify = 0;
        byte[] temp = new byte[VERIFY_BYTE];

        File file = new File(filepath);
        try{
           RandomAccessFile rafrw = new RandomAccessFile(file, "r");
            rafrw.seek(VERIFY_OFFSET);
            rafrw.read(temp);
            verify = byte2ToInt(temp);
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        return verify;
    }

    /*
     *获取CODEC
     */
    public static final int getCodec(String filepath) {
        int codec = 0;
        File file = new File(filepath);
        try{
            RandomAccessFile rafrw = new RandomAccessFile(file, "r");
            rafrw.seek(CODEC_OFFSET);
            // A single byte is read and widened without sign, giving 0 to 255.
            codec = byteToInt(rafrw.readByte());
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        return codec;
    }

    /*
    *获取framesize
    */
    public static final int getframeSize(String filepath) {
        int framesize = 0;
        byte[] temp = new byte[FRAMESIZE_BYTE];

        File file = new File(filepath);
        try{
            RandomAccessFile rafrw = new RandomAccessFile(file, "r");
            rafrw.seek(FRAMESIZE_OFFSET);
            rafrw.read(temp);
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }
        // Decoding happens after the try block, so a read failure decodes the zero-filled buffer
        // and returns 0.
        framesize = byte2ToInt(temp);
        return framesize;
    }

    /*
    *获取长度
    */
    public static final int getLength(String filepath) {
        int length = 0;
        byte[] temp = new byte[LENGTH_BYTE];

        File file = new File(filepath);
        try{
            RandomAccessFile rafrw  = new RandomAccessFile(file, "r");
            rafrw.seek(LENGTH_OFFSET);
            rafrw.read(temp);
            // For getDispDuration this value is treated as milliseconds.
            length = byte4ToInt(temp);
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        return length;
    }

    /**
     *获取version号
     */
    public static final int getVersion(String filepath) {
        int version = 0;
        File file = new File(filepath);
        try{
            RandomAccessFile rafrw  = new RandomAccessFile(file, "r");
            rafrw.seek(VERSION_OFFSET);
            // Compared in verifyFile against VERSION_VAL; any value above 1 is rejected there.
            version = byteToInt(rafrw.readByte());
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

        return version;
    }


    /**
     * Writes exactly HEAD_LENGTH bytes in field order; the length slot is written as four zero
     * bytes and must be filled later with writeLength once the data size is known.
     */
    public static final void writeHead(FileOutputStream fos,int uid, int codec,int framesize) throws IOException
    {
        byte[] b_uid		= intTo4Bytes(uid);
        byte[] b_seqid	    = intTo4Bytes(DEFAULT_SEQ_ID);
        byte[] b_verify		= intTo2Bytes(VERIFY_VAL);
        byte b_version		= intToByte(VERSION_VAL);
        byte b_encrypt		= intToByte(ENCRYPT_TYPE_VAL);
        byte b_codec		= intToByte(codec);
        byte b_extend		= intToByte(EXTEND_VAL);
        byte[] b_framesize		= intTo2Bytes(framesize);
        // A fresh array is all zeros, which is the placeholder length.
        byte[] b_length		= new byte[4];

        fos.write(b_uid);
        fos.write(b_seqid);
        fos.write(b_verify);
        fos.write(b_version);
        fos.write(b_encrypt);
        fos.write(b_codec);
        fos.write(b_extend);
        fos.write(b_framesize);
        fos.write(b_length);
    }

    /**
     * 生成文件头
     */
    public static final byte[] MakeFileHeader(int uid, int codec,int framesize)
    {
        // Builds the same fields as writeHead, but into an in-memory array.
        byte[] b_uid		= intTo4Bytes(uid);
        byte[] b_seqid	    = intTo4Bytes(DEFAULT_SEQ_ID);
        byte[] b_verify		= intTo2Bytes(VERIFY_VAL);
        byte b_version		= intToByte(VERSION_VAL);
        byte b_encrypt		= intToByte(ENCRYPT_TYPE_VAL);
        byte b_codec		= intToByte(codec);
        byte b_extend		= intToByte(EXTEND_VAL);
        byte[] b_framesize		= intTo2Bytes(framesize);

        // The buffer is 4+4+2+1+1+1+1+2 = 16 bytes; it ends after framesize and holds no length
        // field.
        byte[] buffer = new byte[
                b_uid.length+
                b_seqid.length+
                b_verify.length+
                1+
                1+
                1+
                1+
                b_framesize.length];

        int copylen  = 0;
        copylen = b_uid.length;
        System.arraycopy(b_uid, 0, buffer, 0, copylen);
        // The offset advances by each copied size, so after seqid it is 8, after verify 10, and
        // the four single bytes land at 10 to 13, matching the *_OFFSET constants.
        int offset = copylen+0;

        copylen = b_seqid.length;
        System.arraycopy(b_seqid, 0, buffer, offset, copylen);
        offset+=copylen;

        copylen = b_verify.length;
        System.arraycopy(b_verify, 0, buffer, offset, copylen);
        offset+=copylen;

        buffer[offset] = b_version;
        offset+=1;

        buffer[offset] = b_encrypt;
        offset+=1;

        buffer[offset] = b_codec;
        offset+=1;

        buffer[offset] = b_extend;
        offset+=1;

        copylen = b_framesize.length;
        System.arraycopy(b_framesize, 0, buffer, offset, copylen);
        offset+=copylen;


        return buffer;
    }

    /**
     *写文件共长度
     */
    public static final void writeLength(String filepath, int length) {
        // Opening in "rw" mode rewrites only the four bytes at offset 16, leaving the header and
        // data around them untouched; a missing path silently does nothing.
        if (filepath == null)
            return;
        File file = new File(filepath);
        try{
            RandomAccessFile rafrw = new RandomAccessFile(file, "rw");
            byte[] b_length = intTo4Bytes(length);
            rafrw.seek(LENGTH_OFFSET);
            rafrw.write(b_length);
            rafrw.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }catch (IOException e)
        {
            e.printStackTrace();
        }

    }
    /**
     *获取时长
     */
    public static final int getDuration(String filepath) {
        if(filepath == null)
            return 0;

        // The duration is simply the stored length field, with no division by frame size or codec.
        int len = getLength(filepath);
        return len;
    }

    /**
     *获取手机界面显示时长
     */
    public static final String getDispDuration(String filepath) {
        if(filepath == null)
            return "";

        // A file without the marker shows an empty string rather than a time.
        if(getVerify( filepath) != VERIFY_VAL)
            return "";

        int duration = getDuration( filepath );
        // Milliseconds are rounded to whole seconds, then split; e.g. 125400 gives 125.4, rounded
        // to 125, minute 2, second 5, shown as "  02:05  " with the padding spaces kept.
        duration = Math.round(duration/1000.0F);
        int minute = duration / 60;
        int second = duration-( minute*60 );
        String dispDuration = String.format("  %02d:%02d  ", minute, second);

        return dispDuration;
    }

    /**
     *判断视频是否有效
     */
    public static final boolean verifyFile(String filepath) {
        // Checks run from cheapest to costliest: null, existence, size at least HEAD_LENGTH,
        // marker, then version.
        if(filepath == null)
            return false;

        File file = new File(filepath);
        //判断文件是否存在
        if (!file.exists())
        {
            return false;
        }

        // The size check ensures every header offset read below lies inside the file.
        if(file.length()<HEAD_LENGTH)
        {
            return false;
        }

        int verify = getVerify( filepath);
        if(verify != VERIFY_VAL)
        {
            return false;
        }

        int fileVersion = getVersion( filepath);
        if(fileVersion > VERSION_VAL)
        {
            return false;
        }

        int codec =  getCodec( filepath );
        if(codec == 1 || codec == 3 ||codec == 2|| codec == 0 || codec == 3 || codec == 23 || codec == 21|| codec == 0)
        {
            return true;
        }

        return true;
    }


    /**
     * Little-endian: the lowest byte goes first; e.g. 10000 (0x2710) becomes {0x10, 0x27, 0x00,
     * 0x00}.
     */
    public static final byte[] intTo4Bytes(int number) {
        byte[] b = new byte[4];
        b[0] = (byte) (number & 0xff);
        b[1] = (byte) (number >> 8 & 0xff);
        b[2] = (byte) (number >> 16 & 0xff);
        b[3] = (byte) (number >> 24 & 0xff);

        return b;
    }

    public static final int byte4ToInt(byte[] number) {
        int lll;
        int hhh;
        int llh;
        int hll;
        // Java bytes are signed, so each shifted byte is masked to drop sign-extension bits; e.g.
        // {0x10, 0x27, 0x00, 0x00} decodes back to 10000.
        hhh = ((number[3]<< 24) & 0xff000000);
        llh = ((number[2]<< 16) & 0x00ff0000);
        hll = ((number[1]<< 8) & 0x0000ff00);
        lll =  (number[0] & 0x000000ff);
        lll |=  (hhh | llh | hll);
        return lll;
    }

    /**
     * Only the low 16 bits are kept; VERIFY_VAL 0xAAAA becomes {0xAA, 0xAA}.
     */
    public static final byte[] intTo2Bytes(int val) {
        byte[] b = new byte[2];
        b[0] = (byte) (val & 0xff);
        b[1] = (byte) (val >> 8 & 0xff);
        return b;
    }

    public static final int byte2ToInt(byte[] val) {
        int llll;
        int lllh;
        // The masks keep the result in 0..65535 even when the high byte is negative as a Java
        // byte.
        llll =  (val[0] & 0x000000ff);
        lllh =  ((val[1]<< 8) & 0x0000ff00);
        llll |= (lllh);

        return llll;
    }

    /**
     * Packs a 4-byte protocol word: byte 0 holds channel in its low nibble and version in its high
     * nibble, byte 1 the encrypt type, byte 2 the codec, byte 3 stays zero; e.g. channel 2,
     * version 1 gives byte 0 = 0x12.
     */
    public static final byte[] toMediaProto(int channel, int version, int encrypt, int codec)
    {
        byte[] temp = new byte[4];
        temp[0] |= (byte)(channel & 0xF);
        // Casting to byte drops version bits above the fourth, so only versions 0 to 15 fit.
        temp[0] |= (byte)(version << 4);
        temp[1] |= (byte)(encrypt);
        temp[2] |= (byte)(codec);

        return temp;
    }

    /**
     *重命名
     */
    public static void renameFile(String oldFileName, String newFileName)
    {
        // Nothing is done when the old file is absent.
        File file = new File(oldFileName);
        if(file.exists())
        {
            File newFile = new File(newFileName);
            file.renameTo(newFile);
        }
    }

    public static final int byteToInt(byte val) {
        int llll;
        // Masking turns a negative byte such as 0xFF into 255 instead of -1.
        llll =  (val & 0x000000ff);
        return llll;
    }

    public static final  byte intToByte(int val)
    {
        // Keeps only the low 8 bits; values above 255 wrap, e.g. 257 becomes 1.
        return (byte)(val & 0xff);
    }

}
