/*
 * Raw Comparator that casts both arguments to Act_Main.SortViewData and lets
 * Act_Main.compareSortViews decide the order; any other type throws ClassCastException.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import java.util.Comparator;

public final class SortViewDataComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Act_Main.compareSortViews((Act_Main.SortViewData) first, (Act_Main.SortViewData) second);
    }
}
