/*
 * Holds one titled summary with a sum and two counters, stored and returned without any
 * calculation.
 */
package com.renrobex.base.request.entity;

public class SentCommonData {

    /**
     * title :
     * sum : 65246
     * phoNum : 35245
     * virNum : 29062
     */
    public String title;
    /**
     * In the sample, phoNum 35245 plus virNum 29062 is 64307, not the sum of 65246. sum is
     * therefore a separate figure and cannot be rebuilt from the two counters.
     */
    public int sum;
    public int phoNum;
    public int virNum;

    public int getPhoNum() {
        return phoNum;
    }

    public int getSum() {
        return sum;
    }

    public String getTitle() {
        return title;
    }

    public int getVirNum() {
        return virNum;
    }

    public void setPhoNum(int phoNum) {
        this.phoNum = phoNum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVirNum(int virNum) {
        this.virNum = virNum;
    }
}
