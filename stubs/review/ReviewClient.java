// Stand-in for the Play in-app review client: no Play Store is here, so there is no review service to connect
// to (service stays null) and every review request takes the failed-task path.
package review;

import android.content.Context;

import logging.Logger;

import service.ServiceConnector;

public final class ReviewClient {
    public static final Logger LOGGER = new Logger("ReviewService");

    public final String packageName;
    public final ServiceConnector service;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
        this.service = null;
    }
}
