/*
 * Pools raw ArrayList instances, logging each new allocation and clearing each list before it
 * returns to the pool.
 */
package com.dallevex.mtp.utils.pool;

import android.util.Log;

import java.util.ArrayList;

public class ArrayListPoolFactory extends AbsPoolFactory<ArrayList> {

    public ArrayListPoolFactory() {
        super();
    }

    public ArrayListPoolFactory(int defaultPoolSize) {
        super(defaultPoolSize);
    }

    @Override
    protected ArrayList createObject() {
        return newArrayList();
    }

    @Override
    protected void resetObject(ArrayList list) {
        clearList(list);
    }

    protected ArrayList newArrayList(){
        Log.d("pool", "createObject new ArrayList()");
        return new ArrayList();
    }

    protected void clearList(ArrayList list){
        // Null is skipped here; AbsPoolFactory.recycle still pushes it, and obtain treats a popped
        // null as an empty pool.
        if (null != list)
            list.clear();
    }
}
