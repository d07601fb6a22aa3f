// Stand-in for the Flutter embedding's BinaryMessenger: carries channel messages between the host and the platform side; messages are plain objects here, not encoded bytes.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {
    /** Delivers the message to the handler set for this channel on the other side. */
    void send(@NonNull String channel, @Nullable Object message, @Nullable BinaryReply callback);

    /** Sets (or with null, removes) the handler for messages that arrive on this channel. */
    void setMessageHandler(@NonNull String channel, @Nullable BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(@Nullable Object message, @NonNull BinaryReply reply);
    }

    interface BinaryReply {
        void reply(@Nullable Object reply);
    }
}
