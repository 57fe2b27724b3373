/*
 * Stand-in for the app's backend: a small working server on 127.0.0.1:8051, paths under /api/.
 * It answers every path NetUrls builds in the envelope the app reads, serves the placeholder
 * images in images/ and keeps its data in memory, seeded from seed.json (see Store).
 * Run it alone with: java -cp <classes>:<gson.jar> server.StubServer [dir of seed.json]
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class StubServer implements HttpHandler {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 8051;
    /** The default data directory, relative to the project root. */
    public static final String DIR = "stubs/server";

    private static HttpServer server;
    /** The running server's state. */
    static Store running;

    private final Store store;

    private StubServer(Store store) {
        this.store = store;
    }

    public static void main(String[] args) throws IOException {
        if (!start(args.length > 0 ? args[0] : DIR)) {
            System.out.println("port " + PORT + " is already served");
            return;
        }
        System.out.println("stub server on http://" + HOST + ":" + PORT + "/api/");
    }

    /** Starts the server from the project root; does nothing when the port is already served. */
    public static void start() {
        try {
            start(DIR);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the server with the data in dir. Returns false, and does nothing, when the port is
     * already served (by this class, by a copy of it in another class loader, or by a process).
     */
    public static synchronized boolean start(String dir) throws IOException {
        if (server != null) {
            return false;
        }
        Store store = new Store(new File(dir));
        HttpServer httpServer;
        try {
            httpServer = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (BindException e) {
            return false;
        }
        httpServer.createContext("/api/", new StubServer(store));
        httpServer.start();
        server = httpServer;
        running = store;
        return true;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Call call = new Call(store, path, exchange.getRequestURI().getRawQuery(),
                    new String(read(exchange.getRequestBody()), Store.UTF8),
                    exchange.getRequestHeaders().getFirst("Custom-Auth-Name"));
            synchronized (store) {
                if (!image(call) && !AccountApi.handle(call) && !BrowseApi.handle(call)
                        && !CouponApi.handle(call) && !MerchantApi.handle(call)) {
                    call.bytes(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(Store.UTF8));
                }
            }
            send(exchange, call.status, call.contentType, call.reply);
        } catch (JsonParseException e) {
            send(exchange, 400, "text/plain; charset=utf-8", ("bad JSON body: " + e.getMessage()).getBytes(Store.UTF8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(Store.UTF8));
        }
    }

    /** images/<name>: the placeholder files. */
    private boolean image(Call call) throws IOException {
        if (!call.path.startsWith("images/")) {
            return false;
        }
        File file = new File(store.dir, call.path);
        if (call.path.contains("..") || !file.isFile()) {
            call.bytes(404, "text/plain; charset=utf-8", ("no such image: " + call.path).getBytes(Store.UTF8));
        } else {
            call.bytes(200, "image/png", Files.readAllBytes(file.toPath()));
        }
        return true;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
