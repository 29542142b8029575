// Stands in for android.support.v4.view.ViewCompat of the old support library, which GraphView
// 4.2.2 (com.jjoe64:graphview) calls and no registry serves any more. Only the member GraphView's
// classes call (found with javap -c on com/jjoe64/graphview): postInvalidateOnAnimation(View),
// handed to the platform.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
