package br.com.dalvevo.posthaus.site.utils;

/**
 * Two values kept together, such as a saved login and its password.
 */
public class Pair<F, S> {

    private final F mFirst;
    private final S mSecond;

    public Pair(F first, S second) {
        mFirst = first;
        mSecond = second;
    }

    public F getFirst() {
        return mFirst;
    }

    public S getSecond() {
        return mSecond;
    }
}
