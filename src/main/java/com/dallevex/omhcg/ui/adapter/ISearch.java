/*
 * Declares a single callback that runs a search with a query string.
 */
package com.dallevex.omhcg.ui.adapter;

public interface  ISearch{
	
	void doSearch(String str);
	
}
