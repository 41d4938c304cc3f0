package com.pelvaren.common.filter.data;

/**
 * A choosable entry of a filter: its title, whether it is chosen, and an optional action.
 */
public class BaseFilterItem {

    private final String title;
    private boolean selected;
    private NodeActionType actionType;

    public BaseFilterItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null for a plain item.
     */
    public NodeActionType getActionType() {
        return actionType;
    }

    public void setActionType(NodeActionType actionType) {
        this.actionType = actionType;
    }
}
