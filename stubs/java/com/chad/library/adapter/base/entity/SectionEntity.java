/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x (io.github.cymchad:BaseRecyclerViewAdapterHelper),
 * which the build does not pull in. Only what this app calls.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a sectioned list: either a header or a normal item.
 */
public interface SectionEntity {

    boolean isHeader();
}
