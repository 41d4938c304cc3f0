/*
 * Holds a count and an array of name-and-number entries, returned as stored.
 */
package com.renrobex.base.request.entity;

public class TakePicData {
    /**
     * count : 3
     * items : [{"name":"订单1","num":6},{"name":"入库","num":27},{"name":"出库","num":14}]
     */

    public int count;
    /**
     * Unlike the other list holders, items is a plain array. In the sample, three entries match
     * count 3, but count is kept separately and is not read from items.length.
     */
    public TakePicItem[] items;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored array itself, so writes into it change this object.
     */
    public TakePicItem[] getItems() {
        return items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(TakePicItem[] items) {
        this.items = items;
    }

    public static class TakePicItem {
        /**
         * name : 订单1
         * num : 6
         */

        public String name;
        public int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
