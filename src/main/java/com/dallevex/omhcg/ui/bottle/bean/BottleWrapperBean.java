/*
 * One list row: the bottles it shows and its row type, where type 1 marks the footer.
 */
package com.dallevex.omhcg.ui.bottle.bean;

import com.dallevex.omhcg.hcg.Bottle;

import java.util.List;

public class BottleWrapperBean {
    public List<Bottle> bottles;
    public int type;
}
