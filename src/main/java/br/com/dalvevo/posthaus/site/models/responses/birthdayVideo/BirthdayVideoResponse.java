package br.com.dalvevo.posthaus.site.models.responses.birthdayVideo;

import br.com.dalvevo.posthaus.site.models.responses.deepLink.DeepLinkModel;

/**
 * Payload of the birthday deep link: {"videoId": ...}.
 */
public class BirthdayVideoResponse extends DeepLinkModel {
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
