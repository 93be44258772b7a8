// Stand-in for the app's backend server, which can't be had here (its requests are RSA-encrypted with a
// public key whose private half nobody here has, so their bodies cannot be read). A small HTTP server on
// loopback: POST /<APIService method name> answers the envelope {"code":200,"message":"…","attr":{…}}
// read from <data folder>/<method name>.json. "${base}" in a data file stands for this server's own URL.
// GET /speedtest.bin is the file the speed test downloads; POST /upload/multifile (the screenshot upload)
// saves the multipart files and answers {"code":200,"data":{"filePath":"<saved names>"}}. It records the paths it was asked for, and an overlay folder can replace single data files (tests use
// that for plain mode, a non-200 code or an empty list; upload/multifile.json replaces the upload's answer, and a data file
// holding only an HTTP status such as 503 answers with that status, as a failing server does).
package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {
    /** The data files shipped with the stand-in: one per APIService method. */
    public static final File DEFAULT_DATA = new File("stubs/backend/data");

    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
    private volatile File overlay;
    private final List<File> uploads = Collections.synchronizedList(new ArrayList<File>());

    public BackendStandIn() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public BackendStandIn start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** This server's address, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    /** Data files in this folder replace the shipped ones of the same name; null goes back to the shipped set. */
    public void useData(File folder) {
        overlay = folder;
    }

    /** The paths asked for so far, in order (e.g. "/getHome"). */
    public List<String> paths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }

    public void clearPaths() {
        paths.clear();
    }

    /** The files received by the upload so far. */
    public List<File> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        String name = (query < 0 ? path : path.substring(0, query)).substring(1);
        paths.add("/" + name);
        if (name.equals("upload/multifile") && dataFile("upload/multifile.json") == null) return upload(request);
        if (name.contains(".")) return file(name);
        File file = dataFile(name + ".json");
        if (file == null) {
            return new MockResponse().setResponseCode(404).setBody("{\"code\":404,\"message\":\"no such method: " + name + "\"}");
        }
        try {
            String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    .replace("${base}", url());
            if (body.trim().matches("\\d{3}")) return new MockResponse().setResponseCode(Integer.parseInt(body.trim()));
            return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** Saves each file part of a multipart/form-data body. */
    private MockResponse upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        StringBuilder saved = new StringBuilder();
        try {
            File dir = Files.createTempDirectory("uploads").toFile();
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                int name = part.indexOf("filename=\"");
                if (headerEnd < 0 || name < 0 || name > headerEnd) continue;
                String fileName = part.substring(name + 10, part.indexOf('"', name + 10));
                String content = part.substring(headerEnd + 4, part.length() - 2);
                File file = new File(dir, fileName);
                Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                uploads.add(file);
                saved.append(saved.length() == 0 ? "" : ",").append("upload/").append(fileName);
            }
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        return new MockResponse().setBody("{\"code\":200,\"data\":{\"filePath\":\"" + saved + "\"}}");
    }

    /** Other files of the data folder (images the screens load) are served as they are; speedtest.bin is 512 KiB for the speed test. */
    private MockResponse file(String name) {
        if (name.equals("speedtest.bin")) return new MockResponse().setBody(new okio.Buffer().write(new byte[512 * 1024]));
        File file = dataFile(name);
        if (file == null) return new MockResponse().setResponseCode(404);
        try {
            return new MockResponse().setBody(new okio.Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private File dataFile(String name) {
        File o = overlay;
        if (o != null && new File(o, name).isFile()) return new File(o, name);
        File d = new File(DEFAULT_DATA, name);
        return d.isFile() ? d : null;
    }
}
