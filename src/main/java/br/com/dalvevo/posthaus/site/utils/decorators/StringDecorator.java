package br.com.dalvevo.posthaus.site.utils.decorators;

/**
 * Adapts a string before it is sent on, such as to an analytics parameter.
 */
public interface StringDecorator {

    String limitCharacters(String text, int maxCharacters);
}
