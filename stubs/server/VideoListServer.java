/*
 * Serves from construction until stop; the list sorts the folder's names into URLs on the bound
 * port, and a file request drops the /files/ prefix, reads that whole file and answers 200, typed
 * by its name or as application/octet-stream.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Stand-in for the video list's server, which can't be had: serves a folder on 127.0.0.1, on a
 * free port. Its list is a JSON array of the URLs of the folder's files, and each of those URLs
 * serves its file.
 */
public class VideoListServer {
    private static final String FILES = "/files/";
    private final File folder;
    private final HttpServer server;

    public VideoListServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/list", this::list);
        server.createContext(FILES, this::file);
        server.start();
    }

    /** The address of the list. */
    public String listUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list";
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        String[] names = folder.list();
        Arrays.sort(names);
        JSONArray urls = new JSONArray();
        try {
            for (String name : names) {
                urls.put(new URI("http", null, "127.0.0.1", server.getAddress().getPort(), FILES + name, null, null)
                        .toASCIIString());
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        send(exchange, "application/json", urls.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(FILES.length());
        send(exchange, URLConnection.guessContentTypeFromName(name), Files.readAllBytes(new File(folder, name).toPath()));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
