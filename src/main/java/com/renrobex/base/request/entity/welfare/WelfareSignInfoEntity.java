/*
 * Models the sign-in state returned as JSON: an enable flag, a list of recent days, a monthly
 * tally and today's status. Latest, Month and Today are independent holders. Nothing here checks
 * that today's flag matches the Latest entry marked is_today.
 */
package com.renrobex.base.request.entity.welfare;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WelfareSignInfoEntity implements Serializable {

    private boolean enable;
    /**
     * Each element describes one recent day; the list is null when "latest" is absent.
     */
    private List<Latest> latest;
    private Month month;
    private Today today;

    public List<Latest> getLatest() {
        return latest;
    }

    public Month getMonth() {
        return month;
    }

    public Today getToday() {
        return today;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLatest(List<Latest> latest) {
        this.latest = latest;
    }

    public void setMonth(Month month) {
        this.month = month;
    }

    public void setToday(Today today) {
        this.today = today;
    }

    public static class Latest implements Serializable {

        private String date;
        private int score;
        /**
         * The field is named isSignIn, while the getter is isSignIn() and the setter is
         * setSignIn(). Gson binds by the field and its annotation, not by these accessor names.
         */
        @SerializedName("is_sign_in")
        private boolean isSignIn;
        @SerializedName("is_today")
        private boolean isToday;

        public String getDate() {
            return date;
        }

        public int getScore() {
            return score;
        }

        public boolean isSignIn() {
            return isSignIn;
        }

        public boolean isToday() {
            return isToday;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }

        public void setToday(boolean today) {
            isToday = today;
        }
    }

    /**
     * Both day counts are ints that default to 0 when missing, so any ratio built from them must
     * guard against totalDay being 0.
     */
    public static class Month implements Serializable {
        @SerializedName("sign_in_day")
        private int signInDay;
        @SerializedName("total_day")
        private int totalDay;

        public int getSignInDay() {
            return signInDay;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setSignInDay(int signInDay) {
            this.signInDay = signInDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }
    }

    /**
     * Carries only the "is_sign_in" flag; a missing key reads as false.
     */
    public static class Today implements Serializable {
        @SerializedName("is_sign_in")
        private boolean isSignIn;

        public boolean isSignIn() {
            return isSignIn;
        }

        public void setSignIn(boolean signIn) {
            isSignIn = signIn;
        }
    }
}
