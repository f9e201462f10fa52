/*
 * Builds a report request carrying caller-given strategies and report data, tagged with the
 * device's Android id and a serial made from that id and the current time. toMap hands the five
 * fields to BaseRequest under fixed string keys.
 */
package com.dallevex.niko.homepage.data.request;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.http.base.request.BaseRequest;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class ScoreMappingUpRequest extends BaseRequest {
    private String reqSerialNum;
    private String reqInterface;
    private String unLabelId;
    private String strategies;
    private String reportData;

    public ScoreMappingUpRequest(String strategies,String reportData){
        // The serial joins the Android id and epoch milliseconds with a dash, so id "a1" at time
        // 1234 gives "a1-1234"; two requests built on one device within the same millisecond share
        // a serial.
        this.reqSerialNum = CommonUtil.getAndroidId(BaseApp.getInstance())
                + "-"
                + System.currentTimeMillis();
        this.reqInterface="android";
        // Holds the plain Android id, without the time suffix used in the serial.
        this.unLabelId=CommonUtil.getAndroidId(BaseApp.getInstance());
        this.strategies=strategies;
        this.reportData = reportData;
    }


    @Override
    public Map<String, Object> toMap() {
        // A new map is built on each call, and null strategies or reportData are stored as null
        // values.
        Map<String, Object> map = new HashMap<>();
        map.put("reqSerialNum", reqSerialNum);
        map.put("reqInterface", reqInterface);
        map.put("unLabelId", unLabelId);
        map.put("strategies", strategies);
        map.put("reportData", reportData);

        return map;
    }

    @Override
    public int getKeyType() {
        // Always returns 1, whatever the request fields hold.
        return 1;
    }
}
