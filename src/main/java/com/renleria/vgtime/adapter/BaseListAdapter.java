package com.renleria.vgtime.adapter;

/**
 * Adapter base of the list screens that wrap their adapter in recycler.ListRecyclerAdapter. The
 * same base as BaseRecyclerAdapter under the name those screens use.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<T> {
}
