/*
 * Describes an image by source, local path, note and remote url, and turns a JSON array string
 * into a list of these through the app's shared Gson. A nested serializer writes such an object
 * back as JSON with source, path and name.
 */
package com.renrobex.base.request.entity.config;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.renrobex.base.AppHelper;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

@Deprecated
public class ImageDataEntity implements Serializable {
    /**
     * source : 1
     * path : /local_path_or_remote_url
     * name : 图片备注
     * url :远程地址
     */

    /**
     * 来源
     */
    private int source;
    /**
     * 本地图片的地址
     */
    private String path;
    /**
     * 备注
     */
    private String name;
    /**
     * 远程图片的地址
     */
    private String url;

    /**
     * Returns null both for a null or empty string and when parsing throws, so a caller cannot
     * tell bad input from no input. A valid "[]" gives an empty list instead.
     */
    public static List<ImageDataEntity> parseJson(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) return null;

        List<ImageDataEntity> images = null;
        try {
            // Builds the runtime type List<ImageDataEntity> so Gson knows the element class
            // despite type erasure.
            Type imageDataType = TypeToken.getParameterized(List.class, ImageDataEntity.class)
                    .getType();
            images = AppHelper.getGson().fromJson(jsonString, imageDataType);
        } catch (Exception e) {
            // 解析失败时返回 null
        }

        return images;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getSource() {
        return source;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void test() {
        new GsonBuilder()
                .registerTypeAdapter(ImageDataEntity.class, new ImageDataSerializer())
                .create();
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print inside the quotes as the text null, for example path='null'.
        return "ImageDataEntity{" +
                "source=" + source +
                ", path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public static class ImageDataSerializer implements JsonSerializer<ImageDataEntity> {
        @Override
        public JsonElement serialize(ImageDataEntity imageDataEntity, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject object = new JsonObject();
            object.addProperty("source", imageDataEntity.getSource());
            object.addProperty("path", imageDataEntity.getPath());
            object.addProperty("name", imageDataEntity.getName());
            return object;
        }
    }
}
