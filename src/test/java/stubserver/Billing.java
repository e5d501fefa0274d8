package stubserver;

/**
 * Billing is not rebuilt and the stand-ins answer unpaid; only tests set an order paid, here, as the
 * payment provider's notice to the backend would.
 */
public final class Billing {
    public static boolean markPaid(String orderno) {
        StubServer server = StubServer.current;
        return server != null && server.backend.markPaid(orderno);
    }
}
