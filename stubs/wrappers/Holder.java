// Stand-in for the Play review manager that wraps the review client (held in value); no Play Store here.
package wrappers;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
