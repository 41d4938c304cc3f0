/*
 * Upload bean type that OssBeanHelper fills and OssManager receives for upload.
 */
package com.renrobex.base.upload;

import com.pelvaren.common.upload.upload.bean.DefaultPendingUploadBean;

public class XnhPendingUploadBean extends DefaultPendingUploadBean {
}
