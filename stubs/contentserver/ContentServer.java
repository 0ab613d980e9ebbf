// Stand-in for the maker's content server: serves the files of stubs/contentserver/files over HTTP
// on this machine, at the port of ConfigLibs.SERVER. The start and the tests both run it.
package contentserver;

import com.moviemaker.mylibs.ConfigLibs;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ContentServer {
    public static final File ROOT = new File("stubs/contentserver/files");

    /** Starts the server unless one already listens on that port. */
    public static void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ConfigLibs.SERVER).getPort()), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(ROOT, exchange.getRequestURI().getPath());
                boolean found = file.isFile() && file.getCanonicalPath().startsWith(ROOT.getCanonicalPath());
                byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes("UTF-8");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content server at " + ConfigLibs.SERVER);
    }
}
