// Stand-in for the ads SDK's banner request (AdRequest): carries no targeting; no ad network here.
package ads;

public final class BannerRequest {
    public BannerRequest(BannerRequestBuilder builder) {
    }
}
