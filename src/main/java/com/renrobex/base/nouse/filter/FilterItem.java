/*
 * Menu entry with a title and an optional type; the one-argument constructor leaves type null,
 * which the sample adapter renders as a text cell like ItemTypeDefault.
 */
package com.renrobex.base.nouse.filter;

public class FilterItem {

    public String title;
    public ItemType type;

    public FilterItem(String title) {
        this.title = title;
    }

    public FilterItem(ItemType itemType, String title) {
        this.type = itemType;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemType getType() {
        return type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public enum ItemType {
        ItemTypeDefault,
        ItemTypeFast,
    }
}
