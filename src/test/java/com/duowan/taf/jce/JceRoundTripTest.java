/*
 * Checks the JCE encoding of AppLoginData and its nested structs. A full value written by writeTo
 * must read back equal, and absent optional tags must leave fields untouched. Numbers must be
 * written in their narrowest form, and broken or mistyped input must end in JceDecodeException.
 * Encoding goes through a JceOutputStream, and decoding through readFrom on a JceInputStream over
 * the resulting bytes.
 */
package com.duowan.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.dallevex.omhcg.ui.login.wup.AppLoginData;
import com.dallevex.omhcg.ui.login.wup.Biztoken;
import com.dallevex.omhcg.ui.login.wup.Cookie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** Login data travels as JCE: every struct written by the client or the server must read back whole. */
public class JceRoundTripTest {

    /**
     * Fills every field with edge values: both ends of the long and int ranges, negative bytes, an
     * empty byte array, an empty map key and a string longer than 255 bytes.
     */
    private static AppLoginData loginData() {
        AppLoginData data = new AppLoginData();
        data.uid = Long.MAX_VALUE;
        data.hyid = -123456789012L;
        data.passport = null; // left out on the wire
        data.cred = new byte[] {0, 1, -1, 127, -128};
        ArrayList<Biztoken> tokens = new ArrayList<>();
        tokens.add(new Biztoken("app-1", (byte) -3, new byte[] {9, 8, 7}));
        tokens.add(new Biztoken("app-2", (byte) 0, new byte[0]));
        data.biztoken_vec = tokens;
        data.cookie = new Cookie("42", "passport", "v1", "token");
        data.mobileMask = "138****0000";
        data.emailMask = "长文本" + new String(new char[300]).replace('\0', 'x'); // over 255 bytes
        data.timestamp = 1700000000123L;
        data.subUid = 300;
        data.status = -1;
        data.regOrigin = Integer.MIN_VALUE;
        HashMap<String, String> params = new HashMap<>();
        params.put("openid", "o-1");
        params.put("", "empty key");
        data.thirdParams = params;
        data.hyOpenId = Long.MIN_VALUE;
        return data;
    }

    /**
     * Writes the struct into a fresh stream and returns only the bytes written.
     */
    private static byte[] encode(JceStruct struct) {
        JceOutputStream os = new JceOutputStream();
        struct.writeTo(os);
        return os.toByteArray();
    }

    @Test
    public void loginDataReadsBackWhole() {
        AppLoginData sent = loginData();
        AppLoginData got = new AppLoginData();
        got.readFrom(new JceInputStream(encode(sent)));

        // Relies on AppLoginData's equals to compare the fields, while the byte array is checked
        // separately with assertArrayEquals.
        assertEquals(sent, got);
        assertNull(got.passport);
        assertArrayEquals(sent.cred, got.cred);
        assertEquals(sent.cookie.biztoken, got.cookie.biztoken);
        assertEquals(-3, got.biztoken_vec.get(0).errCode);
        assertEquals("empty key", got.thirdParams.get(""));
    }

    @Test
    public void absentOptionalFieldsKeepTheirDefault() {
        // Only the two required tags, as an older server would send
        JceOutputStream os = new JceOutputStream();
        // Tags 0 and 1 are uid and hyid, the two fields that readFrom requires.
        os.write(7L, 0);
        os.write(8L, 1);
        AppLoginData got = new AppLoginData();
        // A value set before reading must survive, because an absent tag leaves its field as it
        // was.
        got.timestamp = 55L;
        got.readFrom(new JceInputStream(os.toByteArray()));

        assertEquals(7L, got.uid);
        assertEquals(8L, got.hyid);
        assertEquals(55L, got.timestamp);
        assertNull(got.passport);
        assertNull(got.biztoken_vec);
        assertNull(got.cookie);
    }

