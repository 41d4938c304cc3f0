package com.renrobex.base.request.entity.welfare;

import java.io.Serializable;

/**
 * Result of the welfare actions (signIn, exchangeAward, receiveUsageGift). Callers only check the
 * envelope's success, so no field of it is read.
 */
public class WelfareUpdateResultEntity implements Serializable {
}
