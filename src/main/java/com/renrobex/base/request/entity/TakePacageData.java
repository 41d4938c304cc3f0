/*
 * Lists named entries, each with a date string and a number, alongside a separate count. The class
 * only stores and returns these values.
 */
package com.renrobex.base.request.entity;

import java.util.List;

public class TakePacageData {
    /**
     * count : 3
     * items : []
     */

    public int count;
    public List<TakePacageItem> items;

    /**
     * count is stored independently of items. The sample shows count 3 with an empty list, so
     * neither value can be used to check the other.
     */
    public int getCount() {
        return count;
    }

    public List<TakePacageItem> getItems() {
        return items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setItems(List<TakePacageItem> items) {
        this.items = items;
    }

    public static class TakePacageItem {
        /**
         * name : 测试订单包
         * date :
         * num : 10
         */

        public String name;
        /**
         * date is kept as a raw string and may be empty, as in the sample. Nothing here parses it
         * or checks its format.
         */
        public String date;
        public int num;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
