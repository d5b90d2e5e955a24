// Stand-in for the ads SDK's load error (LoadAdError); with no ad network here no load fails, so none is made.
package errors;

public final class LoadFailure {
}
