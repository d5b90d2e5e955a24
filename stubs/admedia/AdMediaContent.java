// Stand-in for the ads SDK's MediaContent of a native ad; no ads SDK here.
package admedia;

public interface AdMediaContent {
}
