// Stand-in for an R8 leftover (a merged comparator that no library has), written from its caller: Act_Story
// sorts its stories with branch 6, by their sort order.
package androidx.media3.datasource.cache;

import java.util.Comparator;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;

public final class a_2 implements Comparator<Object> {

    private final int branch;

    public a_2(int branch) {
        this.branch = branch;
    }

    @Override
    public int compare(Object first, Object second) {
        // The branch is never read, so every instance sorts as branch 6 does.
        return Integer.compare(((Obj_Story) first).getSort(), ((Obj_Story) second).getSort());
    }
}
