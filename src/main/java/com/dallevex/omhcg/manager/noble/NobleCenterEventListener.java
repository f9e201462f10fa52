/*
 * Callback through which requestNobleInfo hands over a successfully fetched noble info response.
 */
package com.dallevex.omhcg.manager.noble;

import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;

public interface NobleCenterEventListener {
    public void onGetUserNobleInfo(GetUserNobleInfoRsp info);
}
