/*
 * Callbacks a single-post presenter uses to show loading, deliver the raw post body, and report
 * failures.
 */
package garvidor.companyapp.training.Base_Partion.BlogWp.BlogWpSingle;

import okhttp3.ResponseBody;

public interface Single_BlogWpView {

    void Response(ResponseBody obj);

    void showWait();

    void removeWait();

    void onFailure(String msg);

    void onServerFailure(ResponseBody obj);



}
