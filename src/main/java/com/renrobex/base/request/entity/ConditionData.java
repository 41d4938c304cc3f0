/*
 * Holds five filter selections for a request, each a small id-and-name pair, with public fields
 * and plain getters and setters that read and write them directly. Nothing validates or links the
 * five parts, so any of them may be null when a caller reads it, and a nested condition that was
 * created but never filled has id 0 and a null name.
 */
package com.renrobex.base.request.entity;

public class ConditionData {
    /**
     * Each of these five fields stays null until its setter runs or it is assigned directly,
     * because the fields are public and no constructor fills them.
     */
    public UserCondition userCondition;
    public PlaceCondition placeCondition;
    public CallTag callTag;
    public ExpressCondition expressCondition;
    public CallBill callBill;

    public CallBill getCallBill() {
        return callBill;
    }

    public CallTag getCallTag() {
        return callTag;
    }

    public ExpressCondition getExpressCondition() {
        return expressCondition;
    }

    public PlaceCondition getPlaceCondition() {
        return placeCondition;
    }

    public UserCondition getUserCondition() {
        return userCondition;
    }

    /**
     * The setters store the given reference as is, so later changes to that object show through
     * this holder too.
     */
    public void setCallBill(CallBill call_bill) {
        this.callBill = call_bill;
    }

    public void setCallTag(CallTag call_tag) {
        this.callTag = call_tag;
    }

    public void setExpressCondition(ExpressCondition express) {
        this.expressCondition = express;
    }

    public void setPlaceCondition(PlaceCondition place) {
        this.placeCondition = place;
    }

    public void setUserCondition(UserCondition user) {
        this.userCondition = user;
    }

    /**
     * Each of the five nested classes has the same shape: an int id that defaults to 0 and a
     * String name that defaults to null.
     */
    public static class UserCondition {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class PlaceCondition {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CallTag {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ExpressCondition {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CallBill {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
