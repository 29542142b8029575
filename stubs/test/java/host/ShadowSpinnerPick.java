/*
 * Host glue: stands in for the phone's Spinner selection. Robolectric's spinner shadow tells the listener about any
 * position set, also one the adapter doesn't have (an empty list); a phone selects nothing there and calls no listener.
 */
package host;

import android.widget.Spinner;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;

@Implements(Spinner.class)
public class ShadowSpinnerPick extends ShadowAbsSpinner {
    @RealObject
    Spinner spinner;

    @Override
    protected void setSelection(int position) {
        if (spinner.getAdapter() != null && position >= spinner.getAdapter().getCount()) return;
        super.setSelection(position);
    }
}
