/*
 * Host glue: stands in for the phone's Spinner selection. Robolectric's spinner shadow tells the listener at once about
 * every position set, also one the adapter doesn't have (an empty list) or the one the spinner already shows. A phone
 * tells it from the spinner's layout pass, and only of a position other than the one it told last: this shadow leaves
 * the telling to that pass (the real code).
 */
package host;

import android.widget.Spinner;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAbsSpinner;

@Implements(Spinner.class)
public class ShadowSpinnerPick extends ShadowAbsSpinner {
    @Override
    protected void setSelection(int position) {
    }
}
