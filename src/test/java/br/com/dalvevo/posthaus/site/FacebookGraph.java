package br.com.dalvevo.posthaus.site;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;

import facebookgraph.GraphServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Facebook SDK (started by the application) calls https://graph.facebook.com, e.g. for the
 * deferred app link at each start of MainActivity. {@link #route()}, called by ShopTest.server(),
 * sends those calls to the Graph stand-in on this machine (and refuses any other https host, as the
 * test run's closed proxy does). It also makes the phone one without Google Play services: else the
 * SDK's advertising id lookup binds a service that Robolectric never connects, and blocks a worker
 * thread of the SDK for good.
 */
public final class FacebookGraph {

    private static final String GRAPH_PROPERTY = "facebook.graph";
    private static GraphServer sGraph;

    private FacebookGraph() {
    }

    public static synchronized GraphServer route() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        if (sGraph == null) {
            sGraph = GraphServer.start();
            // the handler below is set once per JVM; it reads the address of the latest server
            boolean routed = System.getProperty(GRAPH_PROPERTY) != null;
            System.setProperty(GRAPH_PROPERTY, sGraph.getUrl());
            if (!routed) {
                URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        if (!"graph.facebook.com".equals(url.getHost())) throw new UnknownHostException(url.getHost());
                        return new URL(System.getProperty(GRAPH_PROPERTY) + url.getFile()).openConnection();
                    }
                });
            }
        }
        return sGraph;
    }
}
