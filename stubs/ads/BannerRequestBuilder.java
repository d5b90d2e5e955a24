// Stand-in for the ads SDK's banner request builder (AdRequest.Builder): carries no targeting; no ad network here.
package ads;

public final class BannerRequestBuilder {
}
