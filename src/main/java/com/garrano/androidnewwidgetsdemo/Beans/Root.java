/*
 * Models a response holding a results list, each entry carrying desc, url, publishedAt and type
 * strings. Only getters are declared, so unless something writes the private fields by reflection
 * they stay null.
 */
package com.garrano.androidnewwidgetsdemo.Beans;

import java.util.List;

public class Root {
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        private String desc;
        private String url;
        private String publishedAt;
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public String getPublishedAt() {
            return publishedAt;
        }

        public String getType() {
            return type;
        }
    }
}
