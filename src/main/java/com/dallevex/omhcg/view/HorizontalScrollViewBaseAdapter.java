/*
 * Holds a list of items for a horizontal scroll view behind a ListAdapter-like API; getView
 * returns convertView unchanged.
 */
package com.dallevex.omhcg.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 适配器基类
 */
public class HorizontalScrollViewBaseAdapter<T> {

	private Context context;
	private List<T> items;

	public HorizontalScrollViewBaseAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	/**
	 * items stays null until setItems is called, so getCount needs setItems first.
	 */
	public int getCount() {
		return items.size();
	}

	public T getItem(int position) {
		if (items.size() > position) {
			return items.get(position);
		}
		return null;
	}
	
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}

}
