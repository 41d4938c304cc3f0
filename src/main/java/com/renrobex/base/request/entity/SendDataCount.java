/*
 * Groups three sets of sending statistics that are returned together: one overall tally, a
 * per-user list and a per-place list. Each tally, whether overall or per item, carries the same
 * four counters: total, normal, virtual and private. The holder only stores what it is given. It
 * computes no totals and checks no counts, so callers read the numbers exactly as they were set.
 */
package com.renrobex.base.request.entity;

import java.util.List;

public class SendDataCount {
    /**
     * Any of these three parts is null until it is set, so a caller needs to check it before
     * reading its counts or items.
     */
    public PlaceData placeData;
    public SendData sendData;
    public UserData userData;

    public PlaceData getPlaceData() {
        return placeData;
    }

    public SendData getSendData() {
        return sendData;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setPlaceData(PlaceData place) {
        this.placeData = place;
    }

    public void setSendData(SendData send) {
        this.sendData = send;
    }

    public void setUserData(UserData user) {
        this.userData = user;
    }

    /**
     * Overall counters. The field names keep the snake-case keys from the sample, while the
     * getters and setters use camel case over the same fields.
     */
    public static class SendData {
        /**
         * total_num : 0
         * normal_num : 0
         * virtual_num : 0
         * private_num : 0
         */

        public int total_num;
        public int normal_num;
        public int virtual_num;
        public int private_num;

        public int getNormalNum() {
            return normal_num;
        }

        public int getPrivateNum() {
            return private_num;
        }

        public int getTotalNum() {
            return total_num;
        }

        public int getVirtualNum() {
            return virtual_num;
        }

        public void setNormalNum(int normal_num) {
            this.normal_num = normal_num;
        }

        public void setPrivateNum(int private_num) {
            this.private_num = private_num;
        }

        public void setTotalNum(int total_num) {
            this.total_num = total_num;
        }

        public void setVirtualNum(int virtual_num) {
            this.virtual_num = virtual_num;
        }
    }

    /**
     * In the sample, count is 2 while items is empty, so count is a stored value and not
     * items.size(). Neither value is derived from the other here.
     */
    public static class UserData {
        /**
         * count : 2
         * items : []
         */

        public int count;
        /**
         * items may be null as well as empty, since nothing here initialises the list. getItems
         * returns the stored list itself, so changes made through it change this object.
         */
        public List<UserItem> items;

        public int getCount() {
            return count;
        }

        public List<UserItem> getItems() {
            return items;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<UserItem> items) {
            this.items = items;
        }

        /**
         * In the sample, total_num 1 equals normal_num 0 plus virtual_num 0 plus private_num 1.
         * Nothing here computes or enforces that sum, so a stored total can differ from its parts.
         */
        public static class UserItem {
            /**
             * id : 13
             * name :
             * total_num : 1
             * normal_num : 0
             * virtual_num : 0
             * private_num : 1
             */

            public int id;
            /**
             * name may be empty, as in the sample, while id still carries a value.
             */
            public String name;
            public int total_num;
            public int normal_num;
            public int virtual_num;
            public int private_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNormalNum() {
                return normal_num;
            }

            public int getPrivateNum() {
                return private_num;
            }

            public int getTotalNum() {
                return total_num;
            }

            public int getVirtualNum() {
                return virtual_num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalNum(int normal_num) {
                this.normal_num = normal_num;
            }

            public void setPrivateNum(int private_num) {
                this.private_num = private_num;
            }

            public void setTotalNum(int total_num) {
                this.total_num = total_num;
            }

            public void setVirtualNum(int virtual_num) {
                this.virtual_num = virtual_num;
            }
        }
    }

    /**
     * Same layout as UserData. The sample again shows count 2 with an empty items list, so count
     * and the list length are set independently.
     */
    public static class PlaceData {
        /**
         * count : 2
         * items : []
         */

        public int count;
        public List<PlaceItem> items;

        public int getCount() {
            return count;
        }

        public List<PlaceItem> getItems() {
            return items;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<PlaceItem> items) {
            this.items = items;
        }

        /**
         * The sample numbers follow the same pattern: total_num 2 equals 0 + 0 + 2 for normal,
         * virtual and private. The class still keeps each counter exactly as it was set.
         */
        public static class PlaceItem {
            /**
             * id : 44
             * name :
             * total_num : 2
             * normal_num : 0
             * virtual_num : 0
             * private_num : 2
             */

            public int id;
            public String name;
            public int total_num;
            public int normal_num;
            public int virtual_num;
            public int private_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNormalNum() {
                return normal_num;
            }

            public int getPrivateNum() {
                return private_num;
            }

            public int getTotalNum() {
                return total_num;
            }

            public int getVirtualNum() {
                return virtual_num;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNormalNum(int normal_num) {
                this.normal_num = normal_num;
            }

            public void setPrivateNum(int private_num) {
                this.private_num = private_num;
            }

            public void setTotalNum(int total_num) {
                this.total_num = total_num;
            }

            public void setVirtualNum(int virtual_num) {
                this.virtual_num = virtual_num;
            }
        }
    }
}
