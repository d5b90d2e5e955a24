/*
 * Turns a click into a fixed point value and passes it to the component's clickPointListener. The
 * value is chosen from the index given at construction: indexes 0, 1 and 2 send 3, 6 and 9, and
 * any other index sends 12. When the component has no listener set, the click does nothing.
 */
package bottomsheet;

import android.view.View;

import br.com.alrelin.marcatento.controles.MorePointsComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MorePointsClickListener implements View.OnClickListener {
    public final int index;
    public final MorePointsComponent component;

    public MorePointsClickListener(MorePointsComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        MorePointsComponent component = this.component;
        // Example: a listener built with index 1 invokes the callback with 6, while index 7 falls
        // to the default branch and sends 12.
        switch (this.index) {
            case 0: {
                // Throws a null-parameter exception when the listener was built with a null
                // component, before the listener is read.
                Intrinsics.checkNotNullParameter(component, "this$0");
                Function1 listener = component.clickPointListener;
                // The listener is read on every click, so a clickPointListener assigned after
                // construction is still used.
                if (listener != null) {
                    listener.invoke(3);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(component, "this$0");
                Function1 listener = component.clickPointListener;
                if (listener != null) {
                    listener.invoke(6);
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(component, "this$0");
                Function1 listener = component.clickPointListener;
                if (listener != null) {
                    listener.invoke(9);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(component, "this$0");
                Function1 listener = component.clickPointListener;
                if (listener != null) {
                    listener.invoke(12);
                }
                return;
            }
        }
    }
}
