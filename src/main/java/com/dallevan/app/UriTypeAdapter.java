/*
 * Lets Gson turn android.net.Uri values into JSON strings and back. write emits the Uri's string
 * form or JSON null, and read accepts a string or null and rejects any other token. GsonUtil
 * registers it for Uri.class.
 */
package com.dallevan.app;

import android.net.Uri;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A type adapter that can serialize/deserialize {@link Uri} objects.
 */
public class UriTypeAdapter extends TypeAdapter<Uri> {
    @Override
    public void write(final JsonWriter out, final Uri uri) throws IOException {
        out.value(uri == null ? null : uri.toString());
    }

    @Override
    public Uri read(final JsonReader in) throws IOException {
        // checks that we got to the end
        if (!in.hasNext()) {
            // Reached when the reader has no next value in the current array or object; returns
            // null without consuming anything.
            return null;
        }
        final JsonToken token = in.peek();
        switch (token) {
            case STRING:
            final String str = in.nextString();
            return str == null? null : Uri.parse(str);

            case NULL:
            // The null token must be consumed so the reader moves on to the next value.
            in.skipValue();
            return null;

            case BEGIN_OBJECT:
                throw new JsonParseException("Unsupported format for shortLink: JsonObject (not implemented)");

            default:
                // Consumes the unexpected value before throwing, so a caller that catches the
                // exception is not left positioned on it.
                in.skipValue();
                throw new JsonSyntaxException("Expected STRING, null, or BEGIN_OBJECT but found: " + token);
        }
    }
}
