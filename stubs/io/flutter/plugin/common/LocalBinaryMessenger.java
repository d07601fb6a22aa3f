// Stand-in addition to the Flutter embedding (not in the real library): an in-process BinaryMessenger with two connected ends, the platform side (given to plugins) and its peer (used by a host in Dart's place).
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocalBinaryMessenger implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private final LocalBinaryMessenger peer;

    public LocalBinaryMessenger() {
        peer = new LocalBinaryMessenger(this);
    }

    private LocalBinaryMessenger(LocalBinaryMessenger peer) {
        this.peer = peer;
    }

    /** The other end: what is sent on one end reaches the handlers set on the other. */
    public LocalBinaryMessenger getPeer() {
        return peer;
    }

    /**
     * Runs the other end's handler for this channel on the calling thread. With no handler there,
     * the message is dropped and the callback gets a null reply, as for an unknown channel.
     */
    @Override
    public void send(@NonNull String channel, @Nullable Object message, @Nullable BinaryReply callback) {
        BinaryMessageHandler handler = peer.handlers.get(channel);
        if (handler == null) {
            if (callback != null) {
                callback.reply(null);
            }
            return;
        }
        handler.onMessage(message, callback != null ? callback : reply -> { });
    }

    @Override
    public void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }
}
