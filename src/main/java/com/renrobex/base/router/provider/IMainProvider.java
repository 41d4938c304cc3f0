/*
 * Route strings for the main module and its provider type.
 */
package com.renrobex.base.router.provider;

import com.pelvaren.architecture.router.provider.IFragmentProvider;

public interface IMainProvider extends IFragmentProvider {
    /**
     * Serves as the isInit key for openLogin and openUpdatePwd; navigateToMain instead resolves
     * MAIN_PATH to an activity class.
     */
    String MAIN_SERVICE_PATH = "/main/main/service";
    String SPLASH_PATH = "/main/splash";
    String MAIN_PATH = "/main/main";
    String UPDATE_PWD_PATH = "/main/updatePwd";
    String REGISTER_PATH = "/main/register";
    String REGISTER_SET_PWD_PATH = "/main/register/setpwd";
    String REGISTER_IMPROVE_PATH = "/main/register/improve";
    String ACCOUNT_LOGIN_PATH = "/main/account/login";
    String ACCOUNT_SUB_LOGIN_PATH = "/main/account/subLogin";
}
