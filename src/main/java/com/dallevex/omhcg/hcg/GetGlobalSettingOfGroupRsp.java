/*
 * Response message that returns a group's global settings as a map from string keys to string
 * values, stored under JCE tag 0. writeTo and readFrom agree on that single tag. readFrom decodes
 * it using the static template map to learn the key and value types. display prints the map under
 * its field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetGlobalSettingOfGroupRsp extends JceStruct implements Cloneable {
    /**
     * Type sample for decoding, not settings data: readFrom passes it to the stream so the map's
     * key and value types are known when tag 0 is read.
     */
    static Map<String, String> cache_globalSettings = new HashMap();
    public Map<String, String> globalSettings = null;

    static {
        // Gives the template one entry whose key and value are both String, so the reader has a
        // concrete sample of each type to decode against.
        cache_globalSettings.put("", "");
    }

    public GetGlobalSettingOfGroupRsp() {
    }

    public GetGlobalSettingOfGroupRsp(Map<String, String> globalSettings) {
        this.globalSettings = globalSettings;
    }

    public Map<String, String> getGlobalSettings() {
        return this.globalSettings;
    }

    public void setGlobalSettings(Map<String, String> globalSettings) {
        this.globalSettings = globalSettings;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        return JceUtil.equals(this.globalSettings, ((GetGlobalSettingOfGroupRsp) obj).globalSettings);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (GetGlobalSettingOfGroupRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> map = this.globalSettings;
        // A null map writes nothing, so the receiver sees no tag 0 at all. A non-null map, even an
        // empty one, is written under tag 0.
        if (map != null) {
            jceOutputStream.write((Map) map, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Optional read of tag 0 with the shared template; because the flag is false, a message
        // without settings decodes without an error.
        this.globalSettings = (Map) jceInputStream.read((Object) cache_globalSettings, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display((Map) this.globalSettings, "globalSettings");
    }

    public String className() {
        return "hcg.GetGlobalSettingOfGroupRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupRsp";
    }
}
