package analytics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the analytics server https://analytics.example, which cannot be had here: a loopback
 * HTTPS proxy on https.proxyPort that answers CONNECT, ends TLS with javax.net.ssl.keyStore's key,
 * prints the report of each "GET /api?data=url-encoded json" and answers with it.
 * stubs/analytics.jks: keytool -genkeypair -keyalg RSA -dname CN=analytics.example
 * -ext SAN=dns:analytics.example -validity 36500 -keystore stubs/analytics.jks -storepass standin
 */
public class AnalyticsStandIn {

    /** Serves in a thread of its own, one connection at a time. */
    public static void start() throws Exception {
        final ServerSocket server = new ServerSocket(Integer.getInteger("https.proxyPort"), 50,
                InetAddress.getLoopbackAddress());
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try (Socket plain = server.accept()) {
                        BufferedReader connect = new BufferedReader(new InputStreamReader(plain.getInputStream()));
                        while (!connect.readLine().isEmpty()) {
                        }
                        plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                        // Per connection: Robolectric puts Conscrypt first in each test, and the JDK's TLS fails then.
                        SSLSocket tls = (SSLSocket) SSLContext.getInstance("Default").getSocketFactory()
                                .createSocket(plain, "analytics.example", plain.getPort(), false);
                        tls.setUseClientMode(false);
                        String request = new BufferedReader(new InputStreamReader(tls.getInputStream())).readLine();
                        String report = URLDecoder.decode(request.split(" ")[1].split("data=")[1].split("&")[0], "UTF-8");
                        System.out.println("analytics stand-in received: " + report);
                        tls.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: " + report.length()
                                + "\r\nConnection: close\r\n\r\n" + report).getBytes());
                        tls.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
