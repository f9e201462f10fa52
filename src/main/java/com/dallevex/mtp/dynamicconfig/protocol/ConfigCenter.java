/*
 * Remote configuration service bound by its annotations to the Wup protocol; getConfig sends a
 * GetConfigReq and yields an NSCall of GetConfigRsp.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;

/**
 * 动态配置服务
 */
@NSApi(WupProtocol.class)
@WupServant("wupui")
public interface ConfigCenter {

    NSCall<GetConfigRsp> getConfig(GetConfigReq req);
}
