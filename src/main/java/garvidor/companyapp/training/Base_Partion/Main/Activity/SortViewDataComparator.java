package garvidor.companyapp.training.Base_Partion.Main.Activity;

import java.util.Comparator;

/**
 * Raw Comparator that casts both arguments to SortViewData. Sorting a list holding any other type
 * throws ClassCastException.
 */
public final class SortViewDataComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Act_Main.compareSortViews((Act_Main.SortViewData) obj, (Act_Main.SortViewData) obj2);
    }
}
