// Stand-in for the Flutter embedding's MethodChannel: method calls over a BinaryMessenger, answered through a Result.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(@NonNull BinaryMessenger messenger, @NonNull String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Handles the calls that arrive on this channel; null stops handling them. */
    public void setMethodCallHandler(@Nullable MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            try {
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        reply.reply(new Outcome(null, null, result));
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage,
                            @Nullable Object errorDetails) {
                        reply.reply(new Outcome(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                });
            } catch (RuntimeException e) {
                reply.reply(new Outcome("error", e.getMessage(), null));
            }
        });
    }

    /** Calls the method on the handler at the other end of the messenger; its answer goes to callback. */
    public void invokeMethod(@NonNull String method, @Nullable Object arguments, @Nullable Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Outcome outcome = (Outcome) reply;
            if (outcome.errorCode == null) {
                callback.success(outcome.value);
            } else {
                callback.error(outcome.errorCode, outcome.errorMessage, outcome.value);
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(@NonNull MethodCall call, @NonNull Result result);
    }

    public interface Result {
        void success(@Nullable Object result);

        void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails);

        void notImplemented();
    }

    /** A reply on the messenger: a result (errorCode null) or an error with its details. */
    private static final class Outcome {
        final String errorCode;
        final String errorMessage;
        final Object value;

        Outcome(String errorCode, String errorMessage, Object value) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.value = value;
        }
    }
}
