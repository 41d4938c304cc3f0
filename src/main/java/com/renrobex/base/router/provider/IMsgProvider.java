package com.renrobex.base.router.provider;

import com.pelvaren.architecture.router.provider.IFragmentProvider;

/**
 * Only the message fragment service is routed. MsgService fetches it through ServiceManager.
 */
public interface IMsgProvider extends IFragmentProvider {
    //region 路由
    /**
     * 消息 fragment
     */
    String MSG_MAIN_SERVICE_PATH = "/msg/main/service";

    //endregion 路由
}
