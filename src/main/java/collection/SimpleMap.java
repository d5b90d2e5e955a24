package collection;

import java.util.HashMap;

/**
 * A plain map; ParcelBase keeps three of them, shared with its children.
 */
public final class SimpleMap extends HashMap {
}
