/*
 * Stores one key/value map (String to byte[]) per user and game as a Kryo-serialized file in the
 * app's private "gamedata" directory, protected by an MD5 signature over the payload plus a salt.
 * saveGameData serializes the map, hashes it with the salt, and writes a header (version, uid,
 * gameId, signature) plus the unsalted payload to a temp file, then rotates temp to data file and
 * the old data file to backup. loadGameData reads that header, rejects files whose uid, gameId or
 * signature don't match, and deserializes the rest. Both methods add an "__INNER_ARCHIVE_ID" entry
 * when the map lacks one. They share a single static Kryo instance and directory, which the static
 * block prepares at class load.
 */
package com.dallevex.omhcg.util;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.serializers.DefaultArraySerializers;
import com.dallevex.omhcg.base.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 游戏文件读写模块
 */
public class GameKVDbAccessor {
    /**
     * Formatted with uid then gameId, so uid 42 and gameId 7 give "42-7".
     */
    private static final String FILE_NAME_FORMAT = "%s-%s";
    /**
     * Appended after the uid and gameId digits to form the salt that is hashed with the payload;
     * changing it makes every existing file fail the signature check and load as an empty map.
     */
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /**
     * One Kryo instance shared by every load and save; its registrations come from the static
     * block below.
     */
    private static final Kryo kryo = new Kryo();
    /**
     * Written as the first 4 bytes of each file; loadGameData reads past it without checking it.
     */
    private static final Integer VERSION = 1;
    private static File gameDataDir = null;

    static {
        // Kryo numbers registered classes in the order they are registered, and those numbers are
        // written into saved files, so reordering these lines can change how existing files
        // decode.
        kryo.register(HashMap.class);
        kryo.register(DefaultArraySerializers.ByteArraySerializer.class);
        kryo.register(byte[].class);
        // Runs once when the class loads, so BaseApp must already have its instance before any
        // method here is first called.
        gameDataDir = BaseApp.getInstance().getDir("gamedata", Context.MODE_PRIVATE);
        if (!gameDataDir.exists()) {
            gameDataDir.mkdirs();
        }
    }

    /**
     * Decodes the next 4 bytes big-endian, the inverse of intToBytes.
     */
    private static int readInt(FileInputStream fileInputStream) throws IOException {
        byte[] k = new byte[4];
        fileInputStream.read(k, 0, k.length);
        return bytesToInt(k);
    }

    /**
     * Decodes the next 8 bytes big-endian, the inverse of longToBytes.
     */
    private static long readLong(FileInputStream fileInputStream) throws IOException {
        byte[] k = new byte[8];
        fileInputStream.read(k, 0, k.length);
        return bytesToLong(k);

    }

    /**
     * Decodes len bytes with the platform default charset, the same charset saveGameData uses when
     * it writes the signature.
     */
    private static String readString(FileInputStream fileInputStream, int len) throws IOException {
        byte[] k = new byte[len];
        fileInputStream.read(k, 0, k.length);
        return new String(k);
    }

    /**
     * Uses the device id, or 32 random letters when that is null or empty, stored as UTF-8 bytes;
     * any existing value under the key is replaced.
     */
    private static void putInnerArchiveId(Map<String, byte[]> kvMap) {
        String deviceId = DeviceUtil.getDeviceId();
        if(deviceId == null || deviceId.equals("")){
            deviceId = RandomStringUtils.randomAlphabetic(32);
        }
        kvMap.put("__INNER_ARCHIVE_ID", deviceId.getBytes(Charset.forName("utf-8")));
    }

    /**
     * A missing file yields a new map holding only the archive id; a uid, gameId or signature
     * mismatch yields an empty map without it; I/O errors are logged and the map built so far is
     * returned. Temp and backup files are never read here.
     */
    public static Map<String, byte[]> loadGameData(long uid, int gameId) {
        HashMap<String, byte[]> kv = new HashMap<>();
        File file = new File(getDataPath(uid, gameId));
        if (!file.exists() || !file.isFile()) {
            putInnerArchiveId(kv); // 文件不存在时初始化归档id
            return kv;
        }
        FileInputStream fileInputStream = null;
        Input input = null;
        try {
            fileInputStream = new FileInputStream(file);
            // Version field, read only to advance past its 4 bytes.
            readInt(fileInputStream); // 版本号
            long fileUid = readLong(fileInputStream);
            if (fileUid != uid) {
                LogUtils.w(String.format("[game-file-error]file uid:%s not match uid:%s gameId:%s", fileUid, uid, gameId));
                return kv;
            }
            int fileGameId = readInt(fileInputStream);
            if (fileGameId != gameId) {
                LogUtils.w(String.format("[game-file-error]file gameId:%s not match uid:%s gameId:%s", fileGameId, uid, gameId));
                return kv;
            }

            // The signature occupies the 32 bytes that follow the 16-byte header of version, uid
            // and gameId.
            String finalSign = readString(fileInputStream, 32);

            // Rebuilds the same salt saveGameData appends, e.g. uid 42 and gameId 7 give "427"
            // followed by SIGN_SALT.
            byte[] saltByteArr = new StringBuffer().append(uid).append(gameId).append(SIGN_SALT).toString().getBytes();
            int saltLength = saltByteArr.length;
            // Whatever remains after the header is taken as the payload; dst gets extra room so
            // the salt can be placed after it.
            int totalLength = fileInputStream.available();
            int realFileLength = totalLength;
            byte[] dst = new byte[totalLength + saltLength];
            fileInputStream.read(dst);
            // Puts the salt after the payload so the hash covers the same payload-plus-salt bytes
            // that saveGameData hashed.
            System.arraycopy(saltByteArr, 0, dst, realFileLength, saltLength);

            String sign = MD5Util.md5Bytes(dst);
            // Compared ignoring case, so upper- and lower-case hex digests both match.
            if (!sign.equalsIgnoreCase(finalSign)) {
                LogUtils.w(String.format("[game-file-error]file sign:%s not match uid:%s gameId:%s sign:%s", finalSign, uid, gameId, sign));
                return kv;
            }
            // Only the first realFileLength bytes are deserialized, which leaves out the appended
            // salt.
            input = new Input(new ByteArrayInputStream(dst, 0, realFileLength));
            kv = kryo.readObject(input, HashMap.class);
            // Files saved without an archive id get one here, though it isn't written back until
            // the next save.
            if(!kv.containsKey("__INNER_ARCHIVE_ID")){// 缺少归档id时补录
                putInnerArchiveId(kv);
            }
        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
        } finally {
            if (null != fileInputStream)
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            if (null != input)
                input.close();
        }
        return kv;
    }

