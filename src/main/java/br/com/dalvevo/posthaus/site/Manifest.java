/*
 * Holds a custom permission string, scoped under the app's package, as a constant that other code
 * can reference.
 */
package br.com.dalvevo.posthaus.site;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "br.com.dalvevo.posthaus.site.permission.C2D_MESSAGE";

    }
}
