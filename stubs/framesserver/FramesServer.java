/*
 * Stand-in for the photo-frames server (it can't be had here): a small HTTP server on 127.0.0.1 that
 * the app reaches as the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so no URL of the app
 * changes. From its data folder it answers any .php path with the frame categories it finds (each
 * sub-folder of PhotoFrames/ a category, its frameN.png counted; typeFrame 1 where frame1.png is wider
 * than tall), and serves the files under /App/PhotoEditor/ (frameN.png, Thumb/frameN.png,
 * Category_Icon/<folder>.png).
 */
package framesserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class FramesServer implements HttpHandler {
    private static final String ROOT = "/App/PhotoEditor/";
    private static final String ICONS = "Category_Icon";
    private final File mDataFolder;
    private final HttpServer mServer;

    private FramesServer(File dataFolder, int port) throws IOException {
        mDataFolder = dataFolder;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this);
        mServer.start();
    }

    /** Serves dataFolder on the port of the JVM's http.proxyPort. */
    public static FramesServer start(File dataFolder) throws IOException {
        return new FramesServer(dataFolder, Integer.getInteger("http.proxyPort"));
    }

    public void stop() {
        mServer.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith(".php")) {
            send(exchange, 200, "application/json", categories().getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = path.startsWith(ROOT) ? new File(mDataFolder, path.substring(ROOT.length())) : null;
        if (file != null && file.isFile() && file.getCanonicalPath().startsWith(mDataFolder.getCanonicalPath())) {
            send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String categories() throws IOException {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        File[] folders = new File(mDataFolder, "PhotoFrames").listFiles(File::isDirectory);
        Arrays.sort(folders);
        for (File folder : folders) {
            if (folder.getName().equals(ICONS)) {
                continue;
            }
            int total = 0;
            while (new File(folder, "frame" + (total + 1) + ".png").isFile()) {
                total++;
            }
            BufferedImage first = total > 0 ? ImageIO.read(new File(folder, "frame1.png")) : null;
            Map<String, Object> category = new LinkedHashMap<String, Object>();
            category.put("name", folder.getName().replace('_', ' '));
            category.put("folder", folder.getName());
            category.put("totalImage", total);
            category.put("typeFrame", first != null && first.getWidth() > first.getHeight() ? 1 : 0);
            list.add(category);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("listPhotoFrames", list);
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("error", false);
        answer.put("message", "");
        answer.put("data", data);
        return new Gson().toJson(answer);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
