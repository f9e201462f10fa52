/*
 * Decodes raw response bytes as a version-3 UniPacket and reads one typed value from it, using the
 * constructor's object as the type template. The decoded packet is cached, so later getData calls
 * ignore any new bytes passed in.
 */
package huya.com.libcommon.http.udb.util;

import com.duowan.ark.util.KLog;
import com.duowan.jce.wup.UniPacket;

public class UdbDataUtil<T> {
    private int mRspStatus;
	private UniPacket packet = null;
	private T mData = null;
	private static final String TAG = UdbDataUtil.class.getName();
	public UdbDataUtil(T data) {
		mData = data;
	}
	
	public void setData(byte[] data) {
		// Four bytes or fewer, or a failed decode, leaves packet null, and getData then returns
		// null.
		if(data == null || data.length<=4) {
			return;
		}
		
		packet = new UniPacket();
		try {
			packet.useVersion3();
			packet.decode(data);
		} catch (Exception e) {
			packet = null;
			return;
		}
	}
	
	public T getData(byte[] data) {
		if(packet == null) {
			setData(data);
		}
		
		T result = null;
		if(packet != null) {
			result = packet.get("_wup_data", mData);
			if(result == null) {
				result = packet.get("tRsp", mData);
				mRspStatus = packet.get("", 0, 1);
			}
		}
        KLog.info(TAG, "UdbDataUtil,respStatus is %d", mRspStatus);
		return result;
	}

    public int getRspStatus(){
       return mRspStatus;
    }
	public T getEmptyData() {
		return mData;
	}
}
