/*
 * Callback pair that NetStateReceiver uses to pass on a change, either to a connected type or to
 * no network.
 */
package huya.com.libcommon.network;

/**
 * Told by {@link NetStateReceiver} when the device goes online (with the network type) or
 * offline.
 */
public interface NetChangeListener {

    void onNetConnected(int netType);

    void onNetDisConnect();
}
