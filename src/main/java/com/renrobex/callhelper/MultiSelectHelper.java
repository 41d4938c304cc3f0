/*
 * Counts the checked items in a MultiSelect list and sets every item to one shared checked state.
 */
package com.renrobex.callhelper;

import com.renrobex.base.other.MultiSelect;

import java.util.List;

public final class MultiSelectHelper {
    public static int countChecked(List<? extends MultiSelect> list) {
        int count = 0;
        for(MultiSelect item : list) {
            if(item.isCheck())
                count++;
        }
        return count;
    }

    /**
     * When isClear is true, isBreak stays false, so every item is unchecked and false is returned.
     */
    public static boolean setAllChecked(boolean isClear, List<? extends MultiSelect> list) {
        boolean isBreak = false;
        if(!isClear) { // 全选
            int count = 0;
            for (MultiSelect item : list) {
                if (item.isCheck()) count++;
                else break;
            }
            // This is true when some item is unchecked: for [true,false,true] the scan stops at
            // count 1, and 1 < 3, so every item becomes checked and true is returned; an
            // all-checked or empty list gives false and every item is cleared.
            isBreak = (count < list.size());
        }
        for(MultiSelect item : list)
            item.setCheck(isBreak);
        return isBreak;
    }
}
