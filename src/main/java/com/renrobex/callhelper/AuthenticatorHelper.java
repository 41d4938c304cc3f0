/*
 * Offers an OkHttp-style authenticate step that returns null for every route and response; in
 * OkHttp's Authenticator contract, null means the challenge is not answered.
 */
package com.renrobex.callhelper;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class AuthenticatorHelper {
    static {
        Authenticator none = Authenticator.NONE;
    }

    public static Request authenticateRequest(Route route, Response response) throws IOException {
        return null;
    }
}
