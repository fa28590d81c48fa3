/*
 * Stand-in for the water dispenser's network link (the device-connection SDK the app talks to a
 * dispenser through). There is no dispenser on these machines: this link keeps each device's
 * on/off state in memory and answers a switch command asynchronously, on its own thread; like a
 * real dispenser, it reports each new state to the app's server (system property dingtone.baseUrl).
 */
package dispenser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispenserLink {

    public interface Callback {
        /**
         * @param state the device's state after the command (0 off, 1 on)
         * @param error null on success, else why the command failed
         */
        void onReply(int state, String error);
    }

    private static final Map<String, Integer> STATES = new ConcurrentHashMap<>();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "dispenser-link");
        t.setDaemon(true);
        return t;
    });

    private final String mDevice;

    private DispenserLink(String device) {
        mDevice = device;
    }

    /**
     * Opens a link to one device; its three credentials must all be present.
     */
    public static DispenserLink connect(String productKey, String deviceName, String deviceSecret) {
        if (isEmpty(productKey) || isEmpty(deviceName) || isEmpty(deviceSecret)) {
            throw new IllegalArgumentException("productKey, deviceName and deviceSecret are required");
        }
        return new DispenserLink(productKey + "/" + deviceName);
    }

    /**
     * Sets the device on (1) or off (0); the reply comes later on the link's thread.
     */
    public void setSwitch(int state, Callback callback) {
        WORKER.execute(() -> {
            if (state != 0 && state != 1) {
                callback.onReply(STATES.getOrDefault(mDevice, 0), "bad state " + state);
                return;
            }
            STATES.put(mDevice, state);
            callback.onReply(state, report(state));
        });
    }

    /** The device's own report of its state to the server; null when the server took it. */
    private String report(int state) {
        String server = System.getProperty("dingtone.baseUrl");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server + "APP/Device/report/" + mDevice + "/" + state).openConnection();
            c.setRequestMethod("POST");
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return answer.contains("\"code\":200") ? null : "report refused: " + answer;
        } catch (IOException e) {
            return "report failed: " + e.getMessage();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
