package com.renrobex.base.request.entity.msg;

import java.io.Serializable;

/**
 * One message of the message list (/api/message/list).
 */
public class MsgEntity implements Serializable {
}
