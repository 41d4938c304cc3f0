package com.renrobex.base.request.entity.account;

import java.io.Serializable;

/**
 * Result of /api/user/uploadAvatar.
 */
public class UploadAvatarEntity implements Serializable {

    /**
     * Address of the stored avatar.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
