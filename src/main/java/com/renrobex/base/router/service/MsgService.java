/*
 * Returns the message module's fragment through ServiceManager's cached message provider, or null
 * when isInit is false for MSG_MAIN_SERVICE_PATH.
 */
package com.renrobex.base.router.service;

import androidx.fragment.app.Fragment;

import com.renrobex.base.router.manager.ServiceManager;
import com.renrobex.base.router.provider.IMsgProvider;
import com.pelvaren.architecture.router.BaseProviderService;

public class MsgService extends BaseProviderService {

    public static Fragment createFragment(Object... params) {

        if (!isInit( IMsgProvider.MSG_MAIN_SERVICE_PATH )) {
            return null;
        }
        return ServiceManager.getInstance().getMsgProvider().createFragment( params );
    }
}
