/*
 * Hands every hostname check to Global.verifyHostname and returns its result unchanged as the
 * HostnameVerifier answer.
 */
package garvidor.companyapp.training.Component;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class GlobalHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String paramString, SSLSession paramSSLSession) {
        return Global.verifyHostname(paramString, paramSSLSession);
    }
}
