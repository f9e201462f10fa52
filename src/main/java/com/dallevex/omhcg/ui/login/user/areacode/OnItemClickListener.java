/*
 * Callback that receives the AreaCode entry the user clicked.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

public interface OnItemClickListener {
    void onItemClick(AreaCode country);
}
