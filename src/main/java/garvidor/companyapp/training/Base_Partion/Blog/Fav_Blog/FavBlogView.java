/*
 * Defines the wait on/off callbacks and the three outcomes of a bookmarks request: a parsed page,
 * an error message, or a failed reply.
 */
package garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog;

import garvidor.companyapp.training.Base_Partion.Blog.Model.Ser_FavBlog;

/**
 * Callbacks from FavBlogPresenter to the bookmarked posts screen.
 */
public interface FavBlogView {

    void showWait();

    void removeWait();

    void Response(Ser_FavBlog ser_favBlog);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_FavBlog response);
}
