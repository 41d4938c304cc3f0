/*
 * Stand-in for DistrictSearch of the AMap search SDK (com.amap.api:search, served and on the class
 * path). The SDK's own class asks AMap's server, which cannot be reached here, and offers no
 * setting for another host; this class takes its place and answers from a small region data
 * file beside it (districts.tsv: a few provinces with some of their cities and districts, and
 * streets under every district, as AMap has). A query names a region by adcode or name; the
 * answer is that region with its sub-districts down to getSubDistrict() levels, in the SDK's
 * DistrictResult and DistrictItem.
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class DistrictSearch {

    /** The rows of districts.tsv: adcode, citycode, level, name, parent adcode, lat, lon. */
    private static List<String[]> regions;

    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    public DistrictSearch(Context context) throws AMapException {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public DistrictResult searchDistrict() throws AMapException {
        ArrayList<DistrictItem> found = new ArrayList<>();
        String keywords = query.getKeywords() == null ? "" : query.getKeywords();
        for (String[] row : regions()) {
            if (keywords.equals(row[0]) || keywords.equals(row[3])) {
                found.add(item(row, query.getSubDistrict()));
            }
        }
        DistrictResult result = new DistrictResult(query, found);
        result.setPageCount(1);
        return result;
    }

    /** Searches on a worker thread and answers the listener on the main thread. */
    public void searchDistrictAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            DistrictResult result;
            try {
                result = searchDistrict();
            } catch (AMapException e) {
                result = new DistrictResult();
                result.setAMapException(e);
            }
            DistrictResult answer = result;
            main.post(() -> {
                if (listener != null) {
                    listener.onDistrictSearched(answer);
                }
            });
        }, "district-search").start();
    }

    public void searchDistrictAnsy() {
        searchDistrictAsyn();
    }

    private static DistrictItem item(String[] row, int depth) {
        DistrictItem item = new DistrictItem();
        item.setAdcode(row[0]);
        item.setCitycode(row[1]);
        item.setLevel(row[2]);
        item.setName(row[3]);
        item.setCenter(new LatLonPoint(Double.parseDouble(row[5]), Double.parseDouble(row[6])));
        ArrayList<DistrictItem> children = new ArrayList<>();
        if (depth > 0) {
            for (String[] child : regions()) {
                if (child[4].equals(row[0])) {
                    children.add(item(child, depth - 1));
                }
            }
        }
        item.setSubDistrict(children);
        return item;
    }

    private static synchronized List<String[]> regions() {
        if (regions == null) {
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    DistrictSearch.class.getResourceAsStream("districts.tsv"), StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        rows.add(line.split("\t", -1));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            regions = rows;
        }
        return regions;
    }
}
