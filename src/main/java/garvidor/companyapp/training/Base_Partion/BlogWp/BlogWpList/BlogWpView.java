/*
 * Callbacks the list screen receives while loading: the wait state, failures, the response body
 * and a 400 error body.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpList;

import okhttp3.ResponseBody;

public interface BlogWpView {
    void showWait();
    void removeWait();
    void onFailure(String appErrorMessage);
    void onServerFailure(ResponseBody responseBody);
    void Response(ResponseBody response);
    void Response400(ResponseBody errorBody);
}
