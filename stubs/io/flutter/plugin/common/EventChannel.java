// Stand-in for the Flutter embedding's EventChannel: a stream of events from a StreamHandler to a listener at the other end of a BinaryMessenger.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(@NonNull BinaryMessenger messenger, @NonNull String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Answers "listen" and "cancel" from the other end: onListen gets a sink whose events are sent
     * back over the messenger. Null stops answering.
     */
    public void setStreamHandler(@Nullable StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = (MethodCall) message;
            if ("listen".equals(call.method)) {
                handler.onListen(call.arguments, event -> messenger.send(name, event, null));
            } else if ("cancel".equals(call.method)) {
                handler.onCancel(call.arguments);
            }
            reply.reply(null);
        });
    }

    /** Listening end (in Dart's place): starts the stream at the other end; its events go to events. */
    public void listen(@Nullable Object arguments, @NonNull EventSink events) {
        messenger.setMessageHandler(name, (message, reply) -> {
            events.success(message);
            reply.reply(null);
        });
        messenger.send(name, new MethodCall("listen", arguments), null);
    }

    /** Listening end: ends the stream; later events are dropped. */
    public void cancel(@Nullable Object arguments) {
        messenger.setMessageHandler(name, null);
        messenger.send(name, new MethodCall("cancel", arguments), null);
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);
    }
}
