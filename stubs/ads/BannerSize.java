// Stand-in for the ads SDK's banner size (AdSize): a width and height in dp and the adaptive flag; no ad network here.
package ads;

public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean adaptive;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
