/*
 * Base for HTTP reply handlers: onResponse turns a transport failure into onError(-1, message);
 * otherwise it reads the reply's code and routes code 0 to onNext with the reply parsed as the
 * subclass type, and any other code to onError with the server's code and msg.
 */
package com.eltator.gamesdk.net.http;

import com.eltator.gamesdk.net.model.CommenHttpResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

public abstract class CallBackAdapter<T> {
    private static final Gson gson = new Gson();
    private final Type type;

    public CallBackAdapter(Type type) {
        this.type = type;
    }

    protected abstract void onError(int code, String msg);

    protected abstract void onNext(T t);

    public void onResponse(String reply, IOException failure) {
        if (failure != null) {
            onError(-1, failure.getMessage());
            return;
        }
        CommenHttpResult result = gson.fromJson(reply, CommenHttpResult.class);
        if (result.getCode() == 0) {
            onNext(gson.fromJson(reply, type));
        } else {
            onError(result.getCode(), result.getMsg());
        }
    }
}
