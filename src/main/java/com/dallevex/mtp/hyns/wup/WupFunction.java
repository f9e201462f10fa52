/*
 * WUP implementation of NSFunction. encodeRequest packs the servant, the function and the non-null
 * parameters into a version-3 UniPacket. decodeResponse unpacks the answer, rejects a nonzero
 * result code with a WupError, then reads the body into a fresh instance of the response class.
 * Every failure along the way is thrown as an NSException naming servant.function.
 */
package com.dallevex.mtp.hyns.wup;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSFunction;
import com.dallevex.mtp.hyns.NSResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One WUP function call: servant, function, the named request values, and where and as what
 * the answer is read. The request is a version-3 UniPacket; in the answer, the value under the
 * empty name is the function's result code, and the body is read under the response name.
 */
public class WupFunction<T> extends NSFunction<T> {

    private final String url;
    private final String servant;
    private final String function;
    private final Map<String, Object> params;
    private final String responseKey;
    private final Class<T> responseClass;

    public WupFunction(String url, String servant, String function, Map<String, Object> params,
                       String responseKey, Class<T> responseClass) {
        this.url = url;
        this.servant = servant;
        this.function = function;
        // A null map becomes an empty one, so encodeRequest can iterate without a null check; a
        // given map is kept rather than copied, so later changes to it reach the next encode.
        this.params = params == null ? new LinkedHashMap<String, Object>() : params;
        this.responseKey = responseKey;
        this.responseClass = responseClass;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getName() {
        return servant + "." + function;
    }

    public String getServant() {
        return servant;
    }

    public String getFunction() {
        return function;
    }

    @Override
    public byte[] encodeRequest() throws NSException {
        try {
            UniPacket packet = new UniPacket();
            packet.useVersion3();
            packet.setServantName(servant);
            packet.setFuncName(function);
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are skipped, so mapping a parameter to null leaves it out of the
                // packet.
                if (entry.getValue() != null) {
                    packet.put(entry.getKey(), entry.getValue());
                }
            }
            return packet.encode();
        } catch (RuntimeException e) {
            throw new NSException("encode " + getName() + " failed", e);
        }
    }

    @Override
    public NSResponse<T> decodeResponse(byte[] data) throws NSException {
        if (data == null || data.length == 0) {
            throw new NSException("empty answer of " + getName());
        }
        UniPacket packet = new UniPacket();
        try {
            packet.decode(data);
        } catch (RuntimeException e) {
            throw new NSException("bad answer of " + getName(), e);
        }
        Integer code = packet.get("", 0, 0);
        // A missing result code counts as 0, meaning success.
        int resultCode = code == null ? 0 : code;
        if (resultCode != 0) {
            throw new NSException(new WupError(resultCode, getName()));
        }
        // A null or Void response class means no body is wanted, which gives a successful response
        // with a null body.
        if (responseClass == null || responseClass == Void.class) {
            return new NSResponse<>(0, null);
        }
        T proxy;
        try {
            // The new instance is passed to packet.get as the template the value is read into, so
            // the class needs an accessible no-argument constructor.
            proxy = responseClass.newInstance();
        } catch (Exception e) {
            throw new NSException("can't create " + responseClass.getName(), e);
        }
        T body;
        try {
            body = packet.get(responseKey, proxy);
        } catch (RuntimeException e) {
            throw new NSException("bad " + responseKey + " in answer of " + getName(), e);
        }
        // An answer that lacks the response name is an error, not an empty body.
        if (body == null) {
            throw new NSException("no " + responseKey + " in answer of " + getName());
        }
        return new NSResponse<>(0, body);
    }
}
