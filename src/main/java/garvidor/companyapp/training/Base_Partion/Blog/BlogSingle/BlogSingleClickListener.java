/*
 * Routes a click to one of two Act_BlogSingle handlers, chosen by the action code given at
 * construction.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.view.View;

public final class BlogSingleClickListener
    implements View.OnClickListener
{
  public final Act_BlogSingle blogSingle;
  public final int action;

  public BlogSingleClickListener(Act_BlogSingle activity, int action)
  {
    this.action = action;
    this.blogSingle = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (this.action)
    {
      // Action 0 selects the login handler; any other value, not only 1, falls through to dismiss.
      case 0:
        this.blogSingle.handleLoginClick(view);
        return;
      default:
        this.blogSingle.handleDismissClick(view);
        return;
    }
  }
}
