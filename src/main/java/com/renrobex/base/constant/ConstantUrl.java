/*
 * Gathers the server hosts, the API path, web page addresses and local asset pages the app loads;
 * all fields are compile-time constants fixed when the app is compiled.
 */
package com.renrobex.base.constant;

public interface ConstantUrl {
    String testHost = "https://test.app.example";
    String prodHost = "https://prod.app.example";
    String prodHostBackup = "https://prod.app.example";
    String apiPath = "/api/";
    String downloadPageUrl = "https://prod.app.example/download.html";
    String downloadIndexUrl = "https://prod.app.example/download/index.html";
    String customerServiceUrl = "https://prod.app.example/lxkf/index.html";
    String pickMealHelpUrl = "https://prod.app.example/pick_meal_help.html";
    String privacyPolicyAsset = "file:///android_asset/ysxy.html";
    String privacyPolicyIndexAsset = "file:///android_asset/ysxy_index.html";
    String privacyPolicyAssetAlt = "file:///android_asset/ysxy.html";
    String userAgreementAsset = "file:///android_asset/user.html";

    /**
     * Every page address below is built by appending a path to this host, so repointing mainHost
     * moves all of them at once; the absolute addresses above are not tied to it.
     */
    String mainHost = prodHost;
    String agreementUrl = mainHost + "/agreement.html";
    String templateDeclarationUrl = mainHost + "/template_declaration.html";
    String cancellationAgreementUrl = mainHost + "/cancellation_agreement.html";
    String pictureAgreementUrl = mainHost + "/picture_agreement.html";
    String scanCallUrl = mainHost + "/scan_call.html";
    String realNameAuthAgreementUrl = mainHost + "/real_name_authentication_agreement.html";
}
