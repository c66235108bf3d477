/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no reachable registry serves.
 * Only the member the project calls is declared.
 */
package com.chad.library.adapter.base.entity;

/**
 * A list row that names its own view type, so a multi-type adapter can pick the layout for it.
 */
public interface MultiItemEntity {
    int getItemType();
}
