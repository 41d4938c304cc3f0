package com.renrobex.base.request.entity.pickup;

import java.io.Serializable;
import java.util.List;

/**
 * Result of /api/stat/countPickup and /api/stat/countPickMeal: the total and its breakdown (by
 * date, express company or user, as asked).
 */
public class PickUpStatEntity implements Serializable {

    private int count;
    /**
     * Null when the key is absent.
     */
    private List<StatDTO> list;

    public int getCount() {
        return count;
    }

    public List<StatDTO> getList() {
        return list;
    }

    /**
     * One row of the breakdown.
     */
    public static class StatDTO implements Serializable {
        private String date;
        private String name;
        private int num;

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
