/*
 * Builds a notification whose expanded form shows a large picture downloaded from a URL, on top of
 * the shared builder prepared by NotificationTemplate. The image is fetched with Picasso inside
 * createPush, so the thread that calls displayNotification waits while the download runs.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers.notifications;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class BannerNotification extends NotificationTemplate {

    private String bannerImageUrl;
    private Context context;

    public BannerNotification(String bannerImageUrl, Context context) {
        this.bannerImageUrl = bannerImageUrl;
        this.context = context;
    }

    @Override
    public Notification createPush(NotificationCompat.Builder builder) {
        Notification notification = null;

        try {
            // get() loads synchronously and blocks until the bitmap is ready or an IOException is
            // thrown.
            Bitmap bannerBitmap = Picasso.with(context).load(bannerImageUrl).get();
            NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle().bigPicture(bannerBitmap);
            builder.setStyle(style);
            notification = builder.build();
        } catch (IOException e) {
            notification = builder.build();
        }

        // When the image download fails, a notification without the picture is returned.
        return notification;
    }
}
