/*
 * Holds the gatewayCode text from a verification response. The fixed serialVersionUID keeps
 * serialized instances readable after the class changes.
 */
package com.dallevex.omhcg.payment.server.bean;

import java.io.Serializable;

public class VerifyResponseBean implements Serializable {

    private static final long serialVersionUID = -4954165531546627167L;
    private String gatewayCode;

    public String getGatewayCode() {
        return gatewayCode;
    }

    public void setGatewayCode(String gatewayCode) {
        this.gatewayCode = gatewayCode;
    }
}