    @Test
    public void numbersTakeTheSmallestTypeAndHighTagsAByteOfTheirOwn() {
        // The head byte holds the tag in its high four bits and the type in its low four. Zero is
        // a head alone: 0x0C is tag 0 with type 12, followed by no value bytes.
        assertArrayEquals(new byte[] {0x0C}, written(0L, 0));
        // -1 fits in one byte: head 0x10 is tag 1 with type 0, followed by the single value byte.
        assertArrayEquals(new byte[] {0x10, -1}, written(-1L, 1));
        // 300 needs two bytes, so the head 0x21 is tag 2 with type 1, followed by the big-endian
        // value 0x012C.
        assertArrayEquals(new byte[] {0x21, 0x01, 0x2C}, written(300L, 2));
        // 65536 needs four bytes, so the type is 2.
        assertArrayEquals(new byte[] {0x32, 0x00, 0x01, 0x00, 0x00}, written(65536L, 3));
        // Tag 20 does not fit in four bits, so the head holds 15 with type 3 (0xF3). The tag
        // follows in its own byte, then the eight value bytes of 1 << 32.
        assertArrayEquals(new byte[] {(byte) 0xF3, 20, 0, 0, 0, 1, 0, 0, 0, 0}, written(1L << 32, 20));

        // read back through the int and long readers from whichever type was written
        JceOutputStream os = new JceOutputStream();
        os.write(-200, 0);
        os.write(5000000000L, 16);
        JceInputStream is = new JceInputStream(os.toByteArray());
        // -200 was written in a narrower type, and the int reader still returns it; the long
        // reader does the same for the long at the high tag 16.
        assertEquals(-200, is.read(0, 0, true));
        assertEquals(5000000000L, is.read(0L, 16, true));
    }

    private static byte[] written(long value, int tag) {
        JceOutputStream os = new JceOutputStream();
        os.write(value, tag);
        return os.toByteArray();
    }

    @Test
    public void truncatedBufferEndsInDecodeError() {
        byte[] full = encode(loginData());
        // the last field (hyOpenId, eight bytes) is cut short
        expectDecodeError(Arrays.copyOf(full, full.length - 1));
        // any other cut either reads the fields before it or fails the same way
        for (int len = 0; len < full.length; len++) {
            try {
                // Only JceDecodeException is tolerated; any other exception from a cut buffer
                // fails the test.
                new AppLoginData().readFrom(new JceInputStream(Arrays.copyOf(full, len)));
            } catch (JceDecodeException expected) {
                // fine
            }
        }
    }

    @Test
    public void missingOrMistypedRequiredFieldEndsInDecodeError() {
        // An empty buffer lacks the required uid.
        expectDecodeError(new byte[0]);

        JceOutputStream noHyid = new JceOutputStream();
        noHyid.write(1L, 0);
        // Tag 2 is written where tag 1 is required, so hyid is missing.
        noHyid.write(2L, 2);
        expectDecodeError(noHyid.toByteArray());

        JceOutputStream textUid = new JceOutputStream();
        // A string at tag 0, where a number is required, counts as a type mismatch.
        textUid.write("not a number", 0);
        textUid.write(2L, 1);
        expectDecodeError(textUid.toByteArray());

        // the nested cookie requires its uid
        JceOutputStream emptyCookie = new JceOutputStream();
        emptyCookie.write(1L, 0);
        emptyCookie.write(2L, 1);
        // A struct that writes no fields is encoded at tag 5, so readFrom meets an empty nested
        // struct where it expects the cookie.
        emptyCookie.write(new JceStruct() {
            @Override
            public void writeTo(JceOutputStream _os) {
            }

            @Override
            public void readFrom(JceInputStream _is) {
            }
        }, 5);
        expectDecodeError(emptyCookie.toByteArray());
    }

    /**
     * Fails the test if the bytes decode at all, and the failure message lists those bytes.
     */
    private static void expectDecodeError(byte[] bytes) {
        try {
            new AppLoginData().readFrom(new JceInputStream(bytes));
            fail("decoded " + Arrays.toString(bytes));
        } catch (JceDecodeException expected) {
            // the decode error is the one failure the callers catch
        }
    }
}
