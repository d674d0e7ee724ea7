/*
 * OkHttp interceptor that delegates to NetModule.addFlavorQuery, so each request leaves with the
 * flavor=product query parameter.
 */
package garvidor.companyapp.training.Network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AddFlavorInterceptor implements Interceptor {

    @Override
    public final Response intercept(Chain chain) throws IOException {
        return NetModule.addFlavorQuery(chain);
    }

}
