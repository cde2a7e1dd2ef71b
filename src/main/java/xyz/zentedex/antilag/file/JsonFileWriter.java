/*
 * Serialises any object to JSON with Gson and writes it to the named file from inside the
 * constructor; an IOException is caught and only printed, never thrown.
 */
package xyz.zentedex.antilag.file;

import com.google.gson.Gson;

import java.io.FileWriter;
import java.io.IOException;

public class JsonFileWriter {
    public JsonFileWriter(Object object, String fileName) {
        String json = new Gson().toJson(object);
        try (FileWriter writer = new FileWriter(fileName)) {
            writer.write(json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
