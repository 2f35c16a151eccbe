/*
 * Lets a component expose a mask format string to read and replace.
 */
package br.com.dalvevo.posthaus.site.components;

public interface HasMask {
    String getMaskFormat();

    void setMaskFormat(String mask);
}
