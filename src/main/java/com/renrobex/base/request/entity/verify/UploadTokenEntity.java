/*
 * Holds two message strings that Gson reads from the snake_case JSON keys named in the
 * annotations; there are only getters, so the values come solely from deserialization.
 */
package com.renrobex.base.request.entity.verify;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadTokenEntity implements Serializable {

    @SerializedName("remaining_message")
    private String remainingMessage;

    @SerializedName("success_message")
    private String successMessage;

    public String getRemainingMessage() {
        return remainingMessage;
    }

    public String getSuccessMessage() {
        return successMessage;
    }
}
