package br.com.dalvevo.posthaus.site.utils.GTM;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Keeps the Tag Manager container that TagManagerSetup loaded, for the whole app.
 */
public class ContainerHolderSingleton {

    private static ContainerHolder sContainerHolder;

    private ContainerHolderSingleton() {
        //Hidden constructor
    }

    public static void setContainerHolder(ContainerHolder containerHolder) {
        sContainerHolder = containerHolder;
    }
}
