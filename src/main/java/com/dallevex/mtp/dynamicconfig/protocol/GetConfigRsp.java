/*
 * Serializes and deserializes the config center's answer as a JCE struct: writeTo writes each map
 * under its tag (0 parameters, 1 experiments) and readFrom reads them back from the same tags. A
 * null map is skipped when writing, and both tags are read as optional.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * The config center's answer: the parameters (key to value) and the experiments the client is
 * in (experiment to group).
 */
public class GetConfigRsp extends JceStruct {

    public Map<String, String> mpConfig = null;
    public Map<String, String> mpExperiment = null;

    /**
     * Samples handed to the JCE reader so it knows both maps hold String keys and String values;
     * each is built lazily once and shared by all instances.
     */
    static Map<String, String> cache_mpConfig;
    static Map<String, String> cache_mpExperiment;

    public GetConfigRsp() {
    }

    public GetConfigRsp(Map<String, String> mpConfig, Map<String, String> mpExperiment) {
        this.mpConfig = mpConfig;
        this.mpExperiment = mpExperiment;
    }

    public String className() {
        return "HYCOMM.GetConfigRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (mpConfig != null) {
            _os.write(mpConfig, 0);
        }
        if (mpExperiment != null) {
            _os.write(mpExperiment, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_mpConfig == null) {
            cache_mpConfig = new HashMap<>();
            cache_mpConfig.put("", "");
        }
        // Tag 0 must match writeTo, and false marks the field as optional.
        mpConfig = (Map<String, String>) _is.read((Object) cache_mpConfig, 0, false);
        if (cache_mpExperiment == null) {
            cache_mpExperiment = new HashMap<>();
            cache_mpExperiment.put("", "");
        }
        mpExperiment = (Map<String, String>) _is.read((Object) cache_mpExperiment, 1, false);
    }
}
