/*
 * Stand-in for the top-apps server, which can't be had here: serves the files of a folder on
 * 127.0.0.1 at a free port, whatever the method. Run it with
 * `java stubs/topapps/TopAppsServer.java <folder>`; it prints the address it serves.
 */
package topapps;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class TopAppsServer {

    /** Starts serving folder and returns the server; its address is 127.0.0.1 at getAddress().getPort(). */
    public static HttpServer start(final File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
