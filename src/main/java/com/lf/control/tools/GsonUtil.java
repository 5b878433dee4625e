/*
 * Turns JSON text into objects or lists using the shared Gson instance from GsonFactory. getGson
 * caches that instance in a static field on first call, while the parsing methods ask GsonFactory
 * for it on every call.
 */
package com.lf.control.tools;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtil {
    private static Gson mGson;

    public static Gson getGson() {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        return mGson;
    }
    public static <T> T getInstanceByJson(Class<T> clazz, String jsonString) {
        return GsonFactory.getSingletonGson().fromJson(jsonString, clazz);
    }


    public static <T> List<T> jsonToList(String jsonStr, Class<T[]> typeTokenCls) {

        T[] ts = GsonFactory.getSingletonGson().fromJson(jsonStr, typeTokenCls);

        // Arrays.asList wraps the parsed array as a fixed-size list, so calling add or remove on
        // the result throws UnsupportedOperationException.
        return Arrays.asList(ts);

    }
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        // Each element is first parsed as a generic JsonObject and then converted to clazz,
        // because the element type T is not available inside a TypeToken.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> jsonObjects = GsonFactory.getSingletonGson()
                .fromJson(json, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(GsonFactory.getSingletonGson().fromJson(jsonObject, clazz));
        }
        return arrayList;
    }

}
