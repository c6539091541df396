/*
 * Checks the primary exchange-rate worker against a local HTTP server that serves a fixed euro
 * reference feed. The server takes a free port, a system property points the worker's base URL at
 * it, and the worker runs once. The test then polls Room for the USD rate and checks that an
 * unsupported code is not stored. The property is cleared and the server stopped in finally, so
 * later tests in the same process never see the override.
 */
package com.garsanor.subx.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;

import com.garsanor.subx.db.SubXDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The daily euro rates are read from the ECB feed (served on this machine) and stored for the supported currencies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateExchangeRatesWorkerTest {

    /**
     * A minimal feed in the reference envelope format: one dated Cube holding USD, which the app
     * supports, and XXX, which the test expects to be left out.
     */
    private static final String FEED = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<gesmes:Envelope xmlns:gesmes=\"http://www.gesmes.org/xml/2002-08-01\" xmlns=\"http://www.ecb.int/vocabulary/2002-08-01/eurofxref\">"
            + "<gesmes:subject>Reference rates</gesmes:subject><gesmes:Sender><gesmes:name>European Central Bank</gesmes:name></gesmes:Sender>"
            + "<Cube><Cube time=\"2026-12-16\"><Cube currency=\"USD\" rate=\"1.0843\"/><Cube currency=\"XXX\" rate=\"9.9\"/></Cube></Cube>"
            + "</gesmes:Envelope>";

    @Test
    public void storesTheFeedsRates() throws Exception {
        SubXDatabase database = WorkerRun.seededDatabase();
        // Port 0 lets the system pick a free port; getAddress reads it back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The worker must request exactly this path under the base URL, since HttpServer answers
        // 404 to any path without a context.
        server.createContext("/stats/eurofxref/eurofxref-daily.xml", exchange -> {
            byte[] body = FEED.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml");
            // The declared length must equal the bytes written; writing more than declared makes
            // the exchange fail.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This is set after start, once the bound port is known, and before the worker is built.
        System.setProperty("subx.ecb.baseUrl", "http://localhost:" + server.getAddress().getPort() + "/");
        try {
            ListenableWorker.Result result = WorkerRun.run(new UpdateExchangeRatesWorker(WorkerRun.context(), WorkerRun.params(), database));

            assertEquals(ListenableWorker.Result.success(), result);
            WorkerRun.waitFor(() -> Double.valueOf(1.0843).equals(WorkerRun.rate(database, "USD")));
            assertEquals(1.0843, WorkerRun.rate(database, "USD"), 0.0);
            // XXX is in the feed but has no stored rate, so rate() returns null for it.
            assertEquals(null, WorkerRun.rate(database, "XXX"));
        } finally {
            System.clearProperty("subx.ecb.baseUrl");
            server.stop(0);
        }
    }
}
