package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's server, which can't be had here (a plain stand-in, not the real service):
 * a small HTTPS server on 127.0.0.1 that answers each request with the file stored under the
 * request's path in a data folder, {@code <data>/<path>} or else {@code <data>/<path>.json}.
 * The query and the request body don't choose the answer; a path with no file answers 404.
 * <p>
 * Usage: {@code java -cp target/classes server.StubServer <data folder> [port] [keystore]}
 * (port 8443, keystore target/stub-server.jks with password changeit, both made by the build).
 */
public class StubServer {

    public static final int DEFAULT_PORT = 8443;
    public static final String DEFAULT_KEYSTORE = "target/stub-server.jks";
    private static final char[] PASSWORD = "changeit".toCharArray();

    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        File keystore = new File(args.length > 2 ? args[2] : DEFAULT_KEYSTORE);
        HttpsServer server = start(data, port, keystore);
        System.out.println("stub server: https://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + data);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static HttpsServer start(final File data, int port, File keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> answer(data, exchange));
        server.start();
        return server;
    }

    private static void answer(File data, HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        File file = new File(data, path);
        if (!file.isFile()) {
            file = new File(data, path + ".json");
        }
        byte[] body;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            String type = file.getName().endsWith(".json") ? "application/json; charset=utf-8"
                    : Files.probeContentType(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
        } else {
            body = ("{\"code\":404,\"message\":\"no stored answer for " + path + "\"}").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(404, body.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
    }
}
