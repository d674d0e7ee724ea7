/*
 * One-method callback; the third argument lets a single listener serve several spinners on one
 * screen.
 */
package garvidor.companyapp.training.Component;

/**
 * Told by CustomSpinnerManager which item was chosen: its key, its position and the type the
 * spinner was added with.
 */
public interface OnSpinnerItemSelectedListener {
    void onSpinnerItemSelected(Integer spinnerItemId, int spinnerPosition, int spinnerIntifier);
}
