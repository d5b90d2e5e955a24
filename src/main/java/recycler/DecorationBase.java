package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration drawn through onDraw(Canvas, RecyclerView), which RecyclerView calls before its
 * children draw.
 */
public abstract class DecorationBase extends RecyclerView.ItemDecoration {
}
