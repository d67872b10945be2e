/*
 * Parses trader trade lists from JSON. readAll finds every trade_lists.json resource on the class
 * path, maps each top-level key to an id, and hands the value to fromJson, which turns each inner
 * array into an Entry of alternative TradeData options. Lists are kept in a LinkedHashMap, so
 * resource and key order is preserved, and a later file's list replaces an earlier one with the
 * same id.
 */
package garbevan.prominentbase.data.trade;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/** A trader's trades. Each entry holds the trades that may be offered in its place. */
public record TradeDataList(List<Entry> trades) {

    public record Entry(List<TradeData> options) {
        public List<TradeData> getAllPossibleTrades() {
            return options;
        }
    }

    /** Reads {"trades": [[trade...]...]}; see {@link TradeData#fromJson}. */
    public static TradeDataList fromJson(JsonObject json) {
        List<Entry> trades = new ArrayList<>();
        // Each element of "trades" must itself be an array; a missing key or a non-array element
        // fails with an exception rather than being skipped.
        for (JsonElement entry : json.getAsJsonArray("trades")) {
            List<TradeData> options = new ArrayList<>();
            entry.getAsJsonArray().forEach(t -> options.add(TradeData.fromJson(t.getAsJsonObject())));
            trades.add(new Entry(options));
        }
        return new TradeDataList(trades);
    }

    /**
     * Reads every data/prominentbase/trade_lists.json on the class path; each maps a list id to a
     * list.
     */
    public static Map<class_2960, TradeDataList> readAll() {
        Map<class_2960, TradeDataList> lists = new LinkedHashMap<>();
        try {
            // getResources returns one URL for each class-path root that holds this path, so
            // several jars can each contribute lists.
            Enumeration<URL> files = TradeDataList.class.getClassLoader().getResources("data/prominentbase/trade_lists.json");
            while (files.hasMoreElements()) {
                try (var reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(e -> lists.put(new class_2960(e.getKey()), fromJson(e.getValue().getAsJsonObject())));
                }
            }
        } catch (IOException e) {
            // Any read failure aborts the whole load rather than returning the lists read so far.
            throw new IllegalStateException("Could not read trade lists", e);
        }
        return lists;
    }
}
