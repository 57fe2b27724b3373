package com.hk.evteza;

import server.StubServer;

/**
 * The one shared test helper for the stub server (stubs/server): starts it in this JVM on
 * 127.0.0.1:8051, once. Robolectric's sandbox class loader may load the server classes again; a
 * later start() then finds the port already served and does nothing.
 */
public final class TestServer {

    private TestServer() {
    }

    public static void start() {
        StubServer.start();
    }
}
