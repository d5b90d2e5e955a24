/*
 * Inflates a title and four point buttons into this layout and wires each button to a click
 * listener tagged with an index. Callers can set the title and a Function1 callback. The
 * constructor throws an exception naming the first missing child view, so the binding field is set
 * only when all five views exist.
 */
package br.com.alrelin.marcatento.controles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

import bottomsheet.MorePointsClickListener;

import databinding.MorePointsComponentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Componente para mais pontos */
public final class MorePointsComponent extends ConstraintLayout {

    /**
     * Stays null until setOnClickPoint is called.
     */
    public Function1 clickPointListener;
    public final MorePointsComponentBinding binding;

    public MorePointsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is inflated without attaching (false) and then added explicitly, so the
        // inflated root becomes this layout's child.
        View view = LayoutInflater.from(context).inflate(LayoutIds.more_points_component, this, false);
        addView(view);

        // id is reassigned before each lookup, so on failure it still holds the id of the view
        // that was not found.
        int id = ViewIds.btn_12;
        Button button12 = (Button) ViewBindings.findChildViewById(view, id);
        if (button12 != null) {
            id = ViewIds.btn_3;
            Button button3 = (Button) ViewBindings.findChildViewById(view, id);
            if (button3 != null) {
                id = ViewIds.btn_6;
                Button button6 = (Button) ViewBindings.findChildViewById(view, id);
                if (button6 != null) {
                    id = ViewIds.btn_9;
                    Button button9 = (Button) ViewBindings.findChildViewById(view, id);
                    if (button9 != null) {
                        id = ViewIds.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            this.binding = new MorePointsComponentBinding((ConstraintLayout) view, button12, button3, button6, button9, tvTitle);
                            // Indexes 0 to 3 follow the views bound as btn_3, btn_6, btn_9 and
                            // btn_12, in that order. button3 is used through its local reference,
                            // while the others are read back through the binding.
                            button3.setOnClickListener(new MorePointsClickListener(this, 0));
                            binding.btn6.setOnClickListener(new MorePointsClickListener(this, 1));
                            binding.btn9.setOnClickListener(new MorePointsClickListener(this, 2));
                            binding.btn12.setOnClickListener(new MorePointsClickListener(this, 3));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing id goes into
        // the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Define o evento de clique do componente */
    public final void setOnClickPoint(Function1 listener) {
        // A null listener throws here and is not stored.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.clickPointListener = listener;
    }

    /** Define o título do componente */
    public final void setTitle(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // binding is final and assigned in the constructor, so it is ready for any caller once
        // construction succeeds.
        binding.tvTitle.setText(text);
    }
}
