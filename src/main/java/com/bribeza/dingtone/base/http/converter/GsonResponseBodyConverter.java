/*
 * Turns a Retrofit response body into T by reading the body text first as a Response envelope, and
 * only when its code is 200 re-reading the same text through the configured Gson adapter. The
 * adapter must consume the whole document, and the body is closed once parsing is attempted.
 */
package com.bribeza.dingtone.base.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.bribeza.dingtone.base.http.Response;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // The body is read once into a string so that it can be parsed twice; the stream cannot be
        // read again.
        String json=value.string();
        Response envelope= new Gson().fromJson(json,Response.class);
        // a non-200 code hands back the bare Response instead of T
        if(envelope.getCode()!=200)
            return (T)envelope;
        MediaType contentType = value.contentType();
        // The charset comes from the Content-Type header and falls back to UTF-8 when the header
        // or its charset is absent; the same charset encodes and decodes the text, so it
        // round-trips.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Any content after the first JSON value makes conversion fail instead of being
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }finally {
            value.close();
        }
    }
}
