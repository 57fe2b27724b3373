package server;

/** Test code alone: the SMS code that the running stub server last made for a phone. */
public final class Sms {

    private Sms() {
    }

    public static String code(String phone) {
        Store store = StubServer.running;
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }
}
