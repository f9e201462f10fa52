/*
 * Gson target for the asset JSON read by CountryAreaUtils.exportAreaCodesToXml, holding its list
 * of entries.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import java.io.Serializable;
import java.util.List;

public class AreaCodeRespone implements Serializable {

    private List<AreaCodeEntity> data;

    public List<AreaCodeEntity> getData() {
        return data;
    }

    public void setData(List<AreaCodeEntity> data) {
        this.data = data;
    }

}
