/*
 * Serialises as a Jce struct with one int at tag 0. writeTo writes code at tag 0, and readFrom
 * reads it back from the same tag.
 */
package huya.com.libcommon.http.base.response;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Response of a TAF function that returns no payload. The converter fills "code" with the
 * status the server answered with.
 */
public class TafNoReturnRsp extends JceStruct {

    public int code = 0;

    public int getCode() {
        return code;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(code, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false marks the tag as optional, so when it is absent the current value, 0 by
        // default, is kept.
        code = _is.read(code, 0, false);
    }
}
