/*
 * Carries a send quote: the account balance and unit price as strings, plus the message count.
 * Field names match the JSON keys directly, and so do the accessors' snake_case names.
 */
package com.renrobex.base.request.entity.send;

import java.io.Serializable;

public class HttpSendPriceResult implements Serializable {

    /**
     * Kept as a String rather than BigDecimal. Any arithmetic requires parsing, which fails if the
     * text is not numeric.
     */
    private String account_amount;
    private int send_count;
    private String send_price;

    public HttpSendPriceResult() {
    }

    public String getAccount_amount() {
        return account_amount;
    }

    public int getSend_count() {
        return send_count;
    }

    public String getSend_price() {
        return send_price;
    }

    public void setAccount_amount(String account_amount) {
        this.account_amount = account_amount;
    }

    public void setSend_count(int send_count) {
        this.send_count = send_count;
    }

    public void setSend_price(String send_price) {
        this.send_price = send_price;
    }
}
