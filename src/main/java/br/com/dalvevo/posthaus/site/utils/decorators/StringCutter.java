package br.com.dalvevo.posthaus.site.utils.decorators;

/**
 * Cuts a string to a maximum length, keeping its beginning. Null and short strings pass unchanged.
 */
public class StringCutter implements StringDecorator {

    @Override
    public String limitCharacters(String text, int maxCharacters) {
        if (text == null || text.length() <= maxCharacters) {
            return text;
        }
        return text.substring(0, maxCharacters);
    }
}
