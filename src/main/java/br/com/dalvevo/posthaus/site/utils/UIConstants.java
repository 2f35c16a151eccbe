/*
 * Shared animation durations and a parallax factor. The short fade is half the standard fade,
 * which is 100.
 */
package br.com.dalvevo.posthaus.site.utils;

public class UIConstants {

    public static final int FADE_ANIMATION_DURATION = 200;
    public static final int FADE_ANIMATION_DURATION_SHORT = FADE_ANIMATION_DURATION / 2;
    public static final int EXPAND_ANIMATION_DURATION = 200;

    public static final float PARALLAX_MULTIPLIER = 0.3f;
}
