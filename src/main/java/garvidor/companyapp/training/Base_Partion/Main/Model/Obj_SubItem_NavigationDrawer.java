/*
 * Plain title and content pair for one drawer row, set in the constructor and changeable through
 * setters, so a row's text can be updated in place.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

/**
 * One row under a drawer item; the content is shown beside the title (for example the unread
 * message count).
 */
public class Obj_SubItem_NavigationDrawer {

    private String title;
    private String content;

    public Obj_SubItem_NavigationDrawer(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
