package com.renrobex.base.request.entity.verify;

import java.io.Serializable;

/**
 * Response of /api/user/getH5AuthUrl, the web page of the real-name verification.
 */
public class H5AuthEntity implements Serializable {

    /**
     * Address of the verification page.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
