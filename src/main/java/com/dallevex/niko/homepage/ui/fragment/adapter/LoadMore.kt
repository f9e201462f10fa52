/*
 * Holds a single mutable flag saying whether more items can be loaded.
 */
package com.dallevex.niko.homepage.ui.fragment.adapter

class LoadMore(var hasMore: Boolean)
