package functions;

import java.io.Serializable;

/** A click action of a bottom sheet item, kept when the item is parcelled. */
public interface Action extends NoArgFunction, Serializable {
}
