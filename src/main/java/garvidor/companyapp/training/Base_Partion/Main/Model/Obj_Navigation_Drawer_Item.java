/*
 * Drawer group built through its constructor; only the expand flag changes afterwards, through
 * setExpand, and it starts false.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawer group: an icon, a title and the rows it expands to. A click is dispatched by title.
 */
public class Obj_Navigation_Drawer_Item {

    private int icone;
    private String title;
    private boolean expand;
    /**
     * Starts as an empty list, and the constructor keeps it when given null, so getSubItems never
     * returns null. A non-null list is stored as passed, not copied, so later changes to it show
     * here.
     */
    private List<Obj_SubItem_NavigationDrawer> subItems = new ArrayList<>();

    public Obj_Navigation_Drawer_Item(int icone, String title, List<Obj_SubItem_NavigationDrawer> subItems) {
        this.icone = icone;
        this.title = title;
        if (subItems != null) this.subItems = subItems;
    }

    public int getIcone() {
        return icone;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<Obj_SubItem_NavigationDrawer> getSubItems() {
        return subItems;
    }
}
