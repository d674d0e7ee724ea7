/*
 * Contract that blogPresenter reports to: wait states around a blog list request, then the parsed
 * list or a failure.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_blog;

/**
 * Callbacks from blogPresenter to the blog list screen.
 */
public interface BlogView {

    void showWait();

    void removeWait();

    void Response(Ser_blog ser_blog);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_blog response);
}
