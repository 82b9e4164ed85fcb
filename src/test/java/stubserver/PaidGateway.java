package stubserver;

/** Test code only: makes the backend stand-in's gateway report every started payment as captured. */
public final class PaidGateway {

    private PaidGateway() {
    }

    public static void capture(BackendServer server) {
        server.gatewayStatus = "captured";
    }
}
