/*
 * Integer request codes, each distinct from 1 to 6, so a received result can be matched to the
 * request it answers.
 */
package br.com.dalvevo.posthaus.site.utils;

public class RequestCodeConstants {

    public static final int REQUEST_CODE_CARD_SCAN = 1;
    public static final int REQUEST_CODE_LOGIN = 2;
    public static final int REQUEST_CODE_PHOTO_BROWSER = 3;
    public static final int REQUEST_CODE_DEEP_LINK = 4;
    public static final int REQUEST_CODE_VOICE_SEARCH = 5;
    public static final int REQUEST_CODE_CHECKOUT = 6;
}
