/*
 * Holds a list of effect resource entries, each with a file name, an md5 and a client JSON string.
 * That string can be parsed into a Client object. Entries compare and hash by file name alone, so
 * sets and list lookups treat two entries with the same filename but different md5 as the same
 * entry.
 */
package com.dallevex.niko.livingroom.bean;

import com.duowan.ark.util.KLog;
import com.google.gson.JsonSyntaxException;

import huya.com.libcommon.utils.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class GiftEffectResourceMd5List implements Serializable {
    private static final long serialVersionUID = -5345407206308964021L;

    /**
     * Parsed into a GiftEffectResourceMd5List elsewhere.
     */
    public List<Data> data;

    @Override
    public String toString() {
        return "GiftEffectResourceMd5List{" +
                "data=" + data +
                '}';
    }

    public static class Data implements Serializable {
        private static final long serialVersionUID = -5345407206218964021L;
        public String filename;                 // 文件名
        public String md5;                      // md5
        public String client;                   // 客户信息
        public Client clientObject;             // 客户信息

        /**
         * Must run after client is set; until then clientObject stays null. Malformed JSON is
         * logged and leaves clientObject unchanged.
         */
        public void convert2ClientObject () {
            try {
                clientObject = GsonUtil.fromJson(client, Client.class);
            } catch (JsonSyntaxException e) {
                KLog.error(e.getMessage());
            }
        }

        @Override
        public boolean equals(Object obj) {
            // Equality uses only filename; an entry with a null filename equals nothing, not even
            // itself.
            if (obj instanceof Data && null != filename) {
                Data d = (Data)obj;
                return filename.equals(d.filename);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Falls back to the identity hash when filename is null, which agrees with equals
            // never matching in that case.
            if (null != filename) {
                return filename.hashCode();
            } else {
                return super.hashCode();
            }
        }

        @Override
        public String toString() {
            return "Data{" +
                    "filename='" + filename + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", client='" + client + '\'' +
                    ", clientObject=" + clientObject +
                    '}';
        }

        /**
         * Parsed target for the client string.
         */
        public class Client implements Serializable {
            private static final long serialVersionUID = -5345407206225664021L;
            /**
             * The field name matches the JSON key of the same name.
             */
            public int Android;

            @Override
            public String toString() {
                return "Client{" +
                        "Android=" + Android +
                        '}';
            }
        }
    }
}
