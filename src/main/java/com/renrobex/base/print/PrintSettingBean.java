package com.renrobex.base.print;

import java.io.Serializable;

/**
 * The printer settings the user chose, stored as a whole by StorageUtils.savePrintSetting.
 */
public class PrintSettingBean implements Serializable {
}
