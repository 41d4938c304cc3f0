package com.renrobex.base.request.entity.welfare;

import java.io.Serializable;

/**
 * Result of /api/benefit/listNewUserTask (新手任务). No field of it is read yet.
 */
public class WelfareNewTaskEntity implements Serializable {
}