    /**
     * Errors are logged, not thrown, and the previous data file stays in place unless a complete
     * temp file was written.
     */
    public static void saveGameData(long uid, int gameId, Map<String, byte[]> kv) {
        LogUtils.d("begin save gamedata.");
        ByteArrayOutputStream outputstream = null;
        Output output = null;
        OutputStream outStream = null;
        File tempFile = null;
        File formalFile = null;
        try {
            outputstream = new ByteArrayOutputStream();
            output = new Output(outputstream);
            kryo.writeObject(output, kv);
            // Closing flushes Kryo's buffer into outputstream before the salt is appended; nulling
            // it keeps the finally block from closing it again.
            output.close();
            output = null;
            StringBuffer saltStr = new StringBuffer();
            saltStr.append(uid);
            saltStr.append(gameId);
            saltStr.append(SIGN_SALT);
            // The salt goes into the same stream, so dst holds the payload followed by the salt.
            outputstream.write(saltStr.toString().getBytes());
            byte[] dst = outputstream.toByteArray();
            String sign = MD5Util.md5Bytes(dst);


            tempFile = new File(getTempPath(uid, gameId));
            formalFile = new File(getDataPath(uid, gameId));
            // File layout: 4-byte version, 8-byte uid, 4-byte gameId, signature, then the payload,
            // matching the order loadGameData reads.
            outStream = new FileOutputStream(tempFile);
            outStream.write(intToBytes(VERSION));
            outStream.write(longToBytes(uid));
            outStream.write(intToBytes(gameId));
            outStream.write(sign.getBytes());
            // Subtracts the salt length so only the serialized map reaches disk; the loader
            // appends the salt again itself.
            outStream.write(dst, 0, dst.length - saltStr.toString().getBytes().length);//不写盐值
            outStream.flush();

        } catch (FileNotFoundException e) {
            LogUtils.e(e);
        } catch (IOException e) {
            LogUtils.e(e);
            // Deleting a partial temp file makes the rotation below skip the rename and keep the
            // current data file.
            if (null != tempFile && tempFile.exists()) {
                tempFile.delete();
            }
        } finally {
            if (null != outputstream)
                try {
                    outputstream.close();
                } catch (IOException e1) {
                }
            if (null != outStream)
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            if (null != output)
                output.close();
        }
        // Rotation: the old backup is dropped, the current file becomes the backup only when a new
        // temp file exists, and the temp file becomes the data file; after two saves, "42-7.dat"
        // holds the newer map and "42-7_back.dat" the older.
        File backupFile = new File(getBackupPath(uid, gameId));
        if (backupFile.exists()) {
            backupFile.delete();
        }
        if (formalFile.exists() && tempFile.exists()) {
            formalFile.renameTo(backupFile);
        }
        if (tempFile.exists()) {
            tempFile.renameTo(formalFile);
        }
        LogUtils.d("end save gamedata.");
    }

    /**
     * Creates the per-uid folder as a side effect; uid 42, gameId 7 and "_temp" give
     * <gamedata>/42/42-7_temp.dat.
     */
    private static String buildDataPath(long uid, int gameId, String appendStr) {
        String havestPath = gameDataDir.getAbsolutePath() + File.separator + uid;
        File havestFile = new File(havestPath);
        if (!havestFile.exists()) {
            havestFile.mkdirs();
        }
        return havestPath + File.separator + String.format(FILE_NAME_FORMAT, uid, gameId) + appendStr + ".dat";
    }

    private static String getDataPath(long uid, int gameId) {
        return buildDataPath(uid, gameId, "");
    }

    private static String getTempPath(long uid, int gameId) {
        return buildDataPath(uid, gameId, "_temp");
    }

    private static String getBackupPath(long uid, int gameId) {
        return buildDataPath(uid, gameId, "_back");
    }

    /**
     * Expects exactly 4 bytes; flip resets the position so getInt reads from the start.
     */
    private static int bytesToInt(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(ByteOrder.BIG_ENDIAN).put(bytes);
        buffer.flip();
        return buffer.getInt();
    }

    private static long bytesToLong(byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(ByteOrder.BIG_ENDIAN).put(bytes);
        buffer.flip();
        return buffer.getLong();
    }

    /**
     * Big-endian, matching bytesToInt, so 1 becomes 00 00 00 01.
     */
    private static byte[] intToBytes(int x) {
        return ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(x).array();
    }

    private static byte[] longToBytes(long x) {
        return ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(x).array();
    }
}
